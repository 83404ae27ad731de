/*
 * Shows a row of images from a list of path strings, each loaded with Picasso from the path
 * appended to a fixed base address, with no click handling.
 */
package com.calmelin.zobs.controler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.zobs.databinding.AdapterSliderDoctorItemBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecyclerAdapterDoctor extends RecyclerView.Adapter<RecyclerAdapterDoctor.ViewHolder> {
    /**
     * One entry per item, joined to the base address as it is, so each must be a path relative to
     * that address.
     */
    private ArrayList<String> images;

    public RecyclerAdapterDoctor(ArrayList<String> images) {
        this.images = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterSliderDoctorItemBinding binding=AdapterSliderDoctorItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new RecyclerAdapterDoctor.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Picasso's into cancels any earlier request for this ImageView, so a recycled cell does
        // not later get the image of its previous item.
        Picasso.get().load("https://app.booking-host.example/"+images.get(position)).into(holder.binding.imgDoctorSlider);

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Keeps the binding so each bind reaches imgDoctorSlider directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterSliderDoctorItemBinding binding;

        public ViewHolder(@NonNull AdapterSliderDoctorItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
