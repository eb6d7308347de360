/*
 * Checks small helpers from util against Robolectric's Android. These are the blank test on
 * strings, opening a URL in the browser with a scheme added or a toast when the URL is blank, and
 * DateComparator ordering notifications by date.
 */
package com.dalneren.gurdwarabanglasahib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalneren.gurdwarabanglasahib.models.DalnerenNotification;

import app.ui.imageloading.DateComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContextExtensionsTest {
    @Test
    public void blankChecks() {
        assertTrue(ContextExtensionsKt.isBlankNullEmpty(null));
        assertTrue(ContextExtensionsKt.isBlankNullEmpty(""));
        // Whitespace alone counts as blank, tabs included.
        assertTrue(ContextExtensionsKt.isBlankNullEmpty("  \t"));
        // A single non-space character makes the string non-blank, even with spaces around it.
        assertFalse(ContextExtensionsKt.isBlankNullEmpty(" a "));
    }

    @Test
    public void openUrlAddsMissingSchemeAndRefusesEmptyUrl() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        ContextExtensionFunctions.openUrlInBrowser(app, "example.org/page");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.org/page", opened.getDataString());

        ContextExtensionFunctions.openUrlInBrowser(app, "https://example.org");
        // A URL that already has a scheme is passed through unchanged.
        assertEquals("https://example.org", shadowOf(app).getNextStartedActivity().getDataString());

        ContextExtensionFunctions.openUrlInBrowser(app, " ");
        // The toast is shown through the main looper, so the looper is run before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("URL Empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationsSortNewestFirstByDate() {
        List<DalnerenNotification> list = new ArrayList<>(Arrays.asList(
                new DalnerenNotification("b", "b", "2026-03-05T10:00:00"),
                new DalnerenNotification("c", "c", "2026-11-20T08:00:00"),
                new DalnerenNotification("a", "a", "2025-12-31T23:00:00")));
        // DateComparator sorts oldest first and the reverse puts the newest on top. 2026-11-20
        // comes first, then 2026-03-05, then 2025-12-31, even though 12 is the largest month.
        Collections.sort(list, new DateComparator<>());
        Collections.reverse(list);
        assertEquals("c", list.get(0).getNotificationSubject());
        assertEquals("b", list.get(1).getNotificationSubject());
        assertEquals("a", list.get(2).getNotificationSubject());
    }
}
