package app.analytics;

import runtime.Intrinsics;

import app.collect.Result;
import app.collect.ResultCallback;

import logging.Logger2;

/**
 * Callback that only logs the outcome of a remote show-form request; it does not retry and reports
 * nothing to the caller.
 */
public final class ShowFormCallback implements ResultCallback {
    @Override
    public void onSuccess() {
        Logger2.tree.log("Init Medallia remote command showform OK");
    }

    @Override
    public void onError(Result error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Logger2.tree.log("Init Medallia remote command showform KO " + error);
    }
}
