/*
 * Feeds a RecyclerView from a LiveData list of Gurudwaras, one historical_gurudwaras_items row per
 * entry. onCreateViewHolder inflates a row binding that the view holder keeps. onBindViewHolder
 * sets the item on that binding, attaches a GurudwaraClickListener, and either loads the default
 * image with Picasso or shows the placeholder directly. Both the item count and binding read the
 * LiveData's current value on each call, so a value must be present before the RecyclerView asks
 * for rows; setting a new value does not refresh the list by itself.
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
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;
import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.gurbani.ui.adaptors.GurudwaraClickListener;
import app.gurbani.ui.adaptors.GurudwaraImageCallback;
import app.gurbani.ui.databinding.HistoricalGurudwarasItemsBinding;

import java.util.List;
import java.util.Objects;

@Keep
public final class HistoricalGurudwarasAdaptor extends RecyclerView.Adapter<HistoricalGurudwarasAdaptor.GurudwaraViewHolder> {

    public final Context context;
    /**
     * The adapter reads this but never observes it, so another caller must notify the adapter
     * after the value changes.
     */
    private final LiveData<List<Gurudwaras>> list;

    @Override
    public void onBindViewHolder(HistoricalGurudwarasAdaptor.GurudwaraViewHolder vh, int position) {
        // requireNonNull throws NullPointerException when the LiveData has no value. The position
        // must be below getItemCount.
        Gurudwaras item = Objects.requireNonNull(list.getValue()).get(position);
        vh.binding.setGurudwaras(item);
        vh.binding.getRoot().setOnClickListener(new GurudwaraClickListener(vh, item));
        // A default image that is null, empty or blank sets the placeholder directly, with no
        // Picasso request and no callback; a recycled row's pending request is cancelled first.
        if (ContextExtensionsKt.isBlankNullEmpty(item.getDefaultImage())) {
            // Without this cancel, a load started when the row showed an earlier item could finish
            // later and replace the placeholder with that item's image.
            Picasso.get().cancelRequest(vh.binding.imageView);
            vh.binding.imageView.setImageResource(R.drawable.placeholder);
        } else {
            RequestCreator creator = Picasso.get().load(item.getDefaultImage());
            creator.placeholder(R.drawable.placeholder);
            // The placeholder shows while the load runs, and GurudwaraImageCallback receives the
            // view holder for when the load succeeds or fails.
            creator.into(vh.binding.imageView, new GurudwaraImageCallback(vh));
        }
        // Forces the item binding to run now, so a recycled row shows the new item at once instead
        // of after the next frame.
        vh.binding.executePendingBindings();
    }

    @Override
    public HistoricalGurudwarasAdaptor.GurudwaraViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and not attached; RecyclerView adds the row to the list itself.
        HistoricalGurudwarasItemsBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.historical_gurudwaras_items, null, false);
        return new GurudwaraViewHolder(binding);
    }

    public final class GurudwaraViewHolder extends RecyclerView.ViewHolder {
        public final HistoricalGurudwarasItemsBinding binding;

        /**
         * Keeps the binding for use in bind. binding.getRoot() is passed to super as itemView.
         */
        public GurudwaraViewHolder(HistoricalGurudwarasItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public HistoricalGurudwarasAdaptor(Context context, LiveData<List<Gurudwaras>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // An unset LiveData value throws here instead of reporting an empty list of 0 rows.
        return Objects.requireNonNull(list.getValue()).size();
    }
}
