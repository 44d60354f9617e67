/*
 * Fills the twelve annotated view fields of an IndexTodayNewsFragment from a source view and
 * clears them again. bind looks up each id through the finder and then casts the result to the
 * field's declared type. The quoted string names the field, so a lookup error can say which field
 * failed. unbind sets the same twelve fields back to null. The fragment reaches these methods
 * through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.garvito.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app479712.R;

public class IndexTodayNewsFragment$$ViewBinder<T extends IndexTodayNewsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView, which fails when the id is absent rather than
   * returning null, then castView, whose type comes from the field being assigned. The single
   * local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
    target.imageTitleTodayLogo = finder.castView(view, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
    view = finder.findRequiredView(source, R.id.linear_title_today_search, "field 'linearTitleTodaySearch'");
    target.linearTitleTodaySearch = finder.castView(view, R.id.linear_title_today_search, "field 'linearTitleTodaySearch'");
    view = finder.findRequiredView(source, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
    target.linearIndexTitleLogo = finder.castView(view, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
    view = finder.findRequiredView(source, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
    target.tvTitleTodayHotSearchDesc = finder.castView(view, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
    view = finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'");
    target.linearTodayDeploy = finder.castView(view, R.id.linear_today_deploy, "field 'linearTodayDeploy'");
    view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    // The id here is the generic viewpager, while the field is named viewPagerTodayNew, so the id
    // and the field name differ.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPagerTodayNew'");
    target.viewPagerTodayNew = finder.castView(view, R.id.viewpager, "field 'viewPagerTodayNew'");
    view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
  }

  /**
   * Nulls exactly the fields that bind set, so the fragment no longer holds those views after its
   * view is torn down.
   */
  @Override public void unbind(T target) {
    target.imageTitleTodayLogo = null;
    target.linearTitleTodaySearch = null;
    target.linearIndexTitleLogo = null;
    target.tvTitleTodayHotSearchDesc = null;
    target.linearTodayDeploy = null;
    target.linearTab = null;
    target.tab = null;
    target.viewPagerTodayNew = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
