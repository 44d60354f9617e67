/*
 * Accessors for a title item: activity, title and price texts, its layout and image.
 */
package com.garvito.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface TitleItemViews {
    Activity getActivity();

    TextView getTitleText();

    TextView getPriceText();

    LinearLayout getTitleLayout();

    ImageView getImageView();
}
