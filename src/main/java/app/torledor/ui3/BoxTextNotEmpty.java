/*
 * Zero-argument Kotlin function that tests the captured step model's box text each time it is
 * invoked.
 */
package app.torledor.ui3;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.torledor.model.Box;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoStepModel;

public final class BoxTextNotEmpty extends Lambda implements Function0 {
    public final TorledorPaginaProdottoStepModel model;

    public BoxTextNotEmpty(TorledorPaginaProdottoStepModel torledorPaginaProdottoStepModel) {
        super(0);
        this.model = torledorPaginaProdottoStepModel;
    }

    @Override
    public Object invoke() {
        Box box = this.model.getBox();
        String testo = null;
        if (box != null) {
            testo = box.getTesto();
        }
        // A missing box, a null text and an empty string all give false. A text of only spaces,
        // such as " ", still counts as not empty.
        return Boolean.valueOf(!(testo == null || testo.length() == 0));
    }
}
