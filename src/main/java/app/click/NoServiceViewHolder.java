/*
 * Holds the row shown when there is no service. It keeps the host's ServiceCallback and a
 * reference to the "all services" button.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;

import app.account2.ClickDispatcher;
import it.nornevel.move.R;

public final class NoServiceViewHolder extends LiveViewHolder {
    public static final int TYPE_NO_SERVICE = 0;

    public final ServiceCallback callback;
    public final View allServiceButton;

    public NoServiceViewHolder(ViewGroup parent, ServiceCallback callback) {
        super(parent, R.layout.item_live_no_service);
        this.callback = callback;
        View findViewById = this.itemView.findViewById(R.id.itemLiveNoServiceAllService_button);
        this.allServiceButton = findViewById;
    }

    /**
     * Ignores both item and payload. Binding only attaches a fresh ClickDispatcher that wraps this
     * holder.
     */
    @Override
    public void bind(Object item, Object payload) {
        this.allServiceButton.setOnClickListener(new ClickDispatcher(this));
    }
    }
