// Stand-in for the Medallia Digital SDK's internal target evaluator, version 1 (decompiled into the
// app as com.medallia.digital.mobilesdk.v2_2): ready once started with the SDK enabled; it evaluates
// no targeting rules here.
package com.medallia.digital.mobilesdk;

import app.collect.Evaluator;

public class TargetEvaluatorV1 implements Evaluator {
    private boolean ready;

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void start(boolean enabled, boolean flag) {
        ready = enabled;
    }
}
