/*
 * Reports the result of a Picasso image load for one Hukamnama row.
 */
package app.main.core.listeners;

import android.widget.ImageView;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.adaptors.HukamnamaAdaptor;
import com.squareup.picasso.Callback;

/** Picasso callback for a row's image: a failed load shows the placeholder. */
public final class HukamnamaImageCallback implements Callback {
    private final ImageView imageView;

    public HukamnamaImageCallback(HukamnamaAdaptor.HukamnamaViewHolder holder) {
        this.imageView = holder.binding.imageView;
    }

    /**
     * Nothing to do here, since Picasso has already set the loaded image on the view.
     */
    @Override
    public void onSuccess() {
    }

    /**
     * The exception is dropped; only the image changes.
     */
    @Override
    public void onError(Exception e) {
        imageView.setImageResource(R.drawable.placeholder);
    }
}
