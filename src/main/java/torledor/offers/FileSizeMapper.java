/*
 * Maps steps of a file upload chain to Rx Singles and carries the file size through a shared
 * Ref.IntRef. Kinds 0 and 2 take the file bytes, store their length divided by 1000 in the holder
 * and return a Single.create over a CallbackDispatcher built from those bytes. Kind 1 and every
 * other kind take a string and return it with the stored size, as RequestK or as
 * SupportViewModel.NamedCount. A byte kind must write the holder before a string kind reads it;
 * otherwise the string kind gets whatever the holder held, which is 0 for a new IntRef.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.mapping.CallbackDispatcher;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

// Kinds 0 and 2 record the byte count in kB and wrap the bytes; kinds 1 and 3 pair a string with that size
public final class FileSizeMapper implements Function<Object, SingleSource<?>> {
    public final int kind;
    /**
     * Shared with the other FileSizeMapper of the same chain; only the byte kinds write it and
     * only the string kinds read it.
     */
    public final Ref.IntRef sizeHolder;
    
    @Override
    public final SingleSource<?> apply(final Object it) {
        switch (kind) {
            case 0: {
                final Ref.IntRef $size = (Ref.IntRef) sizeHolder;
                final byte[] bytes = (byte[]) it;
                Intrinsics.checkNotNullParameter($size, "$size");
                Intrinsics.checkNotNullParameter(bytes, "it");
                // Integer division by 1000: 2500 bytes give 2, and anything under 1000 bytes gives
                // 0.
                $size.element = bytes.length / 1000;
                final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(bytes);
                // Work continues on Schedulers.computation() after wrapping the bytes.
                return Single.create(callbackDispatcher).subscribeOn(Schedulers.computation());
            }
            case 1: {
                final Ref.IntRef $size = (Ref.IntRef) sizeHolder;
                final String uri = (String) it;
                Intrinsics.checkNotNullParameter($size, "$size");
                Intrinsics.checkNotNullParameter(uri, "it");
                // Pairs the string with the size stored earlier; for example, after 2500 bytes
                // this is RequestK(uri, 2).
                final RequestK requestK = new RequestK(uri, $size.element);
                return Single.just(requestK);
            }
            case 2: {
                final Ref.IntRef $size = (Ref.IntRef) sizeHolder;
                final byte[] bytes = (byte[]) it;
                Intrinsics.checkNotNullParameter($size, "$size");
                Intrinsics.checkNotNullParameter(bytes, "it");
                // Same computation as kind 0, so the two kinds give identical results.
                $size.element = bytes.length / 1000;
                final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(bytes);
                return Single.create(callbackDispatcher).subscribeOn(Schedulers.computation());
            }
            default: {
                final Ref.IntRef $size = (Ref.IntRef) sizeHolder;
                final String uri = (String) it;
                Intrinsics.checkNotNullParameter($size, "$size");
                Intrinsics.checkNotNullParameter(uri, "it");
                // Same pairing as kind 1, but as NamedCount, whose constructor also takes the name
                // first.
                final SupportViewModel.NamedCount namedCount = new SupportViewModel.NamedCount(uri, $size.element);
                return Single.just(namedCount);
            }
        }
    }

    public FileSizeMapper(final Ref.IntRef sizeHolder, final int kind) {
        this.kind = kind;
        this.sizeHolder = sizeHolder;
    }
}
