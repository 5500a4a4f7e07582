/*
 * Receives taps on a live notification and on its actions, each action carrying a URL and an
 * optional id.
 */
package app.click;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.nornevel.move.core.home.model.LiveItemNotification;

public interface NotificationCallback {
    void onNotificationClick(LiveItemNotification item);

    void onAction(@NonNull String url, @Nullable Integer id);
}
