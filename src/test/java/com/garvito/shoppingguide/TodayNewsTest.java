/*
 * Robolectric tests of the Today tab's header and its paging. They cover the logo, the hot-search
 * title, the tab strip and its pop-up grid, the search bar, and the error view that stands in for
 * the tabs when the server is down. TAB_NAMES gives the one expected order for the strip, the grid
 * and the tabs rebuilt after a reload. scrollEnds() draws the screen until the pager's scroll is
 * over, so pages dropped and made again can be checked.
 */
package com.garvito.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.ui.activity.DdqActivity;
import com.garvito.shoppingguide.ui.activity.GoodsSearchActivity;
import com.garvito.shoppingguide.ui.activity.MainActivity;
import com.garvito.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.garvito.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import goodsserver.GoodsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TodayNewsTest extends AppTestBase {

    /**
     * The five tab titles, in the order both the tab strip and the pop's grid must list them.
     */
    private static final List<String> TAB_NAMES = Arrays.asList("New arrivals", "Clothes", "Beauty", "Home", "Food");

    @Test
    public void showsTitleHotSearchAndTabsThatTheTabsAndThePopSelect() throws Exception {
        MainActivity activity = launchMain();
        final IndexTodayNewsFragment today = todayWithTabs(activity);
        waitUntil("the logo", () -> today.getImageView().getDrawable() != null);
        // The hot-search words are expected joined by two spaces.
        assertEquals("scarf  hand cream  snacks  desk lamp", today.getTitleText().getText().toString());
        ViewGroup tabStrip = (ViewGroup) today.getTabLayout().getChildAt(0);
        assertEquals(TAB_NAMES, texts(tabStrip));

        // Selection must follow both ways: a tab click moves the pager, and setting the pager's
        // page moves the tab selection.
        tabStrip.getChildAt(2).performClick();
        settle();
        assertEquals(2, today.getViewPager().getCurrentItem());
        today.getViewPager().setCurrentItem(1);
        settle();
        assertTrue(tabStrip.getChildAt(1).isSelected());
        assertFalse(tabStrip.getChildAt(2).isSelected());

        View pop = activity.findViewById(R.id.layout_today_pop);
        // The deploy button opens the pop. Clicking its fifth grid item must close the pop and
        // select page 4.
        activity.findViewById(R.id.linear_today_deploy).performClick();
        settle();
        assertTrue(pop.isShown());
        GridView grid = today.getGridView();
        assertEquals(TAB_NAMES, texts(grid));
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        waitUntil("the pop to close", () -> !pop.isShown());
        assertEquals(4, today.getViewPager().getCurrentItem());

        // pages two or more tabs away, shown again by tab, still list their goods
        scrollEnds(activity, today.getViewPager());
        tabStrip.getChildAt(1).performClick();
        scrollEnds(activity, today.getViewPager());
        // The category page found by title "1" must list its goods again after being scrolled two
        // or more tabs away and back.
        waitForItems(child(today, TodayCategoryFragment.class, f -> f.getTitle().equals("1")).getRecyclerView(), 2 + 5);
        tabStrip.getChildAt(4).performClick();
        scrollEnds(activity, today.getViewPager());
        tabStrip.getChildAt(0).performClick();
        scrollEnds(activity, today.getViewPager());
        // Back on the first tab, the new-arrivals page must again hold its banner and 11 goods.
        waitForItems(child(today, TodayNewsArrivalFragment.class, f -> true).getRecyclerView(), 12);
    }

    /** Draws the screen, as a device's frames do, until the pager's scroll to its page has ended. */
    private static void scrollEnds(MainActivity activity, ViewPager pager) throws Exception {
        // Each poll draws into the same bitmap-backed canvas, standing in for a device's frame.
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        waitUntil("the scroll", () -> {
            screen.draw(canvas);
            // The scroll has ended when scrollX equals the page's offset. For example, page 4 on a
            // pager of width W ends at 4W.
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
        screen.draw(canvas);
        // the pager's end of scroll, which drops the pages far from it, runs on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void searchBarOpensTheSearch() throws Exception {
        MainActivity activity = launchMain();
        // a flash sale opened and closed since leaves the search to Today's own activity
        Robolectric.buildActivity(DdqActivity.class).setup().destroy();
        assertSame(activity, fragment(activity, IndexTodayNewsFragment.class).getHostActivity());
        activity.findViewById(R.id.linear_title_today_search).performClick();
        // The shadow records the intent the click started, and its component must name the search
        // activity.
        assertEquals(GoodsSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorViewStandsForTheTabsUntilItsReloadBringsThem() throws Exception {
        server.stop();
        MainActivity activity = launchMain();
        final IndexTodayNewsFragment today = fragment(activity, IndexTodayNewsFragment.class);
        // With the server down, the tab container shows the error view and the pager is given no
        // adapter.
        waitUntil("the error view", () -> today.getTabContainer().isShown());
        assertEquals(null, today.getViewPager().getAdapter());

        server = GoodsServer.start(serverPort());
        // The reload button is found inside the tab container, and it must bring back the adapter,
        // the tabs, the logo and the hot search.
        today.getTabContainer().findViewById(R.id.btn_error_reload).performClick();
        waitUntil("the tabs", () -> today.getViewPager().getAdapter() != null);
        assertFalse(today.getTabContainer().isShown());
        assertNotNull(today.getTabLayout());
        assertEquals(TAB_NAMES, texts((ViewGroup) today.getTabLayout().getChildAt(0)));
        waitUntil("the logo", () -> today.getImageView().getDrawable() != null);
        assertEquals("scarf  hand cream  snacks  desk lamp", today.getTitleText().getText().toString());
    }

    /**
     * Each child is cast to TextView, so a child of another type would throw ClassCastException.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
