/*
 * Gives fragments a fixed view-creation sequence and visibility callbacks. onCreateView calls the
 * subclass's inflateLayout, which must assign rootView, then stores the host activity, binds the
 * annotated fields against rootView, and runs initView followed by initData, so both can use bound
 * views and activity. setUserVisibleHint copies the hint into userVisible and routes to
 * onUserVisible, which runs lazyLoad, or to onUserInvisible.
 */
package com.garvito.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected boolean initialized;
    protected boolean userVisible;

    /**
     * Runtime class name, fully qualified, so each subclass reports its own name rather than this
     * base class.
     */
    public final String fragmentName = this.getClass().getName();

    protected View rootView;
    /**
     * The activity of this fragment, set in onCreateView.
     */
    protected Activity activity;

    protected void onUserVisible() {
        lazyLoad();
    }

    protected void onUserInvisible() {}

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void lazyLoad();

    protected abstract void initData();

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Binding and the return value both read rootView afterwards, so this call has to set it.
        inflateLayout(inflater, container, savedInstanceState);
        activity = getActivity();
        //ButterKnife绑定
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    // 可见时触发懒加载，不可见时回调onUserInvisible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }
}
