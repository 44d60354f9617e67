/*
 * Runs the home "today" page: a title bar with a logo and hot-search text, a tab strip over a
 * paging view, an expandable grid panel for choosing a tab, and floating buttons. inflateLayout
 * inflates the layout and caches the panel and floating-button views in static fields.
 * onCreateView then binds the annotated fields, and initData builds the tab strip, asks the
 * presenter to load content and attaches click handlers. The presenter reads the views back
 * through the TabFragmentViews getters. Whether the panel is open is kept in the static popState,
 * which toggleDeployPop flips and which the static handleKeyDown also relies on.
 */
package com.garvito.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.garvito.shoppingguide.ui.activity.GoodsSearchActivity;
import com.garvito.shoppingguide.ui.fragment.iview.TabFragmentViews;
import com.garvito.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvito.shoppingguide.ui.widget.HackyViewPager;
import com.garvito.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.garvito.shoppingguide.util.LogUtil;

public class IndexTodayNewsFragment extends BaseFragment implements TabFragmentViews, View.OnClickListener {
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * These fields are static, so every instance shares them and the views from the most recent
     * inflateLayout call replace any earlier ones. Static callers such as handleKeyDown and the
     * getters read them without needing an instance.
     */
    private static LinearLayout todayPopLayout;
    private static ImageView deployImage;
    private static GridView deployGridView;
    private static TextView choseTypeText;
    private static View popCloseView;
    /**
     * 0 means the panel is closed and 1 means it is open; initData resets it to 0.
     */
    private static int popState;
    /**
     * deployAnimation is first assigned in the deploy click handler. toggleDeployPop calls reset
     * on it, which it only reaches after that handler has opened the panel.
     */
    private static Animation deployAnimation, popGridAnimation, popLayoutDismissAnimation;
    private CustomTabLayout customTabLayout;
    private static LinearLayout titleTodayNewLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static LinearLayout floatBtnNumLayout;
    private static TextView currentNumText, totalNumText;
    private static RelativeLayout floatBtnLayout;
    private static View cutLineView;

    /**
     * This getter and the ones below return views cached by inflateLayout, so each is null until a
     * layout has been inflated.
     */
    public static RelativeLayout getFloatButtonLayout() {
        return floatBtnLayout;
    }

    public static View getDividerView() {
        return cutLineView;
    }

    public static LinearLayout getNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Static and created in initView. refreshData, initData and setupGridItemClick all need
     * it set first.
     */
    private static TodayNewsPresenter presenter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public GridView getGridView() {
        return deployGridView;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    /**
     * Gives the presenter the error/reload layout as its tab container.
     */
    @Override
    public LinearLayout getTabContainer() {
        return linearErrorReload;
    }

    /**
     * Reloads the title and the hot-search text, then calls reloadTabs rather than the loadTabs
     * used on the first load in initData.
     */
    public static void refreshData() {
        presenter.loadTitle();
        presenter.loadHotSearch();
        presenter.reloadTabs();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Closes the panel before animating the pager to the page. The caller passes the grid position
     * straight in as a page index, so the grid order must match the pager order.
     */
    private void selectPage(int position) {
        // 隐藏遮盖层
        toggleDeployPop(false);
        // 切换到选中的页面
        viewPagerTodayNew.setCurrentItem(position, true);
    }

    /**
     * Returns whether the key was consumed. Back with the panel showing closes it and returns
     * true. Back with the panel hidden returns false, leaving the back action to the caller. Any
     * other key returns true.
     */
    public static boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (todayPopLayout.isShown()) {
                toggleDeployPop(false);
            } else {
                return false;
            }
            return true;
        } else {
            return true;
        }
    }


    /**
     * Runs each time the panel opens: the grid contents are requested again and the listener is
     * set again. Tapping item 2, for example, closes the panel, moves the pager to page 2 and
     * hides the floating buttons.
     */
    private void setupGridItemClick() {
        presenter.loadDeployGrid();
        deployGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        //解析布局文件生成对应view
        View tabLayoutView = inflater.inflate(R.layout.layout_custom_tab_new, tab, false);
        tab.addView(tabLayoutView);
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        presenter.loadTitle();
        presenter.loadHotSearch();
        presenter.loadTabs();

        // The click goes to onClick, which opens the search screen.
        linearTitleTodaySearch.setOnClickListener(this);

        popState = 0;

        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPop(false);
            }
        });
        // The rotation animation is loaded here before the branch on popState, so deployAnimation
        // is set before toggleDeployPop calls reset on it.
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 开始：0，展开：1
                deployAnimation = AnimationUtils.loadAnimation(activity,
                        R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(deployAnimation);
                if (popState == 0) {
                    setupGridItemClick();
                    toggleDeployPop(true);
                } else if (popState == 1) {
                    toggleDeployPop(false);
                    // Only the closing path turns off the pager's focusability.
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The presenter is built with this fragment as its view, so all of its view access goes
        // through the TabFragmentViews getters.
        presenter = new TodayNewsPresenter(this);
    }

    /**
     * The tag travels in the arguments Bundle under the key "tag", which keeps it across fragment
     * recreation.
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to wait until super returns the view, because the annotated fields are
        // looked up inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the annotated fields; the static panel and floating-button views stay
        // referenced.
        ButterKnife.unbind(this);
        LogUtil.log("Frag_status------->", "onDestroyView");
    }

    // 展开/收起动画弹出框 true弹出 false收起
    private static void toggleDeployPop(boolean isShow) {

        // Opening rotates the arrow 0 to 180, shows the layout, animates the grid in and sets
        // popState to 1. Closing runs only while the layout is shown: it rotates 180 to 360 and
        // animates the grid out. It sets popState to 0 at once, but the layout is only hidden when
        // the grid animation ends. Closing an already hidden panel changes nothing, not even
        // popState.
        if (isShow) {
            deployAnimation.reset();
            deployAnimation = AnimationUtils.loadAnimation(deployImage.getContext(),
                    R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(deployAnimation);

            todayPopLayout.setVisibility(View.VISIBLE);
            popGridAnimation = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_pop_rdgp_show);
            deployGridView.startAnimation(popGridAnimation);
            choseTypeText.setVisibility(View.VISIBLE);
            popState = 1;


        } else if (todayPopLayout.isShown()) {
            deployAnimation.reset();
            deployAnimation = AnimationUtils.loadAnimation(deployImage.getContext(),
                    R.anim.anim_rorate_deploy_180_360);
            deployImage.startAnimation(deployAnimation);
            popGridAnimation = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_pop_rdgp_dismiss);
            deployGridView.startAnimation(popGridAnimation);

            popLayoutDismissAnimation = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_pop_layout_dismiss);
            popGridAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                    choseTypeText.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {

                    // Hiding the layout here rather than right away lets the grid's dismiss
                    // animation play while the panel is still visible.
                    popCloseView.setClickable(true);
                    todayPopLayout.setVisibility(View.GONE);
                }
            });
            popState = 0;
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the field the base fragment holds. The panel and floating-button views have
        // no bind annotation, so they are looked up here by hand.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        todayPopLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        deployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGridView = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        choseTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleTodayNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public LinearLayout getContentLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public TextView getTitleText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getImageView() {
        return imageTitleTodayLogo;
    }

    @Override
    public void onClick(View v) {
        // Only the search bar is handled; clicks from any other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;
            default:
                break;
        }
    }

    // 点击搜索按钮
    private void openSearch() {
        // Closes the panel first so it is not left open when the user returns from search.
        toggleDeployPop(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

}
