// Stand-in for Firebase (InstanceIdResult): the token made on the device by FirebaseInstanceId.
package com.google.firebase.iid;

/**
 * Firebase's InstanceIdResult also has getId, which is absent here.
 */
public class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
