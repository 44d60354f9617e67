package com.garvito.shoppingguide.presenter.fragment.contract;

public interface NineNineListPresenter {

    void setCurrentPosition(int position);

    void prepareLoad();

    /**
     * kind: 70001 a pull to refresh, any other code a first load.
     */
    void loadGoods(int kind);
}
