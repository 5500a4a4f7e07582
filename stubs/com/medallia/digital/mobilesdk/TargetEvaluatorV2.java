// Stand-in for the Medallia Digital SDK's internal target evaluator, version 2 (decompiled into the
// app as com.medallia.digital.mobilesdk.z2_2): here it does what version 1's stand-in does (ready once
// started with the SDK enabled; it evaluates no targeting rules).
package com.medallia.digital.mobilesdk;

public class TargetEvaluatorV2 extends TargetEvaluatorV1 {
}
