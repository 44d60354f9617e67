package com.garvito.shoppingguide.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.adapter.GoodsListAdapter;
import com.garvito.shoppingguide.model.GoodsListBean;
import com.garvito.shoppingguide.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * What every goods list does, shared by the list presenters: loads the goods of its query from
 * the server in the chosen order, shows the empty/loading view while a first load runs and the
 * retry view when the server can't be reached, ends the pull to refresh, and runs the float
 * button: "current / total" while the list scrolls away from its top, the to-top part once it
 * stops, and a tap on that scrolls back to the top.
 */
public class GoodsListLoader extends RecyclerView.OnScrollListener
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * The pull-to-refresh load kind; every other kind (70002, 70004, 60003) is a first load.
     */
    private static final int KIND_REFRESH = 70001;
    private static final int KIND_FIRST = 70002;

    private final RecyclerView recyclerView;
    private final SwipeToLoadLayout swipeLayout;
    private final GoodsListAdapter adapter;
    private final String query;
    private final List<RadioGroup> orderBars = new ArrayList<>();
    private int orderId = R.id.rbt_order_by_average;
    private boolean syncingOrderBars;

    private View emptyView, retryView;
    private RelativeLayout floatButton;
    private LinearLayout numLayout, toTopLayout;
    private TextView currentNumText, totalNumText;
    private int currentPosition = 1;
    private int total;

    public GoodsListLoader(RecyclerView recyclerView, SwipeToLoadLayout swipeLayout, GoodsListAdapter adapter, String query) {
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.adapter = adapter;
        this.query = query;
    }

    /**
     * Puts the goods adapter on the list, which from then on has one.
     */
    public void setUpList() {
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(this);
    }

    /**
     * emptyView shows while a first load runs, retryView when the server can't be reached; a tap
     * on retryButton loads again. Any of them may be null.
     */
    public void setStateViews(View emptyView, View retryView, View retryButton) {
        this.emptyView = emptyView;
        this.retryView = retryView;
        if (retryButton != null) retryButton.setOnClickListener(this);
    }

    public void setFloatButton(RelativeLayout floatButton, LinearLayout numLayout, TextView currentNumText,
                               TextView totalNumText, LinearLayout toTopLayout) {
        this.floatButton = floatButton;
        this.numLayout = numLayout;
        this.currentNumText = currentNumText;
        this.totalNumText = totalNumText;
        this.toTopLayout = toTopLayout;
    }

    /**
     * A choice on any order bar checks the same order on the others and reloads in that order.
     */
    public void addOrderBar(RadioGroup orderBar) {
        orderBar.check(orderId);
        orderBar.setOnCheckedChangeListener(this);
        orderBars.add(orderBar);
    }

    public void load(int kind) {
        if (kind != KIND_REFRESH) setVisible(emptyView, true);
        setVisible(retryView, false);
        String order = orderId == R.id.rbt_order_by_latest ? "latest"
                : orderId == R.id.rbt_order_by_sell ? "sell"
                : orderId == R.id.rbt_order_by_price ? "price" : "average";
        HttpUtil.get(recyclerView.getContext(), "goods?" + query + "&sort=" + order, GoodsListBean.class,
                new HttpUtil.Callback<GoodsListBean>() {
                    @Override
                    public void onSuccess(GoodsListBean data) {
                        swipeLayout.setRefreshing(false);
                        setVisible(emptyView, false);
                        total = data.getTotal();
                        adapter.setData(data);
                        showNumbers();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        swipeLayout.setRefreshing(false);
                        setVisible(emptyView, false);
                        setVisible(retryView, true);
                    }
                });
    }

    /**
     * The list's page shows: the float button now counts and scrolls this list, from position.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        toTopLayout.setOnClickListener(this);
        floatButton.setVisibility(firstVisiblePosition() > 0 ? View.VISIBLE : View.GONE);
        showNumbers();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int first = firstVisiblePosition();
        if (first <= 0) {
            floatButton.setVisibility(View.GONE);
            return;
        }
        currentPosition = Math.max(first - adapter.getHeaderCount(), 0) + 1;
        floatButton.setVisibility(View.VISIBLE);
        numLayout.setVisibility(View.VISIBLE);
        toTopLayout.setVisibility(View.GONE);
        showNumbers();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        numLayout.setVisibility(View.GONE);
        toTopLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == toTopLayout) {
            recyclerView.scrollToPosition(0);
            floatButton.setVisibility(View.GONE);
        } else {
            load(KIND_FIRST);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // RadioGroup.check() reports the unchecked button too: the other bars' reports are ignored.
        if (syncingOrderBars) return;
        syncingOrderBars = true;
        for (RadioGroup orderBar : orderBars) {
            orderBar.check(checkedId);
        }
        syncingOrderBars = false;
        if (checkedId == orderId) return;
        orderId = checkedId;
        load(KIND_FIRST);
    }

    private int firstVisiblePosition() {
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private void showNumbers() {
        currentNumText.setText(String.valueOf(currentPosition));
        totalNumText.setText(String.valueOf(total));
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
