package com.garvito.shoppingguide.model;

/**
 * One banner page of the new-arrivals list.
 */
public class TodayNewBannerBean {

    private String image;

    public String getImage() {
        return image;
    }
}
