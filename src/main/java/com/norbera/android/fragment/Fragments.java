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
        // Reads the manager's private mAdded and mActive fields by name. If either is missing, the
        // exception is printed and nothing after that point is cleared.
        Class cls = fm.getClass();
        try {
            Field mAdd = cls.getDeclaredField("mAdded");
            mAdd.setAccessible(true);
            ArrayList mAdded = (ArrayList) mAdd.get(fm);
            if (mAdded != null && !mAdded.isEmpty()) {
                mAdded.clear();
            }

            Field mActivities_ = cls.getDeclaredField("mActive");
            mActivities_.setAccessible(true);
            Object active = mActivities_.get(fm);
            // mActive is cleared as a Map if it is one; otherwise it is treated as a SparseArray.
            if (active != null && active instanceof Map) {
                ((Map) active).clear();
            } else {
                SparseArray mAdded_ = (SparseArray) mActivities_.get(fm);
                if (mAdded_ != null && mAdded_.size() > 0) {
                    mAdded_.clear();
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
        // The count is read once and one pop is queued per entry. popBackStack is asynchronous, so
        // entries leave on the next pending-transaction run.
        int backStackEntryCount = fm.getBackStackEntryCount();
        for (int i = 0; i < backStackEntryCount; i++) {
            fm.popBackStack();
        }
    }
}
