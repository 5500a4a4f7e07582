/*
 * Zero-argument Kotlin function that returns, as a boxed Boolean, whether the captured step model
 * has a box. It reads the model on each call.
 */
package app.torledor.ui3;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoStepModel;

public final class BoxPresent extends Lambda implements Function0 {
    public final TorledorPaginaProdottoStepModel model;

    public BoxPresent(TorledorPaginaProdottoStepModel torledorPaginaProdottoStepModel) {
        super(0);
        this.model = torledorPaginaProdottoStepModel;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(this.model.getBox() != null);
    }
}
