/*
 * Turns a view click on one reporting item into a call to a two-string callback with the item's
 * ticket number and state. The kind value picks between two ways of building the arguments, and
 * both replace a null state with an empty string.
 */
package torledor.postvendita.ui;

import android.view.View;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import torledor.postvendita.ui.ReportingAdapter;

public final class ReportClickListener implements View.OnClickListener {
    // Selects the click behaviour: 0 for the ticket card, any other value for the item click.
    public final int kind;
    public final Function2 callback;
    public final TelepedaggiPVReportingModel item;

    public ReportClickListener(Function2 function2, TelepedaggiPVReportingModel data, int kind) {
        this.kind = kind;
        this.callback = function2;
        this.item = data;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 also turns a null ticket number into an empty string, while the other branch
        // passes getNumTicket as returned, so its callback can receive null.
        switch (this.kind) {
            case 0: {
                Function2 callback = this.callback;
                TelepedaggiPVReportingModel data = this.item;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke(data.getNumTicket() != null ? data.getNumTicket() : "", data.getState() != null ? data.getState() : "");
                return;
            }
            default: {
                Function2 callback = this.callback;
                TelepedaggiPVReportingModel data = this.item;
                int viewType = ReportingAdapter.ReportingViewHolder.viewType;
                Intrinsics.checkNotNullParameter(callback, "$onItemClick");
                Intrinsics.checkNotNullParameter(data, "$item");
                callback.invoke(data.getNumTicket(), data.getState() != null ? data.getState() : "");
                return;
            }
        }
    }
}
