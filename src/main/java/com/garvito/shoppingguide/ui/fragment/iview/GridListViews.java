/*
 * Accessors that a grid list screen exposes to the code that drives it: host activity, the
 * recycler with its GridLayoutManager and SwipeToLoadLayout, the floating counter and back-to-top
 * views, a RadioGroup, and empty, retry, header and divider views. The interface holds no state.
 */
package com.garvito.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvito.shoppingguide.ui.widget.BetterRecyclerView;

public interface GridListViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getTitle();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    RadioGroup getRadioGroup();

    LinearLayout getEmptyLayout();

    LinearLayout getRetryLayout();

    LinearLayout getHeaderLayout();

    Button getRetryButton();

    /**
     * Typed as plain View, so callers can only use View methods on it.
     */
    View getDividerView();
}
