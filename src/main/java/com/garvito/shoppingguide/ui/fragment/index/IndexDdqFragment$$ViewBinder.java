/*
 * ViewBinder for IndexDdqFragment: bind finds the two title links, the RecyclerView and the
 * SwipeToLoadLayout by id and casts each to its field's type, and unbind nulls those same four
 * fields. A layout lacking any of these ids makes bind fail, reporting that field's description.
 */
package com.garvito.shoppingguide.ui.fragment.index;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app479712.R;

public class IndexDdqFragment$$ViewBinder<T extends IndexDdqFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.linearTitleDdqToYtd = finder.castView(finder.findRequiredView(source, R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'"), R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'");
    target.linearTitleDdqToTmr = finder.castView(finder.findRequiredView(source, R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'"), R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'");
    // The list sits inside the SwipeToLoadLayout bound on the next line, under the id
    // swipe_target.
    target.swipeTarget = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
    target.swipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override public void unbind(T target) {
    target.linearTitleDdqToYtd = null;
    target.linearTitleDdqToTmr = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
