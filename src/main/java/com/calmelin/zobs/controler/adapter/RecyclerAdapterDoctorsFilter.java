/*
 * Lists doctors on FilterActivity, each row with a Picasso image when the doctor has an image
 * path, plus the doctor's name, category name, address and information text. The row's submit
 * button opens DoctorActivity with that doctor's id under the "doctorId" extra. The list is held
 * by reference, so the activity must notify the adapter after changing it.
 */
package com.calmelin.zobs.controler.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.zobs.controler.activity.DoctorActivity;
import com.calmelin.zobs.controler.activity.FilterActivity;
import com.calmelin.zobs.databinding.RecyclerAdapterDoctorsFilterItemBinding;
import com.calmelin.zobs.model.Doctor;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecyclerAdapterDoctorsFilter extends RecyclerView.Adapter<RecyclerAdapterDoctorsFilter.ViewHolder> {

    private FilterActivity activity;
    /**
     * Read by position in every bind and click, and its size is the item count.
     */
    private ArrayList<Doctor> doctors;

    public RecyclerAdapterDoctorsFilter(FilterActivity activity, ArrayList<Doctor> doctors) {
        this.activity = activity;
        this.doctors = doctors;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerAdapterDoctorsFilterItemBinding binding = RecyclerAdapterDoctorsFilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Picasso is called only when the doctor has an image path. Otherwise a load still pending
        // for this recycled row is cancelled and the ImageView is cleared.
        if (doctors.get(holder.getAdapterPosition()).getImage() != null) {
            Picasso.get().load("https://app.booking-host.example/"+doctors.get(holder.getAdapterPosition()).getImage()).into(holder.binding.imgDoctor);
        } else {
            Picasso.get().cancelRequest(holder.binding.imgDoctor);
            holder.binding.imgDoctor.setImageDrawable(null);
        }
        // Every text view is set on every bind, and setText shows null as empty text, so a
        // recycled row never keeps an earlier doctor's fields.
        holder.binding.txtDoctorName.setText(doctors.get(position).getName());
        holder.binding.txtDoctorCatName.setText(doctors.get(position).getCatName());
        holder.binding.txtDoctorAddress.setText(doctors.get(position).getAddress());
        // The doctor's information text is shown in txtDoctorExperience.
        holder.binding.txtDoctorExperience.setText(doctors.get(position).getInformation());
        // Only the submit button reacts to taps, not the whole row, and the position is looked up
        // again at click time so the id matches the doctor shown then.
        holder.binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, DoctorActivity.class);
                intent.putExtra("doctorId",doctors.get(holder.getAdapterPosition()).getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    /**
     * Keeps the binding so each bind reaches the image and text views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerAdapterDoctorsFilterItemBinding binding;

        public ViewHolder(@NonNull RecyclerAdapterDoctorsFilterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
