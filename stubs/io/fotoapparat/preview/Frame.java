// Stand-in for Fotoapparat's preview frame (io.fotoapparat.preview.Frame): the frame's size, its
// NV21 bytes and its rotation in degrees.
package io.fotoapparat.preview;

import io.fotoapparat.parameter.Resolution;

public final class Frame {
    public final Resolution size;
    public final byte[] image;
    public final int rotation;

    public Frame(Resolution size, byte[] image, int rotation) {
        this.size = size;
        this.image = image;
        this.rotation = rotation;
    }
}
