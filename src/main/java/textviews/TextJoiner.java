package textviews;

import android.widget.TextView;

/** Shows two texts joined by a separator in a TextView, as the movement rows show a route. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static void setJoinedText(String first, String separator, String second, TextView target) {
        target.setText(first + separator + second);
    }
}
