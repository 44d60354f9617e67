/*
 * Connects SnapUpGoodsListGridVH's seven view fields to views in an item layout, and releases them
 * again. bind looks up each id inside source and casts the found view to the field's type; unbind
 * clears the same seven fields. The quoted field text is the description ButterKnife puts in the
 * error it raises when a required view is absent.
 */
package com.garvito.shoppingguide.adapter.holder;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app479712.R;

public class SnapUpGoodsListGridVH$$ViewBinder<T extends SnapUpGoodsListGridVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws rather than returning null when an id is missing, so once bind
        // returns every field is set. The rank view is the one this grid binder has that the
        // linear binder lacks.
        target.item_snap_recycler_image_goods_pic = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_image_goods_pic, "field 'item_snap_recycler_image_goods_pic'"), R.id.item_snap_recycler_image_goods_pic, "field 'item_snap_recycler_image_goods_pic'");
        target.item_snap_recycler_tv_goods_coupon = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_coupon, "field 'item_snap_recycler_tv_goods_coupon'"), R.id.item_snap_recycler_tv_goods_coupon, "field 'item_snap_recycler_tv_goods_coupon'");
        target.item_snap_recycler_linear_new_flag = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_linear_new_flag, "field 'item_snap_recycler_linear_new_flag'"), R.id.item_snap_recycler_linear_new_flag, "field 'item_snap_recycler_linear_new_flag'");
        target.item_snap_recycler_tv_goods_name = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_name, "field 'item_snap_recycler_tv_goods_name'"), R.id.item_snap_recycler_tv_goods_name, "field 'item_snap_recycler_tv_goods_name'");
        target.item_snap_recycler_tv_goods_price = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_price, "field 'item_snap_recycler_tv_goods_price'"), R.id.item_snap_recycler_tv_goods_price, "field 'item_snap_recycler_tv_goods_price'");
        target.item_snap_recycler_rank = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_rank, "field 'item_snap_recycler_rank'"), R.id.item_snap_recycler_rank, "field 'item_snap_recycler_rank'");
        target.item_snap_recycler_tv_sale_num = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_tv_sale_num, "field 'item_snap_recycler_tv_sale_num'"), R.id.item_snap_recycler_tv_sale_num, "field 'item_snap_recycler_tv_sale_num'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the views, so the target does not
        // keep them alive.
        target.item_snap_recycler_image_goods_pic = null;
        target.item_snap_recycler_tv_goods_coupon = null;
        target.item_snap_recycler_linear_new_flag = null;
        target.item_snap_recycler_tv_goods_name = null;
        target.item_snap_recycler_tv_goods_price = null;
        target.item_snap_recycler_rank = null;
        target.item_snap_recycler_tv_sale_num = null;
    }
}
