/*
 * Builds a fragment for one category id, inflates its layout, binds its views with ButterKnife and
 * sets up a two-column grid. The first presenter load waits until lazyLoad sees the fragment both
 * initialized and visible. CategoryPresenterImpl receives the fragment as its GridListViews and
 * calls back through the getters to reach views. Pull-to-refresh reaches onRefresh, which reloads
 * through the same presenter. The category id read from the arguments is what getTitle returns.
 */
package com.garvito.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.presenter.impl.CategoryPresenterImpl;
import com.garvito.shoppingguide.presenter.impl.contract.CategoryGoodsPresenter;
import com.garvito.shoppingguide.ui.fragment.iview.GridListViews;
import com.garvito.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.garvito.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvito.shoppingguide.util.SpaceItemDecoration;

/**
 * Shows the goods of one category as a two-column grid and hands its views to the presenter
 * through GridListViews. The list, sort bar and error views come from this fragment's own layout.
 * The float button, counter, to-top and divider views are reached through static members of
 * IndexTodayNewsFragment.
 */
public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.a, GridListViews {
    /**
     * Stays empty unless the cid argument is non-empty; getTitle returns this value.
     */
    private String categoryId = "";

    private CategoryGoodsPresenter presenter;

    /**
     * Only cid goes into the arguments bundle, and inflateLayout reads it back. Because fragment
     * arguments survive recreation by the system, a recreated fragment keeps its category.
     */
    public static TodayCategoryFragment newInstance(String tag, String cid) {
        Bundle arguments = new Bundle();
        arguments.putString("cid", cid);
        TodayCategoryFragment indexFragment = new TodayCategoryFragment();
        indexFragment.setArguments(arguments);
        return indexFragment;
    }

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;

    @Bind(R.id.linear_order)
    LinearLayout linearOrder;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Built in initData; lazyLoad reads the first visible item from it once the list already has
     * an adapter.
     */
    private GridLayoutManager layoutManager;

    // Loads only once the view is initialized and visible to the user
    @Override
    protected void lazyLoad() {
        // Both flags must hold. Within this class, initialized is set only at the end of initData,
        // after the grid manager is built. A call that arrives before that, or while the fragment
        // is hidden, returns without touching the presenter.
        if (!userVisible || !initialized) {
            return;
        } else {
            // The position starts at 1 and is replaced below only when the list already has an
            // adapter.
            presenter.setVisiblePosition(1);
            // A missing adapter marks the first visible load: the presenter builds the list,
            // attaches listeners and fetches with 70002. Later visible calls skip the fetch and
            // only report where the grid is scrolled. For example, the value is 6 when the seventh
            // item is topmost.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.setUpList();
                presenter.setUpListeners();
                presenter.loadData(70002);
            } else {
                presenter.setVisiblePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // Expects the arguments bundle set by newInstance; an empty or absent cid leaves
        // categoryId as the empty string.
        String cid = getArguments().getString("cid");
        if (!TextUtils.isEmpty(cid))
            categoryId = cid;
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    @Override
    protected void initData() {
        // The layout manager and decoration are added before initialized is set and lazyLoad runs.
        // This ordering means the presenter's first load finds an already configured grid.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initialized = true;
        lazyLoad();
    }

    @Override
    public void initView() {
        // The presenter takes this fragment as its view. lazyLoad and onRefresh both call it, so
        // it must exist by the time lazyLoad passes its guard.
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rv = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view the base class returns, through the generated
        // ViewBinder; ButterKnife.unbind in onDestroyView clears them.
        ButterKnife.bind(this, rv);
        return rv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public void a(int position) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with 70001, not the 70002 used for the first load in lazyLoad.
        presenter.loadData(70001);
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
        // Returns the category id rather than a display name; it is empty when no cid argument was
        // given.
        return categoryId;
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
     * The float button, counter, to-top and divider getters delegate to IndexTodayNewsFragment
     * rather than to this fragment's own layout.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        return IndexTodayNewsFragment.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getEmptyLayout() {
        // The presenter's empty-state view is the loading layout from this fragment's own layout.
        return linearLoading;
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
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }


    @Override
    public LinearLayout getToTopLayout() {
        return IndexTodayNewsFragment.getToTopLayout();
    }

    @Override
    public LinearLayout getRetryLayout() {
        return linearErrorReload;
        
    }

    @Override
    public LinearLayout getHeaderLayout() {
        // The sort bar's container serves as the header layout.
        return linearOrder;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View getDividerView() {
        return IndexTodayNewsFragment.getDividerView();
    }
}
