/*
 * Opens the broadcast tab and checks its page: the "Free goods next week" text, the user picture
 * and a progress bar at 48 of 100.
 */
package com.garvito.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.ui.activity.MainActivity;
import com.garvito.shoppingguide.ui.fragment.index.IndexBroadcastFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BroadcastTest extends AppTestBase {

    @Test
    public void broadcastTabShowsItsPageWithTheProgressAt48() throws Exception {
        MainActivity activity = launchMain();
        activity.findViewById(R.id.tab_broadcast).performClick();
        // Runs the main looper so that the committed tab switch takes effect before the page is
        // read.
        settle();
        // getView is the broadcast fragment's root, so visibleTexts below searches only that page.
        View page = fragment(activity, IndexBroadcastFragment.class).getView();
        assertTrue(visibleTexts(page).contains("Free goods next week"));
        assertTrue(page.findViewById(R.id.setting_img_user_avater).isShown());
        ProgressBar progress = (ProgressBar) page.findViewById(R.id.bar_ProgressBar);
        assertEquals(48, progress.getProgress());
        assertEquals(100, progress.getMax());
    }
}
