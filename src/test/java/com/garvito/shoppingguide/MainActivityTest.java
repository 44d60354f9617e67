/*
 * Tests MainActivity's tab bar and key routing. The first test starts on Today, taps each tab in
 * turn and checks that exactly one fragment is shown and its bar view is selected. The second test
 * opens the Today pop and checks that back closes it without leaving. It then checks that on the
 * Ddq tab a menu key is handled while back finishes the activity.
 */
package com.garvito.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.ui.activity.MainActivity;
import com.garvito.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsTodayAndTheTabBarSwitchesTabs() throws Exception {
        MainActivity activity = launchMain();
        assertEquals(IndexTodayNewsFragment.class, shownTab(activity));
        // The order starts after Today, which is already shown, and ends back on Today, so a kept,
        // hidden fragment is shown again.
        int[] tabIds = {R.id.tab_nine_nine, R.id.tab_ddq, R.id.tab_broadcast, R.id.tab_today};
        Class<?>[] tabs = {IndexNineNineFragment.class, IndexDdqFragment.class, IndexBroadcastFragment.class,
                IndexTodayNewsFragment.class};
        for (int i = 0; i < tabIds.length; i++) {
            activity.findViewById(tabIds[i]).performClick();
            // The tab switch is committed asynchronously, so the looper must run before shownTab
            // is read.
            settle();
            assertEquals(tabs[i], shownTab(activity));
            assertTrue(activity.findViewById(tabIds[i]).isSelected());
        }
    }

    @Test
    public void keysGoToTheShownTabThenToTheDefault() throws Exception {
        MainActivity activity = launchMain();
        // The pop is opened only after the Today tabs have loaded.
        todayWithTabs(activity);
        View pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        settle();
        assertTrue(pop.isShown());
        // On Today, back closes an open pop and the app stays.
        pressBack(activity);
        waitUntil("the pop to close", () -> !pop.isShown());
        assertFalse(activity.isFinishing());
        // On the flash-sale tab other keys are the tab's; back is the default's and leaves.
        activity.findViewById(R.id.tab_ddq).performClick();
        settle();
        // onKeyDown is called directly: a true return means the Ddq tab's helper took the menu
        // key.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(activity.isFinishing());
        pressBack(activity);
        // On the Ddq tab back is not handled by the helper, so the default handling finishes the
        // activity.
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends both down and up, since the default back handling acts on the key-up that follows a
     * tracked key-down.
     */
    private static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Hidden tabs stay added but are not visible, so exactly one visible fragment must remain; any
     * other count fails here.
     */
    private static Class<?> shownTab(MainActivity activity) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getView() != null) shown.add(fragment.getClass());
        }
        assertEquals(1, shown.size());
        return shown.get(0);
    }
}
