/*
 * Builds its view through BaseFragment's sequence: inflateLayout sets rootView from
 * fragment_index_ddq_td, then initData gives the list a vertical LinearLayoutManager and attaches
 * one shared click listener to both title links. onCreateView binds again after the base has run,
 * and onDestroyView unbinds. Each click starts DdqActivity with a page index chosen by which link
 * was clicked.
 */
package com.garvito.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.ui.activity.DdqActivity;
import com.garvito.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * Index page with a swipe-to-load list and two title links that open DdqActivity; lazyLoad and
 * initView do nothing.
 */
public class IndexDdqFragment extends BaseFragment {

    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Built in initData from the activity field, which the base sets before initData runs.
     */
    private LinearLayoutManager layoutManager;

    /**
     * 返回键以外的按键返回true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for KEYCODE_BACK; the event argument is ignored.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {

        /**RecycleView 初始化*/
        layoutManager = new LinearLayoutManager(activity);
        swipeTarget.setLayoutManager(layoutManager);
        // Each title link opens the flash sale at its own page: yesterday's 0, tomorrow's 1.
        View.OnClickListener openDdq = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DdqActivity.class);
                // Compared by reference, so any view other than linearTitleDdqToYtd that uses this
                // listener gets 1.
                intent.putExtra(DdqActivity.EXTRA_PAGE_INDEX, v == linearTitleDdqToYtd ? 0 : 1);
                startActivity(intent);
            }
        };
        // One listener serves both links; the clicked view alone decides the extra.
        linearTitleDdqToYtd.setOnClickListener(openDdq);
        linearTitleDdqToTmr.setOnClickListener(openDdq);
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = super.onCreateView(inflater, container, savedInstanceState);
        // Repeats the bind the base class did, leaving each field on the same view.
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unbinding after super nulls the four bound fields once the view is gone.
        super.onDestroyView();
        //解除绑定
        ButterKnife.unbind(this);
    }
}
