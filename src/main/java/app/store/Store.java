package app.store;

import jm.c_2;

/**
 * Combines indexed lookup with c_2 and declares no members of its own.
 */
public interface Store<T> extends IndexedStore<T>, c_2 {}
