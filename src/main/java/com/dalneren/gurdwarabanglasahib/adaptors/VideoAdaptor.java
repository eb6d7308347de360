/*
 * Shows a list of Gurudwaras items in a RecyclerView, taking the count and each row from the
 * current value of the LiveData given to the constructor. onCreateViewHolder inflates a
 * VideoItemsBinding and wraps it in a ViewHolder. onBindViewHolder puts the item on that binding,
 * sets click listeners and loads the item's image.
 */
package com.dalneren.gurdwarabanglasahib.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.DALNEREN.GurdwaraBanglaSahib.callbacks.ImageLoadCallback;
import com.DALNEREN.GurdwaraBanglaSahib.databinding.VideoItemsBinding;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.VideoClickListener;

@Keep
public final class VideoAdaptor extends RecyclerView.Adapter<VideoAdaptor.ViewHolder>  {
    public final Context context;
    private final LiveData<List<Gurudwaras>> list;

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        Intrinsics.checkNotNullParameter(vh, "vh");
        // The value is read at bind time, so the LiveData must hold a list with more than position
        // entries.
        Gurudwaras item = list.getValue().get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        vh.binding.setGurudwaras(item);
        // Both views use one listener type and are told apart by the first argument: 0 for the
        // button, 1 for the description.
        vh.binding.actionButton.setOnClickListener(new VideoClickListener(0, vh, item));
        vh.binding.descriptionText.setOnClickListener(new VideoClickListener(1, vh, item));
        RequestCreator request = Picasso.get().load(item.getDefaultImage());
        request.placeholder(R.drawable.placeholder);
        // The holder goes to the callback, which runs once Picasso finishes.
        request.into(vh.binding.imageView, new ImageLoadCallback(vh));
        // Applies the binding now, not on the next frame, so a recycled row shows this item.
        vh.binding.executePendingBindings();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        VideoItemsBinding binding = VideoItemsBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "VideoItemsBinding.inflat…utInflater.from(context))");
        return new ViewHolder(binding);
    }

    public VideoAdaptor(Context context, LiveData<List<Gurudwaras>> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // The count is the current list's size, so the LiveData must already hold a list.
        return list.getValue().size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final VideoItemsBinding binding;

        public ViewHolder(VideoItemsBinding binding) {
            // super must come first, so binding.getRoot() is read before binding passes the check below.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
