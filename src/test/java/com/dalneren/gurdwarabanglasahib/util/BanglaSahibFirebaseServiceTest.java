/*
 * Delivers Firebase messaging events to BanglaSahibFirebaseService through start intents, the way
 * the messaging library hands them over. A message with a notification body must post one
 * notification that opens NotificationActivity, and a message with data only must post none. A new
 * token must be saved under "fcmToken" and then registered with the server. That registration is
 * checked by polling NotificationViewModel until its fetch for the token succeeds.
 */
package com.dalneren.gurdwarabanglasahib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalneren.gurdwarabanglasahib.apis.ApiStandIn;
import com.dalneren.gurdwarabanglasahib.apis.Resource;
import com.dalneren.gurdwarabanglasahib.apis.Status;
import app.viewmodel.NotificationViewModel;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BanglaSahibFirebaseServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void startApiStandIn() throws Exception {
        // Gets ApiStandIn ready before any service talks to the API.
        ApiStandIn.data();
    }

    private void deliver(Intent intent) {
        // The intent's action picks the path the messaging service takes: a message event or a new
        // token.
        Robolectric.buildService(BanglaSahibFirebaseService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aMessageWithABodyPostsANotificationThatOpensNotifications() {
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("gcm.notification.body", "Gurpurab today"));
        // The notification is read back under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Gurpurab today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.dalneren.gurdwarabanglasahib.ui.NotificationActivity", opened.getComponent().getClassName());
        // NotificationActivity is opened with a true "data" extra.
        assertTrue(opened.getBooleanExtra("data", false));
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("title", "x"));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void aNewTokenIsStoredAndRegistered() throws Exception {
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "device-token-1"));
        assertEquals("device-token-1", PrefeUtil.INSTANCE.getValueString("fcmToken"));
        // Registered with the server: its notifications for the token are now served.
        Status status = null;
        // Registration runs in the background, so the fetch is retried up to 50 times, 100 ms
        // apart, which is about 5 seconds. Only the last resource emitted holds the final status.
        for (int i = 0; i < 50 && status != Status.SUCCESS; i++) {
            Thread.sleep(100);
            List<? extends Resource<?>> seen = ApiStandIn.await(new NotificationViewModel().getNotifications(context));
            status = seen.get(seen.size() - 1).getStatus();
        }
        assertEquals(Status.SUCCESS, status);
    }
}
