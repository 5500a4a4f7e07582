package torledor.offers;

import app.mapping.CallbackDispatcher;

// Kinds 0 and 2 record the byte count in kB and wrap the bytes; kinds 1 and 3 pair a string with that size
public final class FileSizeMapper implements xc.e_2 {
    public final int kind;
    public final ij.v_2 sizeHolder;
    
    @Override
    public final Object apply(final Object it) {
        switch (kind) {
            case 0: {
                final ij.v_2 $size = (ij.v_2) sizeHolder;
                final byte[] bytes = (byte[]) it;
                a6.l0_2.e($size, "$size");
                a6.l0_2.e(bytes, "it");
                // Integer division by 1000 truncates: 2500 bytes gives 2 and 999 bytes gives 0.
                $size.c0 = bytes.length / 1000;
                final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(bytes);
                // Work continues on rd.a_2.b after wrapping the bytes.
                return new hd.b_2<>(callbackDispatcher).w(rd.a_2.b);
            }
            case 1: {
                final ij.v_2 $size = (ij.v_2) sizeHolder;
                final String uri = (String) it;
                a6.l0_2.e($size, "$size");
                a6.l0_2.e(uri, "it");
                // Reads the size recorded by kind 0 through the same holder, so kind 0 must run
                // first on a shared holder or the size is stale.
                final RequestK requestK = new RequestK(uri, $size.c0);
                return new hd.c_2<>(requestK);
            }
            case 2: {
                final ij.v_2 $size = (ij.v_2) sizeHolder;
                final byte[] bytes = (byte[]) it;
                a6.l0_2.e($size, "$size");
                a6.l0_2.e(bytes, "it");
                $size.c0 = bytes.length / 1000;
                final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(bytes);
                return new hd.b_2<>(callbackDispatcher).w(rd.a_2.b);
            }
            default: {
                final ij.v_2 $size = (ij.v_2) sizeHolder;
                final String uri = (String) it;
                a6.l0_2.e($size, "$size");
                a6.l0_2.e(uri, "it");
                // Same as kind 1, but the string is paired with the size in a NamedCount; it
                // relies on kind 2 having set the size first.
                final SupportViewModel.NamedCount namedCount = new SupportViewModel.NamedCount(uri, $size.c0);
                return new hd.c_2<>(namedCount);
            }
        }
    }

    public FileSizeMapper(final ij.v_2 sizeHolder, final int kind) {
        this.kind = kind;
        this.sizeHolder = sizeHolder;
    }
}
