package com.dalneren.gurdwarabanglasahib.ui;

import static com.dalneren.gurdwarabanglasahib.ui.UserSteps.browsed;
import static com.dalneren.gurdwarabanglasahib.ui.UserSteps.idleUntil;
import static com.dalneren.gurdwarabanglasahib.ui.UserSteps.openTile;
import static com.dalneren.gurdwarabanglasahib.ui.UserSteps.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.databinding.ActivityGurudwaraSahibBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.apis.ApiStandIn;
import com.dalneren.gurdwarabanglasahib.util.PrefeUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The gurdwara detail, the next sangrand date and the links a tile or tap opens. */
@RunWith(RobolectricTestRunner.class)
public class DetailAndLinksTest {
    @Before
    public void setUp() throws Exception {
        UserSteps.loadAppData();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the text's lines
    public void gurdwaraTileShowsItsDetailWhoseLinksOpenTheBrowser() {
        GurdwaraSahibActivity detail = openTile("G Bangla Sahib", GurdwaraSahibActivity.class);
        ActivityGurudwaraSahibBinding b = detail.binding;
        assertEquals("Bangla Sahib", b.name.getText().toString());
        assertTrue(b.description.getText().toString().startsWith("Gurdwara Bangla Sahib stands where"));
        // A 60 px width wraps the text over many lines, so the collapsed height is well below the
        // full one and read more must raise it.
        int collapsed = heightAt(b.description, 60);
        detail.findViewById(R.id.readMoreTextView).performClick();
        assertTrue(heightAt(b.description, 60) > collapsed);

        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(b.facebook.isShown() && b.instagram.isShown() && b.youtube.isShown());
        b.youtube.performClick();
        assertTrue(browsed().endsWith("/files/social.html"));
        b.hukamnamaFrom.performClick();
        assertTrue(browsed().endsWith("/files/hukamnama.html"));
        assertTrue(b.videoSourceText.isShown());
        b.videoSourceText.performClick();
        assertTrue(browsed().endsWith("/files/video.html"));
    }

    @Test
    public void socialIconsShowOnlyWhereTheyHaveALink() {
        ActivityGurudwaraSahibBinding b = openTile("G Rakab Ganj Sahib", GurdwaraSahibActivity.class).binding;
        assertTrue(b.facebook.isShown());
        // GONE, not INVISIBLE, so the missing icons take no space.
        assertEquals(View.GONE, b.instagram.getVisibility());
        assertEquals(View.GONE, b.youtube.getVisibility());
        b.facebook.performClick();
        assertTrue(browsed().endsWith("/files/social.html"));

        // A record without links, icons, map or audio shows none of those sections.
        PrefeUtil.INSTANCE.save("all", "{\"data\":{\"HistoricalGurdwaras\":[{\"Name\":\"Rakab Ganj Sahib\"}]}}");
        GurdwaraSahibActivity bare = openTile("G Rakab Ganj Sahib", GurdwaraSahibActivity.class);
        for (int section : new int[] {R.id.llSocialLink, R.id.llHukamnama, R.id.llVideo, R.id.llAudio, R.id.llMap}) {
            assertEquals(View.GONE, bare.findViewById(section).getVisibility());
        }
    }

    @Test
    public void nextSangrandShowsItsDateAndItsImageOpensTheBrowser() throws Exception {
        NextSangraandActivity screen = openTile("Next Sangrand Date", NextSangraandActivity.class);
        // The date loads asynchronously, so the test waits for text before reading it.
        idleUntil(() -> screen.binding.dateText.getText().length() > 0);
        // The expected date is the first one in the file that is today or later, which is the next
        // sangrand when the file lists dates in ascending order.
        Matcher dates = Pattern.compile("\\d{4}-\\d{2}-\\d{2}")
                .matcher(Files.readString(ApiStandIn.data().resolve("sangrand.json")));
        LocalDate next = null;
        while (next == null && dates.find()) {
            LocalDate date = LocalDate.parse(dates.group());
            if (!date.isBefore(LocalDate.now())) next = date;
        }
        // The screen shows the date as day-month-year after a fixed label.
        assertEquals("Next Sangraand Date : " + next.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                screen.binding.dateText.getText().toString());
        // Once loaded, the image is shown whole.
        idleUntil(() -> screen.binding.imageButton.getScaleType() == ImageView.ScaleType.CENTER_INSIDE);
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, screen.binding.imageButton.getScaleType());
        screen.binding.imageButton.performClick();
        assertTrue(browsed().endsWith("/files/sangrand.png"));

        // A server error hides the spinner as well.
        Path sangrand = ApiStandIn.data().resolve("sangrand.json");
        Path aside = ApiStandIn.data().resolve("sangrand.json.aside");
        Files.move(sangrand, aside);
        try {
            NextSangraandActivity failed = openTile("Next Sangrand Date", NextSangraandActivity.class);
            View spinner = failed.findViewById(R.id.progressBar);
            idleUntil(() -> spinner.getVisibility() == View.GONE);
            assertEquals(View.GONE, spinner.getVisibility());
        } finally {
            Files.move(aside, sangrand);
        }
    }

    @Test
    public void sangatServicesOpensItsLinkOrTheDefaultOne() {
        tapTile("Sangat Services");
        String link = browsed();
        assertTrue(link, link.startsWith("http://127.0.0.1:") && link.endsWith("/files/sangat-services.html"));

        // With no gurdwaras, the tile falls back to the built-in link.
        PrefeUtil.INSTANCE.save("all", "{\"data\":{\"HistoricalGurdwaras\":[]}}");
        tapTile("Sangat Services");
        assertEquals("https://gurdwara-committee.example/", browsed());
    }

    @Test
    public void aboutUsShowsItsHtmlPageOrOpensItAsALink() {
        WebViewActivity page = openTile("About Us", WebViewActivity.class);
        WebView webView = page.findViewById(R.id.webView);
        // The page arrives as HTML through loadData rather than as a URL.
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("<h3>About Us</h3>"));

        PrefeUtil.INSTANCE.save("all", "{\"data\":{\"HistoricalGurdwaras\":[],\"AboutUsText\":\"example.org/about-us\"}}");
        tapTile("About Us");
        assertEquals("http://example.org/about-us", browsed());
    }

    /**
     * An exact width with an unspecified height gives the height the text needs at that width.
     */
    private static int heightAt(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
