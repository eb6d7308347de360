/*
 * Gives the UI tests the user's path through the app. loadAppData fills the cache under "all",
 * tapTile builds MainActivity and clicks a tile by title, and started builds the activity named by
 * the intent that tap queued. Those three must run in that order. The other helpers take the next
 * queued intent, lay a list out at a fixed width, collect visible texts, and run the main looper
 * while network work finishes.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneren.gurdwarabanglasahib.apis.ApiStandIn;
import com.dalneren.gurdwarabanglasahib.viewmodel.SplashViewModel;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The user's steps: the app data SplashActivity keeps, a home tile tap, the screen it starts. */
final class UserSteps {
    private UserSteps() {
    }

    /** GetAppData from the API stand-in through SplashViewModel, which keeps it under "all". */
    static void loadAppData() throws Exception {
        // Android starts the manifest's providers with the app; Robolectric leaves that to tests.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ApiStandIn.data();
        // await collects the resources SplashViewModel emits for the GetAppData call, which leaves
        // the result cached under "all".
        ApiStandIn.await(new SplashViewModel().getData(RuntimeEnvironment.getApplication()));
    }

    /** Opens the home screen and taps the tile with this title. */
    static void tapTile(String title) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = layOut(home.binding.mainItemsRecyclerView, 20000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup tile = (ViewGroup) grid.getChildAt(i);
            // A tile's title is its second child. The first tile whose title matches exactly is
            // clicked.
            if (title.equals(((TextView) tile.getChildAt(1)).getText().toString())) {
                tile.performClick();
                return;
            }
        }
        // Fails the test when no laid-out tile has this title.
        throw new AssertionError("No tile " + title);
    }

    /** The activity of the last started intent, built from that intent. */
    static <T extends Activity> T started(Class<T> type) {
        Intent intent = next();
        // Asserts that the queued intent targets type before building an activity from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // As on a device, what onCreate/onStart post (LiveData.postValue) runs before the first
        // frame; Robolectric's setup() would draw that frame first.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create().start();
        // The idle between start and postCreate lets posted LiveData values arrive before the
        // first layout. The second idle runs what resume and visible posted.
        shadowOf(Looper.getMainLooper()).idle();
        T activity = controller.postCreate(null).resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T openTile(String title, Class<T> type) {
        tapTile(title);
        return started(type);
    }

    /** The browser's intent, the last one started. */
    static String browsed() {
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    static Intent next() {
        // Takes the next activity intent queued on the application, or null when none is left, so
        // each call consumes one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static RecyclerView layOut(RecyclerView rv, int height) {
        // A fixed 1080-pixel width and a caller-chosen exact height give the same layout on every
        // run.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    /** The visible texts of a view and its children, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE contributes nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Runs the main looper until done holds (10 s at most), while the stand-in answers; the clock
     * moves on with it, for work posted with a delay (Picasso batches its results).
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Checks done first, so a condition that already holds costs no wait. Otherwise it
        // advances the clock by 10 ms and sleeps 10 ms per round, for at most 10 seconds of real
        // time.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // A last idle runs whatever was posted when the loop ended, whether done held or time ran
        // out.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
