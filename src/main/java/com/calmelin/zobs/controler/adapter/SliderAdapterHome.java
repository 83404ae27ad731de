/*
 * Supplies an image slider from a list of relative image paths, one slide per path, each fetched
 * by Picasso from the server base address followed by that path.
 */
package com.calmelin.zobs.controler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calmelin.zobs.databinding.AdapterSliderHomeItemBinding;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SliderAdapterHome extends SliderViewAdapter<SliderAdapterHome.ViewHolder> {
    private ArrayList<String> images;

    public SliderAdapterHome(ArrayList<String> images){
       this.images=images;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        AdapterSliderHomeItemBinding binding=AdapterSliderHomeItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SliderAdapterHome.ViewHolder viewHolder, int position) {
        // Picasso loads asynchronously into imgHomeSlider, so the new picture appears only once
        // the download finishes.
        Picasso.get().load("https://app.booking-service.example/"+images.get(position)).into(viewHolder.binding.imgHomeSlider);



    }

    @Override
    public int getCount() {
        // One slide per entry; an empty list leaves the slider without slides.
        return images.size();
    }

    /**
     * Keeps the generated binding so the bind step reaches imgHomeSlider directly.
     */
    class ViewHolder extends SliderViewAdapter.ViewHolder{
        AdapterSliderHomeItemBinding binding;

        public ViewHolder(AdapterSliderHomeItemBinding b) {
            super(b.getRoot());
            this.binding =b;
        }
    }
}
