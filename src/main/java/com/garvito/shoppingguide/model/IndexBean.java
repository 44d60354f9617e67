package com.garvito.shoppingguide.model;

import java.util.List;

/**
 * The server's answer for the Today page: its title logo, the hot-search words, the categories
 * and the new-arrivals banners.
 */
public class IndexBean {

    private String logo;
    private List<String> hot_search;
    private List<CategoryBean> categories;
    private List<TodayNewBannerBean> banners;

    public String getLogo() {
        return logo;
    }

    public List<String> getHot_search() {
        return hot_search;
    }

    public List<CategoryBean> getCategories() {
        return categories;
    }

    public List<TodayNewBannerBean> getBanners() {
        return banners;
    }
}
