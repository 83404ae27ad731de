/*
 * Lists transactions read-only, each row showing the amount, type and creation date as the model
 * returns them, with no click handling.
 */
package com.calmelin.zobs.controler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.zobs.databinding.RecyclerAdapterMyTransactionsItemBinding;
import com.calmelin.zobs.model.Transaction;

import java.util.ArrayList;

public class RecyclerAdapterMyTransactions extends RecyclerView.Adapter<RecyclerAdapterMyTransactions.ViewHolder> {
    /**
     * Held by reference, so the caller must notify the adapter after changing it, and its size is
     * the item count.
     */
    private ArrayList<Transaction>transactions;

    public RecyclerAdapterMyTransactions(ArrayList<Transaction> transactions) {
        this.transactions = transactions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerAdapterMyTransactionsItemBinding binding=RecyclerAdapterMyTransactionsItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The amount is shown just as the model returns it, with no formatting here, and each
        // field is set again on every bind so recycled rows show only current values.
        holder.binding.txtAmount.setText(transactions.get(position).getAmount());
        holder.binding.txtType.setText(transactions.get(position).getType());
        holder.binding.txtDate.setText(transactions.get(position).getCreatedAt());

    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Keeps the binding so each bind reaches the amount, type and date views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerAdapterMyTransactionsItemBinding binding;

        public ViewHolder(@NonNull RecyclerAdapterMyTransactionsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
