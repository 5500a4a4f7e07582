/*
 * Zero-argument Kotlin function over one step model. It answers true only when the model has a box
 * and that box's image id is not null.
 */
package app.torledor.ui3;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.torledor.model.Box;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoStepModel;

public final class BoxImagePresent extends Lambda implements Function0 {
    public final TorledorPaginaProdottoStepModel model;

    public BoxImagePresent(TorledorPaginaProdottoStepModel torledorPaginaProdottoStepModel) {
        // Arity 0 tells the Kotlin Lambda base class that this function takes no arguments.
        super(0);
        this.model = torledorPaginaProdottoStepModel;
    }

    @Override
    public Object invoke() {
        Box box = this.model.getBox();
        Integer imageId = null;
        if (box != null) {
            imageId = box.getIdImmagine();
        }
        return Boolean.valueOf(imageId != null);
    }
}
