/*
 * Lists live kirtan streams, with each row pairing a Gurudwaras with a MediaInfo that carries its
 * playback state. The gurdwara and the status text feed the data binding, and the play button's
 * icon follows MediaInfo.isPlaying. Two KeertanClickListener instances on the play and share
 * buttons receive the holder and the whole pair. Rows inflate from the LiveKeertanActivity, which
 * the adapter keeps as a public field, and the list must already hold a value when it is read.
 */
package com.dalneren.gurdwarabanglasahib.adaptors;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KeertanItemBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;
import com.dalneren.gurdwarabanglasahib.ui.LiveKeertanActivity;
import com.dalneren.gurdwarabanglasahib.util.MediaInfo;

import app.main.core.listeners.KeertanImageCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import kotlin.Pair;

import unnamed.KeertanClickListener;

@Keep
public final class KeertanAdaptor extends RecyclerView.Adapter<KeertanAdaptor.KeertanViewHolder> {

    public final LiveKeertanActivity liveKeertanActivity;
    /**
     * Each entry keeps the gurdwara and its media state together, so one index reaches both.
     */
    private final LiveData<List<Pair<Gurudwaras, MediaInfo>>> list;

    public KeertanAdaptor(LiveKeertanActivity liveKeertanActivity, LiveData<List<Pair<Gurudwaras, MediaInfo>>> list) {
        this.liveKeertanActivity = liveKeertanActivity;
        this.list = list;
    }

   public final class KeertanViewHolder extends RecyclerView.ViewHolder {

        public final KeertanItemBinding binding;

       public KeertanViewHolder(KeertanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public KeertanViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final KeertanItemBinding binding = KeertanItemBinding.inflate(LayoutInflater.from(liveKeertanActivity));
        return new KeertanViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return list.getValue().size();
    }

    @Override
    public void onBindViewHolder(KeertanViewHolder holder, int position) {
        final Pair<Gurudwaras, MediaInfo> pair = list.getValue().get(position);
        holder.binding.setGurdwara(pair.getFirst());
        holder.binding.setTextStatus(pair.getSecond().getTextStatus());
        // Both branches set the icon because holders are recycled. Without the else branch, a row
        // that last showed a playing stream would keep the pause icon.
        if (pair.getSecond().isPlaying())
            holder.binding.playButton.setImageResource(R.drawable.pausebutton);
        else
            holder.binding.playButton.setImageResource(R.drawable.playbutton);
        // The two listeners differ only in their first argument and get the whole pair, including
        // its MediaInfo, rather than just the gurdwara.
        holder.binding.playButton.setOnClickListener(new KeertanClickListener(0,holder,pair));
        holder.binding.shareButton.setOnClickListener(new KeertanClickListener(1,holder,pair));
        // Every row's image goes through Picasso, with the placeholder shown until
        // KeertanImageCallback is told the load succeeded or failed.
        final RequestCreator request = Picasso.get().load(pair.getFirst().getDefaultImage());
        request.placeholder(R.drawable.placeholder);
        request.into(holder.binding.imageView, new KeertanImageCallback(holder));
        holder.binding.executePendingBindings();
    }

}
