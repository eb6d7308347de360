/*
 * Stores the application context in a static field when the app's Application is created, then
 * passes it to PrefeUtil's init.
 */
package com.dalneren.gurdwarabanglasahib;

import android.app.Application;
import android.content.Context;

import com.dalneren.gurdwarabanglasahib.util.PrefeUtil;

public final class App extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        appContext = applicationContext;
        PrefeUtil.INSTANCE.init(appContext);
    }
}
