/*
 * Zero-argument Kotlin function that checks, on each call, whether the captured step model's
 * second description has text.
 */
package app.torledor.ui3;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoStepModel;

public final class Description2NotEmpty extends Lambda implements Function0 {
    public final TorledorPaginaProdottoStepModel model;

    public Description2NotEmpty(TorledorPaginaProdottoStepModel torledorPaginaProdottoStepModel) {
        super(0);
        this.model = torledorPaginaProdottoStepModel;
    }

    @Override
    public Object invoke() {
        String descrizione2 = this.model.getDescrizione2();
        // Null and "" give false. Any other string, even one of only whitespace, gives true.
        return Boolean.valueOf(!(descrizione2 == null || descrizione2.length() == 0));
    }
}
