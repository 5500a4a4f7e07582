package app.torledor.ui3;

import functions.Invokable;

import lambdas.FunctionBase;

import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoStepModel;

/**
 * Visibility test for a step's box: true when the box exists, even if its content is empty.
 */
public final class BoxPresent extends FunctionBase implements Invokable {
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
