/*
 * Draws one dot per page of an attached ViewPager, in a row centred in the view, with the current
 * page's dot opaque and the others faint; a page-change listener redraws it on each selection.
 */
package com.belrinex.cleanmaster.plugin.clean.chargescreen.main.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class EdgeIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public EdgeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * Moves the listener off the previous pager so that pager no longer redraws this view; pager
     * must not be null.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(listener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(listener);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No pager or no adapter draws no dots.
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // Each dot spans a third of the view's height.
        float radius = getHeight() / 6f;
        for (int i = 0; i < count; i++) {
            paint.setAlpha(i == viewPager.getCurrentItem() ? 255 : 90);
            // Dots sit four radii apart around the centre: with count 3 and height 60 (radius 10)
            // the offsets are -40, 0 and 40 pixels.
            canvas.drawCircle(getWidth() / 2f + (i - (count - 1) / 2f) * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
