/*
 * Click listener for one historical gurdwara row. It keeps the view holder and the Gurudwaras
 * item, and on a tap opens GurdwaraSahibActivity with that item.
 */
package app.gurbani.ui.adaptors;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalneren.gurdwarabanglasahib.adaptors.HistoricalGurudwarasAdaptor;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;
import com.dalneren.gurdwarabanglasahib.ui.GurdwaraSahibActivity;

/** A historical gurdwara row tap opens its detail. */
public final class GurudwaraClickListener implements View.OnClickListener {
    private final HistoricalGurudwarasAdaptor.GurudwaraViewHolder holder;
    private final Gurudwaras item;

    public GurudwaraClickListener(HistoricalGurudwarasAdaptor.GurudwaraViewHolder holder, Gurudwaras item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.itemView.getContext();
        Intent intent = new Intent(context, GurdwaraSahibActivity.class);
        // The whole item goes under the key "data"; this putExtra overload compiles only because
        // Gurudwaras is Parcelable or Serializable.
        intent.putExtra("data", item);
        context.startActivity(intent);
    }
}
