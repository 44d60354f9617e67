/*
 * Shows a panel whose views come from fragment_index_broadcast through bound fields; its only
 * behaviour is setting the progress bar to 48 after the view is created. BaseFragment.onCreateView
 * calls inflateLayout to set rootView, binds, then runs the empty initView and initData, which
 * posts the progress update. The override of onCreateView binds once more to the returned view,
 * and onDestroyView unbinds after the base teardown.
 */
package com.garvito.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvito.shoppingguide.ui.widget.AvaterCircleImageView;

public class IndexBroadcastFragment extends BaseFragment {
    @Bind(R.id.image_bac)
    ImageView imageBac;
    @Bind(R.id.tv_bac)
    TextView tvBac;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.item_free_next_week_recycler_goods_pic)
    ImageView itemFreeNextWeekRecyclerGoodsPic;
    @Bind(R.id.linear_free_next_week_to_taobao_detail)
    LinearLayout linearFreeNextWeekToTaobaoDetail;
    @Bind(R.id.item_free_next_week_recycler_goods_name)
    TextView itemFreeNextWeekRecyclerGoodsName;
    @Bind(R.id.item_free_next_week_recycler_goods_vote_rank)
    TextView itemFreeNextWeekRecyclerGoodsVoteRank;
    @Bind(R.id.tv_item_ddq_origin_price)
    TextView tvItemDdqOriginPrice;
    @Bind(R.id.bar_ProgressBar)
    ProgressBar barProgressBar;
    @Bind(R.id.setting_img_user_avater)
    AvaterCircleImageView settingImgUserAvater;

    /**
     * 返回键以外的按键返回true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for KEYCODE_BACK; the event argument is not read. Static, so callers
        // need no instance.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Empty, so becoming visible triggers nothing in this fragment.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
        // The post defers the update to a later pass of this thread's message loop, after onCreateView has
        // returned; new Handler() needs a Looper on the calling thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Fixed value, not taken from any data.
                barProgressBar.setProgress(48);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the same root the base class already bound, so each field is set again to the
        // same view.
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager adds the returned view to container itself,
        // and container only supplies layout params.
        rootView = inflater.inflate(R.layout.fragment_index_broadcast, container, false);
    }

    @Override
    public void onDestroyView() {
        // Base teardown runs first, then unbind nulls every bound field.
        super.onDestroyView();
        //解除绑定
        ButterKnife.unbind(this);
    }

}
