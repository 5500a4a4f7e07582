// Stand-in for Firebase Performance's URL connection wrapper
// (com.google.firebase.perf.network.FirebasePerfUrlConnection): Maven Central serves no
// firebase-perf. Nothing is measured; the connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
