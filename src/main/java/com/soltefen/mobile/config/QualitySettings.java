package com.soltefen.mobile.config;

/**
 * How a screen snapshot is taken: the sample size it is scaled down by (1 keeps every pixel) and
 * the JPEG quality (0 to 100) it is compressed with.
 */
public class QualitySettings {

    public final int scaleFactor;
    public final int quality;

    public QualitySettings(int scaleFactor, int quality) {
        this.scaleFactor = scaleFactor;
        this.quality = quality;
    }

    public int getScaleFactor() {
        return scaleFactor;
    }

    public int getQuality() {
        return quality;
    }
}
