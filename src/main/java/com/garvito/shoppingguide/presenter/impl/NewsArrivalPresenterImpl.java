/*
 * Runs the new-arrivals list through a GoodsListLoader whose adapter has one header, a ViewPager
 * banner. Each loadData starts two independent requests: the goods through the loader, and the
 * index. A successful index load replaces the banners and rebinds header 0, so the banner gets a
 * fresh BannerAdapter. The page's empty layout serves as the loader's retry view, and
 * BannerAdapter reads the shared banners field for its count and pages.
 */
package com.garvito.shoppingguide.presenter.impl;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.adapter.GoodsListAdapter;
import com.garvito.shoppingguide.adapter.holder.NewBannerHolder;
import com.garvito.shoppingguide.model.IndexBean;
import com.garvito.shoppingguide.model.TodayNewBannerBean;
import com.garvito.shoppingguide.presenter.GoodsListLoader;
import com.garvito.shoppingguide.presenter.impl.contract.NewsArrivalPresenter;
import com.garvito.shoppingguide.ui.fragment.iview.RecyclerListViews;
import com.garvito.shoppingguide.util.DensityUtil;
import com.garvito.shoppingguide.util.HttpUtil;
import com.garvito.shoppingguide.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The new arrivals, two to a row under a banner whose pages are NewBannerHolders. A pull to
 * refresh also reloads the Today page through refreshData().
 */
public class NewsArrivalPresenterImpl implements NewsArrivalPresenter, NewBannerHolder.BannerClickListener {

    private final RecyclerListViews views;
    private final GoodsListLoader loader;
    /**
     * Starts empty so the banner can bind before the index arrives. Each successful index load
     * replaces the whole list.
     */
    private List<TodayNewBannerBean> banners = new ArrayList<>();

    private final GoodsListAdapter adapter = new GoodsListAdapter(false) {
        @Override
        public int getHeaderCount() {
            return 1;
        }

        @Override
        protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int index) {
            ViewPager banner = new ViewPager(parent.getContext());
            // A direct child of a RecyclerView needs RecyclerView.LayoutParams. The height is
            // 150dp converted to pixels for the screen's density.
            banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(parent.getContext(), 150)));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and the
            // banner needs no fields of its own.
            return new RecyclerView.ViewHolder(banner) {
            };
        }

        @Override
        protected void bindHeader(RecyclerView.ViewHolder holder, int index) {
            ((ViewPager) holder.itemView).setAdapter(new BannerAdapter());
        }
    };

    public NewsArrivalPresenterImpl(RecyclerListViews views) {
        this.views = views;
        loader = new GoodsListLoader(views.getRecyclerView(), views.getSwipeLayout(), adapter, "new=1");
        // The page's empty view is its error view: it shows when the goods can't be loaded, and its
        // button loads what the first load does, the banner and the goods.
        loader.setStateViews(null, views.getEmptyLayout(), null);
        // The reload button runs loadData with a first-load kind, so a retry fetches the banners
        // as well as the goods, which load() alone would not.
        views.getEmptyLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(60003);
            }
        });
        loader.setFloatButton(views.getFloatButtonLayout(), views.getNumLayout(), views.getCurrentNumText(),
                views.getTotalNumText(), views.getToTopLayout());
    }

    @Override
    public void setVisiblePosition(int position) {
        loader.setCurrentPosition(position);
    }

    @Override
    public void setUpList() {
        loader.setUpList();
    }

    @Override
    public void loadData(int kind) {
        // Only a pull in progress triggers this page reload, so a first load or a retry skips it.
        if (views.getSwipeLayout().isRefreshing()) views.refreshData();
        loader.load(kind);
        HttpUtil.get(views.getRecyclerView().getContext(), "index", IndexBean.class, new HttpUtil.Callback<IndexBean>() {
            @Override
            public void onSuccess(IndexBean data) {
                banners = data.getBanners();
                // Rebinding position 0 makes bindHeader give the banner a new BannerAdapter over
                // the new list. The banners change only on success.
                adapter.notifyItemChanged(0);
            }
        });
    }

    @Override
    public void onItemClick(View view, int itemPosition) {
        // A banner tap is only logged, with its page index.
        LogUtil.log("banner", "clicked page " + itemPosition);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the field on each call, so the count follows the latest successful index load.
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own view, because instantiateItem returns the view it adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh holder with this presenter as its click listener. The view
            // from the first call is added and returned, and the second call receives the page's
            // position and banner.
            NewBannerHolder holder = new NewBannerHolder();
            holder.setListener(NewsArrivalPresenterImpl.this);
            View page = holder.a(container.getContext());
            holder.a(container.getContext(), position, banners.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }
    }
}
