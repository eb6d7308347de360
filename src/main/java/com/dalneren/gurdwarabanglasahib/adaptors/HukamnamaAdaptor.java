/*
 * Lists gurdwaras for the hukamnama screen, binding each Gurudwaras from the LiveData's current
 * list to a row with an image and a "view more" link. On each bind it sets two
 * HukamnamaClickListener instances, one on the whole row and one on the link, which differ only in
 * their first argument. The image comes from Picasso when the item has a usable default image and
 * from a bundled placeholder otherwise. The list is read through getValue on each count and bind,
 * so it must already hold a value.
 */
package com.dalneren.gurdwarabanglasahib.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HukamnamaItemsBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;
import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;

import app.main.core.listeners.HukamnamaImageCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import kotlin.text.StringsKt;

import unnamed.HukamnamaClickListener;

@Keep
public final class HukamnamaAdaptor extends RecyclerView.Adapter<HukamnamaAdaptor.HukamnamaViewHolder> {

    private final LiveData<List<Gurudwaras>> list;
    /**
     * Used to inflate each row's layout.
     */
    public final Context context;

    public HukamnamaAdaptor(Context context, LiveData<List<Gurudwaras>> list) {
        this.context = context;
        this.list = list;
    }

   public final class HukamnamaViewHolder extends RecyclerView.ViewHolder {

        public final HukamnamaItemsBinding binding;

       public HukamnamaViewHolder(HukamnamaItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public HukamnamaViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final HukamnamaItemsBinding binding = HukamnamaItemsBinding.inflate(LayoutInflater.from(context));
        return new HukamnamaViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return list.getValue().size();
    }

    @Override
    public void onBindViewHolder(HukamnamaViewHolder holder, int position) {
        final Gurudwaras gurudwaras = list.getValue().get(position);
        holder.binding.setGurdwara(gurudwaras);

        // New listeners are made on every bind so a recycled row never keeps the previous row's
        // gurdwara.
        holder.binding.getRoot().setOnClickListener(new HukamnamaClickListener(0, holder, gurudwaras));
        holder.binding.viewMoreTextView.setOnClickListener(new HukamnamaClickListener(1, holder, gurudwaras));
        final String name = gurudwaras.getName();
        final TextView viewMoreTextView = holder.binding.viewMoreTextView;
        // "View more" is hidden for Sri Darbar Sahib
        viewMoreTextView.setVisibility(name != null && StringsKt.contains(name, "Sri Darbar Sahib", false) ? View.GONE : View.VISIBLE);
        // A blank, null or empty image string skips Picasso and sets the placeholder directly, so
        // no request is made for an unusable path.
        if (ContextExtensionsKt.isBlankNullEmpty(gurudwaras.getDefaultImage())) {
            holder.binding.imageView.setImageResource(R.drawable.placeholder);
        } else {

            final RequestCreator request = Picasso.get().load(gurudwaras.getDefaultImage());
            request.placeholder(R.drawable.placeholder);
            // The placeholder shows until the load ends, and HukamnamaImageCallback is given the
            // holder so it can act on this row when the load ends.
            request.into(holder.binding.imageView, new HukamnamaImageCallback(holder));
        }
        holder.binding.executePendingBindings();
    }

}
