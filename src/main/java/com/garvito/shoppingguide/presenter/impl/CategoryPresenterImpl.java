/*
 * Drives one category page through a GoodsListLoader fed by an adapter with two headers. Position
 * 0 shows the category picture from the last load, and position 1 holds an order bar that is
 * registered with the loader when its view is created. setUpListeners adds the fragment's own
 * order bar and a scroll listener. That listener shows the fragment's header layout once the list
 * has scrolled past both headers.
 */
package com.garvito.shoppingguide.presenter.impl;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.adapter.GoodsListAdapter;
import com.garvito.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.garvito.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.garvito.shoppingguide.presenter.GoodsListLoader;
import com.garvito.shoppingguide.presenter.impl.contract.CategoryGoodsPresenter;
import com.garvito.shoppingguide.ui.fragment.iview.GridListViews;

/**
 * One category's goods (the page's title is its id), two to a row under two headers: the
 * category's picture and the order bar, which shows once goods are there.
 */
public class CategoryPresenterImpl implements CategoryGoodsPresenter {

    private final GridListViews views;
    /**
     * Assigned in the constructor and read by the adapter's createHeader. Header views are created
     * only after setUpList attaches the adapter, so by then it is set.
     */
    private GoodsListLoader loader;

    private final GoodsListAdapter adapter = new GoodsListAdapter(false) {
        @Override
        public int getHeaderCount() {
            // Two header rows, so goods start at position 2, and the loader subtracts both from
            // the first visible position before counting.
            return 2;
        }

        @Override
        protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int index) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (index == 0) {
                return new TodayCategoryListHeader1VH(
                        inflater.inflate(R.layout.item_category_list_header1, parent, false), views.getHostActivity());
            }
            TodayCategoryListHeader2VH header = new TodayCategoryListHeader2VH(
                    inflater.inflate(R.layout.item_category_list_header2, parent, false), views.getHostActivity());
            // Each created header registers its bar with the loader, which checks it to the
            // current order; if this header view is created again, another bar joins the loader's
            // list.
            loader.addOrderBar(header.orderGroup);
            return header;
        }

        @Override
        protected void bindHeader(RecyclerView.ViewHolder holder, int index) {
            // Index 0 is the picture header and 1 the order bar. showOrderBar is called only when
            // the list has goods, so an empty result never calls it.
            if (index == 0) {
                // image stays null until a load returns a picture, and the header is left without
                // one meanwhile.
                if (image != null) ((TodayCategoryListHeader1VH) holder).loadImage(image);
            } else if (getGoodsCount() > 0) {
                ((TodayCategoryListHeader2VH) holder).showOrderBar();
            }
        }
    };

    public CategoryPresenterImpl(GridListViews views) {
        this.views = views;
        loader = new GoodsListLoader(views.getRecyclerView(), views.getSwipeLayout(), adapter,
                "cid=" + Uri.encode(views.getTitle()));
        loader.setStateViews(views.getEmptyLayout(), views.getRetryLayout(), views.getRetryButton());
        loader.setFloatButton(views.getFloatButtonLayout(), views.getNumLayout(), views.getCurrentNumText(),
                views.getTotalNumText(), views.getToTopLayout());
    }

    @Override
    public void setVisiblePosition(int position) {
        loader.setCurrentPosition(position);
    }

    @Override
    public void setUpList() {
        loader.setUpList();
    }

    /**
     * The fragment's own order bar stands in for the header's while that is scrolled out of sight;
     * a choice on either reorders the goods.
     */
    @Override
    public void setUpListeners() {
        loader.addOrderBar(views.getRadioGroup());
        views.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Position 2 is the first goods row. Once it or a later row is at the top, both
                // headers are out of sight and the fragment's bar shows. A first visible position
                // of 1 keeps it hidden, and 2 shows it.
                boolean headerHidden = views.getGridLayoutManager().findFirstVisibleItemPosition() > 1;
                views.getHeaderLayout().setVisibility(headerHidden ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void loadData(int kind) {
        loader.load(kind);
    }
}
