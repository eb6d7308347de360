/*
 * Opens the image viewer for one news row. The row's photo only decides whether a tap acts. The
 * URL sent is read from photoUrlRef at tap time, so the viewer gets whatever that shared holder
 * contains when the tap happens.
 */
package app.main.core.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalneren.gurdwarabanglasahib.adaptors.NewsAndEventsAdaptor;
import com.dalneren.gurdwarabanglasahib.ui.ViewImageActivity;

import kotlin.jvm.internal.Ref;

/** A news row tap shows its photo; a row without a photo opens nothing. */
public final class NewsAndEventsClickListener implements View.OnClickListener {
    private final NewsAndEventsAdaptor.NewsAndEventsViewHolder holder;
    private final String photo;
    private final Ref.ObjectRef<String> photoUrlRef;

    public NewsAndEventsClickListener(NewsAndEventsAdaptor.NewsAndEventsViewHolder holder, String photo, Ref.ObjectRef<String> photoUrlRef) {
        this.holder = holder;
        this.photo = photo;
        this.photoUrlRef = photoUrlRef;
    }

    @Override
    public void onClick(View view) {
        if (photo == null) {
            return;
        }
        Context context = holder.itemView.getContext();
        Intent intent = new Intent(context, ViewImageActivity.class);
        // The URL travels under the extra key data.
        intent.putExtra("data", photoUrlRef.element);
        context.startActivity(intent);
    }
}
