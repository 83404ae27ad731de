/*
 * Backs a dropdown list of City entries shown either on the register screen or in a home dialog,
 * and writes the tapped entry back to whichever fragment built the adapter. The constructor used
 * decides the host, and recyclerType decides whether a tap fills the province spinner or the city
 * spinner. In each case the tapped name goes into that spinner's header, its id is stored on the
 * host and the list is collapsed.
 */
package com.calmelin.zobs.controler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.zobs.controler.fragment.HomeDialogFragment;
import com.calmelin.zobs.controler.fragment.LoginRegisterFragment;
import com.calmelin.zobs.databinding.RecyclerAdapterProvinceItemBinding;
import com.calmelin.zobs.model.City;

import java.util.ArrayList;

public class RecyclerAdapterProvince extends RecyclerView.Adapter<RecyclerAdapterProvince.ViewHolder> {

    /**
     * Exactly one of the two host fields is set, by the constructor used; the click handler picks
     * the host by testing whether dialogFragment is null.
     */
    private LoginRegisterFragment registerFragment;
    private HomeDialogFragment dialogFragment;
    private ArrayList<City> provinces;
    // 1 = province list, otherwise city list
    private int recyclerType;



    /**
     * Register screen variant: dialogFragment stays null, so every tap goes to registerFragment.
     */
    public RecyclerAdapterProvince(LoginRegisterFragment registerFragment,ArrayList<City> provinces,int recyclerType){
        this.registerFragment=registerFragment;
        this.provinces=provinces;
        this.recyclerType=recyclerType;

    }
    /**
     * Dialog variant: a non-null dialogFragment makes every tap go to the dialog.
     */
    public RecyclerAdapterProvince(HomeDialogFragment dialogFragment,ArrayList<City> provinces,int recyclerType){
        this.dialogFragment=dialogFragment;
        this.provinces=provinces;
        this.recyclerType=recyclerType;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        RecyclerAdapterProvinceItemBinding itemBinding=RecyclerAdapterProvinceItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.txtProvince.setText(provinces.get(position).getCity());

        // The handler reads holder.getAdapterPosition() when tapped rather than the bound
        // position, so it acts on the row's current place in the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialogFragment==null){
                    // Choosing a province first empties the host's city list, so cities of an
                    // earlier province are no longer offered. It then stores the province id,
                    // closes the dropdown and turns its arrow back to 0 degrees.
                    if(recyclerType==1){

                        registerFragment.getCities().clear();
                        registerFragment.getBinding().spinnerProvinces.txtHeader.setText(provinces.get(holder.getAdapterPosition()).getCity());
                        registerFragment.setProvinceId(provinces.get(holder.getAdapterPosition()).getId());
                        registerFragment.getBinding().spinnerProvinces.recycler.setVisibility(View.GONE);
                        registerFragment.getBinding().spinnerProvinces.imgArrow.setRotation(0);

                    }else {
                        // Choosing a city stores its name as well as its id, while the province
                        // branch stores only the id.
                        registerFragment.getBinding().spinnerCities.txtHeader.setText(provinces.get(holder.getAdapterPosition()).getCity());
                        registerFragment.setCityId(provinces.get(holder.getAdapterPosition()).getId());
                        registerFragment.setCityName(provinces.get(holder.getAdapterPosition()).getCity());
                        registerFragment.getBinding().spinnerCities.recycler.setVisibility(View.GONE);
                        registerFragment.getBinding().spinnerCities.imgArrow.setRotation(0);

                    }

                }else {
                    // Same steps as the register branches, applied to the dialog's bindings and
                    // setters.
                    if(recyclerType==1){

                        dialogFragment.getCities().clear();
                        dialogFragment.getBinding().spinnerProvinces.txtHeader.setText(provinces.get(holder.getAdapterPosition()).getCity());
                        dialogFragment.setProvinceId(provinces.get(holder.getAdapterPosition()).getId());
                        dialogFragment.getBinding().spinnerProvinces.recycler.setVisibility(View.GONE);
                        dialogFragment.getBinding().spinnerProvinces.imgArrow.setRotation(0);
                    }else {
                        dialogFragment.getBinding().spinnerCities.txtHeader.setText(provinces.get(holder.getAdapterPosition()).getCity());
                        dialogFragment.setCityId(provinces.get(holder.getAdapterPosition()).getId());
                        dialogFragment.setCityName(provinces.get(holder.getAdapterPosition()).getCity());
                        dialogFragment.getBinding().spinnerCities.recycler.setVisibility(View.GONE);
                        dialogFragment.getBinding().spinnerCities.imgArrow.setRotation(0);

                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return provinces.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        RecyclerAdapterProvinceItemBinding binding;

        public ViewHolder(@NonNull RecyclerAdapterProvinceItemBinding b) {
            super(b.getRoot());
            this.binding =b;
        }
    }
}
