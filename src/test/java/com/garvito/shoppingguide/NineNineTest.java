/*
 * Robolectric tests of the nine-nine tab on a 360x1200dp screen. nineNine() clicks the tab, and
 * page() finds one of its list fragments by title once that fragment has a view. The tests check
 * the tab titles, that the second tab loads only when shown, price ordering, the float button and
 * the retry view. The float button is reached through static getters on IndexNineNineFragment, so
 * the tab's pages share it.
 */
package com.garvito.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.ui.activity.MainActivity;
import com.garvito.shoppingguide.ui.fragment.NineNineListFragment;
import com.garvito.shoppingguide.ui.fragment.index.IndexNineNineFragment;

import goodsserver.GoodsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Only the float-button test overrides this, lowering the height to 640dp before it drags the
 * list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class NineNineTest extends AppTestBase {

    private IndexNineNineFragment nineNine() throws Exception {
        MainActivity activity = launchMain();
        activity.findViewById(R.id.tab_nine_nine).performClick();
        settle();
        return fragment(activity, IndexNineNineFragment.class);
    }

    private static NineNineListFragment page(IndexNineNineFragment nineNine, final String tag) throws Exception {
        // Requiring a view means the fragment has been created, not merely added under the tab's
        // fragment.
        return child(nineNine, NineNineListFragment.class, f -> f.getTitle().equals(tag) && f.getView() != null);
    }

    @Test
    public void twoTabsEachListTheirOwnGoodsOnceShown() throws Exception {
        IndexNineNineFragment nineNine = nineNine();
        ViewGroup tabStrip = (ViewGroup) ((ViewGroup) nineNine.getView().findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals("Daily", ((TextView) tabStrip.getChildAt(0)).getText().toString());
        assertEquals("Snacks", ((TextView) tabStrip.getChildAt(1)).getText().toString());

        NineNineListFragment daily = page(nineNine, "Daily");
        waitForItems(daily.getRecyclerView(), 6);
        assertEquals(Arrays.asList("Cotton socks, 5 pairs", "Hand cream", "Lip balm", "Cotton pads", "Kitchen towels",
                "Sponge cloths"), goodsNames(daily.getRecyclerView()));
        NineNineListFragment snacks = page(nineNine, "Snacks");
        settle();
        // The Snacks page is not yet selected, so it has no adapter: its goods are only fetched
        // once its tab is shown.
        assertNull(snacks.getRecyclerView().getAdapter());

        // Clicking the second entry of the tab strip selects Snacks, which starts its load.
        tabStrip.getChildAt(1).performClick();
        // the dark chocolate, at 12, is no nine-nine goods
        waitForItems(snacks.getRecyclerView(), 4);
        assertEquals(Arrays.asList("Roasted peanuts", "Dried mango", "Rice crackers", "Sunflower seeds"),
                goodsNames(snacks.getRecyclerView()));
    }

    @Test
    public void orderBarReordersTheGoods() throws Exception {
        final NineNineListFragment daily = page(nineNine(), "Daily");
        waitForItems(daily.getRecyclerView(), 6);
        daily.getRadioGroup().findViewById(R.id.rbt_order_by_price).performClick();
        // The stub server sorts sort=price ascending, so the cheapest goods, "Sponge cloths", come
        // first.
        waitUntil("the price order", () -> goodsNames(daily.getRecyclerView()).equals(Arrays.asList(
                "Sponge cloths", "Cotton pads", "Lip balm", "Hand cream", "Kitchen towels", "Cotton socks, 5 pairs")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void floatButtonOfTheTabCountsAndScrollsThePageToTop() throws Exception {
        final NineNineListFragment daily = page(nineNine(), "Daily");
        waitForItems(daily.getRecyclerView(), 6);
        drag(daily.getSwipeLayout(), 0.9f, 0.1f);
        // The float button's views are static on IndexNineNineFragment rather than on the page.
        waitUntil("the to-top part", () -> IndexNineNineFragment.getToTopLayout().isShown());
        assertEquals(View.GONE, IndexNineNineFragment.getNumLayout().getVisibility());
        // The total, "6", is the Daily page's goods count.
        assertEquals("6", IndexNineNineFragment.getTotalNumText().getText().toString());
        IndexNineNineFragment.getToTopLayout().performClick();
        settle();
        assertEquals(0, daily.getGridLayoutManager().findFirstVisibleItemPosition());
        assertFalse(IndexNineNineFragment.getFloatButtonLayout().isShown());
    }

    @Test
    public void retryViewShowsWhenTheServerIsDownAndItsButtonLoads() throws Exception {
        // The server is stopped before the tab opens, so the first load fails. The failure must
        // show the retry layout, not the empty layout.
        server.stop();
        final NineNineListFragment daily = page(nineNine(), "Daily");
        waitUntil("the retry view", () -> daily.getRetryLayout().isShown());
        assertFalse(daily.getEmptyLayout().isShown());

        server = GoodsServer.start(serverPort());
        // The retry button is pressed only after the new server is in place, and its load must
        // bring back all six goods.
        daily.getRetryButton().performClick();
        waitForItems(daily.getRecyclerView(), 6);
        assertFalse(daily.getRetryLayout().isShown());
    }
}
