/*
 * Click handler for a live-keertan row holding a gurdwara paired with its prepared MediaInfo. Code
 * 0 hands that MediaInfo to the screen, so the row's context must itself be a LiveKeertanActivity
 * or the cast fails. Any other code offers a plain-text line naming the gurdwara through the
 * system share chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dalneren.gurdwarabanglasahib.adaptors.KeertanAdaptor;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;
import com.dalneren.gurdwarabanglasahib.ui.LiveKeertanActivity;
import com.dalneren.gurdwarabanglasahib.util.MediaInfo;

import kotlin.Pair;

/** Live keertan row taps: 0 plays or pauses the stream through the service, 1 shares it. */
public final class KeertanClickListener implements View.OnClickListener {
    private final int action;
    private final KeertanAdaptor.KeertanViewHolder holder;
    private final Pair<Gurudwaras, MediaInfo> pair;

    public KeertanClickListener(int action, KeertanAdaptor.KeertanViewHolder holder, Pair<Gurudwaras, MediaInfo> pair) {
        this.action = action;
        this.holder = holder;
        this.pair = pair;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            ((LiveKeertanActivity) holder.itemView.getContext()).sendMediaInfoToService(pair.getSecond());
        } else {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "Live Keertan from " + pair.getFirst().getName());
            // The chooser makes the user pick a target app each time, with "Share" as its title.
            view.getContext().startActivity(Intent.createChooser(share, "Share"));
        }
    }
}
