package com.garvito.shoppingguide.ui.activity;

import android.app.Activity;

/**
 * The goods search, opened from the Today page's search bar. Its screen is the label that the
 * manifest gives it.
 */
public class GoodsSearchActivity extends Activity {
}
