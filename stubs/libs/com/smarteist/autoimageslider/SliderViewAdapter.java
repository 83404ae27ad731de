/*
 * Stand-in for the AutoImageSlider library's SliderViewAdapter (com.smarteist.autoimageslider),
 * which no registry serves here: makes and fills the slides that a SliderView shows.
 */
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    private SliderView sliderView;

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    /**
     * Has the SliderView that shows this adapter make its slides again.
     */
    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.showSlides();
        }
    }

    void attachTo(SliderView sliderView) {
        this.sliderView = sliderView;
    }

    View makeSlide(ViewGroup parent, int position) {
        VH viewHolder = onCreateViewHolder(parent);
        onBindViewHolder(viewHolder, position);
        return viewHolder.itemView;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
