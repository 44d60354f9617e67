package com.garvito.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dataoke.shoppingguide.app479712.R;
import com.garvito.shoppingguide.ui.activity.MainActivity;
import com.garvito.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import goodsserver.GoodsServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

/**
 * Starts the stubs/ goods server on the port of the app's server_base_url before each test and
 * stops it after; waits for answers that come back through the main looper.
 */
public abstract class AppTestBase {

    protected GoodsServer server;

    @Before
    public void startServer() throws Exception {
        server = GoodsServer.start(serverPort());
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    protected static int serverPort() {
        return URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_base_url)).getPort();
    }

    protected static MainActivity launchMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The activity's fragment of the given type. */
    protected static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The Today tab's fragment once its tabs have loaded. */
    protected static IndexTodayNewsFragment todayWithTabs(MainActivity activity) throws Exception {
        final IndexTodayNewsFragment today = fragment(activity, IndexTodayNewsFragment.class);
        waitUntil("the tabs", () -> today.getViewPager().getAdapter() != null);
        return today;
    }

    /** The child fragment of parent that is of the given type and for which test holds. */
    protected static <T> T child(Fragment parent, Class<T> type, Predicate<T> test) throws Exception {
        final List<T> found = new ArrayList<>();
        waitUntil(type.getSimpleName(), () -> {
            for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && test.test(type.cast(fragment))) found.add(type.cast(fragment));
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** Waits until list has an adapter with count items. */
    protected static void waitForItems(final RecyclerView list, final int count) throws Exception {
        waitUntil(count + " items", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** The goods names that a list shows, in order. */
    protected static List<String> goodsNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.item_snap_recycler_tv_goods_name);
            if (name != null) names.add(name.getText().toString().strip());
        }
        return names;
    }

    /** A finger dragged down the middle of view, from and to fractions of its height. */
    protected static void drag(View view, float from, float to) throws Exception {
        float x = view.getWidth() / 2f, fromY = view.getHeight() * from, toY = view.getHeight() * to;
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            float y = fromY + (toY - fromY) * step / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 50, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 600, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, for work that should not happen. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The texts of the TextViews under root that are shown. */
    protected static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        if (!root.isShown()) return texts;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
