/*
 * Lists tickets read-only, each row showing its title, description and creation date, with no
 * click handling.
 */
package com.calmelin.zobs.controler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.zobs.databinding.RecyclerAdapterMyTicketItemBinding;
import com.calmelin.zobs.model.Ticket;

import java.util.ArrayList;

public class RecyclerAdapterMyTicket extends RecyclerView.Adapter<RecyclerAdapterMyTicket.ViewHolder> {

    /**
     * Held by reference, so the caller must notify the adapter after changing it, and its size is
     * the item count.
     */
    private ArrayList<Ticket>tickets;

    public RecyclerAdapterMyTicket(ArrayList<Ticket> tickets) {
        this.tickets = tickets;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerAdapterMyTicketItemBinding binding=RecyclerAdapterMyTicketItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All three texts are set on every bind, and setText shows null as empty text, so a
        // recycled row never keeps an earlier ticket's values.
        holder.binding.txtTitle.setText(tickets.get(position).getTitle());
        holder.binding.txtDescription.setText(tickets.get(position).getDescription());
        holder.binding.txtDate.setText(tickets.get(position).getCreatedAt());

    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    /**
     * Keeps the binding so each bind reaches the title, description and date views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerAdapterMyTicketItemBinding binding;

        public ViewHolder(@NonNull RecyclerAdapterMyTicketItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
