package com.norbera.android.fragment;

/**
 * Used to harvest the back event and determine processing.
 */

public interface FragmentBackHandler {

    /**
     * @return If processed by the fragment itself return 'true'
     */
    boolean onBackPressed();
}
