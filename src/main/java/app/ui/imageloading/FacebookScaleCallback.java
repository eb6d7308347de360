/*
 * Picasso callback for the button in the activity binding's facebook field that only changes the
 * button's scale type after a successful load.
 */
package app.ui.imageloading;

import android.widget.ImageButton;
import android.widget.ImageView;

import com.dalneren.gurdwarabanglasahib.ui.GurdwaraSahibActivity;
import com.squareup.picasso.Callback;

public final class FacebookScaleCallback implements Callback {
    public final GurdwaraSahibActivity activity;

    public FacebookScaleCallback(GurdwaraSahibActivity gurdwaraSahibActivity) {
        this.activity = gurdwaraSahibActivity;
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public void onSuccess() {
        // Stretch the loaded icon over the whole button
        ImageButton imageButton = GurdwaraSahibActivity.getBinding(this.activity).facebook;
        imageButton.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
