package app.main.ui.callbacks;

import android.widget.ImageView;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.adaptors.AudioAdaptor;

/** Picasso callback for a row's image: a failed load shows the placeholder. */
public final class Callback implements com.squareup.picasso.Callback {
    private final ImageView imageView;

    public Callback(AudioAdaptor.ViewHolder holder) {
        this.imageView = holder.getBinding().imageView;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        imageView.setImageResource(R.drawable.placeholder);
    }
}
