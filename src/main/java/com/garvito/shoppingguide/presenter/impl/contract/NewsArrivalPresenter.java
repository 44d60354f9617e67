package com.garvito.shoppingguide.presenter.impl.contract;

public interface NewsArrivalPresenter {

    void setVisiblePosition(int position);

    void setUpList();

    /**
     * kind: 70001 a pull to refresh, any other code a first load.
     */
    void loadData(int kind);
}
