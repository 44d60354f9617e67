/*
 * Same role as GridListViews for a linear list: a LinearLayoutManager replaces the grid manager, a
 * page index replaces the title, and a top layout is added. It has no RadioGroup, header or
 * divider accessors.
 */
package com.garvito.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvito.shoppingguide.ui.widget.BetterRecyclerView;

public interface LinearListViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * An int index, whereas the grid variants identify the list by a String title.
     */
    int getPageIndex();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getTopLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getEmptyLayout();

    LinearLayout getRetryLayout();

    Button getRetryButton();
}
