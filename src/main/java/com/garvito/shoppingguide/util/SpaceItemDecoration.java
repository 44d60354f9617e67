package com.garvito.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between the cells of a goods list. The list types 10001, 10003 and 10006 are two-column
 * grids, whose cells also get half the space between the columns; 10010 is a linear list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int listType;
    private final int space;

    public SpaceItemDecoration(int listType, int space) {
        this.listType = listType;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (listType == 10010) return;
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Headers span both columns and get no side space.
        if (params.getSpanSize() != 1) return;
        if (params.getSpanIndex() == 0) {
            outRect.right = space / 2;
        } else {
            outRect.left = space / 2;
        }
    }
}
