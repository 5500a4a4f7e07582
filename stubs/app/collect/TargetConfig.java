// Stand-in for the Medallia Digital SDK's internal targeting configuration (referred to by the SDK
// code copied into app/collect as TargetConfig): which target evaluator to run.
package app.collect;

public class TargetConfig {
    public boolean useTargetEvaluatorV2;
}
