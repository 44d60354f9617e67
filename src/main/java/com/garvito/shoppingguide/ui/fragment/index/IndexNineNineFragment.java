/*
 * Hosts a two-page ViewPager of NineNineListFragment pages under a custom tab strip and exposes
 * its floating-button views through static getters. inflateLayout inflates
 * fragment_index_nine_nine and stores five floating-button views in static fields, so the getters
 * return the views of whichever instance inflated its layout last. initData, run by BaseFragment
 * after binding, inflates the tab strip into tab, builds pages from the first two names of the
 * nine_nine_tab_name array, and links the pager to the strip. onCreateView binds again after the
 * base sequence, and onDestroyView unbinds.
 */
package com.garvito.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.adapter.BaseFragmentAdapter;
import com.garvito.shoppingguide.ui.fragment.NineNineListFragment;
import com.garvito.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvito.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.garvito.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled by initData with one TabItem per tab name.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    /**
     * Pages handed to the adapter; initData adds two.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private BaseFragmentAdapter pagerAdapter;
    private String[] tabNames;
    private CustomTabLayout tabLayout;

    /**
     * Static, so shared by every instance; each call to inflateLayout overwrites these five
     * fields.
     */
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout toTopLayout;
    private static LinearLayout numLayout;
    private static RelativeLayout floatButtonLayout;

    /**
     * Returns whatever the latest inflateLayout stored, or null if no instance has inflated its
     * layout yet.
     */
    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static LinearLayout getNumLayout() {
        return numLayout;
    }

    /**
     * Puts title into the arguments under the key "tag" before returning the fragment.
     */
    public static IndexNineNineFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", title);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
        /************************* 集成TabLayout *****************************/
        View viewTab = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_custom_tab_nine, tab, false);
        tab.addView(viewTab);
        // The search is limited to tab, so custom_smart_text_tab has to be inside
        // layout_custom_tab_nine.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // The string array needs at least two entries; with fewer, these index reads throw
        // ArrayIndexOutOfBoundsException.
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));

        pagerAdapter =
                new BaseFragmentAdapter(getChildFragmentManager(), activity);
        List<String> tabList = Arrays.asList(tabNames);
        pagerAdapter.setData(tabList, fragments);
        viewpager.setAdapter(pagerAdapter);
        // A tab item is made for each name in the array, so the tab count follows the array's
        // length.
        for (String tabName : tabList) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(tabName);
            tabItems.add(tabItem);
        }
        // Runs after setAdapter, so the strip is linked to a pager that already has its pages.
        tabLayout.setViewPager(viewpager, tabItems);
        // With two pages, a limit of 2 keeps both pages alive whichever one is shown.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        // Looked up on rootView before any binding; an id absent from the layout leaves the field
        // null.
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        numLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除绑定
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

    }
}
