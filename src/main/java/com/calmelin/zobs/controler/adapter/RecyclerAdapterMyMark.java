/*
 * Lists doctors on MyMarkActivity, each row with a Picasso image when the doctor has an image
 * path, plus name, category name, information text and city. The row's submit button opens
 * DoctorActivity with that doctor's id under the "doctorId" extra. The list is held by reference,
 * so the activity must notify the adapter after changing it.
 */
package com.calmelin.zobs.controler.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.zobs.controler.activity.DoctorActivity;
import com.calmelin.zobs.controler.activity.MyMarkActivity;
import com.calmelin.zobs.databinding.RecyclerAdapterMyMarkItemBinding;
import com.calmelin.zobs.model.Doctor;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecyclerAdapterMyMark extends RecyclerView.Adapter<RecyclerAdapterMyMark.ViewHolder> {
    private MyMarkActivity activity;
    /**
     * Read by position in every bind and click, and its size is the item count, so an empty list
     * shows no rows.
     */
    private ArrayList<Doctor> doctors;

    public RecyclerAdapterMyMark(MyMarkActivity activity, ArrayList<Doctor> doctors) {
        this.activity = activity;
        this.doctors = doctors;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerAdapterMyMarkItemBinding binding = RecyclerAdapterMyMarkItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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
        holder.binding.txtCatName.setText(doctors.get(position).getCatName());
        holder.binding.txtInfo.setText(doctors.get(position).getInformation());
        holder.binding.txtCity.setText(doctors.get(position).getCity());
        // Only the submit button reacts to taps, and it looks the position up again at click time,
        // so the id sent belongs to the doctor the row shows then.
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
     * Keeps the binding so each bind reaches the image and four text views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerAdapterMyMarkItemBinding binding;

        public ViewHolder(@NonNull RecyclerAdapterMyMarkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
