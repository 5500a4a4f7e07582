/*
 * Connects ContentCache to its Rx chains, with the kind chosen at construction picking the role.
 * As a Function it maps any Disposable to the owner's current SingleSubject, which getCached uses
 * in flatMap so that callers wait on the shared cache. As a Consumer, kind 1 logs a loaded value
 * and pushes it into that subject, while other kinds log an error and push it.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class CacheResultHandler implements Function, Consumer {
    public final int kind;
    public final ContentCache owner;

    public CacheResultHandler(ContentCache owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // kind 1 forwards a result to the cache, any other kind forwards an error
    @Override // rxfunctions.Consumer
    public void accept(Object event) {
        switch (this.kind) {
            case 1:
                ContentCache owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                String msg = owner.getClass() + ":onSuccess";
                Object[] args = new Object[0];
                Timber.Forest.d(msg, args);
                owner.cache.onSuccess(event);
                return;
            default:
                ContentCache owner2 = this.owner;
                Throwable throwable = (Throwable) event;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                String msg2 = owner2.getClass() + ":onError " + throwable;
                Object[] args2 = new Object[0];
                Timber.Forest.d(msg2, args2);
                owner2.cache.onError(throwable);
                return;
        }
    }

    @Override // rxfunctions.Function
    public Object apply(Object obj) {
        ContentCache owner = this.owner;
        Disposable disposable = (Disposable) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(disposable, "it");
        // owner.cache is read at call time, so after invalidate a new caller gets the fresh
        // subject, not the replaced one.
        return owner.cache;
    }
}
