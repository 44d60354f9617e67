/*
 * Sets up a two-column grid of new arrivals, binds its views with ButterKnife and leaves the first
 * fetch to lazyLoad. That fetch runs only when the fragment is both initialized and visible.
 * NewsArrivalPresenterImpl gets this fragment as its RecyclerListViews and reaches views through
 * the getters. Pull-to-refresh reaches onRefresh, and both the first load and a refresh pass 60003
 * to the presenter.
 */
package com.garvito.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.presenter.impl.NewsArrivalPresenterImpl;
import com.garvito.shoppingguide.presenter.impl.contract.NewsArrivalPresenter;
import com.garvito.shoppingguide.ui.fragment.iview.RecyclerListViews;
import com.garvito.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.garvito.shoppingguide.util.SpaceItemDecoration;

/**
 * Shows new arrivals as a two-column grid through RecyclerListViews. The pager and item-click
 * callbacks have empty bodies. The float button, counter, to-top and divider views, plus
 * refreshData, are reached through static members of IndexTodayNewsFragment.
 */
public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, RecyclerListViews {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private NewsArrivalPresenter presenter;
    /**
     * Null until initData runs; getGridLayoutManager returns it as is.
     */
    private GridLayoutManager layoutManager;

    public static TodayNewsArrivalFragment newInstance(String tag) {
        Bundle arguments = new Bundle();
        arguments.putString("tag", tag);
        TodayNewsArrivalFragment indexFragment = new TodayNewsArrivalFragment();
        indexFragment.setArguments(arguments);
        return indexFragment;
    }

    // Loads only once the view is initialized and visible to the user
    @Override
    protected void lazyLoad() {
        // Returns until initData has set initialized and the fragment is visible. initData sets
        // the flag only after the grid manager exists, so the else branch below can read from it.
        if (!userVisible || !initialized) {
            return;
        } else {
            presenter.setVisiblePosition(1);
            // No adapter yet means this is the first visible load: the presenter builds the list
            // and fetches with 60003.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.setUpList();
                presenter.loadData(60003);
            } else {
                // On later visible calls only the scroll position is reported, replacing the 1 set
                // above.
                presenter.setVisiblePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    protected void initData() {
        // The grid manager and decoration are set before initialized and lazyLoad, so the first
        // load sees a configured grid.
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        initialized = true;
        lazyLoad();
        // The refresh listener is attached after lazyLoad, so a first load started by that call
        // begins before pull-to-refresh is wired.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initView() {
        // The presenter takes this fragment as its view; lazyLoad and onRefresh both rely on it
        // being set here.
        presenter = new NewsArrivalPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rv = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rv);
        return rv;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh() {
        // A refresh uses the same 60003 as the first load in lazyLoad.
        presenter.loadData(60003);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }


    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * These getters, but for getEmptyLayout, reach static members of IndexTodayNewsFragment, not
     * an instance held by this fragment.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        return IndexTodayNewsFragment.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getEmptyLayout() {
        // The presenter gets the error-reload container as its empty-state view.
        return linearErrorReload;
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getNumLayout() {
        return IndexTodayNewsFragment.getNumLayout();
    }

    @Override
    public View getDividerView() {
        return IndexTodayNewsFragment.getDividerView();
    }


    @Override
    public LinearLayout getToTopLayout() {
        return IndexTodayNewsFragment.getToTopLayout();
    }

    @Override
    public void refreshData() {
        // Refresh requests from the presenter go to the static refreshData of
        // IndexTodayNewsFragment, not to this fragment's own presenter.
        IndexTodayNewsFragment.refreshData();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }
}
