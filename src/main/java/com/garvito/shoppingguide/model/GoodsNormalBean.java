/*
 * Fields have no setters, so their values come only from whatever fills them by reflection. is_new
 * and is_tmall are ints rather than booleans, and sell_num is text rather than a number.
 */
package com.garvito.shoppingguide.model;

/**
 * One goods of a list, as the server's JSON names its fields.
 */
public class GoodsNormalBean {

    private String title;
    private String image;
    private double price;
    private double coupon_value;
    private int is_new;
    private int is_tmall;
    private String sell_num;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getSell_num() {
        return sell_num;
    }
}
