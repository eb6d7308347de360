/*
 * Handles the outcome of a Picasso load into the image of one news row.
 */
package app.main.core.listeners;

import android.widget.ImageView;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.adaptors.NewsAndEventsAdaptor;
import com.squareup.picasso.Callback;

/** Picasso callback for a row's image: a failed load shows the placeholder. */
public final class NewsAndEventsImageCallback implements Callback {
    private final ImageView imageView;

    public NewsAndEventsImageCallback(NewsAndEventsAdaptor.NewsAndEventsViewHolder holder) {
        this.imageView = holder.binding.imageView;
    }

    /**
     * Empty, because on success Picasso has already put the image into the view.
     */
    @Override
    public void onSuccess() {
    }

    /**
     * The placeholder replaces the failed load; the exception is neither logged nor rethrown.
     */
    @Override
    public void onError(Exception e) {
        imageView.setImageResource(R.drawable.placeholder);
    }
}
