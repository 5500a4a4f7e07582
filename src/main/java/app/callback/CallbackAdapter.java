package app.callback;

import ia.c_2;

import source.Source;

/**
 * Empty callback and failure listener implementation holding its source.
 */
public final class CallbackAdapter implements c_2.c_3, c_2.e_2 {
    public final Source source;

    /**
     * flags is accepted but not used; only the source is kept.
     */
    public CallbackAdapter(Source source, int flags) {
        this.source = source;
    }
}
