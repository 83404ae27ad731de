/*
 * Lists the user's booked turns as cards with a doctor picture, name, category, visit text and a
 * status label, and opens MyOrderActivity with the tapped turn's order id. One adapter serves two
 * hosts: recyclerType tells the click handler whether to launch from the fragment's activity or
 * from the ShowOrderActivity itself. Status codes arrive as strings and are matched with equals.
 */
package com.calmelin.zobs.controler.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.zobs.controler.activity.MyOrderActivity;
import com.calmelin.zobs.controler.activity.ShowOrderActivity;
import com.calmelin.zobs.controler.fragment.HomeReportFragment;
import com.calmelin.zobs.databinding.RecyclerAdapterReportHomeItemBinding;
import com.calmelin.zobs.model.Turn;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecyclerAdapterReportHome extends RecyclerView.Adapter<RecyclerAdapterReportHome.ViewHolder> {


    private ArrayList<Turn> turns;
    // 1 = opened from HomeReportFragment, otherwise from ShowOrderActivity
    private int recyclerType;
    /**
     * Only the host passed to the constructor is set and the other stays null, so recyclerType has
     * to match the constructor used.
     */
    private HomeReportFragment fragment;
    private ShowOrderActivity activity;

    /**
     * Pair with recyclerType 1, since the click handler then launches through
     * fragment.getActivity().
     */
    public RecyclerAdapterReportHome(HomeReportFragment fragment,ArrayList<Turn> turns,int recyclerType ){
        this.fragment=fragment;
        this.turns=turns;
        this.recyclerType=recyclerType;



    }
    /**
     * Pair with any recyclerType other than 1, since the click handler then launches from this
     * activity.
     */
    public RecyclerAdapterReportHome(ShowOrderActivity activity,ArrayList<Turn> turns,int recyclerType ){
        this.activity=activity;
        this.turns=turns;
        this.recyclerType=recyclerType;



    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerAdapterReportHomeItemBinding binding=RecyclerAdapterReportHomeItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The picture is loaded only when an image path exists. The path is relative and gets the
        // server base address put in front of it. Without one, a load still pending for this
        // recycled row is cancelled and the picture cleared.
        if(turns.get(holder.getAdapterPosition()).getImage()!=null){
            // Picasso loads asynchronously and fills imgDoctor when done; a later into() on the
            // same view replaces the earlier request.
            Picasso.get().load("https://app.booking-service.example/"+turns.get(position).getImage()).into(holder.binding.imgDoctor);

        }else{
            Picasso.get().cancelRequest(holder.binding.imgDoctor);
            holder.binding.imgDoctor.setImageDrawable(null);
        }
            // All text fields are set on every bind so a recycled row does not show the previous
            // turn's values.
            holder.binding .txtDoctorName.setText(turns.get(position).getDoctorName());
            holder.binding.txtCatName.setText(turns.get(position).getDoctorCatName());
            holder.binding .txtVisit.setText(turns.get(position).getVisit());
            // Code 0 shows the first label alone and hides the second line. Codes 1, 3, and 2 or 4
            // share one first label and differ only in the second line's message, which is made
            // visible again because a recycled row may have hidden it.
            if(turns.get(position).getStatus().equals("0")){
            holder.binding.txtStatus1.setText("در جریان");
            holder.binding.txtStatus2.setVisibility(View.GONE);

        }else  if(turns.get(position).getStatus().equals("1")){
            holder.binding.txtStatus1.setText("لغو شده");
            holder.binding.txtStatus2.setVisibility(View.VISIBLE);
            holder.binding. txtStatus2.setText("شما این نوبت را لغو کرده اید");
        } else  if(turns.get(position).getStatus().equals("2") || turns.get(position).getStatus().equals("4")){
            holder.binding.txtStatus1.setText("لغو شده");
            holder.binding.txtStatus2.setVisibility(View.VISIBLE);
            holder.binding.txtStatus2.setText("این نوبت توسط پزشک لغو شده است");
        } else  if(turns.get(position).getStatus().equals("3")){
            holder.binding.txtStatus1.setText("لغو شده");
            holder.binding.txtStatus2.setVisibility(View.VISIBLE);
            holder.binding. txtStatus2.setText("این نوبت توسط مدیریت اپلیکیشن لغو شده است");
        }

        // Each bind sets a new listener in place of the old one; the order id is read at tap time
        // from the holder's current position.
        holder.binding.btnMoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(recyclerType==1){
                    Intent intent=new Intent(fragment.getActivity(),MyOrderActivity.class);
                    // MyOrderActivity receives the order id under the extra key orderId.
                    intent.putExtra("orderId",turns.get(holder.getAdapterPosition()).getOrderId());
                    fragment.getActivity().startActivity(intent);
                }else {
                    Intent intent=new Intent(activity,MyOrderActivity.class);
                    intent.putExtra("orderId",turns.get(holder.getAdapterPosition()).getOrderId());
                    activity.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return turns.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        RecyclerAdapterReportHomeItemBinding binding;

        public ViewHolder(@NonNull RecyclerAdapterReportHomeItemBinding b) {
            super(b.getRoot());
            this.binding =b;
        }
    }
}
