/*
 * Click listener for one gurpurab row. It holds the row's view holder and item, and on a tap
 * starts ViewImageActivity with the item's file name.
 */
package app.gurbani.ui.adaptors;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalneren.gurdwarabanglasahib.adaptors.GurpurabHistoricalDaysAdaptor;
import com.dalneren.gurdwarabanglasahib.models.GurpurabAndHistoricalDays;
import com.dalneren.gurdwarabanglasahib.ui.ViewImageActivity;

/** A gurpurab row tap shows the day's image. */
public final class GurpurabClickListener implements View.OnClickListener {
    private final GurpurabHistoricalDaysAdaptor.GurpurabDaysViewHolder holder;
    private final GurpurabAndHistoricalDays item;

    public GurpurabClickListener(GurpurabHistoricalDaysAdaptor.GurpurabDaysViewHolder holder, GurpurabAndHistoricalDays item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The Context comes from the row's view at click time, so the listener stores no Context
        // of its own.
        Context context = holder.itemView.getContext();
        Intent intent = new Intent(context, ViewImageActivity.class);
        // The file name travels as a String extra under the key "data".
        intent.putExtra("data", item.getFileName());
        context.startActivity(intent);
    }
}
