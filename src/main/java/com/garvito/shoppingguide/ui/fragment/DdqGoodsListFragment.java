/*
 * Shows one goods column as a vertical list inside a pull-to-refresh layout, and hands the loading
 * work to a DdqGoodsListPresenterImpl that is given this fragment as its view. The tag passed to
 * newInstance goes through the arguments bundle into goodsType, which the presenter reads as
 * getPageIndex. onCreateView binds the views with ButterKnife. initData then sets up the list,
 * marks the fragment initialized and calls lazyLoad, which starts the first load only when the
 * fragment is both initialized and visible to the user. Pull-to-refresh triggers a further load.
 */
package com.garvito.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.a_2;
import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.presenter.fragment.DdqGoodsListPresenterImpl;
import com.garvito.shoppingguide.presenter.fragment.contract.DdqGoodsListPresenter;
import com.garvito.shoppingguide.ui.activity.DdqActivity;
import com.garvito.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvito.shoppingguide.ui.fragment.iview.LinearListViews;
import com.garvito.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvito.shoppingguide.util.SpaceItemDecoration;
import com.garvito.shoppingguide.util.LogUtil;

public class DdqGoodsListFragment extends BaseFragment
        implements LinearListViews, OnRefreshListener,
        a_2
{
    /**
     * Static, so it is shared by every instance: 0 after any instance resumes and 1 after any
     * pauses, reflecting whichever instance ran last.
     */
    public static int fragmentState = 0;

    private int goodsType = 0;//判断商品来源的栏目
    private int pageIndex = 0;

    private DdqGoodsListPresenter presenter;

    //注解找到控件
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    //加载商品列表
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;       //商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;        //下拉刷新容器
    //空网络出现容器
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    //空网络背景出现容器
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private LinearLayoutManager layoutManager;

    /**
     * The value is stored under typeTag and read back into goodsType, so newInstance(3) makes
     * getPageIndex() return 3.
     */
    public static DdqGoodsListFragment newInstance(int pageIndex) {
        Bundle args = new Bundle();
        args.putInt("typeTag", pageIndex);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 呈现View
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        Bundle args = getArguments();
        // A missing typeTag falls back to 0, but getArguments itself must be non-null, so
        // instances are expected to come from newInstance.
        goodsType = args.getInt("typeTag", 0);
    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initView() {
        // lazyLoad and onRefresh both dereference presenter, so it has to exist before either
        // runs.
        presenter = new DdqGoodsListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initData dereferences recyclerGoodsList and mSwipeToLoadLayout, so it needs this binding
        // to have filled the @Bind fields first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));

        // initialized has to be set before lazyLoad, whose guard would otherwise return at once;
        // the refresh listener is attached only after that first load attempt.
        initialized = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("isVisible-->" + userVisible);
        // Both flags are required, so a fragment that is set up but hidden, or shown before
        // initData, loads nothing here.
        if (!userVisible || !initialized) return;
        // Position 1 is the default. Once an adapter exists it is replaced by the topmost visible
        // row, e.g. 12 if row 12 is at the top. findFirstVisibleItemPosition returns -1 when no
        // row is visible, and that value is passed on unchanged.
        presenter.setCurrentPosition(1);
        //无适配器时首次加载
        if (recyclerGoodsList.getAdapter() == null) {
            if (activity != null) {
                presenter.prepareLoad();
                // The first load passes 70004, whereas onRefresh passes 70001.
                presenter.loadGoods(70004);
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
    public int getPageIndex() {
        return goodsType;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getTopLayout() {
        // The presenter's top layout is the relative_empty_base view.
        return relativeEmptyBase;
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
        // Nulls all eight bound fields, so the getters that return this fragment's own views yield
        // null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentState = 0;
        LogUtil.log("onFragment--->onResume" + fragmentState);
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentState = 1;
        LogUtil.log("onFragment--->onPause" + fragmentState);
    }

    /**
     * These five getters return views held statically by DdqActivity rather than views from this
     * fragment's layout, so their results depend on that activity's state.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        return DdqActivity.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getNumLayout() {
        return DdqActivity.getNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return DdqActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return DdqActivity.getTotalNumText();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return DdqActivity.getToTopLayout();
    }

    @Override
    public LinearLayout getRetryLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getEmptyLayout() {
        // The empty layout given to the presenter is the linear_loading container.
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onRefresh() {
        // Refresh asks for a load with 70001 and, unlike lazyLoad, does not touch the current
        // position.
        presenter.loadGoods(70001);
    }
}
