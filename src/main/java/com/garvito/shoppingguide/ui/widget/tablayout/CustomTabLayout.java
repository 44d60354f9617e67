/*
 * The tab row sits in one LinearLayout strip that can grow wider than the view and be scrolled
 * sideways. setViewPager rebuilds the strip from the items and wires it both ways. A tap calls
 * setCurrentItem. The pager's page changes come back through onPageSelected, which marks one tab
 * selected and scrolls to it. The tabs' text colours come from the R.color.text_tab state list, so
 * the selected flag drives their colour.
 */
package com.garvito.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app479712.R;

import java.util.List;

/**
 * A scrolling row of text tabs for a ViewPager: one tab per TabItem, a tap on a tab selects its
 * page, and the selected page selects its tab.
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabStrip;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        // WRAP_CONTENT width lets the strip grow past the view's width, which is what makes the
        // row scroll.
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager viewPager, List<TabItem> tabItems) {
        // Clearing first lets the method be called again with new items without adding duplicate
        // tabs.
        tabStrip.removeAllViews();
        // 12 dp converted to pixels; at density 2 this is 24 px on each side of the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < tabItems.size(); i++) {
            // Each listener captures its own index, so the third tab always selects page 2.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabItems.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(getResources().getColorStateList(R.color.text_tab));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Removing this listener before adding it keeps repeated calls from registering it twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Marks the starting tab at once, since no page-change event fires for the page that is
        // already current.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        // The bounds check covers a pager with more pages than tabs; those pages leave every tab
        // unselected.
        if (position < tabStrip.getChildCount()) {
            // Scrolls so the selected tab's left edge lines up with the start of the view.
            smoothScrollTo(tabStrip.getChildAt(position).getLeft(), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
