/*
 * Shows the categories on HomeActivity as cells, each with the category name and an image that
 * Picasso loads from the category's image path appended to a fixed base address. Tapping a cell
 * opens FilterActivity and passes that category's id under the "doctorCatId" extra. The adapter
 * keeps the list it was given, so the caller must notify it after changing that list.
 */
package com.calmelin.zobs.controler.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.zobs.controler.activity.FilterActivity;
import com.calmelin.zobs.controler.activity.HomeActivity;
import com.calmelin.zobs.databinding.RecyclerAdapterCategoryHomeItemBinding;
import com.calmelin.zobs.model.Category;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecyclerAdapterCategoryHome extends RecyclerView.Adapter<RecyclerAdapterCategoryHome.ViewHolder> {

    private HomeActivity activity;
    /**
     * Read by adapter position in every bind and click, and its size is the item count, so an
     * empty list shows no cells.
     */
    private ArrayList<Category> categories;

    public RecyclerAdapterCategoryHome(HomeActivity activity, ArrayList<Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerAdapterCategoryHomeItemBinding binding = RecyclerAdapterCategoryHomeItemBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is found through getAdapterPosition, which gives the holder's current place in
        // the adapter.
        holder.binding.txtCategoryHome.setText(categories.get(holder.getAdapterPosition()).getName());
        Picasso.get().load("https://app.booking-host.example/" + categories.get(holder.getAdapterPosition()).getImage()).into(holder.binding.imgCategoryHome);
        // A new listener is set on each bind and looks up the position again when clicked, so the
        // id sent is that of the category the cell shows at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FilterActivity.class);
                intent.putExtra("doctorCatId", categories.get(holder.getAdapterPosition()).getId());
                activity.startActivity(intent);
            }
        });
        // Makes the cell at least as tall as it is wide. The width is read once the cell has been
        // laid out, since a freshly inflated view reports 0.
        holder.binding.getRoot().post(() -> holder.binding.getRoot().setMinimumHeight(holder.binding.getRoot().getWidth()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Keeps the generated binding so each bind reaches the name text and image view directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerAdapterCategoryHomeItemBinding binding;

        public ViewHolder(@NonNull RecyclerAdapterCategoryHomeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
