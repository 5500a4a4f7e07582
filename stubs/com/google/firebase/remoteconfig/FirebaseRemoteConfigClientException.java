// Stand-in for Firebase Remote Config's client-side exception
// (com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException): Maven Central serves no firebase-config.
// The fetch step (app.auth2.ParkingTaskCallback's kind 0) fails with it when an installation id or token is missing.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
