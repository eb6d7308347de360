// Stand-in for Firebase (FirebaseInstanceId): Firebase's token service can't be had here, so the
// token is made on the device, a random UUID kept in this stand-in's own SharedPreferences.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The task completes with the device's token, made and stored on first use. */
    public Task<InstanceIdResult> getInstanceId() {
        // Firebase gets the token from its servers in the background and completes the task later.
        // Here the task is already finished when it is returned, and the token is the one stored
        // on first use.
        try {
            SharedPreferences prefs = currentApplication().getSharedPreferences("firebase_stand_in", Context.MODE_PRIVATE);
            String token = prefs.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString("token", token).commit();
            }
            return Task.succeeded(new InstanceIdResult(token));
        } catch (Exception e) {
            return Task.failed(e);
        }
    }

    // Like Firebase's own start-up, this needs no Context from its caller: the running
    // Application is read from the framework.
    private static Application currentApplication() throws Exception {
        return (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
    }
}
