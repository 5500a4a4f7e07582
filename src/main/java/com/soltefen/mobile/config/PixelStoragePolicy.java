package com.soltefen.mobile.config;

import android.graphics.Bitmap;

import com.soltefen.mobile.events.EventType;

/**
 * Picks the snapshot settings for an event: the denser the screen (its rank is the density in
 * dpi), the more the snapshot is scaled down, so every snapshot holds about the same detail.
 * Click map snapshots keep a higher quality, since their taps are drawn over them.
 */
public class PixelStoragePolicy {

    public static final int BASE_DENSITY = 160;
    public static final int DEFAULT_QUALITY = 40;
    public static final int CLICK_MAP_QUALITY = 60;

    public Bitmap.Config getPixelConfig() {
        return Bitmap.Config.RGB_565;
    }

    public QualitySettings settingsFor(int rank, EventType category) {
        int scale = Math.max(1, rank / BASE_DENSITY);
        int quality = category == EventType.clickMap ? CLICK_MAP_QUALITY : DEFAULT_QUALITY;
        return new QualitySettings(scale, quality);
    }
}
