/*
 * Maps a CausalModel to its label as a one-argument Kotlin function, offered as a shared instance.
 */
package app.assistance;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.nornevel.move.core.assistance.model.CausalModel;

public final class CausalModelLabelFunction extends Lambda<String> implements Function1<CausalModel, String> {
    /**
     * The class holds no state, so one shared instance can serve every caller.
     */
    public static final CausalModelLabelFunction instance = new CausalModelLabelFunction();

    @Override
    public String invoke(final CausalModel causalModel) {
        // A null argument fails here with a null-parameter exception before the label is read.
        Intrinsics.checkNotNullParameter(causalModel, "it");
        return causalModel.getLabel();
    }

    public CausalModelLabelFunction() {
        super(1);
    }
}
