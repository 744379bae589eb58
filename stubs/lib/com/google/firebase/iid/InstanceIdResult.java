// Stand-in for Firebase's InstanceIdResult (served only in AndroidX builds that the app's
// overrides do not fit): the device's registration token.
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
