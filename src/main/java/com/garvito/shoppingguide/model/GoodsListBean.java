package com.garvito.shoppingguide.model;

import java.util.List;

/**
 * The server's answer for a goods list: the goods in the asked order, their total and, for a
 * category, the category's picture.
 */
public class GoodsListBean {

    private int total;
    private String image;
    private List<GoodsNormalBean> data;

    public int getTotal() {
        return total;
    }

    public String getImage() {
        return image;
    }

    public List<GoodsNormalBean> getData() {
        return data;
    }
}
