/*
 * Keeps a tile's view holder and item, so a tap can reach the adapter that shows the tile.
 */
package app.main.core.listeners;

import android.view.View;

import com.dalneren.gurdwarabanglasahib.adaptors.HomeListAdaptor;
import com.dalneren.gurdwarabanglasahib.models.HomeItems;

/** A home tile tap opens the tile's screen through the adaptor's callActivity. */
public final class HomeItemClickListener implements View.OnClickListener {
    private final HomeListAdaptor.HomeListViewHolder holder;
    private final HomeItems homeItems;

    public HomeItemClickListener(HomeListAdaptor.HomeListViewHolder holder, HomeItems homeItems) {
        this.holder = holder;
        this.homeItems = homeItems;
    }

    /**
     * The adapter is read from the holder at tap time and cast to HomeListAdaptor, and
     * callActivity then gets the stored item.
     */
    @Override
    public void onClick(View view) {
        ((HomeListAdaptor) holder.getBindingAdapter()).callActivity(homeItems);
    }
}
