/*
 * Hosts four tab fragments in R.id.main_content and switches between them from the bar views
 * listed in TAB_IDS. A click is mapped to its index in TAB_IDS and goes through showTab. showTab
 * creates the fragment through createTab on first use, hides the previous one and records
 * currentTab. onKeyDown reads currentTab to pick which fragment's static helper sees a key first.
 */
package com.garvito.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

/**
 * The start: the four home tabs, switched from the tab bar at the bottom. A tab is created the
 * first time it is shown and then kept, hidden while another one shows.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * The order is the tab index used by tabs, createTab and onKeyDown: 0 is Today and 3 is the
     * broadcast tab.
     */
    private static final int[] TAB_IDS = {R.id.tab_today, R.id.tab_nine_nine, R.id.tab_ddq, R.id.tab_broadcast};

    private final BaseFragment[] tabs = new BaseFragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A click on the tab that is already shown does nothing, because showTab returns
            // early.
            if (TAB_IDS[i] == v.getId()) showTab(i);
        }
    }

    private void showTab(int index) {
        if (index == currentTab) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The old tab is hidden rather than removed, so its fragment and views stay for the next
        // switch back.
        if (currentTab >= 0) transaction.hide(tabs[currentTab]);
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.main_content, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        // commit only schedules the change on the main thread, but currentTab and the bar
        // selection below update at once.
        transaction.commit();
        currentTab = index;
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
    }

    private static BaseFragment createTab(int index) {
        switch (index) {
            case 0:
                return IndexTodayNewsFragment.newInstance("today");
            case 1:
                return IndexNineNineFragment.newInstance("nine_nine");
            case 2:
                return new IndexDdqFragment();
            // Index 3, and any index outside 0 to 2, yields the broadcast tab.
            default:
                return new IndexBroadcastFragment();
        }
    }

    /**
     * The shown tab's helper gets the key first; where it returns false the default handles it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (currentTab) {
            case 0:
                handled = IndexTodayNewsFragment.handleKeyDown(keyCode, event);
                break;
            case 2:
                // For tabs 2 and 3 the helper's result counts as handled; the tests show that a
                // menu key is handled here, while back falls through to the default and finishes
                // the activity.
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexBroadcastFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
                break;
        }
        return handled || super.onKeyDown(keyCode, event);
    }
}
