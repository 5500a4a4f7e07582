/*
 * Applies a single date chosen in the calendar dialog to the support fragment's toll section. It
 * writes the date, enables and shows the select button, clears any movement chosen earlier, and
 * hides the movement and parking cards so details from the old date disappear. Range selections
 * are null-checked and otherwise ignored.
 */
package app.torledor.ui2;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextField;

import app.binding.MovementLayoutBinding;
import app.binding.DetailFormBinding2;
import app.binding.ParcheggioLayoutBinding;
import extensions.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;

public final class PedaggioSelectionCallback implements TelepedaggiPvCalendarDialog.CalendarListener {

    public final TelepedaggiSupportFragment host;

    public PedaggioSelectionCallback(TelepedaggiSupportFragment telepedaggiSupportFragment) {
        this.host = telepedaggiSupportFragment;
    }

    @Override
    public void onDateSelected(String str) {
        TelepedaggiSupportFragment telepedaggiSupportFragment = this.host;
        ((TextField) ((DetailFormBinding2) telepedaggiSupportFragment.getBinding()).nestedBinding.pedaggioField).setText(str);
        ((Button) ((DetailFormBinding2) telepedaggiSupportFragment.getBinding()).nestedBinding.selectPedaggioButton).setEnabled(true);
        // Clearing selectedMoviment ties the chosen movement to the date. After a new date the
        // user must pick a movement again, and the hidden cards match that empty choice.
        telepedaggiSupportFragment.selectedMoviment = null;
        Button button = (Button) ((DetailFormBinding2) telepedaggiSupportFragment.getBinding()).nestedBinding.selectPedaggioButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.telepedaggiSupportPedaggioLayout.telepedaggipvSupportSelectPedaggio");
        ViewExtensions.show(button);
        // Both cards are hidden whichever one was showing. The select button shown above becomes
        // the only way to make a new choice.
        Card card = (Card) ((MovementLayoutBinding) ((DetailFormBinding2) telepedaggiSupportFragment.getBinding()).nestedBinding.movementBinding).movementCard;
        Intrinsics.checkNotNullExpressionValue(card, "binding.telepedaggiSupportPedaggioLayout.telepedaggipvSupportMovementLayout.root");
        ViewExtensions.hide(card);
        Card card2 = ((ParcheggioLayoutBinding) ((DetailFormBinding2) telepedaggiSupportFragment.getBinding()).nestedBinding.parcheggioBinding).parcheggioCard;
        Intrinsics.checkNotNullExpressionValue(card2, "binding.telepedaggiSupportPedaggioLayout.telepedaggipvSupportParcheggioLayout.root");
        ViewExtensions.hide(card2);
    }

    @Override
    public void onRangeSelected(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "startDate");
        Intrinsics.checkNotNullParameter(str2, "endDate");
    }
}
