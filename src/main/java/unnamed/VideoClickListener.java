/*
 * Click handler for a video row: onClick never reads the action code, so every view it is attached
 * to starts LiveVideoActivity from the row's context with the gurdwara's live-video source as the
 * "data" extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalneren.gurdwarabanglasahib.adaptors.VideoAdaptor;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;
import com.dalneren.gurdwarabanglasahib.ui.LiveVideoActivity;

/** Video row taps: 0 (the button) and 1 (the description) both open the gurdwara's live video. */
public final class VideoClickListener implements View.OnClickListener {
    private final int action;
    private final VideoAdaptor.ViewHolder holder;
    private final Gurudwaras item;

    public VideoClickListener(int action, VideoAdaptor.ViewHolder holder, Gurudwaras item) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.itemView.getContext();
        Intent intent = new Intent(context, LiveVideoActivity.class);
        // The source is passed exactly as stored on the gurdwara, with no URL extraction as is
        // done for audio.
        intent.putExtra("data", item.getLiveVideoSource());
        context.startActivity(intent);
    }
}
