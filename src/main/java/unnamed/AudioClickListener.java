/*
 * Click handler for an audio row, whose behaviour is fixed by the action code passed in. Code 0
 * resolves the stream URL from the gurdwara's live-audio HTML, tells the adapter that bound this
 * holder which name is playing, and hands a MediaInfo to Util.playLive. Every other code, not just
 * 1, opens the detail screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalneren.gurdwarabanglasahib.adaptors.AudioAdaptor;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;
import com.dalneren.gurdwarabanglasahib.ui.GurdwaraSahibActivity;
import com.dalneren.gurdwarabanglasahib.util.MediaInfo;
import com.dalneren.gurdwarabanglasahib.util.Util;

/** Audio row taps: 0 (the button) marks the row and plays the live stream through AppMediaService, 1 opens the detail. */
public final class AudioClickListener implements View.OnClickListener {
    private final int action;
    private final AudioAdaptor.ViewHolder holder;
    private final Gurudwaras gurudwara;

    public AudioClickListener(int action, AudioAdaptor.ViewHolder holder, Gurudwaras gurudwara) {
        this.action = action;
        this.holder = holder;
        this.gurudwara = gurudwara;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.itemView.getContext();
        if (action == 0) {
            // AppMediaService plays the stream named by the audio tag of the gurdwara's live audio page.
            MediaInfo mediaInfo = new MediaInfo(gurudwara.getName(), Util.INSTANCE.getAudioUrlFromHtml(gurudwara.getLiveAudioSource()));
            mediaInfo.setTitle(gurudwara.getName());
            // The service, started when the screen opened, reports on the row marked as playing.
            ((AudioAdaptor) holder.getBindingAdapter()).currentPlaying(gurudwara.getName());
            Util.INSTANCE.playLive(context, mediaInfo);
        } else {
            Intent intent = new Intent(context, GurdwaraSahibActivity.class);
            intent.putExtra("data", gurudwara);
            context.startActivity(intent);
        }
    }
}
