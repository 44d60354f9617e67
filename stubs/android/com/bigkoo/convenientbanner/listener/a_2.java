package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the ConvenientBanner library's second item click listener, which no registry
 * serves, under the name the first commit calls.
 */
public interface a_2 {
    void a(int position);
}
