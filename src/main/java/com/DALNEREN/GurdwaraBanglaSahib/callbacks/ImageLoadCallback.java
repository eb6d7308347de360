/*
 * Handles the outcome of a Picasso load into the image of one video row.
 */
package com.DALNEREN.GurdwaraBanglaSahib.callbacks;

import android.widget.ImageView;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.adaptors.VideoAdaptor;
import com.squareup.picasso.Callback;

/** Picasso callback for a row's image: a failed load shows the placeholder. */
public final class ImageLoadCallback implements Callback {
    private final ImageView imageView;

    public ImageLoadCallback(VideoAdaptor.ViewHolder holder) {
        this.imageView = holder.binding.imageView;
    }

    /**
     * No work here, because Picasso has already drawn the loaded image.
     */
    @Override
    public void onSuccess() {
    }

    /**
     * Only the placeholder is set; the exception goes unused.
     */
    @Override
    public void onError(Exception e) {
        imageView.setImageResource(R.drawable.placeholder);
    }
}
