/*
 * Contract for items that report a size; the size-limited batcher sums these sizes.
 */
package com.soltefen.mobile.capture.touch;

public interface Sizeable {
    int getSize();
}
