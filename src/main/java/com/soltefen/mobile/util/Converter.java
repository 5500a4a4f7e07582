/*
 * Maps a value of type S to one of type D; EventDispatcher uses one to turn its event list into
 * the collection it sends.
 */
package com.soltefen.mobile.util;

public interface Converter<S, D> {

    D convert(S o);
}
