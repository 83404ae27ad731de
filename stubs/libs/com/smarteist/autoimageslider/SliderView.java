/*
 * Stand-in for the AutoImageSlider library's SliderView (com.smarteist.autoimageslider), which no
 * registry serves here: shows its adapter's slides one at a time and moves on to the next every
 * few seconds.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class SliderView extends ViewFlipper {

    private static final int SLIDE_INTERVAL_MS = 4000;

    private SliderViewAdapter<?> adapter;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(SLIDE_INTERVAL_MS);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attachTo(this);
        showSlides();
    }

    void showSlides() {
        stopFlipping();
        removeAllViews();
        for (int position = 0; position < adapter.getCount(); position++) {
            addView(adapter.makeSlide(this, position));
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
