/*
 * Contract for deciding how many leading items of a collection fit into one batch.
 */
package com.soltefen.mobile.capture.touch;

import java.util.Collection;

public interface BatchStrategy<S> {
    int countFitting(Collection<S> collection);
}
