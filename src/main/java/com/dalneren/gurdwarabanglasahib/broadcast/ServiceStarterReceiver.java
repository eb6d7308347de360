/*
 * Starts AppMediaService whenever this receiver gets a broadcast, first logging the "isStarted"
 * flag stored in PrefeUtil.
 */
package com.dalneren.gurdwarabanglasahib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;

import com.dalneren.gurdwarabanglasahib.util.AppMediaService;
import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;
import com.dalneren.gurdwarabanglasahib.util.PrefeUtil;

@Keep
public final class ServiceStarterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ContextExtensionsKt.infoError("Service Status isStarted - " + PrefeUtil.INSTANCE.getValueBoolean("isStarted", false));

        Intent startIntent = new Intent(context, AppMediaService.class);

        // From Android 8.0 (API 26) background apps may not start services directly, so
        // startForegroundService is used there; the service must then call startForeground soon or
        // the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(startIntent);
        } else {
            context.startService(startIntent);
        }
    }
}
