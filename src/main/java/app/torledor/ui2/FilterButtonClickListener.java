/*
 * Drives the two buttons of the movement filter dialog, with the branch picked by the action id
 * given at construction. Id 0 reads the dialog's inputs through its view binding, packs them with
 * the fragment's selected service, device and tipology into a selection model, hands that model to
 * the fragment's listener and dismisses the dialog. Any other id puts every input back to its
 * starting value and leaves the dialog open.
 */
package app.torledor.ui2;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.widget.RadioGroup;

import app.binding.DeviceSettingsBinding;
import app.resource.DateUtils;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;

import java.util.ArrayList;

public final class FilterButtonClickListener implements View.OnClickListener {
    public final TelepedaggiFilterMovementFragment fragment;
    public final int actionId;

    /**
     * The id picks the branch in onClick: 0 applies the filter and every other value resets it.
     */
    public FilterButtonClickListener(TelepedaggiFilterMovementFragment telepedaggiFilterMovementFragment, int i) {
        this.actionId = i;
        this.fragment = telepedaggiFilterMovementFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Apply: build the selection from the current filter inputs and close the dialog
                String types = null;
                String dateFrom;
                String dateTo;
                // Dates are sent only for the custom period. With any other period both dates stay
                // null and the selected service keeps whatever value it already had.
                if (((DeviceSettingsBinding) this.fragment.binding).customPeriodRadio.isChecked()) {
                    dateFrom = DateUtils.formatDate(String.valueOf(((DeviceSettingsBinding) this.fragment.binding).dateFromText.getText()));
                    dateTo = DateUtils.formatDate(String.valueOf(((DeviceSettingsBinding) this.fragment.binding).dateToText.getText()));
                    dateFrom = DateUtils.toServerDate(dateFrom); // sent as the server writes dates
                    dateTo = DateUtils.toServerDate(dateTo);
                    // The custom period overwrites the fragment's selected service before that
                    // field is read into the model below.
                    this.fragment.selectedService = "CUSTOM";
                } else {
                    dateFrom = null;
                    dateTo = null;
                }
                // Collects one tipology per checked box, always in the order area C, parking,
                // tolls.
                ArrayList list = new ArrayList<>();
                if (((DeviceSettingsBinding) this.fragment.binding).areaCCheckBox.isChecked()) {
                    list.add(TorledorSupportConstantsKt.getAREA_C_TIPOLOGY());
                }
                if (((DeviceSettingsBinding) this.fragment.binding).parcheggiCheckBox.isChecked()) {
                    list.add(TorledorSupportConstantsKt.getPARCHEGGI_TIPOLOGY());
                }
                if (((DeviceSettingsBinding) this.fragment.binding).pedaggiCheckBox.isChecked()) {
                    list.add(TorledorSupportConstantsKt.getPEDAGGI_TIPOLOGY());
                }
                // Two or more tipologies are joined with commas, so area C plus tolls gives those
                // two values with a single comma between them. A limit of -1 means no truncation,
                // so the ellipsis is never used.
                if (list.size() > 1) {
                    types = CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
                } else {
                    // A single entry is used as it is. With no box checked the list is empty,
                    // types stays null, and no type filter is sent.
                    String first = (String) CollectionsKt.firstOrNull(list);
                    if (first != null) {
                        types = first;
                    }
                }
                TelepedaggiFilterMovementFragment.FilterSelectionListener listener = this.fragment.listener;
                // With no listener set, the selection is dropped, but the dialog is still
                // dismissed.
                if (listener != null) {
                    listener.onFilterSelected(new TelepedaggiFilterMovementSelectionModel(this.fragment.selectedService, dateFrom, dateTo, this.fragment.selectedDevice, types, this.fragment.selectedTipology, null, null));
                }
                this.fragment.dismiss();
                return;
            default:
                // Reset: restore every filter input to its initial state
                RadioGroup periodRadioGroup = ((DeviceSettingsBinding) this.fragment.binding).periodRadioGroup;
                // Reset checks the default period radio, puts the three spinners back on their
                // first entry, restores the date placeholder string to both date fields and clears
                // all three checkboxes. It changes no fragment field and sends nothing to the
                // listener.
                periodRadioGroup.check(((DeviceSettingsBinding) this.fragment.binding).defaultPeriodRadio.getId());
                ((DeviceSettingsBinding) this.fragment.binding).deviceSpinner.setSelection(0);
                ((DeviceSettingsBinding) this.fragment.binding).statusSpinner.setSelection(0);
                ((DeviceSettingsBinding) this.fragment.binding).sortSpinner.setSelection(0);
                ((DeviceSettingsBinding) this.fragment.binding).dateFromText
                        .setText(this.fragment.getString(R.string.torledor_post_vendita_filtro_movimenti_gg_mm_aaaa));
                ((DeviceSettingsBinding) this.fragment.binding).dateToText
                        .setText(this.fragment.getString(R.string.torledor_post_vendita_filtro_movimenti_gg_mm_aaaa));
                ((DeviceSettingsBinding) this.fragment.binding).areaCCheckBox.setChecked(false);
                ((DeviceSettingsBinding) this.fragment.binding).parcheggiCheckBox.setChecked(false);
                ((DeviceSettingsBinding) this.fragment.binding).pedaggiCheckBox.setChecked(false);
                return;
        }
    }
}
