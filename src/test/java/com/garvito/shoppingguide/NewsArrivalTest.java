/*
 * Robolectric tests of the Today tab's new-arrivals page. Each test reaches the page through
 * newsArrival() and waits for its goods, then drives it with drags and clicks and checks the
 * banner, ranked goods, float button, pull-to-refresh and empty view. Two tests stop the inherited
 * server field and put a freshly started GoodsServer on serverPort() in its place before they
 * reload.
 */
package com.garvito.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import goodsserver.GoodsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsArrivalTest extends AppTestBase {

    /**
     * Any TodayNewsArrivalFragment under the Today fragment is accepted. The page is returned only
     * once its adapter counts 12 items, so every test starts from a filled list.
     */
    private TodayNewsArrivalFragment newsArrival() throws Exception {
        IndexTodayNewsFragment today = todayWithTabs(launchMain());
        final TodayNewsArrivalFragment page = child(today, TodayNewsArrivalFragment.class, f -> true);
        // the banner and the 11 new goods
        waitUntil("the goods", () -> page.getRecyclerView().getAdapter().getItemCount() == 12);
        return page;
    }

    @Test
    public void showsBannerAndGoodsAndTheFloatButtonCountsAndScrollsToTop() throws Exception {
        final TodayNewsArrivalFragment page = newsArrival();
        final RecyclerView list = page.getRecyclerView();
        // Adapter position 0 is the banner, so the list's first child is cast to its ViewPager.
        ViewPager banner = (ViewPager) list.getChildAt(0);
        waitUntil("the banners", () -> banner.getAdapter().getCount() == 3);
        // Child 1 is the first goods item, and its rank text starts at "1" although it sits at
        // adapter position 1.
        assertEquals("1", ((TextView) list.getChildAt(1).findViewById(R.id.item_snap_recycler_rank)).getText());
        assertEquals("Cotton T-shirt", goodsNames(list).get(0));

        // A drag from 0.9 up to 0.1 moves the list away from its top, which makes the float button
        // switch to its to-top part.
        drag(page.getSwipeLayout(), 0.9f, 0.1f);
        waitUntil("the to-top part", () -> page.getToTopLayout().isShown());
        int first = ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        // The current number shown equals the first visible adapter position. The total, 11,
        // counts only the goods, not the banner.
        assertEquals(String.valueOf(first), page.getCurrentNumText().getText().toString());
        assertEquals("11", page.getTotalNumText().getText().toString());
        assertEquals(View.GONE, page.getNumLayout().getVisibility());

        // After the to-top click, the list is back at position 0 and the whole float button is
        // hidden again.
        page.getToTopLayout().performClick();
        settle();
        assertEquals(0, ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, page.getFloatButtonLayout().getVisibility());
    }

    @Test
    public void bannerPagesReportTheirOwnPosition() throws Exception {
        RecyclerView list = newsArrival().getRecyclerView();
        final ViewPager banner = (ViewPager) list.getChildAt(0);
        // Only two of the three banner pages are expected as children, matching ViewPager's
        // default of keeping one page on each side of the current one.
        waitUntil("the banner pages", () -> banner.getChildCount() == 2);
        banner.getChildAt(0).findViewById(R.id.img_new_banner).performClick();
        banner.getChildAt(1).findViewById(R.id.img_new_banner).performClick();
        List<String> clicks = new ArrayList<>();
        // Each banner click is expected to log, under the tag "banner", the index of the page it
        // was made on.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("banner")) clicks.add(item.msg);
        assertEquals("[clicked page 0, clicked page 1]", clicks.toString());
    }

    @Test
    public void pullDownReloadsTheGoodsAndTheTodayPage() throws Exception {
        final TodayNewsArrivalFragment page = newsArrival();
        final IndexTodayNewsFragment today = (IndexTodayNewsFragment) page.getParentFragment();
        // The title is cleared so that the wait below can only pass once the refresh has fetched
        // the hot search again.
        today.getTitleText().setText("");
        drag(page.getSwipeLayout(), 0.1f, 0.9f);
        // In the stub SwipeToLoadLayout, a release past the threshold calls setRefreshing(true) at
        // once, so the state can be checked straight after the drag.
        assertTrue(page.getSwipeLayout().isRefreshing());
        waitUntil("the refresh to end", () -> !page.getSwipeLayout().isRefreshing());
        waitUntil("the hot search again", () -> today.getTitleText().getText().length() > 0);
        assertEquals(12, page.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void emptyViewShowsWhenTheServerIsDownAndItsButtonReloads() throws Exception {
        final TodayNewsArrivalFragment page = newsArrival();
        // With the server stopped, the pull-down's reload fails.
        server.stop();
        drag(page.getSwipeLayout(), 0.1f, 0.9f);
        waitUntil("the empty view", () -> page.getEmptyLayout().isShown());
        // The failed load must also end the refresh and not only show the empty view.
        assertTrue(!page.getSwipeLayout().isRefreshing());

        // The new server is stored in the field before the reload button is pressed, so the reload
        // can reach it.
        server = GoodsServer.start(serverPort());
        page.getEmptyLayout().findViewById(R.id.btn_error_reload).performClick();
        waitUntil("the goods", () -> !page.getEmptyLayout().isShown());
        assertEquals(12, page.getRecyclerView().getAdapter().getItemCount());
    }
}
