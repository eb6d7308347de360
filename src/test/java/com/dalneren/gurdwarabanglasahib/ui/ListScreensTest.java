/*
 * Drives each list screen the way a user reaches it. setUp caches the app data, openTile taps a
 * home tile and builds the activity from the intent it queued, and layOut measures the list tall
 * enough to bind every row. A row tap is checked with started, which reads the next queued intent.
 * Because the tests share the main looper, the app's preferences and the queue of started
 * activities, each step reads what the step before it left. The news and notification screens
 * fetch over the network, so they wait with idleUntil instead of asserting at once.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import static com.dalneren.gurdwarabanglasahib.ui.UserSteps.idleUntil;
import static com.dalneren.gurdwarabanglasahib.ui.UserSteps.layOut;
import static com.dalneren.gurdwarabanglasahib.ui.UserSteps.next;
import static com.dalneren.gurdwarabanglasahib.ui.UserSteps.openTile;
import static com.dalneren.gurdwarabanglasahib.ui.UserSteps.started;
import static com.dalneren.gurdwarabanglasahib.ui.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.adaptors.NewsAndEventsAdaptor;
import com.dalneren.gurdwarabanglasahib.apis.ApiStandIn;
import com.dalneren.gurdwarabanglasahib.util.PrefeUtil;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A home tile opens a list of the stand-in's data; a row tap opens its target. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    @Before
    public void setUp() throws Exception {
        // Must run before any tile is opened, because the list screens below are checked against
        // the data this caches under "all".
        UserSteps.loadAppData();
    }

    @Test
    public void liveVideoListsTheGurdwarasWithVideoAndShowsTheTappedOnesPage() {
        VideoGurbaniActivity list = openTile("Live Video Gurbani", VideoGurbaniActivity.class);
        // At 5000 pixels high every row fits, so getChildCount counts all the rows the adapter
        // binds, not only those a phone screen would show.
        RecyclerView rv = layOut(list.rv, 5000);
        assertEquals(3, rv.getChildCount());
        assertTrue(texts(rv.getChildAt(2)).contains("Majnu Ka Tilla Sahib"));

        // The tap goes to the row's action button rather than the row itself, and started then
        // asserts that the queued intent names LiveVideoActivity.
        rv.getChildAt(0).findViewById(R.id.actionButton).performClick();
        LiveVideoActivity video = started(LiveVideoActivity.class);
        // Only the path is compared, because the served file's host and port change from run to
        // run.
        assertTrue(shadowOf(video.webView).getLastLoadedUrl().endsWith("/files/video.html"));
    }

    @Test
    public void hukamnamaListsTheGurdwarasWithAUrlAndShowsTheTappedOnesPage() {
        HukamnamaActivity list = openTile("Hukamnama", HukamnamaActivity.class);
        RecyclerView rv = layOut(list.recyclerView, 5000);
        assertEquals(4, rv.getChildCount());
        assertTrue(texts(rv.getChildAt(3)).contains("Bala Sahib"));

        rv.getChildAt(1).performClick();
        ViewHukamnamaActivity page = started(ViewHukamnamaActivity.class);
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("/files/hukamnama.html"));
        // Back must finish the page itself, not merely step back inside the web view.
        page.onBackPressed();
        assertTrue("Back leaves the page", page.isFinishing());
    }

    @Test
    public void historicalGurdwarasLeaveOutTheFourMainOnesAndOpenTheDetail() {
        HistoricalGurudwarasActivity list = openTile("Historical Gurdwaras", HistoricalGurudwarasActivity.class);
        RecyclerView rv = layOut(list.recyclerView, 5000);
        // SplashViewModelTest sees seven historical gurdwaras in the same data, so leaving out the
        // four main ones gives 7 - 4 = 3 rows.
        assertEquals(3, rv.getChildCount());
        assertTrue(texts(rv.getChildAt(0)).contains("Moti Bagh Sahib"));

        rv.getChildAt(1).performClick();
        GurdwaraSahibActivity detail = started(GurdwaraSahibActivity.class);
        // The detail screen binds the name of the gurdwara in the tapped row, here the second one.
        assertEquals("Majnu Ka Tilla Sahib", detail.binding.name.getText().toString());
    }

    /**
     * The h100dp qualifier makes the screen so short that only a few rows fit, so the first
     * visible position shows where the screen scrolled itself on opening.
     */
    @Test
    @Config(qualifiers = "h100dp")
    public void gurpurabDaysShowDdMmYyyyScrolledToThisMonthAndShowTheTappedImage() {
        GurpurabAndHistoricalDaysActivity list = openTile("Gurpurab/Historical Days", GurpurabAndHistoricalDaysActivity.class);
        RecyclerView rv = list.rv;
        int first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        // Calendar.MONTH counts from 0, so in March it gives 2 and month becomes "-03-", matching
        // the middle of a dd-MM-yyyy date such as 05-03-2026.
        String month = String.format("-%02d-", Calendar.getInstance().get(Calendar.MONTH) + 1);
        int expected = 0;
        // Walking from the end and overwriting leaves the lowest index whose date falls in this
        // month. If no date does, expected stays 0, the top of the list.
        for (int i = list.getGurpurabDays().getValue().size() - 1; i >= 0; i--) {
            if (list.getGurpurabDays().getValue().get(i).getDate().contains(month)) expected = i;
        }
        assertEquals(expected, first);

        // The list is laid out tall, scrolled to the top and laid out again, because
        // scrollToPosition only takes effect on the next layout. Row 0 is then the list's first
        // day.
        rv = layOut(list.rv, 5000);
        rv.scrollToPosition(0);
        rv = layOut(list.rv, 5000);
        assertEquals(9, rv.getChildCount());
        // The first day is shown as day-month-year.
        assertTrue(texts(rv.getChildAt(0)).contains("05-01-2026"));
        rv.getChildAt(0).performClick();
        ViewImageActivity image = started(ViewImageActivity.class);
        assertTrue(image.getIntent().getStringExtra("data").endsWith("/files/gurpurab.png"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newsAndEventsLoadRefreshOnPullAndShowTheTappedPhoto() throws Exception {
        NewsAndEventsActivity list = openTile("News And Events", NewsAndEventsActivity.class);
        // The rows only appear once the network answer has been posted to the main looper, so the
        // looper is run until three are laid out.
        idleUntil(() -> layOut(list.rvNewsAndEvents, 5000).getChildCount() == 3);
        assertEquals(3, list.rvNewsAndEvents.getChildCount());
        assertTrue(texts(list.rvNewsAndEvents.getChildAt(1)).contains("Free Medical Camp"));
        // Decodes the same file the server serves, so the row's image can be compared pixel for
        // pixel.
        byte[] file = Files.readAllBytes(ApiStandIn.data().resolve("files/news.png"));
        Bitmap photo = BitmapFactory.decodeByteArray(file, 0, file.length);
        ImageView rowImage = ((NewsAndEventsAdaptor.NewsAndEventsViewHolder) list.rvNewsAndEvents
                .getChildViewHolder(list.rvNewsAndEvents.getChildAt(0))).binding.imageView;
        // Picasso loads and delivers the image later, so the looper is run until the row shows it.
        idleUntil(() -> shows(rowImage, photo));
        assertTrue("the row shows the stand-in's photo", shows(rowImage, photo));

        // Setting refreshing by hand does not call the listener. The test therefore reads
        // SwipeRefreshLayout's private mListener by reflection and calls onRefresh as a pull
        // would. The activity must then clear the refreshing state itself once its reload
        // finishes.
        list.swipeLayout.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.swipeLayout)).onRefresh();
        idleUntil(() -> !list.swipeLayout.isRefreshing());
        assertFalse(list.swipeLayout.isRefreshing());
        assertEquals(3, layOut(list.rvNewsAndEvents, 5000).getChildCount());

        list.rvNewsAndEvents.getChildAt(0).performClick();
        ViewImageActivity image = started(ViewImageActivity.class);
        // The tapped photo's URL is the base held in the gbs.news.photoUrl system property plus
        // the file name.
        assertEquals(System.getProperty("gbs.news.photoUrl") + "news.png", image.getIntent().getStringExtra("data"));
        idleUntil(() -> shows(image.binding.imageView, photo));
        assertTrue("the tap shows the stand-in's photo", shows(image.binding.imageView, photo));
    }

    /**
     * True only once the view holds a BitmapDrawable whose bitmap has photo's size and pixels. A
     * view still empty or showing something else gives false, so idleUntil keeps polling.
     */
    private static boolean shows(ImageView view, Bitmap photo) {
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(photo);
    }

    @Test
    public void notificationsOfTheStoredTokenNewestFirst() throws Exception {
        // NotificationActivity asks for the notifications of the token stored under "fcmToken", so
        // it must be saved before the tile is opened.
        PrefeUtil.INSTANCE.save("fcmToken", "demo-device");
        NotificationActivity list = openTile("Notifications", NotificationActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        idleUntil(() -> layOut(rv, 5000).getChildCount() == 3);
        assertEquals(3, rv.getChildCount());
        List<String> newest = texts(rv.getChildAt(0));
        // The row's texts are the failure message, so a wrong order shows what was in the row
        // instead.
        assertTrue(newest.toString(), newest.contains("Sangrand") && newest.contains("15-12-2026"));
        assertTrue(texts(rv.getChildAt(1)).contains("20-11-2026"));
        assertTrue(texts(rv.getChildAt(2)).contains("Welcome"));
        // No further activity was queued after the notification screen.
        assertEquals(null, next());
    }
}
