/*
 * Checks SplashViewModel's launch requests against ApiStandIn. getData must emit LOADING then
 * SUCCESS and cache the response under "all". getDataVersion returns the data version. Without a
 * network, getData emits one error and caches nothing. A server failure ends in an error and
 * leaves the earlier cache in place.
 */
package com.dalneren.gurdwarabanglasahib.viewmodel;

import static com.dalneren.gurdwarabanglasahib.apis.ApiStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dalneren.gurdwarabanglasahib.apis.ApiStandIn;
import com.dalneren.gurdwarabanglasahib.apis.Resource;
import com.dalneren.gurdwarabanglasahib.apis.Status;
import com.dalneren.gurdwarabanglasahib.models.AllData;
import com.dalneren.gurdwarabanglasahib.util.PrefeUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch's data load against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashViewModelTest {
    private Context context;
    private Path data;

    @Before
    public void setUp() throws Exception {
        // data is the directory whose files ApiStandIn serves. serverErrorGivesError moves a file
        // there to make the server fail.
        data = ApiStandIn.data();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void loadsAppDataCachesItUnderAllThenSucceeds() throws Exception {
        List<Resource<AllData>> seen = await(new SplashViewModel().getData(context));
        assertEquals(Status.LOADING, seen.get(0).getStatus());
        // Each call emits LOADING first and then its result.
        assertEquals(Status.SUCCESS, seen.get(1).getStatus());
        assertEquals(7, seen.get(1).getData().getHistoricalGurdwaras().size());

        JSONObject cached = new JSONObject(PrefeUtil.INSTANCE.getValueString("all")).getJSONObject("data");
        assertEquals("Bangla Sahib", cached.getJSONArray("HistoricalGurdwaras").getJSONObject(0).getString("Name"));
        // The cached service link points at the local server, so the data's links reach ApiStandIn
        // rather than the network.
        assertTrue(cached.getString("SangatServices").startsWith("http://127.0.0.1:"));

        // The version comes in the second resource, after LOADING.
        assertEquals(Integer.valueOf(3), await(new SplashViewModel().getDataVersion(context)).get(1).getData());
    }

    @Test
    public void offlineGivesOnlyTheNetworkError() throws Exception {
        // A null active network makes the view model treat the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<Resource<AllData>> seen = await(new SplashViewModel().getData(context));
        // Offline, the view model emits a single ERROR without a LOADING first.
        assertEquals(1, seen.size());
        assertEquals(Status.ERROR, seen.get(0).getStatus());
        assertEquals("There is problem with network/internet connectivity", seen.get(0).getMessage());
        // The failed load leaves nothing under "all".
        assertNull(PrefeUtil.INSTANCE.getValueString("all"));
    }

    @Test
    public void serverErrorGivesError() throws Exception {
        Path appData = data.resolve("appdata.json");
        Path aside = data.resolve("appdata.json.aside");
        // With appdata.json moved aside the server cannot answer the request, which exercises the
        // error path.
        Files.move(appData, aside);
        String cached = "{\"data\":{\"HistoricalGurdwaras\":[]}}";
        PrefeUtil.INSTANCE.save("all", cached);
        try {
            List<Resource<AllData>> seen = await(new SplashViewModel().getData(context));
            assertEquals(Status.ERROR, seen.get(seen.size() - 1).getStatus());
            assertEquals("Error Occurred! Server Error!!!!!", seen.get(seen.size() - 1).getMessage());
            assertNull(seen.get(seen.size() - 1).getData());
            // The error leaves the earlier cache under "all" as it was.
            assertEquals("the cache stays", cached, PrefeUtil.INSTANCE.getValueString("all"));
        } finally {
            // Restores the file even when an assertion fails, so the other tests still find it.
            Files.move(aside, appData);
        }
    }
}
