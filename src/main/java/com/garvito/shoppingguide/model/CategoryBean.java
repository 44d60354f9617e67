package com.garvito.shoppingguide.model;

/**
 * One goods category, shown as a tab of the Today page.
 */
public class CategoryBean {

    private String cid;
    private String name;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
