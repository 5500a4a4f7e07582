/*
 * Maps a TelepedaggiPVCaselloModel to the text shown for it: its description, or an empty string
 * when that is null. Because it holds no state, the single INSTANCE can serve every caller.
 */
package app.torledor.ui2;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVCaselloModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * extracts the display description from a TelepedaggiPVCaselloModel.
 */
public final class DescriptionExtractor extends Lambda<Object> implements Function1<TelepedaggiPVCaselloModel, Object> {
    public static final DescriptionExtractor INSTANCE = new DescriptionExtractor();

    public DescriptionExtractor() {
        super(1);
    }

    @Override
    public Object invoke(TelepedaggiPVCaselloModel telepedaggiPVCaselloModel) {
        Intrinsics.checkNotNullParameter(telepedaggiPVCaselloModel, "it");
        // A null description becomes an empty string, so the result is never null.
        String value = telepedaggiPVCaselloModel.getDescrizione();
        return value == null ? "" : value;
    }
}
