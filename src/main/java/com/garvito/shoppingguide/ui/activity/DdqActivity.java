/*
 * Hosts two DdqGoodsListFragment pages in a ViewPager titled from the ddq_page_name array, and
 * opens at the page the intent asks for. The float button views live in static fields filled in
 * onCreate, and the pages read them through the static getters. Those getters return null until
 * onCreate has run. When a new instance of the activity is created, they point at the newest
 * instance's views.
 */
package com.garvito.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.adapter.BaseFragmentAdapter;
import com.garvito.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.garvito.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The flash-sale pages, one DdqGoodsListFragment each, opened at the page of the intent's
 * "pageIndex". Its float button views are static, for the pages' getters.
 */
public class DdqActivity extends FragmentActivity {

    /**
     * Intent extra with the page to open first. Without it page 0 opens, and ViewPager clamps
     * values outside the page range.
     */
    public static final String EXTRA_PAGE_INDEX = "pageIndex";

    private static RelativeLayout floatButtonLayout;
    private static LinearLayout numLayout;
    private static LinearLayout toTopLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getNumLayout() {
        return numLayout;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        // Filled before the pager is set up, so the getters return views by the time a page builds
        // its presenter.
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        numLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);

        String[] pageNames = getResources().getStringArray(R.array.ddq_page_name);
        List<BaseFragment> pages = Arrays.<BaseFragment>asList(DdqGoodsListFragment.newInstance(0),
                DdqGoodsListFragment.newInstance(1));
        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        // Titles are taken from the array in order, so it needs at least two entries to cover both
        // pages.
        pagerAdapter.setData(Arrays.asList(pageNames), pages);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_PAGE_INDEX, 0));
    }
}
