// Stand-in for Firebase Remote Config's exception (com.google.firebase.remoteconfig.FirebaseRemoteConfigException):
// Maven Central serves no firebase-config. A fetch or activation that fails hands it on.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
