/*
 * Reports an outcome as either a Result or a failure message.
 */
package app.collect;

public interface ResultCallback {
    void onResult(Result result);

    void onFailure(String message);
}
