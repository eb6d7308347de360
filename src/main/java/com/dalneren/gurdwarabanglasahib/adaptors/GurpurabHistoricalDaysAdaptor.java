/*
 * Feeds a RecyclerView from a LiveData list of GurpurabAndHistoricalDays items, one
 * gurpurab_historical_days_items row per entry. onCreateViewHolder inflates a row binding that the
 * view holder keeps. onBindViewHolder sets the item on that binding, attaches a
 * GurpurabClickListener, and starts a Picasso load of the item's file name into the row image.
 * Both the item count and binding read the LiveData's current value on each call, so a value must
 * be present before the RecyclerView asks for rows.
 */
package com.dalneren.gurdwarabanglasahib.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.GurpurabAndHistoricalDays;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.gurbani.ui.adaptors.GurpurabClickListener;
import app.gurbani.ui.adaptors.GurpurabImageCallback;
import app.gurbani.ui.databinding.GurpurabHistoricalDaysItemsBinding;

import java.util.List;
import java.util.Objects;

@Keep
public final class GurpurabHistoricalDaysAdaptor extends RecyclerView.Adapter<GurpurabHistoricalDaysAdaptor.GurpurabDaysViewHolder> {

    public final Context context;
    /**
     * Not observed here; changes to its value reach the screen only when the adapter is told to
     * refresh by other code.
     */
    private final LiveData<List<GurpurabAndHistoricalDays>> list;

    @Override
    public void onBindViewHolder(GurpurabHistoricalDaysAdaptor.GurpurabDaysViewHolder vh, int position) {
        // requireNonNull throws NullPointerException if the LiveData holds no value yet. The
        // position must be below getItemCount.
        GurpurabAndHistoricalDays item = Objects.requireNonNull(list.getValue()).get(position);
        vh.binding.setGurpurabAndHistoricalDays(item);
        vh.binding.getRoot().setOnClickListener(new GurpurabClickListener(vh, item));
        // Every bind starts a load, even when the file name is null or empty. The placeholder
        // shows until it finishes, and GurpurabImageCallback receives the view holder.
        RequestCreator creator = Picasso.get().load(item.getFileName());
        creator.placeholder(R.drawable.placeholder);
        creator.into(vh.binding.imageView, new GurpurabImageCallback(vh));
        // Applies the new item to the views now instead of on the next frame, so a recycled row
        // does not briefly show the previous item.
        vh.binding.executePendingBindings();
    }

    @Override
    public GurpurabHistoricalDaysAdaptor.GurpurabDaysViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        GurpurabHistoricalDaysItemsBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.gurpurab_historical_days_items, null, false);
        return new GurpurabDaysViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the base behaviour, so every row shares a single view type.
        return super.getItemViewType(position);
    }

    public final class GurpurabDaysViewHolder extends RecyclerView.ViewHolder {
        public final GurpurabHistoricalDaysItemsBinding binding;

        /**
         * Keeps the binding so bind can reach the row's views. binding.getRoot() is what super receives as
         * itemView.
         */
        public GurpurabDaysViewHolder(GurpurabHistoricalDaysItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public GurpurabHistoricalDaysAdaptor(Context context, LiveData<List<GurpurabAndHistoricalDays>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Same null rule as bind: an unset LiveData value throws here instead of giving 0.
        return Objects.requireNonNull(list.getValue()).size();
    }
}
