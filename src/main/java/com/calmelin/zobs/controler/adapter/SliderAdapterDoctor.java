/*
 * Supplies an image slider with doctor pictures, one slide per relative image path, each loaded by
 * Picasso from the server base address followed by that path.
 */
package com.calmelin.zobs.controler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calmelin.zobs.databinding.AdapterSliderDoctorItemBinding;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SliderAdapterDoctor extends SliderViewAdapter<SliderAdapterDoctor.ViewHolder>{

    private ArrayList<String> images;

    public SliderAdapterDoctor(ArrayList<String> images){
        this.images=images;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        AdapterSliderDoctorItemBinding binding=AdapterSliderDoctorItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The path is appended unchanged, so a path photo.jpg is loaded from the base address
        // followed by photo.jpg; Picasso fetches it asynchronously into imgDoctorSlider.
        Picasso.get().load("https://app.booking-service.example/"+images.get(position)).into(viewHolder.binding.imgDoctorSlider);
    }

    @Override
    public int getCount() {
        // The slider builds one slide per list entry, so an empty list gives none.
        return images.size();
    }

    class ViewHolder extends SliderViewAdapter.ViewHolder{
        AdapterSliderDoctorItemBinding binding;

        public ViewHolder(AdapterSliderDoctorItemBinding b) {
            super(b.getRoot());
            this.binding =b;
        }
    }
}
