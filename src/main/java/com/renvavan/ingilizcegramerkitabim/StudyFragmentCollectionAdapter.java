/*
 * Supplies a fixed run of 100 pager pages, each a new StudyFragment whose "Message" argument names
 * its one-based page number.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class StudyFragmentCollectionAdapter extends FragmentStatePagerAdapter {
    public StudyFragmentCollectionAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = new StudyFragment();
        Bundle args = new Bundle();
        // Index 0 shows "Hello from page 1" and index 99 shows page 100.
        args.putString("Message", "Hello from page " + (i+1));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return 100;
    }
}
