/*
 * Shows notifications in a RecyclerView, handing each DalnerenNotification from the LiveData's
 * current list to the row's data binding, which fills the views. The list is read through getValue
 * on each count and bind, so it must already hold a list, and the owner must notify the adapter
 * when the list changes, because the adapter does not observe it.
 */
package com.dalneren.gurdwarabanglasahib.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.databinding.NotificationItemBinding;

import com.dalneren.gurdwarabanglasahib.models.DalnerenNotification;

import java.util.List;

@Keep
public final class NotificationAdaptor extends RecyclerView.Adapter<NotificationAdaptor.NotificationViewHolder> {

    private final LiveData<List<DalnerenNotification>> list;
    private final Context context;

    public NotificationAdaptor(Context context, LiveData<List<DalnerenNotification>> list) {
        this.context = context;
        this.list = list;
    }

   public final class NotificationViewHolder extends RecyclerView.ViewHolder {

        public final NotificationItemBinding binding;

       public NotificationViewHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final NotificationItemBinding binding = NotificationItemBinding.inflate(LayoutInflater.from(context));
        return new NotificationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return list.getValue().size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.binding.setNotification(list.getValue().get(position));
        // Applies the binding at once so a recycled row shows this notification before it is
        // drawn.
        holder.binding.executePendingBindings();
    }

}
