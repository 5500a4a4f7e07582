/*
 * Shows a thank-you prompt and, unless its config is null or persistent, schedules message 1 to
 * close it through TimeoutHandler.
 */
package app.collect;

import android.os.Handler;

import com.medallia.digital.mobilesdk.ThankYouPrompt;

public class ThankYouTimer extends SafeRunnable {
    public final ThankYouPrompt owner;

    public ThankYouTimer(ThankYouPrompt prompt) {
        this.owner = prompt;
    }

    @Override
    public void execute() {
        this.owner.show();
        ThankYouPrompt prompt = this.owner;
        ThankYouPromptConfig config = prompt.config;
        // Close the prompt automatically after the configured number of seconds
        if (config != null && !config.persistent) {
            long timeout = config.timeoutSeconds;
            prompt.timeoutHandler = new Handler(new TimeoutHandler(prompt));
            // Multiplying by 1000L keeps the delay in long milliseconds, so 5 seconds gives 5000
            // ms.
            prompt.timeoutHandler.sendEmptyMessageDelayed(1, timeout * 1000L);
        }
    }
}
