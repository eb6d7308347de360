package app.ui.imageloading;

import android.widget.ImageButton;
import android.widget.ImageView;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.ui.NextSangraandActivity;
import com.squareup.picasso.Callback;

public final class NextSangraandImageCallback implements Callback {
    public final NextSangraandActivity activity;

    public NextSangraandImageCallback(NextSangraandActivity nextSangraandActivity) {
        this.activity = nextSangraandActivity;
    }

    /**
     * The exception is dropped without logging, so the placeholder is the only sign that the load
     * failed.
     */
    @Override
    public void onError(Exception exc) {
        // Fall back to the placeholder image when loading fails
        this.activity.binding.imageButton.setImageResource(R.drawable.placeholder);
    }

    @Override
    public void onSuccess() {
        // The view cached under R.id.imageButton must be an ImageButton, or this cast throws
        // ClassCastException.
        ImageButton imageButton = (ImageButton) this.activity.findViewCached(R.id.imageButton);
        imageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
}
