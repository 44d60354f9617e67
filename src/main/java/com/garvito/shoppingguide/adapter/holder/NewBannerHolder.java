/*
 * Supplies one page of a banner carousel for a TodayNewBannerBean. The one-argument a inflates
 * item_banner_new and keeps the root and image views. The three-argument a later loads the bean's
 * resized image into that image view and wires its click to the listener. The view-creating a must
 * run before the binding a, because binding writes to bannerImage.
 */
package com.garvito.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.a.b_2;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.model.TodayNewBannerBean;
import com.garvito.shoppingguide.util.ImageUrlUtil;

public class NewBannerHolder implements b_2<TodayNewBannerBean> {

    private ImageView bannerImage;
    private BannerClickListener listener;
    private View rootView;

    @Override
    public View a(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new, null);
        bannerImage = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void a(final Context context, final int position, final TodayNewBannerBean data) {
        // The listener field is read when the click happens, not when the handler is attached, so
        // a listener set after binding still receives the click with this page's position.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        Glide.with(context)
                .load(ImageUrlUtil.resize(data.getImage(), 40003))
                .crossFade()
                .into(bannerImage);
    }

    public void setListener(BannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * banner条目点击事件
     */
    public interface BannerClickListener {
        void onItemClick(View view, int itemPosition);
    }
}
