/*
 * Accessors for a tabbed screen: tab container, title text and image, host activity and the owning
 * BaseFragment, a HackyViewPager with its CustomTabLayout, a GridView and a content layout.
 */
package com.garvito.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvito.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvito.shoppingguide.ui.widget.HackyViewPager;
import com.garvito.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface TabFragmentViews {
    LinearLayout getTabContainer();

    TextView getTitleText();

    ImageView getImageView();

    Activity getHostActivity();

    BaseFragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    GridView getGridView();

    LinearLayout getContentLayout();
}
