/*
 * Implements ButterKnife's ViewBinder for IndexBroadcastFragment. bind looks each view id up in
 * source through the finder and assigns the view to the matching package-private field; unbind
 * sets the same ten fields back to null. findRequiredView takes the field description for the
 * error it reports when the id is absent from the layout, and castView casts the found view to the
 * field's declared type. bind runs while the fragment builds its view and unbind runs from its
 * onDestroyView, so the fields hold views only between those two calls.
 */
package com.garvito.shoppingguide.ui.fragment.index;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app479712.R;

public class IndexBroadcastFragment$$ViewBinder<T extends IndexBroadcastFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // viewCutLine is declared as a plain View, so it is assigned without castView.
    target.viewCutLine = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
    // Each castView call repeats the id and description so that a type mismatch reports the same
    // field as a missing view would.
    target.imageBac = finder.castView(finder.findRequiredView(source, R.id.image_bac, "field 'imageBac'"), R.id.image_bac, "field 'imageBac'");
    target.tvBac = finder.castView(finder.findRequiredView(source, R.id.tv_bac, "field 'tvBac'"), R.id.tv_bac, "field 'tvBac'");
    target.itemFreeNextWeekRecyclerGoodsPic = finder.castView(finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'"), R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
    target.linearFreeNextWeekToTaobaoDetail = finder.castView(finder.findRequiredView(source, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'"), R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
    target.itemFreeNextWeekRecyclerGoodsName = finder.castView(finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'"), R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
    target.itemFreeNextWeekRecyclerGoodsVoteRank = finder.castView(finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'"), R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
    target.tvItemDdqOriginPrice = finder.castView(finder.findRequiredView(source, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'"), R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
    target.barProgressBar = finder.castView(finder.findRequiredView(source, R.id.bar_ProgressBar, "field 'barProgressBar'"), R.id.bar_ProgressBar, "field 'barProgressBar'");
    target.settingImgUserAvater = finder.castView(finder.findRequiredView(source, R.id.setting_img_user_avater, "field 'settingImgUserAvater'"), R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
  }

  /**
   * Clearing every field drops the fragment's references to the destroyed view hierarchy; a new
   * bind fills them again.
   */
  @Override public void unbind(T target) {
    target.viewCutLine = null;
    target.imageBac = null;
    target.tvBac = null;
    target.itemFreeNextWeekRecyclerGoodsPic = null;
    target.linearFreeNextWeekToTaobaoDetail = null;
    target.itemFreeNextWeekRecyclerGoodsName = null;
    target.itemFreeNextWeekRecyclerGoodsVoteRank = null;
    target.tvItemDdqOriginPrice = null;
    target.barProgressBar = null;
    target.settingImgUserAvater = null;
  }
}
