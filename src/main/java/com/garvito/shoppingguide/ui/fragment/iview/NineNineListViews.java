/*
 * A smaller accessor set for a grid list: it has no retry layout, header or RadioGroup. Its
 * activity accessor is named getActivity, not getHostActivity.
 */
package com.garvito.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvito.shoppingguide.ui.widget.BetterRecyclerView;

public interface NineNineListViews {
    /**
     * Matches the signature of Fragment's getActivity, so a Fragment implementing this interface
     * satisfies it with the inherited method.
     */
    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getTitle();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getEmptyLayout();

    Button getRetryButton();
}
