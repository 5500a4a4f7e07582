/*
 * Holds a service, an id and a notification so they can be shown later on whatever thread runs
 * this. All three are final, so they are fixed when the object is built.
 */
package app.work;

import android.app.NotificationManager;
import android.content.Context;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Posts or replaces a notification through the service's notification manager when run.
 */
public class NotificationRunnable implements Runnable {
  public final SystemForegroundService service;
  public final int notificationId;
  public final Notification notification;

  public NotificationRunnable(SystemForegroundService service,
      int notificationId,
      Notification notification) {
    this.service = service;
    this.notificationId = notificationId;
    this.notification = notification;
  }

  /**
   * If a notification with this id is already shown, it is updated in place, and passing the same
   * id to CancelNotificationRunnable later removes it.
   */
  @Override
  public void run() {
    ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
  }
}
