/*
 * Header row with an ordering bar. The constructor finds a RadioGroup and a LinearLayout by id in
 * itemView, and showOrderBar makes that layout visible. orderGroup is public, so code outside the
 * holder can reach the radio buttons.
 */
package com.garvito.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app479712.R;

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {

    public RadioGroup orderGroup;
    private Activity activity;
    private LinearLayout orderLayout;
    private Context context;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
        orderGroup = (RadioGroup) itemView.findViewById(R.id.rgp_goods_list_order_by);
        orderLayout = (LinearLayout) itemView.findViewById(R.id.linear_order);
    }

    public void showOrderBar() {
        orderLayout.setVisibility(View.VISIBLE);
        // The group is looked up again from the same itemView, so after this call orderGroup
        // refers to whatever view currently carries that id.
        orderGroup = (RadioGroup) itemView.findViewById(R.id.rgp_goods_list_order_by);
    }

}
