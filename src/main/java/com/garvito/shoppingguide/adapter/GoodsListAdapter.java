/*
 * Lays out a goods list as header rows followed by goods rows. A position below getHeaderCount()
 * is a header whose view type is its own index, and every later position is a goods row of type
 * -1. Subclasses supply headers by overriding getHeaderCount, createHeader and bindHeader, and
 * read the protected image field that setData fills. When the list uses a GridLayoutManager,
 * headers stretch across the full width.
 */
package com.garvito.shoppingguide.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.adapter.holder.SnapUpGoodsListGridVH;
import com.garvito.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.garvito.shoppingguide.model.GoodsListBean;
import com.garvito.shoppingguide.model.GoodsNormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods list: the headers that a subclass adds, across the whole row, then the goods, two to a
 * row through SnapUpGoodsListGridVH or one to a row through SnapUpGoodsListLinearVH.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative so it never collides with a header's view type, which is its non-negative position.
     */
    private static final int TYPE_GOODS = -1;

    private final boolean linear;
    private final List<GoodsNormalBean> goods = new ArrayList<>();
    /**
     * The picture from the last setData, read by subclass headers; it stays null until the first
     * setData.
     */
    protected String image;

    public GoodsListAdapter(boolean linear) {
        this.linear = linear;
    }

    /**
     * Copies the goods into the adapter's own list, so later changes to the bean's list don't
     * reach the adapter; a null list in the bean makes addAll throw.
     */
    public void setData(GoodsListBean data) {
        goods.clear();
        goods.addAll(data.getData());
        image = data.getImage();
        notifyDataSetChanged();
    }

    public int getGoodsCount() {
        return goods.size();
    }

    public int getHeaderCount() {
        return 0;
    }

    /**
     * Reached only for view types below getHeaderCount(). The default has no headers, so a
     * subclass that raises the count must override this.
     */
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int index) {
        throw new IllegalArgumentException("no header " + index);
    }

    protected void bindHeader(RecyclerView.ViewHolder holder, int index) {
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, positions 0 and 1 get view types 0 and 1, and position 2 onward gets
        // TYPE_GOODS.
        return position < getHeaderCount() ? position : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_GOODS) return createHeader(parent, viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (linear) {
            return new SnapUpGoodsListLinearVH(inflater.inflate(R.layout.item_snap_up_goods_linear, parent, false), parent.getContext());
        }
        return new SnapUpGoodsListGridVH(inflater.inflate(R.layout.item_snap_up_goods_grid, parent, false), parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Maps the adapter position to a goods index. With 2 headers, position 2 binds goods 0,
        // while positions 0 and 1 give a negative index and go to bindHeader with their position.
        int index = position - getHeaderCount();
        if (index < 0) {
            bindHeader(holder, position);
        } else if (linear) {
            ((SnapUpGoodsListLinearVH) holder).bindData(goods.get(index), index);
        } else {
            ((SnapUpGoodsListGridVH) holder).bindData(goods.get(index), index);
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + goods.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any other layout manager keeps one item per row, so there are no spans to adjust.
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) return;
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header takes every span of its row and each goods item takes one. With a span
                // count of 2, two goods share a row after full-width headers.
                return position < getHeaderCount() ? layoutManager.getSpanCount() : 1;
            }
        });
    }
}
