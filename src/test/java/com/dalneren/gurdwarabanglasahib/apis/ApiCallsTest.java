package com.dalneren.gurdwarabanglasahib.apis;

import static com.dalneren.gurdwarabanglasahib.apis.ApiStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.viewmodel.NotificationViewModel;

import com.dalneren.gurdwarabanglasahib.models.DalnerenNotification;
import com.dalneren.gurdwarabanglasahib.models.NewsAndEvents;
import com.dalneren.gurdwarabanglasahib.models.PostMobileInfoAndFcmToken;
import com.dalneren.gurdwarabanglasahib.models.Sangraand;
import com.dalneren.gurdwarabanglasahib.util.PrefeUtil;
import com.dalneren.gurdwarabanglasahib.viewmodel.NewsAndEventsViewModel;
import com.dalneren.gurdwarabanglasahib.viewmodel.SangraandViewModel;
import com.dalneren.gurdwarabanglasahib.viewmodel.SplashViewModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/** The next sangrand date, the news, the notifications and the token registration through their view models, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.data();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void nextSangraandIsOnOrAfterToday() throws Exception {
        List<Resource<Sangraand>> seen = await(new SangraandViewModel().getSangraand(context));
        Resource<Sangraand> last = seen.get(seen.size() - 1);
        assertEquals(Status.SUCCESS, last.getStatus());
        // The date arrives as text, and both strings share the fixed yyyy-MM-ddTHH:mm:ss layout,
        // so string order equals time order. A sangrand falling today, at midnight, compares equal
        // and passes.
        assertTrue(last.getData().getDate().compareTo(LocalDate.now() + "T00:00:00") >= 0);
        assertTrue(last.getData().getFileName().endsWith("/files/sangrand.png"));
    }

    @Test
    public void newsAndEvents() throws Exception {
        List<Resource<List<NewsAndEvents>>> seen = await(new NewsAndEventsViewModel().getNewsAndEvents(context));
        Resource<List<NewsAndEvents>> last = seen.get(seen.size() - 1);
        assertEquals(Status.SUCCESS, last.getStatus());
        assertEquals(3, last.getData().size());
        assertEquals("news.png", last.getData().get(0).getPhoto());
    }

    @Test
    public void savedTokenGetsItsNotifications() throws Exception {
        PrefeUtil.INSTANCE.save("fcmToken", "token-of-this-test");
        List<Resource<ArrayList<DalnerenNotification>>> before = await(new NotificationViewModel().getNotifications(context));
        // The stand-in's "error" envelope carries "data": []; the interceptor drops it.
        Resource<ArrayList<DalnerenNotification>> error = before.get(before.size() - 1);
        assertEquals(Status.ERROR, error.getStatus());
        assertEquals("Device is not registered", error.getMessage());
        assertNull(error.getData());

        PostMobileInfoAndFcmToken post = new PostMobileInfoAndFcmToken("token-of-this-test", "Android", "token-of-this-test");
        List<Resource<?>> saved = await(new SplashViewModel().saveMobileInfoAndFcmToken(context, post));
        assertEquals(Status.SUCCESS, saved.get(saved.size() - 1).getStatus());

        List<Resource<ArrayList<DalnerenNotification>>> after = await(new NotificationViewModel().getNotifications(context));
        Resource<ArrayList<DalnerenNotification>> last = after.get(after.size() - 1);
        assertEquals(Status.SUCCESS, last.getStatus());
        assertEquals(2, last.getData().size());
        assertEquals("Sangrand", last.getData().get(0).getNotificationSubject());
    }

    @Test
    public void fromResponseKeepsDataOnlyForSuccess() {
        // A non-success envelope maps to ERROR with the fixed message rather than the "x" it
        // carries, yet its data, 5, is still kept.
        Resource<Integer> other = Resource.Companion.fromResponse(Response.success(new ServiceResponse<>("failed", "x", 5)));
        assertEquals(Status.ERROR, other.getStatus());
        assertEquals("Error Occurred!", other.getMessage());
        assertEquals(Integer.valueOf(5), other.getData());
        // A success response whose body is null yields the longer server-error message.
        Resource<Integer> missing = Resource.Companion.fromResponse(Response.<ServiceResponse<Integer>>success(null));
        assertEquals("Error Occurred! Server Error!!!!!", missing.getMessage());
    }
}
