/*
 * Stand-in for com.duolingo.open:rtl-viewpager (RtlViewPager), which is not served by Maven
 * Central. Only what the app uses: a ViewPager built from code or XML. Written from the app's
 * callers; in a right-to-left layout the pages are not mirrored.
 */
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
