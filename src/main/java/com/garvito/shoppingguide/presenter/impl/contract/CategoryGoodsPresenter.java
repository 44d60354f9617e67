package com.garvito.shoppingguide.presenter.impl.contract;

public interface CategoryGoodsPresenter {

    void setVisiblePosition(int position);

    void setUpList();

    void setUpListeners();

    /**
     * kind: 70001 a pull to refresh, any other code a first load.
     */
    void loadData(int kind);
}
