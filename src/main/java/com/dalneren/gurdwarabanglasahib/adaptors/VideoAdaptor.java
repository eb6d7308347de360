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

import j.d.a.t;
import j.d.a.x;

import java.util.List;

import l.o.b.e;

import unnamed.ClickListener;

@Keep
public final class VideoAdaptor extends RecyclerView.Adapter<VideoAdaptor.ViewHolder>  {
    public final Context context;
    private final LiveData<List<Gurudwaras>> list;

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        e.e(vh, "vh");
        // position must be below the size getItemCount read from the same LiveData; the list is
        // fetched again on every bind, not cached.
        Gurudwaras item = list.d().get(position);
        e.e(item, "item");
        vh.binding.setGurudwaras(item);
        // The first argument, 0 here and 1 below, is all that tells the button's listener from the
        // description's; both get the holder and item.
        vh.binding.actionButton.setOnClickListener(new ClickListener(0, vh, item));
        vh.binding.descriptionText.setOnClickListener(new ClickListener(1, vh, item));
        // The placeholder is set before the load into imageView starts, and the callback receives
        // the holder.
        x request = t.d().e(item.getDefaultImage());
        request.c(R.drawable.placeholder);
        request.b(vh.binding.imageView, new ImageLoadCallback(vh));
        vh.binding.d();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        e.e(viewGroup, "viewGroup");
        VideoItemsBinding binding = VideoItemsBinding.inflate(LayoutInflater.from(context));
        e.d(binding, "VideoItemsBinding.inflat…utInflater.from(context))");
        return new ViewHolder(binding);
    }

    public VideoAdaptor(Context context, LiveData<List<Gurudwaras>> list) {
        e.e(context, "context");
        e.e(list, "list");
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.d().size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final VideoItemsBinding binding;

        public ViewHolder(VideoItemsBinding binding) {
            // super must come first, so binding.c is read before binding passes the check below.
            super(binding.c);
            e.e(binding, "binding");
            this.binding = binding;
        }
    }
}
