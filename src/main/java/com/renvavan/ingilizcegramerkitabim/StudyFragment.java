/*
 * Displays one pager page, putting the "Message" argument string into the txt_display text view of
 * the inflated fragment_study layout.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class StudyFragment extends Fragment {
    private TextView tv;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        tv = view.findViewById(R.id.txt_display);
        // Arguments must be set before the view is created, as the adapter does for each page.
        String message = getArguments().getString("Message");
        tv.setText(message);
        return view;
    }
}
