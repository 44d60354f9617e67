package com.bigkoo.convenientbanner.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ConvenientBanner library's page holder, which no registry serves, under the
 * name the first commit calls: a(Context) creates a page, a(Context, int, T) binds it.
 */
public interface b_2<T> {
    View a(Context context);

    void a(Context context, int position, T data);
}
