/*
 * Handles the outcome of a Picasso load into the image of one live audio row.
 */
package app.main.ui.callbacks;

import android.widget.ImageView;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.adaptors.AudioAdaptor;
import com.squareup.picasso.Callback;

/** Picasso callback for a row's image: a failed load shows the placeholder. */
public final class AudioImageCallback implements Callback {
    private final ImageView imageView;

    public AudioImageCallback(AudioAdaptor.ViewHolder holder) {
        // This holder exposes its binding through getBinding, and the view is fetched once here.
        this.imageView = holder.getBinding().imageView;
    }

    @Override
    public void onSuccess() {
    }

    /**
     * The exception is ignored; only the placeholder is set.
     */
    @Override
    public void onError(Exception e) {
        imageView.setImageResource(R.drawable.placeholder);
    }
}
