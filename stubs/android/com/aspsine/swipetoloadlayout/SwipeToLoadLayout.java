package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dataoke.shoppingguide.app479712.R;

/**
 * Stand-in for the SwipeToLoadLayout library, which no registry serves: a pull-to-refresh
 * container around its child R.id.swipe_target. Pulling the child down past a threshold while it
 * is at its top starts refreshing, which calls onRefresh(); setRefreshing(false) ends it. With no
 * OnRefreshListener set, nothing would end it, so the pull springs back.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private final int touchSlop;
    private final int threshold;
    private View target;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        target = findViewById(R.id.swipe_target);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * true keeps the child pulled down and calls onRefresh(); false lets it back up.
     */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) return;
        this.refreshing = refreshing;
        target.setTranslationY(refreshing ? threshold : 0);
        if (refreshing && listener != null) listener.onRefresh();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - downY > touchSlop && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pulled = Math.max(0, event.getY() - downY) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) target.setTranslationY(pulled);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (refreshing) break;
                target.setTranslationY(0);
                if (pulled >= threshold && listener != null) setRefreshing(true);
                break;
            default:
                break;
        }
        return true;
    }
}
