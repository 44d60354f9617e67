/*
 * Shows one category of goods as a two-column grid inside a pull-to-refresh layout, and hands the
 * loading work to a NineNineListPresenterImpl that is given this fragment as its view. The
 * category passed to newInstance goes through the arguments bundle into category, which the
 * presenter reads as getTitle. After onCreateView binds the views, initData sets up the grid,
 * marks the fragment initialized and calls lazyLoad. lazyLoad makes the first load only when the
 * fragment is initialized and visible. The sort radio group is exposed to the presenter through
 * getRadioGroup.
 */
package com.garvito.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.a_2;
import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.presenter.fragment.NineNineListPresenterImpl;
import com.garvito.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.garvito.shoppingguide.ui.fragment.iview.RadioListViews;
import com.garvito.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.garvito.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvito.shoppingguide.util.SpaceItemDecoration;

/**
 * 9块9商品列表Fragment
 */
public class NineNineListFragment extends BaseFragment
        implements RadioListViews, OnRefreshListener,
        a_2
{
    /**
     * Stays empty unless a non-empty categoryTag was passed in.
     */
    private String category = "";

    private NineNineListPresenter presenter;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    //商品排序单选组及其按钮
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;

    //加载商品列表
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;//商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private GridLayoutManager layoutManager;

    /**
     * For example, newInstance("shoes") stores shoes under categoryTag, and getTitle later returns
     * it.
     */
    public static NineNineListFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("categoryTag", category);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // getArguments must be non-null here, so instances are expected to come from newInstance.
        Bundle args = getArguments();
        String c = args.getString("categoryTag");
        // getString yields null for a missing key, and TextUtils.isEmpty treats null and the empty
        // string alike, so either case keeps the default.
        if (!TextUtils.isEmpty(c))
            category = c;
    }

    @Override
    public void initView() {
        // lazyLoad and onRefresh dereference presenter, so it has to exist before either runs.
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initData uses recyclerGoodsList and mSwipeToLoadLayout, so this binding must have filled
        // them before it runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans lay the goods out two per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // initialized is set before lazyLoad so that its guard can pass; the refresh listener is
        // attached afterwards.
        initialized = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void lazyLoad() {
        // A fragment that is set up but hidden, or shown before initData, loads nothing here.
        if (!userVisible || !initialized) return;
        // Position 1 is the default. Once an adapter exists it is replaced by the topmost visible
        // cell, e.g. 6 if cell 6 is first on screen, or -1 if no cell is visible.
        presenter.setCurrentPosition(1);
        if (recyclerGoodsList.getAdapter() == null) {
            if (activity != null) {
                presenter.prepareLoad();
                // The first load passes 70002, unlike the 70001 sent on pull-to-refresh.
                presenter.loadGoods(70002);
            }
        } else {
            presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getTitle() {
        return category;
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    /**
     * These, but for getEmptyLayout, come from IndexNineNineFragment's static getters, not this
     * fragment's layout, so they depend on that fragment's state.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        return IndexNineNineFragment.getFloatButtonLayout();
    }


    @Override
    public LinearLayout getEmptyLayout() {
        // The empty layout the presenter receives is the linear_loading container.
        return linearLoading;
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getNumLayout() {
        return IndexNineNineFragment.getNumLayout();
    }


    /**
     * From here on, the accessors but getToTopLayout return this fragment's own bound views, which
     * are null after unbind.
     */
    @Override
    public LinearLayout getToTopLayout() {
        return IndexNineNineFragment.getToTopLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all thirteen bound fields, so the getters returning this fragment's own views
        // yield null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getRetryLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onRefresh() {
        // Refresh asks for a load with 70001 and, unlike lazyLoad, leaves the current position as
        // it is.
        presenter.loadGoods(70001);
    }
}
