/*
 * Click handler for a nitname row that wraps the row's MediaInfo in a Bundle under "mi" and
 * attaches it as "asbk" to one of two service intents held by the hosting NitnameActivity, which
 * the row's context must be. Code 0 starts the download intent, any other code the audio intent.
 * Because those intents are reused, each click replaces the bundle the last one left.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.dalneren.gurdwarabanglasahib.adaptors.NitnameAdaptor;
import com.dalneren.gurdwarabanglasahib.ui.NitnameActivity;
import com.dalneren.gurdwarabanglasahib.util.MediaInfo;

/** Nitname row taps: 0 starts the baani's download, 1 plays or pauses the downloaded file. */
public final class NitnameClickListener implements View.OnClickListener {
    private final int action;
    private final NitnameAdaptor.NitnameViewHolder holder;
    private final MediaInfo mediaInfo;

    public NitnameClickListener(int action, NitnameAdaptor.NitnameViewHolder holder, MediaInfo mediaInfo) {
        this.action = action;
        this.holder = holder;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public void onClick(View view) {
        NitnameActivity activity = (NitnameActivity) holder.itemView.getContext();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mi", mediaInfo);
        if (action == 0) {
            activity.downloadServiceIntent.putExtra("asbk", bundle);
            activity.startService(activity.downloadServiceIntent);
        } else {
            activity.audioServiceIntent.putExtra("asbk", bundle);
            activity.startService(activity.audioServiceIntent);
        }
    }
}
