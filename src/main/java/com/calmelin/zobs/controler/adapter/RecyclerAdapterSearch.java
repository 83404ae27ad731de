/*
 * Shows doctor search results by name and, on a tap, opens DoctorActivity for that doctor and
 * closes the search screen.
 */
package com.calmelin.zobs.controler.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.zobs.controler.activity.DoctorActivity;
import com.calmelin.zobs.controler.activity.SearchActivity;
import com.calmelin.zobs.databinding.RecyclerAdapterSearchItemBinding;
import com.calmelin.zobs.model.Doctor;

import java.util.ArrayList;

public class RecyclerAdapterSearch  extends RecyclerView.Adapter<RecyclerAdapterSearch.ViewHolder>{

    private ArrayList<Doctor> doctors;
    private SearchActivity activity;

    public RecyclerAdapterSearch(SearchActivity activity,ArrayList<Doctor> doctors){
        this.activity=activity;
        this.doctors=doctors;


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerAdapterSearchItemBinding binding=RecyclerAdapterSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name is bound; the id is read from the list when the row is tapped, using the
        // holder's current position.
        holder.binding.txtSearch.setText(doctors.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The doctor id travels under the extra key doctorId.
                Intent intent=new Intent(activity,DoctorActivity.class);
                intent.putExtra("doctorId",doctors.get(holder.getAdapterPosition()).getId());
                activity.startActivity(intent);
                // finish() removes SearchActivity, so going back from the doctor page skips the
                // search results.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty result list shows no rows.
        return doctors.size();
    }

    /**
     * Holds the generated binding so the bind step reaches txtSearch without a view lookup.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        RecyclerAdapterSearchItemBinding binding;

        public ViewHolder(@NonNull RecyclerAdapterSearchItemBinding b) {
            super(b.getRoot());
            this.binding =b;
        }
    }
}
