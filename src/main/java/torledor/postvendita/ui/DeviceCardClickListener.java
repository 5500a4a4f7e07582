/*
 * Handles clicks on a device row's cards, with one listener class serving three click targets
 * picked by the action code given at construction. Each branch works on the owning view holder's
 * binding. It switches which of the two cards, the summary card or the edit card, is visible, and
 * sets the chevron icon to match. Code 0 opens the edit card after refreshing the confirm button
 * for the unmodified item, code 1 toggles the summary card, and any other code only refills the
 * edit fields from the item. The holder and the model are shared with the holder's own
 * updateConfirmButton and bindEditFields.
 */
package torledor.postvendita.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.widget.Card;

import extensions.ViewExtensions;

public final class DeviceCardClickListener implements View.OnClickListener {
    // 0: open the edit card, 1: expand or collapse the device card, other: refill the edit fields
    public final int action;
    /**
     * View holder whose binding holds the two cards and the chevron that this listener changes.
     */
    public final TelepedaggiDeviceAdapter.DeviceViewHolder owner;
    /**
     * Device model passed to the holder's methods; for code 0 it is the unedited item used to set
     * the confirm button state.
     */
    public final TelepedaggiPVDeviceModel device;

    /**
     * The action code is stored as given, so any value other than 0 or 1 falls into the refill
     * branch.
     */
    public DeviceCardClickListener(TelepedaggiDeviceAdapter.DeviceViewHolder deviceViewHolder, TelepedaggiPVDeviceModel telepedaggiPVDeviceModel, int i) {
        this.action = i;
        this.owner = deviceViewHolder;
        this.device = telepedaggiPVDeviceModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TelepedaggiDeviceAdapter.DeviceViewHolder deviceViewHolder = this.owner;
                TelepedaggiPVDeviceModel telepedaggiPVDeviceModel = this.device;
                Intrinsics.checkNotNullParameter(deviceViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(telepedaggiPVDeviceModel, "$unmodifiedItem");
                // The confirm button state is computed before the edit card appears, so it already
                // matches the unmodified item when the card opens.
                deviceViewHolder.updateConfirmButton(telepedaggiPVDeviceModel);
                Card card = (Card) deviceViewHolder.binding.torledorItemDeviceLayout;
                Intrinsics.checkNotNullExpressionValue(card, "binding.torledorItemDeviceLayout");
                // The summary card is hidden and the edit card shown, so only one of the two is
                // visible after this click.
                ViewExtensions.hide(card);
                Card card2 = (Card) deviceViewHolder.binding.telepedaggiItemDeviceModifyLayout;
                Intrinsics.checkNotNullExpressionValue(card2, "binding.telepedaggiItemDeviceModifyLayout");
                ViewExtensions.show(card2);
                return;
            case 1:
                TelepedaggiDeviceAdapter.DeviceViewHolder deviceViewHolder2 = this.owner;
                TelepedaggiPVDeviceModel telepedaggiPVDeviceModel2 = this.device;
                Intrinsics.checkNotNullParameter(deviceViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(telepedaggiPVDeviceModel2, "$item");
                // 8 is View.GONE. A gone summary card means the row is either collapsed or showing
                // the edit card, and the inner check tells those two cases apart.
                if (((Card) deviceViewHolder2.binding.torledorItemDeviceLayout).getVisibility() == 8) {
                    if (((Card) deviceViewHolder2.binding.telepedaggiItemDeviceModifyLayout).getVisibility() == 8) {
                        // Both cards are gone, so the row is fully collapsed: the chevron points
                        // up and the summary card is shown.
                        deviceViewHolder2.binding.chevronImage.setImageResource(R.drawable.ic_assets_icon_s_chevron_top);
                        Card card3 = (Card) deviceViewHolder2.binding.torledorItemDeviceLayout;
                        Intrinsics.checkNotNullExpressionValue(card3, "binding.torledorItemDeviceLayout");
                        ViewExtensions.show(card3);
                        return;
                    }
                    // The edit card is open, so the edit fields are refilled from the item before
                    // the edit card is hidden.
                    deviceViewHolder2.bindEditFields(telepedaggiPVDeviceModel2);
                    // The chevron points down because the row ends collapsed, with both cards
                    // gone.
                    deviceViewHolder2.binding.chevronImage.setImageResource(R.drawable.ic_assets_icon_s_chevron_bottom);
                    Card card4 = (Card) deviceViewHolder2.binding.telepedaggiItemDeviceModifyLayout;
                    Intrinsics.checkNotNullExpressionValue(card4, "binding.torledorItemDeviceLayout");
                    ViewExtensions.hide(card4);
                    return;
                }
                // The summary card is visible, so it is collapsed and the chevron points down; the
                // edit card is left as it is.
                deviceViewHolder2.binding.chevronImage.setImageResource(R.drawable.ic_assets_icon_s_chevron_bottom);
                Card card5 = (Card) deviceViewHolder2.binding.torledorItemDeviceLayout;
                Intrinsics.checkNotNullExpressionValue(card5, "binding.torledorItemDeviceLayout");
                ViewExtensions.hide(card5);
                return;
            default:
                TelepedaggiDeviceAdapter.DeviceViewHolder deviceViewHolder3 = this.owner;
                TelepedaggiPVDeviceModel telepedaggiPVDeviceModel3 = this.device;
                Intrinsics.checkNotNullParameter(deviceViewHolder3, "this$0");
                Intrinsics.checkNotNullParameter(telepedaggiPVDeviceModel3, "$item");
                // Only the edit fields are refilled; card visibility and the chevron are left
                // unchanged.
                deviceViewHolder3.bindEditFields(telepedaggiPVDeviceModel3);
                return;
        }
    }
}
