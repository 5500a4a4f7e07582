package ui;

import completables.CompletableCreate;
import core.Result;
import core.Unit;
import functions.Function0;
import reactive.CompletableEmitter;
import reactive.CompletableOnSubscribe;
import reactive.SingleEmitter;
import reactive.SingleOnSubscribe;
import runtime.Intrinsics;
import singles.SingleCreate;

/**
 * Runs block when subscribed and reports its result or thrown error to the emitter.
 */
public final class BlockRunner implements CompletableOnSubscribe, SingleOnSubscribe {
    public final Function0 block;

    @Override // reactive.SingleOnSubscribe
    public void subscribe(SingleEmitter emitter) {
        Function0 f = this.block;
        Intrinsics.checkNotNullParameter(f, "$block");
        Object result;
        try {
            result = f.invoke();
        } catch (Throwable th) {
            // A throwable from block is wrapped into a Result failure instead of escaping
            // subscribe.
            result = xb.c_2.d(th);
        }
        Throwable error = Result.exceptionOrNull(result);
        if (error != null) {
            ((SingleCreate.Emitter) emitter).onError(error);
        }
        // A failure goes only to onError, and a success only to onSuccess, so each run emits once.
        if (!(result instanceof Result.Failure)) {
            ((SingleCreate.Emitter) emitter).onSuccess(result);
        }
    }

    @Override // reactive.CompletableOnSubscribe
    public void subscribe(CompletableEmitter emitter) {
        Function0 f = this.block;
        Intrinsics.checkNotNullParameter(f, "$block");
        Object result;
        try {
            f.invoke();
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = xb.c_2.d(th);
        }
        Throwable error = Result.exceptionOrNull(result);
        if (error != null) {
            ((CompletableCreate.Emitter) emitter).onError(error);
        }
        if (!(result instanceof Result.Failure)) {
            ((CompletableCreate.Emitter) emitter).onComplete();
        }
    }

    /**
     * variant is not stored, and both subscribe overloads run the same block.
     */
    public BlockRunner(Function0 function0, int variant) {
        this.block = function0;
    }
}
