/*
 * Shows one product as a list row. The constructor binds views through ButterKnife and keeps the
 * context. bindData loads the resized image, then fills title, flag, coupon, sales count and price
 * from a GoodsNormalBean. Unlike the grid holder, it sets no image size and no rank.
 */
package com.garvito.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.model.GoodsNormalBean;
import com.garvito.shoppingguide.util.PriceUtil;
import com.garvito.shoppingguide.util.ImageUrlUtil;

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;
    private Context context;

    public SnapUpGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindData(GoodsNormalBean bean, int position) {
        Glide.with(this.context)
                .load(ImageUrlUtil.resize(bean.getImage(), 40001))
                .centerCrop()
                .crossFade()
                .into(item_snap_recycler_image_goods_pic);
        // The flag is shown only when is_tmall is 0, and the title is then prefixed with two
        // ideographic spaces and a tab so its text starts after the flag. Any other value shows
        // the bare title and hides the flag. Each branch sets both title and visibility, which
        // resets recycled rows.
        if (bean.getIs_tmall() == 0) {
            //标题前留白，给标志腾出位置
            item_snap_recycler_tv_goods_name.setText("\u3000\u3000\t" + bean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_tv_goods_name.setText(bean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        item_snap_recycler_tv_goods_coupon.setText(PriceUtil.format(bean.getCoupon_value()));
        item_snap_recycler_tv_sale_num.setText(bean.getSell_num());
        item_snap_recycler_tv_goods_price.setText(PriceUtil.format(bean.getPrice()));
    }


}
