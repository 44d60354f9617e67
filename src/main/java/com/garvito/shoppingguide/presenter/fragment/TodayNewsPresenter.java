package com.garvito.shoppingguide.presenter.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.adapter.BaseFragmentAdapter;
import com.garvito.shoppingguide.model.CategoryBean;
import com.garvito.shoppingguide.model.IndexBean;
import com.garvito.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.garvito.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.garvito.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.garvito.shoppingguide.ui.fragment.iview.TabFragmentViews;
import com.garvito.shoppingguide.ui.widget.tablayout.TabItem;
import com.garvito.shoppingguide.util.HttpUtil;
import com.garvito.shoppingguide.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The Today page: the title logo, the hot-search words, and its tabs, new arrivals first and then
 * one per category, with the grid of their names in the pop. When the tabs can't be loaded the
 * tab container (the error view) shows in their place, and its button reloads the page (the logo,
 * the hot-search words and the tabs) through IndexTodayNewsFragment.refreshData().
 */
public class TodayNewsPresenter {

    private final TabFragmentViews views;
    private final List<String> titles = new ArrayList<>();
    private BaseFragmentAdapter pagerAdapter;

    public TodayNewsPresenter(TabFragmentViews views) {
        this.views = views;
    }

    public void loadTitle() {
        loadIndex(new HttpUtil.Callback<IndexBean>() {
            @Override
            public void onSuccess(IndexBean data) {
                Glide.with(views.getImageView().getContext())
                        .load(ImageUrlUtil.resize(data.getLogo(), 40003))
                        .into(views.getImageView());
            }
        });
    }

    public void loadHotSearch() {
        loadIndex(new HttpUtil.Callback<IndexBean>() {
            @Override
            public void onSuccess(IndexBean data) {
                views.getTitleText().setText(TextUtils.join("  ", data.getHot_search()));
            }
        });
    }

    public void loadTabs() {
        loadIndex(new HttpUtil.Callback<IndexBean>() {
            @Override
            public void onSuccess(IndexBean data) {
                views.getTabContainer().setVisibility(View.GONE);
                showTabs(data.getCategories());
            }

            @Override
            public void onFailure(Exception e) {
                // Tabs already shown stay usable when a reload fails.
                if (pagerAdapter != null) return;
                views.getTabContainer().setVisibility(View.VISIBLE);
                views.getTabContainer().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexTodayNewsFragment.refreshData();
                    }
                });
            }
        });
    }

    /**
     * Loads the categories again; pages already shown stay as they are.
     */
    public void reloadTabs() {
        loadTabs();
    }

    public void loadDeployGrid() {
        views.getGridView().setAdapter(new ArrayAdapter<>(views.getGridView().getContext(), R.layout.item_deploy_grid, titles));
    }

    private void showTabs(List<CategoryBean> categories) {
        titles.clear();
        List<BaseFragment> pages = new ArrayList<>();
        List<TabItem> tabItems = new ArrayList<>();
        titles.add(views.getGridView().getResources().getString(R.string.tab_news_arrival));
        pages.add(TodayNewsArrivalFragment.newInstance(titles.get(0)));
        for (CategoryBean category : categories) {
            titles.add(category.getName());
            pages.add(TodayCategoryFragment.newInstance(category.getName(), category.getCid()));
        }
        for (String title : titles) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(title);
            tabItems.add(tabItem);
        }
        if (pagerAdapter == null) {
            pagerAdapter = new BaseFragmentAdapter(views.getFragment().getChildFragmentManager(), views.getHostActivity());
            views.getViewPager().setAdapter(pagerAdapter);
        }
        // Every page keeps its view: a page shown again runs its lazy load on the view it had.
        views.getViewPager().setOffscreenPageLimit(pages.size());
        pagerAdapter.setData(new ArrayList<>(titles), pages);
        views.getTabLayout().setViewPager(views.getViewPager(), tabItems);
    }

    private void loadIndex(HttpUtil.Callback<IndexBean> callback) {
        HttpUtil.get(views.getGridView().getContext(), "index", IndexBean.class, callback);
    }
}
