/*
 * Tests a category page on the Today tab against the stub server. It checks the header picture,
 * the order bar, the goods and a pull to reload. It checks that the two order bars stay in step
 * and reorder the list. It checks the retry view after a failed load and reloading from its
 * button. Each test launches the main activity, waits for the Today tabs, then selects a tab
 * position.
 */
package com.garvito.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import goodsserver.GoodsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The tall screen makes the list lay out every item as a child; goodsNames reads only attached
 * children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CategoryTest extends AppTestBase {

    /** The Today tab's page of the category with this tab position and id. */
    private TodayCategoryFragment category(int tab, final String cid) throws Exception {
        // The Today tab's pager has no adapter until the tabs load, so the tab can be selected
        // only after this wait.
        IndexTodayNewsFragment today = todayWithTabs(launchMain());
        today.getViewPager().setCurrentItem(tab);
        // Matches the page by title, which equals the category id, and waits until its view exists
        // so its list and layouts can be read.
        return child(today, TodayCategoryFragment.class, f -> f.getTitle().equals(cid) && f.getView() != null);
    }

    private static void waitForGoods(TodayCategoryFragment page, int count) throws Exception {
        // the picture and the order bar, then the goods
        waitForItems(page.getRecyclerView(), 2 + count);
    }

    @Test
    public void showsItsPictureOrderBarAndOnlyItsGoodsAndReloadsOnAPull() throws Exception {
        // Tab position 2 holds category "2", whose five goods are listed below.
        final TodayCategoryFragment page = category(2, "2");
        waitForGoods(page, 5);
        final RecyclerView list = page.getRecyclerView();
        waitUntil("the picture", () -> ((ImageView) list.getChildAt(0)).getDrawable() != null);
        assertTrue(list.getChildAt(1).findViewById(R.id.linear_order).isShown());
        // The names are compared as sets, because the default order is not what this test checks.
        assertEquals(new HashSet<>(Arrays.asList("Hand cream", "Lip balm", "Face mask, 10 sheets", "Shampoo 500 ml",
                "Cotton pads")), new HashSet<>(goodsNames(list)));
        assertFalse(page.getEmptyLayout().isShown());

        // A drag from 10% to 90% of the height is a pull down that starts a refresh.
        drag(page.getSwipeLayout(), 0.1f, 0.9f);
        assertTrue(page.getSwipeLayout().isRefreshing());
        waitUntil("the refresh to end", () -> !page.getSwipeLayout().isRefreshing());
        // After the refresh the list again holds the header items and the same five goods.
        waitForGoods(page, 5);
    }

    @Test
    public void eitherOrderBarReordersTheGoods() throws Exception {
        final TodayCategoryFragment page = category(2, "2");
        waitForGoods(page, 5);
        final RecyclerView list = page.getRecyclerView();
        // The order bar inside the list's second child is a different RadioGroup from
        // getRadioGroup; a click on either must check the same button in the other.
        RadioGroup headerBar = (RadioGroup) list.getChildAt(1).findViewById(R.id.rgp_goods_list_order_by);
        headerBar.findViewById(R.id.rbt_order_by_price).performClick();
        waitUntil("the price order", () -> goodsNames(list).equals(Arrays.asList(
                "Cotton pads", "Lip balm", "Hand cream", "Shampoo 500 ml", "Face mask, 10 sheets")));
        // the new flag stands on the new goods alone: the lip balm, not the cotton pads
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.item_snap_recycler_linear_new_flag).getVisibility());
        // In price order, child 2 is the cotton pads and child 3 the lip balm, because children 0
        // and 1 are the picture and the order bar.
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.item_snap_recycler_linear_new_flag).getVisibility());
        assertEquals(R.id.rbt_order_by_price, page.getRadioGroup().getCheckedRadioButtonId());

        page.getRadioGroup().findViewById(R.id.rbt_order_by_sell).performClick();
        waitUntil("the sales order", () -> goodsNames(list).equals(Arrays.asList(
                "Lip balm", "Cotton pads", "Hand cream", "Face mask, 10 sheets", "Shampoo 500 ml")));
        assertEquals(R.id.rbt_order_by_sell, headerBar.getCheckedRadioButtonId());
    }

    @Test
    public void retryViewShowsWhenTheServerIsDownAndItsButtonLoads() throws Exception {
        IndexTodayNewsFragment today = todayWithTabs(launchMain());
        // The server stops after the tabs have loaded but before tab 3's page is opened, so only
        // that page's first load fails.
        server.stop();
        today.getViewPager().setCurrentItem(3);
        final TodayCategoryFragment page = child(today, TodayCategoryFragment.class, f -> f.getTitle().equals("3"));
        waitUntil("the retry view", () -> page.getRetryLayout().isShown());
        assertFalse(page.getEmptyLayout().isShown());

        // The restart uses the same port, so the app's fixed base URL reaches it again.
        server = GoodsServer.start(serverPort());
        page.getRetryButton().performClick();
        // Category "3" has six goods, so the list holds eight items with the header.
        waitForGoods(page, 6);
        assertFalse(page.getRetryLayout().isShown());
    }
}
