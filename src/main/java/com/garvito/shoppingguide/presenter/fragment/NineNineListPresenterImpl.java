/*
 * Wires a GoodsListLoader to one nine-nine page. The query carries the page title, and the adapter
 * lays the goods out on a grid. prepareLoad attaches the list and then adds the page's order bar,
 * so a sort choice reloads the list. The fragment's other calls pass straight through to the
 * loader.
 */
package com.garvito.shoppingguide.presenter.fragment;

import android.net.Uri;

import com.garvito.shoppingguide.adapter.GoodsListAdapter;
import com.garvito.shoppingguide.presenter.GoodsListLoader;
import com.garvito.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.garvito.shoppingguide.ui.fragment.iview.RadioListViews;

/**
 * The nine-nine goods of one tag (the page's title), two to a row, with an order bar.
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {

    private final RadioListViews views;
    private final GoodsListLoader loader;

    public NineNineListPresenterImpl(RadioListViews views) {
        this.views = views;
        // Uri.encode escapes the title so spaces, ampersands or non-ASCII characters can't break
        // the query string.
        loader = new GoodsListLoader(views.getRecyclerView(), views.getSwipeLayout(), new GoodsListAdapter(false),
                "nine=" + Uri.encode(views.getTitle()));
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
        // Runs after setUpList. The bar is checked to the loader's current order, and from then on
        // a change on it reloads.
        loader.addOrderBar(views.getRadioGroup());
    }

    @Override
    public void loadGoods(int kind) {
        loader.load(kind);
    }
}
