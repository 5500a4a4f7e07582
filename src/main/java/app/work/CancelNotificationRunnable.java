/*
 * Holds a service and a notification id so the cancel can be run later on any thread that runs
 * this.
 */
package app.work;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Removes a notification by id through the service's notification manager when run.
 */
public class CancelNotificationRunnable implements Runnable {

  public final SystemForegroundService service;
  public final int notificationId;

  public CancelNotificationRunnable(SystemForegroundService service,
      int notificationId) {
    this.service = service;
    this.notificationId = notificationId;
  }

  /**
   * Cancelling an id that has no posted notification does nothing.
   */
  @Override
  public void run() {
    ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
  }
}
