// Stand-in for Fotoapparat's resolution (io.fotoapparat.parameter.Resolution): width and height in pixels.
package io.fotoapparat.parameter;

public final class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
