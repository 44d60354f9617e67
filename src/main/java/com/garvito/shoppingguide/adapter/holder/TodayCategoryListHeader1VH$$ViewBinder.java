/*
 * Looks up image_category_list_header1 in source and casts it to the holder's toCategoryDesc
 * field, then clears that field again on unbind; a missing view makes bind throw.
 */
package com.garvito.shoppingguide.adapter.holder;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app479712.R;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends TodayCategoryListHeader1VH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.toCategoryDesc = finder.castView(finder.findRequiredView(source, R.id.image_category_list_header1, "field 'toCategoryDesc'"), R.id.image_category_list_header1, "field 'toCategoryDesc'");
    }

    @Override
    public void unbind(T target) {
        target.toCategoryDesc = null;
    }
}
