/*
 * Two static helpers that empty a FragmentManager's bookkeeping: one clears private collections in
 * place through reflection, and the other queues one pop for each back stack entry.
 */
package com.norbera.android.fragment;

import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

public class Fragments {

    /**
     * Clears the added and active fragments of the manager via reflection
     */
    public static void clearViewPagerAdapter(FragmentManager fm) {
        // getDeclaredField searches only the runtime class itself; a missing field throws an
        // exception that is caught and printed, and mAdded may already be cleared by then.
        Class cls = fm.getClass();
        try {
            Field addedField = cls.getDeclaredField("mAdded");
            addedField.setAccessible(true);
            ArrayList added = (ArrayList) addedField.get(fm);
            if (added != null && !added.isEmpty()) {
                added.clear();
            }

            Field activeField = cls.getDeclaredField("mActive");
            activeField.setAccessible(true);
            Object active = activeField.get(fm);
            // mActive is handled either as a Map or as a SparseArray; any other type fails the
            // cast and lands in the catch.
            if (active != null && active instanceof Map) {
                ((Map) active).clear();
            } else {
                SparseArray activeArray = (SparseArray) activeField.get(fm);
                if (activeArray != null && activeArray.size() > 0) {
                    activeArray.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clear the back stack fragments
     */
    public static void popBackStack(FragmentManager fm) {
        // The count is read once, and fm.popBackStack() only enqueues a pop, so the loop issues
        // exactly that many pops.
        int backStackEntryCount = fm.getBackStackEntryCount();
        for (int i = 0; i < backStackEntryCount; i++) {
            fm.popBackStack();
        }
    }
}
