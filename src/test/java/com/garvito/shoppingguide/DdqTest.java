/*
 * Tests DdqActivity and its goods pages against the stub server. It checks that the Ddq tab's
 * title links start DdqActivity at the right page index. It checks that a page lists its goods in
 * server order with their flags and texts, and reloads on a pull. It also checks the retry view
 * when the server is down. openPage starts DdqActivity directly with a page index and finds that
 * page's fragment.
 */
package com.garvito.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.ui.activity.DdqActivity;
import com.garvito.shoppingguide.ui.activity.MainActivity;
import com.garvito.shoppingguide.ui.fragment.DdqGoodsListFragment;

import goodsserver.GoodsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * A tall screen, so every goods row is an attached child that goodsNames and getChildAt can reach.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class DdqTest extends AppTestBase {

    /** DdqActivity opened at a page, and that page's fragment. */
    private static DdqGoodsListFragment openPage(int pageIndex) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DdqActivity.class)
                .putExtra(DdqActivity.EXTRA_PAGE_INDEX, pageIndex);
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class, intent).setup().get();
        // The pager must already stand on the requested page once setup returns.
        assertEquals(pageIndex, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        // A one-element array lets the lambda hand the found fragment back out.
        final DdqGoodsListFragment[] page = new DdqGoodsListFragment[1];
        waitUntil("the page", () -> {
            for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
                // The pager may also keep neighbouring pages as fragments, so the match is by page
                // index and not by type alone.
                if (fragment instanceof DdqGoodsListFragment && ((DdqGoodsListFragment) fragment).getPageIndex() == pageIndex) {
                    page[0] = (DdqGoodsListFragment) fragment;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    @Test
    public void titleLinksOpenTheFlashSaleEachAtItsPage() throws Exception {
        MainActivity activity = launchMain();
        activity.findViewById(R.id.tab_ddq).performClick();
        settle();
        // The array's order is the page each link must open: the ytd link page 0, the tmr link
        // page 1.
        int[] links = {R.id.linear_title_ddq_to_ytd, R.id.linear_title_ddq_to_tmr};
        for (int page = 0; page < links.length; page++) {
            activity.findViewById(links[page]).performClick();
            // getNextStartedActivity takes the latest recorded intent off the queue, so each pass
            // reads only the start its own click caused.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(DdqActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(page, started.getIntExtra(DdqActivity.EXTRA_PAGE_INDEX, -1));
        }
    }

    @Test
    public void pageListsItsGoodsWithTheFlagAndReloadsOnAPull() throws Exception {
        // Page 1 lists six goods, in the exact order asserted below.
        final DdqGoodsListFragment page = openPage(1);
        waitForItems(page.getRecyclerView(), 6);
        RecyclerView list = page.getRecyclerView();
        assertEquals(Arrays.asList("Denim jacket", "Face mask, 10 sheets", "Desk lamp", "Glass bottle",
                "Green tea, 50 bags", "Sunflower seeds"), goodsNames(list));
        // the flag stands on the goods whose is_tmall is 0
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_snap_recycler_linear_new_flag).getVisibility());
        // Child 4 is the green tea row, which must show the flag; child 0, the denim jacket, must
        // not.
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.item_snap_recycler_linear_new_flag).getVisibility());
        // Prices appear as PriceUtil formats them: a yen sign and no trailing zeros, so 129 shows
        // as ¥129.
        assertTrue(visibleTexts(list.getChildAt(0)).containsAll(Arrays.asList("¥129", "¥30", "960")));

        drag(page.getSwipeLayout(), 0.1f, 0.9f);
        assertTrue(page.getSwipeLayout().isRefreshing());
        waitUntil("the refresh to end", () -> !page.getSwipeLayout().isRefreshing());
        waitForItems(page.getRecyclerView(), 6);
    }

    @Test
    public void retryViewShowsWhenTheServerIsDownAndItsButtonLoads() throws Exception {
        // The server stops before the activity opens, so page 0's first load fails.
        server.stop();
        final DdqGoodsListFragment page = openPage(0);
        waitUntil("the retry view", () -> page.getRetryLayout().isShown());
        assertFalse(page.getEmptyLayout().isShown());

        server = GoodsServer.start(serverPort());
        page.getRetryButton().performClick();
        // Page 0 has seven goods once the restarted server answers.
        waitForItems(page.getRecyclerView(), 7);
        assertFalse(page.getRetryLayout().isShown());
    }
}
