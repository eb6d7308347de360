/*
 * Click handler for a hukamnama row that picks an activity by the action code given at
 * construction and starts it from the row's context. Both branches use the "data" key with
 * different types: code 0 passes just the hukamnama URL string, any other code the whole gurdwara,
 * so each receiving activity reads "data" as its own kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalneren.gurdwarabanglasahib.adaptors.HukamnamaAdaptor;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;
import com.dalneren.gurdwarabanglasahib.ui.GurdwaraSahibActivity;
import com.dalneren.gurdwarabanglasahib.ui.ViewHukamnamaActivity;

/** Hukamnama row taps: 0 (the row) shows the hukamnama page, 1 ("view more") the gurdwara's detail. */
public final class HukamnamaClickListener implements View.OnClickListener {
    private final int action;
    private final HukamnamaAdaptor.HukamnamaViewHolder holder;
    private final Gurudwaras gurudwara;

    public HukamnamaClickListener(int action, HukamnamaAdaptor.HukamnamaViewHolder holder, Gurudwaras gurudwara) {
        this.action = action;
        this.holder = holder;
        this.gurudwara = gurudwara;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.itemView.getContext();
        Intent intent;
        if (action == 0) {
            intent = new Intent(context, ViewHukamnamaActivity.class);
            intent.putExtra("data", gurudwara.getHukamnamaUrl());
        } else {
            intent = new Intent(context, GurdwaraSahibActivity.class);
            intent.putExtra("data", gurudwara);
        }
        // One start call serves both branches once the intent is chosen.
        context.startActivity(intent);
    }
}
