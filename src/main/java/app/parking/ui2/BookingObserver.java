/*
 * Updates the booking details screen from its LiveData, and kind chooses the branch of onChanged.
 * Every branch except the default one reads a SingleEvent and acts only when
 * getContentIfNotHandled returns content. An undone booking navigates away. Two pairs of branches
 * drive the countdown: one pair switches between the time-left area and the expired card, the
 * other writes the remaining time into the value and into the label. The default branch stores a
 * pending index on the fragment.
 */
package app.parking.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import it.nornevel.move.core.parking.model.UndoBookingActionItem;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

import java.util.Objects;

import app.core2.BindingFragment;
import app.core2.SingleEvent;
import app.binding.BookingDetailsBinding;
import ui2.UiUtils;
import app.nav.event.NavigationEvent;
import app.dialog.NavigableFragment;
import extensions.ViewExtensions;

public final class BookingObserver implements Observer {
    /**
     * 0 means booking undone, 1 countdown restart, 2 remaining-time value, 3 booking expired and 4
     * remaining-time label; any other value takes a raw Integer index.
     */
    public final int kind;
    public final BookingDetailsFragment fragment;

    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0:
                {
                    NavigableFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) it;
                    int index = BookingDetailsFragment.DEFAULT_INDEX;
                    Objects.requireNonNull(fragment);
                    // Only the presence of the undo item matters; its fields are not read.
                    if ((UndoBookingActionItem) event.getContentIfNotHandled() != null) {
                        fragment.dispatchNavEvent(NavigationEvent.BookingUndone.INSTANCE);
                    }
                    return;
                }
            case 1:
                {
                    BindingFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) it;
                    int index = BookingDetailsFragment.DEFAULT_INDEX;
                    Objects.requireNonNull(fragment);
                    if ((Unit) event.getContentIfNotHandled() != null) {
                        Card bookingTimeExpiredCard = ((BookingDetailsBinding) fragment.getBinding()).bookingTimeExpiredCard;
                        Intrinsics.checkNotNullExpressionValue(bookingTimeExpiredCard, "binding.bookingTimeExpiredCard");
                        // Kind 1 is the reverse of kind 3: the expired card is hidden and the
                        // time-left area shown. Both texts are then emptied until kinds 2 and 4
                        // fill them again.
                        ViewExtensions.hide(bookingTimeExpiredCard);
                        TextArea bookingTimeLeft = ((BookingDetailsBinding) fragment.getBinding()).bookingTimeLeft;
                        Intrinsics.checkNotNullExpressionValue(bookingTimeLeft, "binding.bookingTimeLeft");
                        ViewExtensions.show(bookingTimeLeft);
                        ((BookingDetailsBinding) fragment.getBinding()).bookingTimeLeft.setValue("");
                        ((BookingDetailsBinding) fragment.getBinding()).bookingTimeLeftLabel.setText("");
                    }
                    return;
                }
            case 2:
                {
                    BindingFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) it;
                    int index = BookingDetailsFragment.DEFAULT_INDEX;
                    Objects.requireNonNull(fragment);
                    Number remaining = (Long) event.getContentIfNotHandled();
                    if (remaining != null) {
                        // The remaining time arrives as a Long. Kind 2 formats it with ":" and
                        // false for the value; kind 4 formats it with a space and true for the
                        // label.
                        long longValue = remaining.longValue();
                        ((BookingDetailsBinding) fragment.getBinding()).bookingTimeLeft.setValue(UiUtils.formatDuration(longValue, ":", false));
                    }
                    return;
                }
            case 3:
                {
                    BindingFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) it;
                    int index = BookingDetailsFragment.DEFAULT_INDEX;
                    Objects.requireNonNull(fragment);
                    if ((Unit) event.getContentIfNotHandled() != null) {
                        Card bookingTimeExpiredCard = ((BookingDetailsBinding) fragment.getBinding()).bookingTimeExpiredCard;
                        Intrinsics.checkNotNullExpressionValue(bookingTimeExpiredCard, "binding.bookingTimeExpiredCard");
                        // The time-left area is hidden while the expired card is shown.
                        ViewExtensions.show(bookingTimeExpiredCard);
                        TextArea bookingTimeLeft = ((BookingDetailsBinding) fragment.getBinding()).bookingTimeLeft;
                        Intrinsics.checkNotNullExpressionValue(bookingTimeLeft, "binding.bookingTimeLeft");
                        ViewExtensions.hide(bookingTimeLeft);
                    }
                    return;
                }
            case 4:
                {
                    BindingFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) it;
                    int index = BookingDetailsFragment.DEFAULT_INDEX;
                    Objects.requireNonNull(fragment);
                    Number remaining = (Long) event.getContentIfNotHandled();
                    if (remaining != null) {
                        long longValue = remaining.longValue();
                        ((BookingDetailsBinding) fragment.getBinding()).bookingTimeLeftLabel.setText(UiUtils.formatDuration(longValue, " ", true));
                    }
                    return;
                }
            default:
                {
                    BookingDetailsFragment fragment = this.fragment;
                    // Stored as is, null included, on the fragment.
                    Integer pendingIndex = (Integer) it;
                    int index = BookingDetailsFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.pendingIndex = pendingIndex;
                    return;
                }
        }
    }

    /**
     * One class serves all six observers; the kind passed here fixes which one.
     */
    public BookingObserver(BookingDetailsFragment bookingDetailsFragment, int i) {
        this.kind = i;
        this.fragment = bookingDetailsFragment;
    }
}
