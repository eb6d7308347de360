/*
 * Shows the home screen's menu tiles in a RecyclerView and turns a tapped tile into navigation.
 * Each row binds one HomeItems from the LiveData's current list and gets a HomeItemClickListener
 * built from the holder and that item. callActivity then picks a destination from the item's
 * drawable resource id. Most tiles start an activity, some with a "data" extra, while two tiles
 * can open a browser instead and return without starting anything. The adapter reads the list
 * through getValue on each call and does not observe it, so the LiveData must already hold a list
 * and the owner must notify the adapter after the list changes.
 */
package com.dalneren.gurdwarabanglasahib.adaptors;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DataItemsBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.HomeItems;
import com.dalneren.gurdwarabanglasahib.ui.GurdwaraSahibActivity;
import com.dalneren.gurdwarabanglasahib.ui.GurpurabAndHistoricalDaysActivity;
import com.dalneren.gurdwarabanglasahib.ui.HistoricalGurudwarasActivity;
import com.dalneren.gurdwarabanglasahib.ui.HukamnamaActivity;
import com.dalneren.gurdwarabanglasahib.ui.LiveKeertanActivity;
import com.dalneren.gurdwarabanglasahib.ui.NewsAndEventsActivity;
import com.dalneren.gurdwarabanglasahib.ui.NextSangraandActivity;
import com.dalneren.gurdwarabanglasahib.ui.NitnameActivity;
import com.dalneren.gurdwarabanglasahib.ui.NotificationActivity;
import com.dalneren.gurdwarabanglasahib.ui.VideoGurbaniActivity;
import com.dalneren.gurdwarabanglasahib.ui.WebViewActivity;
import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;
import com.dalneren.gurdwarabanglasahib.util.Util;

import app.main.core.listeners.HomeItemClickListener;

import java.util.List;

import kotlin.text.StringsKt;

@Keep
public final class HomeListAdaptor extends RecyclerView.Adapter<HomeListAdaptor.HomeListViewHolder> {

    /**
     * Read on every count and bind call, and getItemCount calls size on its value directly, so the
     * value must be non-null before the RecyclerView asks for items.
     */
    private final LiveData<List<HomeItems>> list;
    /**
     * Used both to inflate row layouts and to start activities or open URLs in callActivity.
     */
    private final Context context;

    public HomeListAdaptor(Context context, LiveData<List<HomeItems>> list) {
        this.context = context;
        this.list = list;
    }

   /**
    * Keeps the generated binding so bind calls reach the row's variables without looking up views
    * again.
    */
   public final class HomeListViewHolder extends RecyclerView.ViewHolder {

        public final DataItemsBinding binding;

       public HomeListViewHolder(DataItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public HomeListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final DataItemsBinding binding = DataItemsBinding.inflate(LayoutInflater.from(context));
        return new HomeListViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return list.getValue().size();
    }

    @Override
    public void onBindViewHolder(HomeListViewHolder holder, int position) {
        final HomeItems homeItems = list.getValue().get(position);
        // Reads the item by position from the current list, so the index must be below the size
        // getItemCount last reported.
        holder.binding.setItem(homeItems);

        // A fresh listener is set on each bind, so a recycled row carries the item it now shows
        // and not the one it was first bound to.
        holder.binding.getRoot().setOnClickListener(new HomeItemClickListener(holder,homeItems));
        // Pushes the bound item into the views now rather than on the next frame, so a recycled
        // row never briefly shows its previous item's values.
        holder.binding.executePendingBindings();
    }

    /**
     * The tile is identified only by its drawable resource id, so two tiles that share an image
     * would open the same screen. The four gurdwara tiles share GurdwaraSahibActivity and differ
     * only in the Util value put under "data". Live video and live audio instead pass the tapped
     * HomeItems itself under the same key.
     */
    public final void callActivity(HomeItems homeItems) {
        final Intent intent;
        switch (homeItems.getResId()) {
            case R.drawable.gurdwarabanglasahibbutton:
                intent = new Intent(context, GurdwaraSahibActivity.class);
                intent.putExtra("data", Util.INSTANCE.getBanglaSahib());
                break;
            case R.drawable.gurdwararakabganjsahibbutton:
                intent = new Intent(context, GurdwaraSahibActivity.class);
                intent.putExtra("data", Util.INSTANCE.getRakabGanjSahib());
                break;
            case R.drawable.gurdwarananakpiaosahibbutton:
                intent = new Intent(context, GurdwaraSahibActivity.class);
                intent.putExtra("data", Util.INSTANCE.getNanakPiaoSahib());
                break;
            case R.drawable.gurdwarasisganjsahibbutton:
                intent = new Intent(context, GurdwaraSahibActivity.class);
                intent.putExtra("data", Util.INSTANCE.getSisGanjSahib());
                break;
            case R.drawable.notificationsbutton:
                intent = new Intent(context, NotificationActivity.class);
                break;
            case R.drawable.livevideobutton:
                intent = new Intent(context, VideoGurbaniActivity.class);
                intent.putExtra("data", homeItems);
                break;
            case R.drawable.liveaudiobutton:
                intent = new Intent(context, LiveKeertanActivity.class);
                intent.putExtra("data", homeItems);
                break;
            case R.drawable.mukhwakbutton:
                intent = new Intent(context, HukamnamaActivity.class);
                break;
            case R.drawable.nitnamebutton:
                intent = new Intent(context, NitnameActivity.class);
                break;
            case R.drawable.nextsangranddatebutton:
                intent = new Intent(context, NextSangraandActivity.class);
                break;
            case R.drawable.gurpurabsandhistoricaldaysbutton:
                intent = new Intent(context, GurpurabAndHistoricalDaysActivity.class);
                break;
            case R.drawable.newsandeventsbutton:
                intent = new Intent(context, NewsAndEventsActivity.class);
                break;
            case R.drawable.sangatservicesbutton:
                // Opens the link outside the app and returns at once, so the startActivity call at
                // the end is skipped.
                String sangatServicesUrl = Util.INSTANCE.getSangatServices();
                ContextExtensionsKt.openUrlInBrowser(context, sangatServicesUrl);
                return;
            case R.drawable.aboutusbutton:
                // About-us content is shown in a WebView when it is HTML, otherwise opened as a URL
                if (StringsKt.contains(Util.INSTANCE.getAboutUs(), "<html>", true)) {
                    // The match ignores case, so "<HTML>" also counts. The HTML text goes in a
                    // "dataHtml" extra, not the "data" key the other screens use.
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("dataHtml", Util.INSTANCE.getAboutUs());
                    break;
                } else {
                    String aboutUsUrl = Util.INSTANCE.getAboutUs();
                    ContextExtensionsKt.openUrlInBrowser(context, aboutUsUrl);
                    return;
                }
            case R.drawable.historicalgurdwarasbutton:
                intent = new Intent(context, HistoricalGurudwarasActivity.class);
                break;
            default:
                intent = null;
        }
        context.startActivity(intent);
    }

}
