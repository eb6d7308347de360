/*
 * Lists news and events items, binding each NewsAndEvents from the LiveData's current list and
 * loading its photo with Picasso. On each bind it builds the full photo URL once per row and hands
 * that same value to both the image request and a NewsAndEventsClickListener, so the shown image
 * and the click handling use one path. The list is read through getValue on every count and bind,
 * so it must hold a value before the RecyclerView asks for items.
 */
package com.dalneren.gurdwarabanglasahib.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.databinding.NewsAndEventsItemsBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.NewsAndEvents;

import app.main.core.listeners.NewsAndEventsClickListener;
import app.main.core.listeners.NewsAndEventsImageCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Adapter for news and events. Each item's photo is a file name resolved against a base path: the
 * system property gbs.news.photoUrl where set (a server on this machine), else the one in the code.
 */
@Keep
public final class NewsAndEventsAdaptor extends RecyclerView.Adapter<NewsAndEventsAdaptor.NewsAndEventsViewHolder> {

    private final LiveData<List<NewsAndEvents>> list;
    public final Context context;

    public NewsAndEventsAdaptor(Context context, LiveData<List<NewsAndEvents>> list) {
        this.context = context;
        this.list = list;
    }

   public final class NewsAndEventsViewHolder extends RecyclerView.ViewHolder {

        public final NewsAndEventsItemsBinding binding;

       public NewsAndEventsViewHolder(NewsAndEventsItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public NewsAndEventsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final NewsAndEventsItemsBinding binding = NewsAndEventsItemsBinding.inflate(LayoutInflater.from(context));
        return new NewsAndEventsViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return list.getValue().size();
    }

    @Override
    public void onBindViewHolder(NewsAndEventsViewHolder holder, int position) {
        final NewsAndEvents newsAndEvents = list.getValue().get(position);
        holder.binding.setNewsAndEvents(newsAndEvents);
        final String photo = newsAndEvents.getPhoto();
        // Photo URL is shared with the click listener through a reference holder
        final Ref.ObjectRef<String> photoUrlRef = new Ref.ObjectRef<>();
        // The file name is appended with no separator added, so the base must end in a slash. For
        // example, a base B ending in "/" with photo "e1.jpg" gives B followed by "e1.jpg".
        photoUrlRef.element = System.getProperty("gbs.news.photoUrl", "https://cms.example/Files/NewsEvent/Photos/")+photo;
        holder.binding.getRoot().setOnClickListener(new NewsAndEventsClickListener(holder, photo, photoUrlRef));
        final RequestCreator request = Picasso.get().load(photoUrlRef.element);
        request.placeholder(R.drawable.placeholder);
        // The placeholder shows until NewsAndEventsImageCallback is told the outcome for this
        // holder.
        request.into(holder.binding.imageView, new NewsAndEventsImageCallback(holder));
        holder.binding.executePendingBindings();
    }

}
