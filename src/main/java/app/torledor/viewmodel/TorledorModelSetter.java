/*
 * An RxJava Function that stores each emitted TorledorProcessoModel as its TorledorViewModel's
 * process and returns Unit. A stream mapped through it therefore records the latest model and
 * passes on only a signal that the step finished. The case for variant 0 and the default case run
 * the same code, so the variant does not change the result.
 */
package app.torledor.viewmodel;

import kotlin.jvm.internal.Intrinsics;


import it.nornevel.move.core.torledor.model.TorledorProcessoModel;

import kotlin.Unit;
import io.reactivex.functions.Function;

public final class TorledorModelSetter implements Function {
    public final int variant;
    public final TorledorViewModel owner;

    public TorledorModelSetter(TorledorViewModel torledorViewModel, int variant) {
        this.variant = variant;
        this.owner = torledorViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (variant) {
            case 0:
                {
                    TorledorViewModel torledorViewModel = this.owner;
                    TorledorProcessoModel torledorProcessoModel = (TorledorProcessoModel) obj;
                    Intrinsics.checkNotNullParameter(torledorViewModel, "this$0");
                    // A null emission fails here before the model is replaced, so process is
                    // never set to null by this setter.
                    Intrinsics.checkNotNullParameter(torledorProcessoModel, "it");
                    // Each emission overwrites the previous model, so after several emissions
                    // process holds the last one.
                    torledorViewModel.process = torledorProcessoModel;
                    // Downstream receives Unit, not the model; anything that needs the model reads
                    // process from the ViewModel.
                    return Unit.INSTANCE;
                }
            default:
                {
                    TorledorViewModel torledorViewModel = this.owner;
                    TorledorProcessoModel torledorProcessoModel = (TorledorProcessoModel) obj;
                    Intrinsics.checkNotNullParameter(torledorViewModel, "this$0");
                    Intrinsics.checkNotNullParameter(torledorProcessoModel, "it");
                    torledorViewModel.process = torledorProcessoModel;
                    return Unit.INSTANCE;
                }
        }
    }
}
