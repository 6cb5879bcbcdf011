/*
 * A ViewPager whose swiping can be switched off: while locked it neither intercepts nor handles
 * touches, so child views get them and the pages stay put.
 */
package com.belrinex.cleanmaster.plugin.clean.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {
    private boolean locked;

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            // Not intercepting leaves the gesture to the child views.
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // pointer index out of range, thrown by the support library on some multi-touch gestures
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while locked also tells the parent the event was not consumed.
        return !locked && super.onTouchEvent(ev);
    }
}
