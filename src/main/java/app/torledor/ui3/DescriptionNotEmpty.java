/*
 * Zero-argument Kotlin function that checks, on each call, whether the captured step model's first
 * description has text.
 */
package app.torledor.ui3;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoStepModel;

public final class DescriptionNotEmpty extends Lambda implements Function0 {
    public final TorledorPaginaProdottoStepModel model;

    public DescriptionNotEmpty(TorledorPaginaProdottoStepModel torledorPaginaProdottoStepModel) {
        super(0);
        this.model = torledorPaginaProdottoStepModel;
    }

    @Override
    public Object invoke() {
        String descrizione = this.model.getDescrizione();
        // Null and "" give false. Any other string, even one of only whitespace, gives true.
        return Boolean.valueOf(!(descrizione == null || descrizione.length() == 0));
    }
}
