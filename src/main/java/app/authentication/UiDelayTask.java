/*
 * TimerTask that runs on the timer's own thread and moves its callback onto the activity's UI
 * thread by wrapping it in RunOnUiRunnable and passing it to runOnUiThread.
 */
package app.authentication;

import kotlin.jvm.functions.Function0;
import it.nornevel.move.core.authentication.AuthenticationActivity;

import java.util.TimerTask;


public final class UiDelayTask extends TimerTask {
  public final AuthenticationActivity activity;
  public final Function0 callback;

  public UiDelayTask(AuthenticationActivity authenticationActivity, Function0 function0) {
    this.activity = authenticationActivity;
    this.callback = function0;
  }

  @Override
  public void run() {
    Function0 function0 = this.callback;
    this.activity.runOnUiThread(new RunOnUiRunnable(function0));
  }
}
