/*
 * Accessors for a list typed as plain RecyclerView rather than BetterRecyclerView, with no retry
 * layout or button.
 */
package com.garvito.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerListViews {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    View getDividerView();

    LinearLayout getEmptyLayout();

    /**
     * The only method in this interface that performs an action instead of returning a view.
     */
    void refreshData();

    GridLayoutManager getGridLayoutManager();
}
