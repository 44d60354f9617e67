/*
 * Shows one ranked product in a two-column grid. The constructor binds the views and computes a
 * square cell size from the screen width. bindData applies that size to the image, then fills
 * rank, image, coupon, new flag, title, price and sales count from a GoodsNormalBean. itemWidth is
 * computed once per holder and reused for every bind.
 */
package com.garvito.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.model.GoodsNormalBean;
import com.garvito.shoppingguide.util.DensityUtil;
import com.garvito.shoppingguide.util.PriceUtil;
import com.garvito.shoppingguide.util.ImageUrlUtil;

public class SnapUpGoodsListGridVH extends RecyclerView.ViewHolder {

    private Context context;

    /**
     * Pixel side of the square product image: half of the screen width minus the margin.
     */
    private int itemWidth;

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;
    @Bind(R.id.item_snap_recycler_linear_new_flag)//新品标志
            LinearLayout item_snap_recycler_linear_new_flag;
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;
    @Bind(R.id.item_snap_recycler_rank)
    TextView item_snap_recycler_rank;
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;

    public SnapUpGoodsListGridVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        double moduleMarginDip = 0;
        int moduleMarginPx = DensityUtil.dp2px(this.context, moduleMarginDip);
        //两列平分剩余宽度
        int availableWidth = screenWidth - moduleMarginPx;
        // Integer division drops any odd pixel. If dp2px gives 0 for the 0 dp margin, a 1080 px
        // screen yields 540, and a 1081 px screen also yields 540.
        itemWidth = availableWidth / 2;
    }

    public void bindData(GoodsNormalBean bean, int position) {

        //设置商品图宽高
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item_snap_recycler_image_goods_pic.getLayoutParams();
        params.height = itemWidth;
        params.width = itemWidth;
        item_snap_recycler_image_goods_pic.setLayoutParams(params);
        //排名
        item_snap_recycler_rank.setText("" + (position + 1));

        Glide.with(this.context)
                .load(ImageUrlUtil.resize(bean.getImage(), 40001))
                .centerCrop()
                .crossFade()
                .into(item_snap_recycler_image_goods_pic);

        item_snap_recycler_tv_goods_coupon.setText(PriceUtil.format(bean.getCoupon_value()));
        // Both branches set visibility because recycled holders keep the state of the last bound
        // item. Only is_new equal to 1 shows the flag.
        if (bean.getIs_new() == 1) {
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        item_snap_recycler_tv_goods_name.setText(bean.getTitle());
        item_snap_recycler_tv_goods_price.setText(PriceUtil.format(bean.getPrice()));
        item_snap_recycler_tv_sale_num.setText(bean.getSell_num());
    }


}
