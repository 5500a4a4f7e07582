/*
 * Adapts a Kotlin block into an RxJava source. As a SingleOnSubscribe it emits the block's return
 * value; as a CompletableOnSubscribe it only signals completion. Any throwable from the block is
 * caught, wrapped as a Kotlin Result failure and delivered through onError, so a run signals
 * either an error or success, never both. The constructor's second argument is not stored.
 */
package ui;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class BlockRunner implements CompletableOnSubscribe, SingleOnSubscribe {
    public final Function0 block;

    @Override // reactive.SingleOnSubscribe
    public void subscribe(SingleEmitter emitter) {
        Function0 f = this.block;
        // A null block fails here, before anything is invoked or emitted.
        Intrinsics.checkNotNullParameter(f, "$block");
        Object result;
        try {
            result = f.invoke();
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A failure carries the caught exception; any other value is the block's own result.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            emitter.onError(error);
        }
        if (!(result instanceof Result.Failure)) {
            emitter.onSuccess(result);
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
            result = ResultKt.createFailure(th);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            emitter.onError(error);
        }
        if (!(result instanceof Result.Failure)) {
            emitter.onComplete();
        }
    }

    public BlockRunner(Function0 function0, int variant) {
        this.block = function0;
    }
}
