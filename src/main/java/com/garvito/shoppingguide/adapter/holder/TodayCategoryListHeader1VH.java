/*
 * Header row holding one image. The constructor binds toCategoryDesc and takes the application
 * context from the activity. loadImage stores the given URL, resizes it and loads it
 * center-cropped into that view.
 */
package com.garvito.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.util.ImageUrlUtil;

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

    private String imageUrl;
    private Activity activity;
    private Context context;
    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // Passing the application context to Glide ties image loads to the application's lifetime
        // rather than the activity's.
        context = this.activity.getApplicationContext();
    }

    public void loadImage(String imageURL) {
        this.imageUrl = imageURL;
        Glide.with(context).load(ImageUrlUtil.resize(this.imageUrl, 40003)).centerCrop().crossFade().into(toCategoryDesc);
    }

}
