package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the ConvenientBanner library's item click listener, which no registry serves,
 * under the name the first commit calls.
 */
public interface a {
    void a(int position);
}
