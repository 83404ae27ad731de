/*
 * Lists doctors on HomeActivity, each card with a Picasso image when the doctor has an image path,
 * plus name, category name and address. The card's submit button opens DoctorActivity with that
 * doctor's id under the "doctorId" extra. The list is held by reference, so the activity must
 * notify the adapter after changing it.
 */
package com.calmelin.zobs.controler.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.zobs.controler.activity.DoctorActivity;
import com.calmelin.zobs.controler.activity.HomeActivity;
import com.calmelin.zobs.databinding.RecyclerAdapterDoctorsHomeItemBinding;
import com.calmelin.zobs.model.Doctor;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecyclerAdapterDoctorsHome extends RecyclerView.Adapter<RecyclerAdapterDoctorsHome.ViewHolder> {

    private HomeActivity activity;
    /**
     * Read by adapter position in every bind and click, and its size is the item count.
     */
    private ArrayList<Doctor> doctors;

    public RecyclerAdapterDoctorsHome(HomeActivity activity, ArrayList<Doctor> doctors) {
        this.activity = activity;
        this.doctors = doctors;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerAdapterDoctorsHomeItemBinding binding = RecyclerAdapterDoctorsHomeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Picasso is called only when the doctor has an image path. Otherwise a load still pending
        // for this recycled row is cancelled and the ImageView is cleared.
        if (doctors.get(holder.getAdapterPosition()).getImage() != null) {
            Picasso.get().load("https://app.booking-host.example/"+doctors.get(holder.getAdapterPosition()).getImage()).into(holder.binding.imgDoctorHome);
        } else {
            Picasso.get().cancelRequest(holder.binding.imgDoctorHome);
            holder.binding.imgDoctorHome.setImageDrawable(null);
        }
        // Each field is read through getAdapterPosition, and setText shows null as empty text, so
        // a recycled card never keeps an earlier doctor's name, category or address.
        holder.binding.txtNameDoctorHome.setText(doctors.get(holder.getAdapterPosition()).getName());
        holder.binding.txtCatNameDoctorHome.setText(doctors.get(holder.getAdapterPosition()).getCatName());
        holder.binding.txtAddressDoctorHome.setText(doctors.get(holder.getAdapterPosition()).getAddress());

        // Only the submit button reacts to taps, and it looks the position up again at click time,
        // so the id sent belongs to the doctor the card shows then.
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
     * Keeps the binding so each bind reaches imgDoctorHome and the three text views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerAdapterDoctorsHomeItemBinding binding;

        public ViewHolder(@NonNull RecyclerAdapterDoctorsHomeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
