/*
 * Builds a GoodsListLoader for one flash-sale page, whose query is ddq= plus the page index, and
 * passes the fragment's calls through to it. prepareLoad must run before loadGoods so the list has
 * its adapter and scroll listener. setCurrentPosition uses the float button views wired in the
 * constructor.
 */
package com.garvito.shoppingguide.presenter.fragment;

import com.garvito.shoppingguide.adapter.GoodsListAdapter;
import com.garvito.shoppingguide.presenter.GoodsListLoader;
import com.garvito.shoppingguide.presenter.fragment.contract.DdqGoodsListPresenter;
import com.garvito.shoppingguide.ui.fragment.iview.LinearListViews;

/**
 * The flash-sale goods of one page (the page index), one to a row.
 */
public class DdqGoodsListPresenterImpl implements DdqGoodsListPresenter {

    private final GoodsListLoader loader;

    public DdqGoodsListPresenterImpl(LinearListViews views) {
        // true selects the linear layout. The plain GoodsListAdapter has no headers, so list
        // positions map straight to goods.
        loader = new GoodsListLoader(views.getRecyclerView(), views.getSwipeLayout(), new GoodsListAdapter(true),
                "ddq=" + views.getPageIndex());
        loader.setStateViews(views.getEmptyLayout(), views.getRetryLayout(), views.getRetryButton());
        loader.setFloatButton(views.getFloatButtonLayout(), views.getNumLayout(), views.getCurrentNumText(),
                views.getTotalNumText(), views.getToTopLayout());
    }

    @Override
    public void setCurrentPosition(int position) {
        loader.setCurrentPosition(position);
    }

    @Override
    public void prepareLoad() {
        loader.setUpList();
    }

    @Override
    public void loadGoods(int kind) {
        loader.load(kind);
    }
}
