/*
 * Checks under Robolectric that App has stored the test application as App.appContext and that
 * PrefeUtil writes through to the private "gbs_app" preferences file, which must start without a
 * "token" entry.
 */
package com.dalneren.gurdwarabanglasahib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dalneren.gurdwarabanglasahib.util.PrefeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void appStartOpensTheAppPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context, App.appContext);
        assertNull(PrefeUtil.INSTANCE.getValueString("token"));
        PrefeUtil.INSTANCE.save("token", "abc");
        // Mode 0 is MODE_PRIVATE.
        assertEquals("abc", context.getSharedPreferences("gbs_app", 0).getString("token", null));
    }
}
