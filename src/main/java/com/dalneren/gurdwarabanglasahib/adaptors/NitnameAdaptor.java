/*
 * Lists MediaInfo entries for the NitnameActivity screen and shows, per row, either a play button,
 * a download button or a progress bar. Bind reads isExist, isDownloading and isPlaying to choose
 * the visibilities and the play icon. It then sets two NitnameClickListener instances on the
 * download and play buttons, which differ only in their first argument. Rows inflate from the
 * NitnameActivity, which the adapter keeps as a public field, and the list must hold a value when
 * it is read.
 */
package com.dalneren.gurdwarabanglasahib.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.databinding.NitnameItemsBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.ui.NitnameActivity;
import com.dalneren.gurdwarabanglasahib.util.MediaInfo;

import java.util.List;

import unnamed.NitnameClickListener;

@Keep
public final class NitnameAdaptor extends RecyclerView.Adapter<NitnameAdaptor.NitnameViewHolder> {

    public final NitnameActivity nitnameActivity;
    private final LiveData<List<MediaInfo>> list;

    public NitnameAdaptor(NitnameActivity nitnameActivity, LiveData<List<MediaInfo>> list) {
        this.nitnameActivity = nitnameActivity;
        this.list = list;
    }

   public final class NitnameViewHolder extends RecyclerView.ViewHolder {

        public final NitnameItemsBinding binding;

       public NitnameViewHolder(NitnameItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public NitnameViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final NitnameItemsBinding binding = NitnameItemsBinding.inflate(LayoutInflater.from(nitnameActivity));
        return new NitnameViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return list.getValue().size();
    }

    @Override
    public void onBindViewHolder(NitnameViewHolder holder, int position) {
        final MediaInfo mediaInfo = list.getValue().get(position);
        // The binding receives the entry's name as its media URL variable.
        holder.binding.setMediaUrl(mediaInfo.getName());
        // Exactly one of play, download and progress is visible. A file that exists shows play. A
        // missing file shows progress while isDownloading holds and shows download otherwise. Each
        // branch sets all three views because recycled holders keep the last row's visibility.
        if (mediaInfo.isExist()) {
            holder.binding.btnPlay.setVisibility(View.VISIBLE);
            holder.binding.btnDownLoad.setVisibility(View.GONE);
            holder.binding.rlProgressBar.setVisibility(View.GONE);
        } else {
            holder.binding.btnPlay.setVisibility(View.GONE);
            if (mediaInfo.isDownloading()) {
                holder.binding.rlProgressBar.setVisibility(View.VISIBLE);
                holder.binding.btnDownLoad.setVisibility(View.GONE);
            } else {
                holder.binding.rlProgressBar.setVisibility(View.GONE);
                holder.binding.btnDownLoad.setVisibility(View.VISIBLE);
            }
        }
        // The icon is set even while the button is hidden, so a hidden button still carries the
        // icon for the current playing state.
        if (mediaInfo.isPlaying())
            holder.binding.btnPlay.setImageResource(R.drawable.pausebutton);
        else
            holder.binding.btnPlay.setImageResource(R.drawable.playbutton);
        // Fresh listeners with the current MediaInfo replace those from the row's earlier binding.
        holder.binding.btnDownLoad.setOnClickListener(new NitnameClickListener(0, holder, mediaInfo));
        holder.binding.btnPlay.setOnClickListener(new NitnameClickListener(1, holder, mediaInfo));

        holder.binding.executePendingBindings();
    }

}
