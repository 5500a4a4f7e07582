/*
 * Reacts to checkbox changes on the contract signing screen of TorledorFirmaFragment, with the
 * branch picked by a kind fixed at construction. The consent-writing branches read the consent
 * list from the view model's process summary data and change an entry only when the data and that
 * entry exist. Kind 1 gates the two sub-consents, and kind 3 gates the nested sub-consent. Only
 * kinds 0 and 1 refresh the sign button.
 */
package app.bralevan;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel;
import it.nornevel.move.core.torledor.model.TorledorDetailData;
import it.nornevel.move.core.torledor.model.TorledorSummaryData;

import java.util.List;

import app.binding.FragmentTorledorFirmaContrattoBinding;

public final class PrivacyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Any value above 3 takes the default branch, so kind 5 behaves exactly like kind 4.
     */
    public final int kind;

    public final TorledorFirmaFragment fragment;

    public PrivacyCheckedChangeListener(TorledorFirmaFragment torledorFirmaFragment, int i2) {
        this.kind = i2;
        this.fragment = torledorFirmaFragment;
    }

    // kinds 1 to 4 store the consent at list position kind - 1
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Stays null unless the list exists and has an entry at the requested index.
        TelepedaggiPVPrivacyModel telepedaggiPVPrivacyModel = null;
        switch (this.kind) {
            case 0:
                TorledorFirmaFragment torledorFirmaFragment = this.fragment;
                TorledorFirmaFragment.Companion companion = TorledorFirmaFragment.COMPANION;
                Intrinsics.checkNotNullParameter(torledorFirmaFragment, "this$0");
                // Kind 0 stores nothing and only re-evaluates whether the button can be enabled.
                torledorFirmaFragment.updateButtonEnabled();
                return;
            case 1:
                TorledorFirmaFragment torledorFirmaFragment2 = this.fragment;
                TorledorFirmaFragment.Companion companion2 = TorledorFirmaFragment.COMPANION;
                Intrinsics.checkNotNullParameter(torledorFirmaFragment2, "this$0");
                TorledorDetailData detailData = torledorFirmaFragment2.getViewModel().process.getDetailData();
                TorledorSummaryData summaryData = detailData == null ? null : detailData.getSummaryData();
                List<TelepedaggiPVPrivacyModel> listaConsensiAnagrafica = summaryData == null ? null : summaryData.getListaConsensiAnagrafica();
                if (listaConsensiAnagrafica != null) {
                    // getOrNull returns null for an index past the end, so an empty list leaves
                    // the model untouched instead of throwing.
                    telepedaggiPVPrivacyModel = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(listaConsensiAnagrafica, 0);
                }
                if (telepedaggiPVPrivacyModel != null) {
                    telepedaggiPVPrivacyModel.setValore(z);
                }
                // Checking only enables the two sub-consents and leaves their checked state as it
                // was. Unchecking disables and unchecks them, and also unchecks the nested
                // sub-consent.
                if (z) {
                    ((FragmentTorledorFirmaContrattoBinding) torledorFirmaFragment2.getBinding()).firstSubConsent.setEnabled(true);
                    ((FragmentTorledorFirmaContrattoBinding) torledorFirmaFragment2.getBinding()).secondSubConsent.setEnabled(true);
                } else {
                    ((FragmentTorledorFirmaContrattoBinding) torledorFirmaFragment2.getBinding()).firstSubConsent.setEnabled(false);
                    ((FragmentTorledorFirmaContrattoBinding) torledorFirmaFragment2.getBinding()).secondSubConsent.setEnabled(false);
                    ((FragmentTorledorFirmaContrattoBinding) torledorFirmaFragment2.getBinding()).firstSubConsent.setChecked(false);
                    ((FragmentTorledorFirmaContrattoBinding) torledorFirmaFragment2.getBinding()).secondSubConsent.setChecked(false);
                    ((FragmentTorledorFirmaContrattoBinding) torledorFirmaFragment2.getBinding()).nestedSubConsent.setChecked(false);
                }
                // Refreshes the button after both the model and the dependent checkboxes have
                // changed.
                torledorFirmaFragment2.updateButtonEnabled();
                return;
            case 2:
                TorledorFirmaFragment torledorFirmaFragment3 = this.fragment;
                TorledorFirmaFragment.Companion companion3 = TorledorFirmaFragment.COMPANION;
                Intrinsics.checkNotNullParameter(torledorFirmaFragment3, "this$0");
                TorledorDetailData detailData2 = torledorFirmaFragment3.getViewModel().process.getDetailData();
                TorledorSummaryData summaryData2 = detailData2 == null ? null : detailData2.getSummaryData();
                List<TelepedaggiPVPrivacyModel> listaConsensiAnagrafica2 = summaryData2 == null ? null : summaryData2.getListaConsensiAnagrafica();
                if (listaConsensiAnagrafica2 != null) {
                    telepedaggiPVPrivacyModel = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(listaConsensiAnagrafica2, 1);
                }
                // These later branches return without refreshing the sign button, whether or not
                // an entry was found.
                if (telepedaggiPVPrivacyModel == null) {
                    return;
                }
                telepedaggiPVPrivacyModel.setValore(z);
                return;
            case 3:
                TorledorFirmaFragment torledorFirmaFragment4 = this.fragment;
                TorledorFirmaFragment.Companion companion4 = TorledorFirmaFragment.COMPANION;
                Intrinsics.checkNotNullParameter(torledorFirmaFragment4, "this$0");
                ((FragmentTorledorFirmaContrattoBinding) torledorFirmaFragment4.getBinding()).nestedSubConsent.setEnabled(z);
                // Unchecking also clears the nested box, while checking leaves it unchecked until
                // the user ticks it.
                if (!z) {
                    ((FragmentTorledorFirmaContrattoBinding) torledorFirmaFragment4.getBinding()).nestedSubConsent.setChecked(false);
                }
                TorledorDetailData detailData3 = torledorFirmaFragment4.getViewModel().process.getDetailData();
                TorledorSummaryData summaryData3 = detailData3 == null ? null : detailData3.getSummaryData();
                List<TelepedaggiPVPrivacyModel> listaConsensiAnagrafica3 = summaryData3 == null ? null : summaryData3.getListaConsensiAnagrafica();
                if (listaConsensiAnagrafica3 != null) {
                    telepedaggiPVPrivacyModel = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(listaConsensiAnagrafica3, 2);
                }
                if (telepedaggiPVPrivacyModel == null) {
                    return;
                }
                telepedaggiPVPrivacyModel.setValore(z);
                return;
            // Catches kind 4 and every larger value.
            default:
                TorledorFirmaFragment torledorFirmaFragment5 = this.fragment;
                TorledorFirmaFragment.Companion companion5 = TorledorFirmaFragment.COMPANION;
                Intrinsics.checkNotNullParameter(torledorFirmaFragment5, "this$0");
                TorledorDetailData detailData4 = torledorFirmaFragment5.getViewModel().process.getDetailData();
                TorledorSummaryData summaryData4 = detailData4 == null ? null : detailData4.getSummaryData();
                List<TelepedaggiPVPrivacyModel> listaConsensiAnagrafica4 = summaryData4 == null ? null : summaryData4.getListaConsensiAnagrafica();
                if (listaConsensiAnagrafica4 != null) {
                    // Index 3 is the fourth entry, so a list of three or fewer leaves the model
                    // untouched.
                    telepedaggiPVPrivacyModel = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(listaConsensiAnagrafica4, 3);
                }
                if (telepedaggiPVPrivacyModel == null) {
                    return;
                }
                telepedaggiPVPrivacyModel.setValore(z);
                return;
        }
    }
}
