/*
 * Maps this app's 30 data-binding layouts to their generated binding classes for the androidx data
 * binding runtime. The static layoutIds table turns an R.layout id into a local number from 1 to
 * 30. getDataBinder switches on that number, checks the root view's tag and builds the matching
 * binding. getLayoutId goes the other way, from a root tag back to an R.layout id, and
 * convertBrIdToString names binding variable ids from BR_KEYS. collectDependencies adds the base
 * adapters mapper from the androidx library, so its bindings are looked up alongside this app's.
 */
package com.dalneren.gurdwarabanglasahib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;

import app.common.text.format.StringConcat;
import app.gurbani.ui.databinding.ActivityAudioGurbaniBindingImpl;
import app.gurbani.ui.databinding.ActivityGurpurabHistororicalDaysBindingImpl;
import app.gurbani.ui.databinding.ActivityGurudwaraSahibBindingImpl;
import app.gurbani.ui.databinding.ActivityHistororicalGurudwarasBindingImpl;
import app.gurbani.ui.databinding.ActivityHukamnamaBindingImpl;
import app.gurbani.ui.databinding.ActivityLiveKeertanBindingImpl;
import app.gurbani.ui.databinding.ActivityLiveVideoGurbaniBindingImpl;
import app.gurbani.ui.databinding.ActivityMainBindingImpl;
import app.gurbani.ui.databinding.ActivityMediaBindingImpl;
import app.gurbani.ui.databinding.ActivityNewsAndEventsBindingImpl;
import app.gurbani.ui.databinding.ActivityNitnameBindingImpl;
import app.gurbani.ui.databinding.ActivityNotificationBindingImpl;
import app.gurbani.ui.databinding.ActivityPlayerBindingImpl;
import app.gurbani.ui.databinding.ActivitySangraandBindingImpl;
import app.gurbani.ui.databinding.ActivitySplashBindingImpl;
import app.gurbani.ui.databinding.ActivityVideoGurbaniBindingImpl;
import app.gurbani.ui.databinding.ActivityViewHukamnamaBindingImpl;
import app.gurbani.ui.databinding.ActivityViewImageBindingImpl;
import app.gurbani.ui.databinding.ActivityWebViewBindingImpl;
import app.gurbani.ui.databinding.AudioItemsBindingImpl;
import app.gurbani.ui.databinding.DataItemsBindingImpl;
import app.gurbani.ui.databinding.DialogBindingImpl;
import app.gurbani.ui.databinding.GurpurabHistoricalDaysItemsBindingImpl;
import app.gurbani.ui.databinding.HistoricalGurudwarasItemsBindingImpl;
import app.gurbani.ui.databinding.HukamnamaItemsBindingImpl;
import app.gurbani.ui.databinding.KeertanItemBindingImpl;
import app.gurbani.ui.databinding.NewsAndEventsItemsBindingImpl;
import app.gurbani.ui.databinding.NitnameItemsBindingImpl;
import app.gurbani.ui.databinding.NotificationItemBindingImpl;
import app.gurbani.ui.databinding.VideoItemsBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once by the static initializer and read by every lookup in this class. An id absent
     * from it reads as 0, because SparseIntArray.get defaults to 0, which is why the local numbers
     * start at 1.
     */
    public static final SparseIntArray layoutIds;

    // Picks the binding for a layout after checking that the view carries the expected tag
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: the id of R.layout.activity_main maps to 8. An id that is not in the table
        // gives 0, so the method skips the tag check and falls through to return null without
        // touching the view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Only layouts in the table reach this check, and for them a root view with no tag
            // throws before any case is chosen.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case number must equal the number the static table gives the same layout.
            // Renumbering one side alone would build the wrong binding class or fail the tag
            // check.
            switch (localizedLayoutId) {
                case 1:
                    // Each case accepts only the exact tag layout/<name>_0. Any other tag throws
                    // IllegalArgumentException whose message carries the tag received. For
                    // example, a view tagged layout/activity_media_0 passed with the
                    // activity_audio_gurbani id fails here.
                    if (!"layout/activity_audio_gurbani_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_audio_gurbani is invalid. Received: ",
                                tag));
                    }
                    // Example trace: the activity_audio_gurbani id gives local number 1, the tag
                    // layout/activity_audio_gurbani_0 matches, and the binding is built over this
                    // root view with the given component.
                    return new ActivityAudioGurbaniBindingImpl(component, view);
                case 2:
                    if (!"layout/activity_gurpurab_histororical_days_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_gurpurab_histororical_days is invalid. Received: ",
                                tag));
                    }
                    return new ActivityGurpurabHistororicalDaysBindingImpl(component, view);
                case 3:
                    if (!"layout/activity_gurudwara_sahib_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_gurudwara_sahib is invalid. Received: ",
                                tag));
                    }
                    return new ActivityGurudwaraSahibBindingImpl(component, view);
                case 4:
                    if (!"layout/activity_histororical_gurudwaras_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_histororical_gurudwaras is invalid. Received: ",
                                tag));
                    }
                    return new ActivityHistororicalGurudwarasBindingImpl(component, view);
                case 5:
                    if (!"layout/activity_hukamnama_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_hukamnama is invalid. Received: ",
                                tag));
                    }
                    return new ActivityHukamnamaBindingImpl(component, view);
                case 6:
                    if (!"layout/activity_live_keertan_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_live_keertan is invalid. Received: ",
                                tag));
                    }
                    return new ActivityLiveKeertanBindingImpl(component, view);
                case 7:
                    if (!"layout/activity_live_video_gurbani_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_live_video_gurbani is invalid. Received: ",
                                tag));
                    }
                    return new ActivityLiveVideoGurbaniBindingImpl(component, view);
                case 8:
                    if (!"layout/activity_main_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_main is invalid. Received: ", tag));
                    }
                    // Reached for local number 8, so only a root tagged layout/activity_main_0
                    // with the activity_main id produces this binding.
                    return new ActivityMainBindingImpl(component, view);
                case 9:
                    if (!"layout/activity_media_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_media is invalid. Received: ", tag));
                    }
                    return new ActivityMediaBindingImpl(component, view);
                case 10:
                    if (!"layout/activity_news_and_events_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_news_and_events is invalid. Received: ",
                                tag));
                    }
                    return new ActivityNewsAndEventsBindingImpl(component, view);
                case 11:
                    if (!"layout/activity_nitname_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_nitname is invalid. Received: ",
                                tag));
                    }
                    return new ActivityNitnameBindingImpl(component, view);
                case 12:
                    if (!"layout/activity_notification_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_notification is invalid. Received: ",
                                tag));
                    }
                    return new ActivityNotificationBindingImpl(component, view);
                case 13:
                    if (!"layout/activity_player_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_player is invalid. Received: ",
                                tag));
                    }
                    return new ActivityPlayerBindingImpl(component, view);
                case 14:
                    if (!"layout/activity_sangraand_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_sangraand is invalid. Received: ",
                                tag));
                    }
                    return new ActivitySangraandBindingImpl(component, view);
                case 15:
                    if (!"layout/activity_splash_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_splash is invalid. Received: ",
                                tag));
                    }
                    return new ActivitySplashBindingImpl(component, view);
                case 16:
                    if (!"layout/activity_video_gurbani_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_video_gurbani is invalid. Received: ",
                                tag));
                    }
                    return new ActivityVideoGurbaniBindingImpl(component, view);
                case 17:
                    if (!"layout/activity_view_hukamnama_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_view_hukamnama is invalid. Received: ",
                                tag));
                    }
                    return new ActivityViewHukamnamaBindingImpl(component, view);
                case 18:
                    if (!"layout/activity_view_image_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_view_image is invalid. Received: ",
                                tag));
                    }
                    return new ActivityViewImageBindingImpl(component, view);
                case 19:
                    if (!"layout/activity_web_view_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_web_view is invalid. Received: ",
                                tag));
                    }
                    return new ActivityWebViewBindingImpl(component, view);
                case 20:
                    if (!"layout/audio_items_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for audio_items is invalid. Received: ", tag));
                    }
                    return new AudioItemsBindingImpl(component, view);
                case 21:
                    if (!"layout/data_items_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for data_items is invalid. Received: ", tag));
                    }
                    return new DataItemsBindingImpl(component, view);
                case 22:
                    if (!"layout/dialog_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for dialog is invalid. Received: ", tag));
                    }
                    return new DialogBindingImpl(component, view);
                case 23:
                    if (!"layout/gurpurab_historical_days_items_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for gurpurab_historical_days_items is invalid. Received: ",
                                tag));
                    }
                    return new GurpurabHistoricalDaysItemsBindingImpl(component, view);
                case 24:
                    if (!"layout/historical_gurudwaras_items_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for historical_gurudwaras_items is invalid. Received: ",
                                tag));
                    }
                    return new HistoricalGurudwarasItemsBindingImpl(component, view);
                case 25:
                    if (!"layout/hukamnama_items_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for hukamnama_items is invalid. Received: ",
                                tag));
                    }
                    return new HukamnamaItemsBindingImpl(component, view);
                case 26:
                    if (!"layout/keertan_item_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for keertan_item is invalid. Received: ", tag));
                    }
                    return new KeertanItemBindingImpl(component, view);
                case 27:
                    if (!"layout/news_and_events_items_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for news_and_events_items is invalid. Received: ",
                                tag));
                    }
                    return new NewsAndEventsItemsBindingImpl(component, view);
                case 28:
                    if (!"layout/nitname_items_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for nitname_items is invalid. Received: ", tag));
                    }
                    return new NitnameItemsBindingImpl(component, view);
                case 29:
                    if (!"layout/notification_item_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for notification_item is invalid. Received: ",
                                tag));
                    }
                    return new NotificationItemBindingImpl(component, view);
                case 30:
                    if (!"layout/video_items_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for video_items is invalid. Received: ", tag));
                    }
                    return new VideoItemsBindingImpl(component, view);
                // No local number from the table lands here, since all 30 have a case. Any other
                // number would fall through to the null return.
                default:
                    break;
            }
        }
        // Null is how this mapper reports an id it has no binding for, whether the id is outside
        // the table or hits the default case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for a null or empty array, for an unknown layout, or when the first view
        // has a tag. So no layout in the table gets a binding from this overload; only the first
        // view is inspected.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a layout in the table whose first view carries no tag.
        throw new RuntimeException("view must have a tag");
    }

    static {
        // The initial capacity of 30 matches the 30 entries put below, so the array does not have
        // to grow while it is filled.
        SparseIntArray sparseIntArray = new SparseIntArray(30);
        layoutIds = sparseIntArray;
        // Local numbers run from 1 to 30 in the same order as the switch cases. 0 stays free so
        // that a missing key can be told apart from a real entry.
        sparseIntArray.put(R.layout.activity_audio_gurbani, 1);
        layoutIds.put(R.layout.activity_gurpurab_histororical_days, 2);
        layoutIds.put(R.layout.activity_gurudwara_sahib, 3);
        layoutIds.put(R.layout.activity_histororical_gurudwaras, 4);
        layoutIds.put(R.layout.activity_hukamnama, 5);
        layoutIds.put(R.layout.activity_live_keertan, 6);
        layoutIds.put(R.layout.activity_live_video_gurbani, 7);
        layoutIds.put(R.layout.activity_main, 8);
        layoutIds.put(R.layout.activity_media, 9);
        layoutIds.put(R.layout.activity_news_and_events, 10);
        layoutIds.put(R.layout.activity_nitname, 11);
        layoutIds.put(R.layout.activity_notification, 12);
        layoutIds.put(R.layout.activity_player, 13);
        layoutIds.put(R.layout.activity_sangraand, 14);
        layoutIds.put(R.layout.activity_splash, 15);
        layoutIds.put(R.layout.activity_video_gurbani, 16);
        layoutIds.put(R.layout.activity_view_hukamnama, 17);
        layoutIds.put(R.layout.activity_view_image, 18);
        layoutIds.put(R.layout.activity_web_view, 19);
        layoutIds.put(R.layout.audio_items, 20);
        layoutIds.put(R.layout.data_items, 21);
        layoutIds.put(R.layout.dialog, 22);
        layoutIds.put(R.layout.gurpurab_historical_days_items, 23);
        layoutIds.put(R.layout.historical_gurudwaras_items, 24);
        layoutIds.put(R.layout.hukamnama_items, 25);
        layoutIds.put(R.layout.keertan_item, 26);
        layoutIds.put(R.layout.news_and_events_items, 27);
        layoutIds.put(R.layout.nitname_items, 28);
        layoutIds.put(R.layout.notification_item, 29);
        layoutIds.put(R.layout.video_items, 30);
    }

    // Reads the layout name out of a root tag such as "layout/activity_main_0"; 0 when it is not
    // one of this app's layouts.
    @Override
    public int getLayoutId(String tag) {
        try {
            // Example: for "layout/activity_main_0", index 7 skips "layout/" and lastIndexOf('_')
            // finds the underscore before the trailing 0, giving "activity_main". That name is
            // looked up as a static field of R.layout by reflection, and its int value is read
            // with a null receiver.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
            // An R.layout field that exists but is not one of the 30 table entries still gives 0,
            // so only layouts this mapper can bind are reported.
            return layoutIds.get(layoutId) > 0 ? layoutId : 0;
        } catch (Exception e) {
            // Every failure ends here with 0. This covers a null tag, a tag whose last underscore
            // lies before index 7 so that substring throws, and a name with no matching R.layout
            // field.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The bounds check keeps negative or too-large ids from indexing the array. For example, 4
        // gives "item", while 10 gives null because the ten names take indexes 0 to 9.
        return localId >= 0 && localId < BR_KEYS.length ? BR_KEYS[localId] : null;
    }

    // The names of the BR ids, in id order.
    private static final String[] BR_KEYS = {"_all", "gurdwara", "gurpurabAndHistoricalDays", "gurudwaras",
            "item", "mediaUrl", "newsAndEvents", "notification", "sangraand", "textStatus"};

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new one-element list is built on each call, so callers never share or modify a stored
        // list.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
