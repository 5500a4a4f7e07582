/*
 * Shared holder of the current target evaluator. evaluate builds and starts a V1 or V2 evaluator
 * from the event's config. isReady stays false until that has happened and the evaluator reports
 * ready.
 */
package app.collect;

import timber.log.Timber;

public final class TargetManager {
    public static TargetManager instance;
    public Evaluator evaluator;
    public boolean enabled = true;

    public boolean isReady() {
        // Reading the field once keeps the null check and the call on the same object.
        Evaluator evaluator = this.evaluator;
        return evaluator != null && evaluator.isReady();
    }

    public void evaluate(TargetEvent targetEvent) {
        TargetContainer targetContainer = targetEvent.container;
        // Without a container or config nothing changes, and any earlier evaluator stays.
        // Otherwise each call replaces it with a new evaluator started with the enabled flag.
        if (targetContainer != null) {
            TargetConfig targetConfig = (TargetConfig) targetContainer.data;
            if (targetConfig != null) {
                boolean useV2 = targetConfig.useTargetEvaluatorV2;
                Evaluator evaluator = useV2 ? new com.medallia.digital.mobilesdk.TargetEvaluatorV2() : new com.medallia.digital.mobilesdk.TargetEvaluatorV1();
                this.evaluator = evaluator;
                evaluator.start(this.enabled, false);
                StringBuilder sb = new StringBuilder();
                sb.append("TargetEvaluator ");
                sb.append(useV2 ? "V2" : "V1");
                sb.append(" is running");
                Timber.i(sb.toString());
            }
        }
    }

    public static TargetManager getInstance() {
        if (instance == null) {
            instance = new TargetManager();
        }
        return instance;
    }
}
