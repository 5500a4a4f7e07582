/*
 * Closes the owning thank-you prompt when message 1 arrives and ignores other codes.
 */
package app.collect;

import timber.log.Timber;

import android.os.Handler;
import android.os.Message;

import com.medallia.digital.mobilesdk.ThankYouPrompt;

public class TimeoutHandler implements Handler.Callback {
    public final ThankYouPrompt owner;

    public TimeoutHandler(ThankYouPrompt prompt) {
        this.owner = prompt;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            this.owner.close();
            Timber.i("Thank You Prompt was closed by timeout");
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
