package app.util;

import android.graphics.Color;

import androidx.lifecycle.AndroidViewModel;

import org.json.JSONObject;

/** Small helpers the view models and payloads share. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A string resource, read through the view model's application. */
    public static String getString(AndroidViewModel viewModel, int resId) {
        return viewModel.getApplication().getString(resId);
    }

    /** The text as a JSON string literal, quotes included. */
    public static String quote(String text) {
        return JSONObject.quote(text);
    }

    /** A colour written as "#RRGGBB" or "#AARRGGBB"; fallback (or transparent) when it can't be read. */
    public static int parseColorOrDefault(String color, Integer fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback != null ? fallback : Color.TRANSPARENT;
        }
    }
}
