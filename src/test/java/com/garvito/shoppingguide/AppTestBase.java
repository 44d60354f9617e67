package com.garvito.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dataoke.shoppingguide.app479712.R;

import goodsserver.GoodsServer;

import org.junit.After;
import org.junit.Before;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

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

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, for work that should not happen. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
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
