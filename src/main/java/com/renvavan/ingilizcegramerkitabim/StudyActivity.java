/*
 * Shows study pages in a swipeable pager: onCreate sets the title and layout, then gives the
 * ViewPager a StudyFragmentCollectionAdapter built on the support fragment manager, which supplies
 * the pages.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

public class StudyActivity extends AppCompatActivity {

    private StudyFragmentCollectionAdapter adapter;
    private ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("İngilizce Gramer Kitabım");
        setContentView(R.layout.study);


        viewPager = (ViewPager) findViewById(R.id.pager);
        adapter = new StudyFragmentCollectionAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);




    }//oncreate
}
