/*
 * Feeds a ViewPager its pages and tab titles from two parallel lists that setData replaces
 * together. Page i and title i share an index, so titles needs at least as many entries as pages.
 */
package com.garvito.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garvito.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of BaseFragments with their titles. As a FragmentPagerAdapter it sets each page's user
 * visible hint, which drives BaseFragment's lazy load.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> pages = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
    }

    /**
     * Keeps the caller's lists themselves rather than copies, then makes the pager ask for the
     * count again; a caller that later changes a list changes what the adapter serves.
     */
    public void setData(List<String> titles, List<BaseFragment> pages) {
        this.titles = titles;
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the page position as an index into titles, so a shorter titles list throws here for
        // the last pages.
        return titles.get(position);
    }
}
