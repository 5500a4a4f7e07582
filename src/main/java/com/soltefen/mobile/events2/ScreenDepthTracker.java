/*
 * Records, per screen, the deepest offset each view has reached and how many times it was
 * recorded. recordView picks an identifier for the view, finds or creates the screen entry and the
 * view entry under it, then lets the view entry keep the greater offset according to
 * DepthComparator. toJson nests the results as screens holding views with id, depthX, depthY and
 * occurrence. reset clears all screens.
 */
package com.soltefen.mobile.events2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soltefen.mobile.event.payload.JsonSupplier;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks the on-screen depth (offset) of views, per screen,
 * together with how often each view was seen.
 */
public class ScreenDepthTracker implements JsonSupplier {

    public static final Logger logger = LogFactory.getLogger(ScreenDepthTracker.class);

    /**
     * A single shared instance is used, since the comparator keeps no state.
     */
    public static final DepthComparator depthComparator = new DepthComparator();

    public final Map<String, ScreenEntry> screens = new HashMap<String, ScreenEntry>();

    public static Logger getLogger() {
        return logger;
    }

    public static DepthComparator getDepthComparator() {
        return depthComparator;
    }

    @Override
    public JSONObject toJson() {

        JSONObject result = new JSONObject();
        try {
            JSONArray screensArray = new JSONArray();
            for (ScreenEntry screen : screens.values()) {
                screensArray.put(screen.toJson());
            }
            result.put("screens", screensArray);
        } catch (JSONException e) {
            // A JSON failure is logged, and the partial result is returned instead of thrown.
            getLogger().log('e', "failed parse screens depths to json", e);
        }

        getLogger().log('d', "screenDepth %s ", result);

        return result;
    }

    public void recordView(View view, Vector2D offset, String screenTitle) {
        // A null offset records nothing, not even a new screen entry.
        if (offset == null) {
            return;
        }
        String identifier = null;
        // The identifier falls back in order: the TextView's text, then the content description,
        // then the hash code joined to the screen title, so hash 12345 on screen Home gives
        // "12345_Home". Views that share text on one screen therefore share one entry and its
        // count.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (!TextUtils.isEmpty((textView.getText()))) {
                identifier = textView.getText().toString();
            }
        }
        if (TextUtils.isEmpty(identifier)) {
            CharSequence csIdentifier = view.getContentDescription();
            if (!TextUtils.isEmpty(csIdentifier)) {
                identifier = csIdentifier.toString();
            }
        }
        if (TextUtils.isEmpty(identifier)) {
            identifier = String.format("%d_%s", view.hashCode(), screenTitle);
        }

        // A missing title gets its entry created first, so the get below never returns null.
        if (!screens.containsKey(screenTitle)) {
            screens.put(screenTitle, new ScreenEntry(screenTitle));
        }
        ScreenEntry entry = this.screens.get(screenTitle);
        getLogger().log('d', "appendView %s.%s.%s ", identifier, offset, screenTitle);
        // The offset object itself is kept, not a copy, so a later add or subtract on it changes
        // the stored depth.
        entry.viewFor(identifier).record(offset);

    }

    public void reset() {
        screens.clear();
    }

    /**
     * Orders offsets by Y first, then by X; a larger offset compares as greater.
     */
    public static class DepthComparator implements Comparator<Vector2D> {

        @Override
        public int compare(Vector2D lhs, Vector2D rhs) {
            // Y decides first: (5,10) against (7,3) gives 2. With equal Y, (7,3) against (5,3)
            // gives 1, and (5,3) against (7,3) falls through to -1. record only tests the sign.
            if (lhs.getY() > rhs.getY()) {
                return 2;
            }
            if (lhs.getY() == rhs.getY()) {
                if (lhs.getX() > rhs.getX()) {
                    return 1;
                }
                if (lhs.getX() == rhs.getX()) {
                    return 0;
                }
            }
            return -1;
        }
    }

    public static class ScreenEntry implements JsonSupplier {

        public final String screenName;

        public final Map<String, ViewEntry> views;

        public ScreenEntry(String name) {
            screenName = name;
            views = new HashMap<String, ViewEntry>();
        }

        public ViewEntry viewFor(String viewTitle) {
            if (!views.containsKey(viewTitle)) {
                views.put(viewTitle, new ViewEntry(viewTitle));
            }
            return views.get(viewTitle);
        }

        @Override
        public JSONObject toJson() {

            JSONObject result = new JSONObject();
            try {
                result.put("name", screenName);
                JSONArray viewsArray = new JSONArray();
                for (ViewEntry view : views.values()) {
                    viewsArray.put(view.toJson());
                }
                result.put("views", viewsArray);
            } catch (JSONException e) {
                getLogger().log('e', "failed parse to json", e);
            }

            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null) {
                // Requires the exact class, so a subclass instance never equals a ScreenEntry.
                Class<?> oClass = obj.getClass();
                if (ScreenEntry.class == oClass) {
                    ScreenEntry rhs = (ScreenEntry) obj;
                    return TextUtils.equals(screenName, rhs.screenName);
                }
            }

            return false;
        }

        @Override
        public int hashCode() {
            // An empty or null name falls back to the identity hash.
            return TextUtils.isEmpty(screenName) ? super.hashCode() : screenName.hashCode();
        }
    }

    public static class ViewEntry implements JsonSupplier {

        public final String viewId;

        public final boolean hidden;

        public Vector2D depth;

        public int occurrences;

        public ViewEntry(String id) {
            viewId = id;
            // Fixed at false here and not written out by toJson.
            hidden = false;
            occurrences = 0;
        }

        @Override
        public JSONObject toJson() {
            JSONObject result = new JSONObject();
            try {
                result.put("id", viewId);
                // depth is null until record runs; recordView calls record right after viewFor, so
                // entries created there already have one.
                result.put("depthX", depth.getX());
                result.put("depthY", depth.getY());
                result.put("occurrence", occurrences);
            } catch (JSONException e) {
                getLogger().log('e', "failed parse to json", e);
            }

            return result;
        }

        /**
         * Counts an occurrence of the view and keeps the greatest offset (depth) seen so far.
         *
         * @param newDepth the new offset of the view (depth)
         */
        public void record(Vector2D newDepth) {
            // Replaces the stored depth only when the new offset compares strictly greater, so an
            // equal offset keeps the first object; occurrences grows on every call either way.
            if (depth == null || getDepthComparator().compare(newDepth, depth) > 0) {
                depth = newDepth;
            }
            occurrences++;
        }
    }
}
