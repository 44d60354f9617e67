/*
 * The same accessors as GridListViews without the header layout and divider: activity, recycler,
 * title, RadioGroup, swipe layout, grid manager, floating controls, and empty and retry views.
 */
package com.garvito.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvito.shoppingguide.ui.widget.BetterRecyclerView;

public interface RadioListViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getTitle();

    RadioGroup getRadioGroup();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getEmptyLayout();

    LinearLayout getRetryLayout();

    Button getRetryButton();
}
