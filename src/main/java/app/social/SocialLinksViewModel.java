/*
 * Answers whether a session token is stored, read through SessionManager with the application
 * context, and maps each SocialNetwork constant to a URL held in FeatureFlags.
 */
package app.social;


import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.config.FeatureFlags;
import app.parking.SessionManager;
import io.reactivex.Single;
import kotlin.NoWhenBranchMatchedException;

public final class SocialLinksViewModel extends AndroidViewModel {

    /**
     * urlFor maps by ordinal, so reordering these constants changes which URL each one gets.
     */
    public enum SocialNetwork {
        FACEBOOK,
        INSTAGRAM,
        YOUTUBE
    }

    public SocialLinksViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /** Whether a session token is stored: the menu observes it. */
    public final Single<Boolean> hasToken() {
        return SessionManager.INSTANCE.hasToken(getApplication());
    }

    /**
     * Ordinals 0, 1 and 2 match the declaration order of the three constants. A null argument
     * throws NullPointerException on ordinal().
     */
    public final String urlFor(SocialNetwork social) {
        String str;
        int ordinal = social.ordinal();
        if (ordinal == 0) {
            FeatureFlags featureFlags = FeatureFlags.INSTANCE;
            str = FeatureFlags.FACEBOOK_URL;
        } else if (ordinal == 1) {
            FeatureFlags featureFlags2 = FeatureFlags.INSTANCE;
            str = FeatureFlags.INSTAGRAM_URL;
        } else if (ordinal == 2) {
            FeatureFlags featureFlags3 = FeatureFlags.INSTANCE;
            str = FeatureFlags.YOUTUBE_URL;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return str;
    }
}
