package app.collect;

import com.medallia.digital.mobilesdk.FormType;

/**
 * Passes each form event to the wrapped listener; a null listener silently drops events.
 */
public class ForwardingListener implements ResultListener {

    /**
     * Public and non-final, so the target can be replaced or cleared after construction.
     */
    public Listener listener;

    public ForwardingListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onOpen(long id, String name, FormType type) {
        // The comparison result is discarded, so form type does not affect forwarding.
        FormType.form.equals(type);
        Listener target = this.listener;
        if (target != null) {
            target.onOpen(id, name, type);
        }
    }

    @Override
    public void onClose(long id, String name, FormType type) {
        FormType.form.equals(type);
        Listener target = this.listener;
        if (target != null) {
            target.onClose(id, name, type);
        }
    }

    @Override
    public void onSubmit(long id, String name, FormType type) {
        FormType.form.equals(type);
        Listener target = this.listener;
        if (target != null) {
            target.onSubmit(id, name, type);
        }
    }

    @Override
    public void onAnswer(long id, String name, String detail, FormType type) {
        FormType.form.equals(type);
        Listener target = this.listener;
        if (target != null) {
            target.onAnswer(id, name, detail, type);
        }
    }
}
