// Stand-in for the Medallia Digital SDK's internal media-capture privacy handler (referred to by the
// SDK code copied into app/collect as PrivacyClickListener): holds the media capture configuration,
// as JSON text, that goes with a media feedback submission.
package app.collect;

public class PrivacyClickListener {
    private final String config;

    public PrivacyClickListener(String config) {
        this.config = config;
    }

    public String getConfig() {
        return config;
    }
}
