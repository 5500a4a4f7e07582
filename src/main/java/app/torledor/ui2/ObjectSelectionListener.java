/*
 * Reacts to selection in the request-object spinner of the support form. It stores the chosen
 * object in the resource view model's supportObject, then reshapes the form binding by matching
 * the object's id and the support detail's id. Depending on those ids it shows a toll or movement
 * section with a device spinner, an IVA-position field loaded from the view model, a device list,
 * or hint texts, and it sets owner.plateRequired. Every path ends by calling
 * owner.updateSubmitButton, so the submit button follows the new layout.
 */
package app.torledor.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DetailFormBinding2;
import app.core2.TextStyler;
import app.fragments.factory.SpinnerBinder;
import extensions.ViewExtensions;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportObjectModel;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Spinner;
import torledor.offers.SupportViewModel;
import torledor.postvendita.ui.SupportDeviceAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.core.text.HtmlCompat;

/**
 * Holds only the owning fragment; all state read or written lives on that fragment and its view
 * models.
 */
public final class ObjectSelectionListener implements AdapterView.OnItemSelectedListener {
    public final TelepedaggiSupportFragment owner;

    public ObjectSelectionListener(TelepedaggiSupportFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 means no choice. Later positions are offset by one against
        // getOggettoRichiesta, so position 3 picks element 2. getOrNull yields null past the end
        // of the list, and a missing detail or list also leaves supportObject null, just as
        // position 0 does.
        if (position > 0) {
            SupportViewModel resourceViewModel = owner.getResourceViewModel();
            TelepedaggiPVSupportDetailModel supportDetail = owner.getResourceViewModel().supportDetail;
            TelepedaggiPVSupportObjectModel telepedaggiPVSupportObjectModel = null;
            if (supportDetail != null) {
                ArrayList<TelepedaggiPVSupportObjectModel> ogg = supportDetail.getOggettoRichiesta();
                if (ogg != null) {
                    telepedaggiPVSupportObjectModel = (TelepedaggiPVSupportObjectModel) CollectionsKt.getOrNull(ogg, position - 1);
                }
            }
            resourceViewModel.supportObject = telepedaggiPVSupportObjectModel;
        } else {
            // Clearing the selection also refreshes the toll layout at once. Since a null id
            // equals neither "034" nor "119", updatePedaggioLayout runs a second time further
            // down.
            owner.getResourceViewModel().supportObject = null;
            owner.updatePedaggioLayout();
        }
        ((DetailFormBinding2) owner.getBinding()).valueText.setVisibility(8);
        ((DetailFormBinding2) owner.getBinding()).labelText.setVisibility(8);
        ((DetailFormBinding2) owner.getBinding()).secondaryLayout.setVisibility(8);
        // Value text, label text and the secondary layout have just been set to 8 (View.GONE), and
        // the branches below turn back on only what they need. The toll branch is taken when the
        // id contains "034" or "119", or when hasSpecialDetail or isSpecialCase is true. The match
        // is a case-sensitive substring test, so an id such as "10340" also counts.
        TelepedaggiPVSupportObjectModel supportObject = owner.getResourceViewModel().supportObject;
        String idOggetto = supportObject != null ? supportObject.getIdOggetto() : null;
        boolean pedaggioObject = idOggetto != null && StringsKt.contains(idOggetto, "034", false);
        if (!pedaggioObject) {
            TelepedaggiPVSupportObjectModel supportObject2 = owner.getResourceViewModel().supportObject;
            String idOggetto2 = supportObject2 != null ? supportObject2.getIdOggetto() : null;
            pedaggioObject = (idOggetto2 != null && StringsKt.contains(idOggetto2, "119", false)) || owner.hasSpecialDetail() || owner.isSpecialCase();
        }
        if (!pedaggioObject) {
            TelepedaggiPVSupportObjectModel supportObject3 = owner.getResourceViewModel().supportObject;
            String idOggetto3 = supportObject3 != null ? supportObject3.getIdOggetto() : null;
            // The "015" path hides the nested toll block and the state spinner, and shows the
            // value and label fields (0 is View.VISIBLE). It then observes the IVA positions with
            // observer mode 3, bound to the view lifecycle owner so observation ends with the
            // view.
            if (idOggetto3 != null && StringsKt.contains(idOggetto3, "015", false)) {
                ((LinearLayout) ((DetailFormBinding2) owner.getBinding()).nestedBinding.root).setVisibility(8);
                ((DetailFormBinding2) owner.getBinding()).stateSpinner.setVisibility(8);
                ((DetailFormBinding2) owner.getBinding()).valueText.setVisibility(0);
                ((DetailFormBinding2) owner.getBinding()).labelText.setVisibility(0);
                owner.getResourceViewModel().loadIvaPositions(owner).observe(owner.getViewLifecycleOwner(), new TelepedaggiSupportObserver(owner, 3));
                owner.updateSubmitButton();
            } else {
                // Any other id, including no selection, hides the toll block, root layout and
                // title, and no plate is required.
                LinearLayout linearLayout2 = (LinearLayout) ((DetailFormBinding2) owner.getBinding()).nestedBinding.root;
                ViewExtensions.hide(linearLayout2);
                ConstraintLayout constraintLayout = ((DetailFormBinding2) owner.getBinding()).rootLayout;
                ViewExtensions.hide(constraintLayout);
                TextView textView = ((DetailFormBinding2) owner.getBinding()).nestedBinding.telepedaggiSupportPedaggioTitle;
                ViewExtensions.hide(textView);
                owner.plateRequired = false;
                owner.updateSubmitButton();
            }
        } else {
            // hasSpecialDetail switches the title and the select button from toll wording to
            // movement wording.
            if (owner.hasSpecialDetail()) {
                ((DetailFormBinding2) owner.getBinding()).nestedBinding.telepedaggiSupportPedaggioTitle.setText(owner.getString(R.string.torledor_post_vendita_garanzie_sinistri_movimento));
                ((Button) ((DetailFormBinding2) owner.getBinding()).nestedBinding.selezionaButton).setText(owner.getString(R.string.torledor_post_vendita_garanzie_sinistri_seleziona_movimento));
            } else {
                ((DetailFormBinding2) owner.getBinding()).nestedBinding.telepedaggiSupportPedaggioTitle.setText(owner.getString(R.string.torledor_post_vendita_garanzie_sinistri_pedaggio));
                ((Button) ((DetailFormBinding2) owner.getBinding()).nestedBinding.selezionaButton).setText(owner.getString(R.string.torledor_post_vendita_garanzie_sinistri_seleziona_pedaggio));
            }
            LinearLayout linearLayout3 = (LinearLayout) ((DetailFormBinding2) owner.getBinding()).nestedBinding.root;
            ViewExtensions.show(linearLayout3);
            Spinner spinner2 = ((DetailFormBinding2) owner.getBinding()).stateSpinner;
            // The device spinner lists the owner's default options, followed by one entry per
            // device code. With two devices coded X and null, the entries X and "" are appended
            // after the defaults, and a null deviceList appends nothing.
            ArrayList options = owner.defaultOptions();
            Iterable deviceList = owner.deviceList;
            Collection collection = null;
            if (deviceList != null) {
                // collectionSizeOrDefault uses deviceList's size when it is a Collection and 10
                // otherwise, only as the initial capacity.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(deviceList, 10));
                for (TelepedaggiPVDeviceModel telepedaggiPVDeviceModel : (Iterable<TelepedaggiPVDeviceModel>) deviceList) {
                    String deviceCode = telepedaggiPVDeviceModel.getDeviceCode();
                    if (deviceCode == null) {
                        deviceCode = "";
                    }
                    arrayList.add(deviceCode);
                }
                collection = arrayList;
            }
            if (collection == null) {
                collection = EmptyList.INSTANCE;
            }
            options.addAll(collection);
            SpinnerBinder.bindSpinner(options, null, 2, null, spinner2);
            TelepedaggiPVSupportDetailModel supportDetail2 = owner.getResourceViewModel().supportDetail;
            // Detail "048" is compared exactly, not by substring. If the arguments hold a
            // MOVIMENT_SELECTED movement, the contest and root layouts are hidden and the select
            // button is enabled. Otherwise those layouts are shown and the button is disabled. The
            // entry-gate layout and the footer appear only for this detail, and no plate is
            // required.
            if (Intrinsics.areEqual(supportDetail2 != null ? supportDetail2.getIdDettaglio() : null, "048")) {
                Bundle arguments = owner.getArguments();
                TelepedaggiPVMovimentModel telepedaggiPVMovimentModel = arguments != null ? (TelepedaggiPVMovimentModel) arguments.getParcelable("MOVIMENT_SELECTED") : null;
                if (telepedaggiPVMovimentModel != null) {
                    LinearLayout linearLayout4 = (LinearLayout) ((DetailFormBinding2) owner.getBinding()).nestedBinding.telepedaggipvContestaPedaggioLayout;
                    ViewExtensions.hide(linearLayout4);
                    ConstraintLayout constraintLayout2 = ((DetailFormBinding2) owner.getBinding()).rootLayout;
                    ViewExtensions.hide(constraintLayout2);
                    ((Button) ((DetailFormBinding2) owner.getBinding()).nestedBinding.selezionaButton).setEnabled(true);
                } else {
                    LinearLayout linearLayout5 = (LinearLayout) ((DetailFormBinding2) owner.getBinding()).nestedBinding.telepedaggipvContestaPedaggioLayout;
                    ViewExtensions.show(linearLayout5);
                    ((Button) ((DetailFormBinding2) owner.getBinding()).nestedBinding.selezionaButton).setEnabled(false);
                    ConstraintLayout constraintLayout3 = ((DetailFormBinding2) owner.getBinding()).rootLayout;
                    ViewExtensions.show(constraintLayout3);
                }
                LinearLayout linearLayout6 = (LinearLayout) ((DetailFormBinding2) owner.getBinding()).nestedBinding.telepedaggiSupportCaselloEntrataLayout;
                ViewExtensions.show(linearLayout6);
                TextView textView2 = ((DetailFormBinding2) owner.getBinding()).nestedBinding.telepedaggiSupportPedaggioTitle;
                ViewExtensions.show(textView2);
                TextView textView3 = ((DetailFormBinding2) owner.getBinding()).footerText;
                ViewExtensions.show(textView3);
                owner.plateRequired = false;
            } else {
                // Any other detail hides the entry-gate layout and the footer, shows the contest
                // layout, disables the select button and requires a plate.
                LinearLayout linearLayout7 = (LinearLayout) ((DetailFormBinding2) owner.getBinding()).nestedBinding.telepedaggiSupportCaselloEntrataLayout;
                ViewExtensions.hide(linearLayout7);
                LinearLayout linearLayout8 = (LinearLayout) ((DetailFormBinding2) owner.getBinding()).nestedBinding.telepedaggipvContestaPedaggioLayout;
                ViewExtensions.show(linearLayout8);
                ConstraintLayout constraintLayout4 = ((DetailFormBinding2) owner.getBinding()).rootLayout;
                ViewExtensions.show(constraintLayout4);
                TextView textView4 = ((DetailFormBinding2) owner.getBinding()).nestedBinding.telepedaggiSupportPedaggioTitle;
                ViewExtensions.show(textView4);
                TextView textView5 = ((DetailFormBinding2) owner.getBinding()).footerText;
                ViewExtensions.hide(textView5);
                ((Button) ((DetailFormBinding2) owner.getBinding()).nestedBinding.selezionaButton).setEnabled(false);
                owner.plateRequired = true;
            }
        }
        TelepedaggiPVSupportObjectModel supportObject4 = owner.getResourceViewModel().supportObject;
        String idOggetto4 = supportObject4 != null ? supportObject4.getIdOggetto() : null;
        // "099" objects show the device list only with at least two support devices. With none or
        // one, the province spinner is reset to its first entry instead.
        if (idOggetto4 != null && StringsKt.contains(idOggetto4, "099", false)) {
            List<TelepedaggiPVSupportDeviceModel> supportDevices = owner.supportDevices;
            boolean deviceListShown;
            if (supportDevices == null || supportDevices.size() <= 1) {
                deviceListShown = false;
            } else {
                LinearLayout linearLayout10 = ((DetailFormBinding2) owner.getBinding()).innerBinding.getRoot();
                ViewExtensions.show(linearLayout10);
                TextView textView6 = (TextView) ((DetailFormBinding2) owner.getBinding()).innerBinding.description;
                String string = owner.getString(R.string.telepedaggipv_support_device_description);
                // The description string is parsed as HTML and then passed to
                // TextStyler.applyBoldTypeface before being set on the text view.
                Spanned fromHtml = HtmlCompat.fromHtml(string, 0, null, null);
                Context requireContext = owner.requireContext();
                textView6.setText(TextStyler.applyBoldTypeface(fromHtml, requireContext, 0, 2));
                RecyclerView recyclerView = (RecyclerView) ((DetailFormBinding2) owner.getBinding()).innerBinding.deviceRecycler;
                recyclerView.setLayoutManager(new LinearLayoutManager(owner.requireContext(), LinearLayoutManager.VERTICAL, false));
                List<TelepedaggiPVSupportDeviceModel> currentDevices = owner.supportDevices;
                // A null device list becomes an empty list. The single-select flag is read from
                // getSupportViewModel, and item events go to a SupportDeviceItemListener for the
                // owner.
                List devices = currentDevices == null ? EmptyList.INSTANCE : currentDevices;
                boolean singleSelect = owner.getSupportViewModel().singleSelect;
                recyclerView.setAdapter(new SupportDeviceAdapter(devices, singleSelect, new SupportDeviceItemListener(owner)));
                deviceListShown = true;
            }
            if (!deviceListShown) {
                ((DetailFormBinding2) owner.getBinding()).provinceSpinner.setSelection(0);
            }
        } else {
            LinearLayout linearLayout9 = ((DetailFormBinding2) owner.getBinding()).innerBinding.getRoot();
            ViewExtensions.hide(linearLayout9);
        }
        TelepedaggiPVSupportObjectModel supportObject5 = owner.getResourceViewModel().supportObject;
        // This comparison is exact, unlike the substring tests above. Only ids exactly "034" or
        // "119" skip updatePedaggioLayout, so "10340" takes the toll branch and still triggers the
        // update here, and so does a null id.
        if (!Intrinsics.areEqual(supportObject5 != null ? supportObject5.getIdOggetto() : null, "034")) {
            TelepedaggiPVSupportObjectModel supportObject6 = owner.getResourceViewModel().supportObject;
            if (!Intrinsics.areEqual(supportObject6 != null ? supportObject6.getIdOggetto() : null, "119")) {
                owner.updatePedaggioLayout();
            }
        }
        TelepedaggiPVSupportObjectModel supportObject7 = owner.getResourceViewModel().supportObject;
        String idOggetto7 = supportObject7 != null ? supportObject7.getIdOggetto() : null;
        // Object "094" with detail "041" shows the contract-withdrawal hint and returns early
        // after updating the submit button. Returning skips the "061" check below, which would
        // otherwise hide the hint again.
        if (idOggetto7 != null && StringsKt.contains(idOggetto7, "094", false)) {
            TelepedaggiPVSupportDetailModel supportDetail3 = owner.getResourceViewModel().supportDetail;
            String idDettaglio3 = supportDetail3 != null ? supportDetail3.getIdDettaglio() : null;
            if (idDettaglio3 != null && StringsKt.contains(idDettaglio3, "041", false)) {
                TextView appCompatTextView3 = ((DetailFormBinding2) owner.getBinding()).hintText;
                ViewExtensions.show(appCompatTextView3);
                ((DetailFormBinding2) owner.getBinding()).hintText.setText(owner.getString(R.string.tlpd_assistenza_obnovia_recesso_contratto_description));
                owner.updateSubmitButton();
                return;
            }
        }
        TelepedaggiPVSupportObjectModel supportObject8 = owner.getResourceViewModel().supportObject;
        String idOggetto8 = supportObject8 != null ? supportObject8.getIdOggetto() : null;
        // Otherwise hintText is shown only for object "061" with detail "011", with the
        // device-replacement text. In every other case it is hidden, which clears any hint left by
        // an earlier selection.
        if (idOggetto8 != null && StringsKt.contains(idOggetto8, "061", false)) {
            TelepedaggiPVSupportDetailModel supportDetail4 = owner.getResourceViewModel().supportDetail;
            String idDettaglio4 = supportDetail4 != null ? supportDetail4.getIdDettaglio() : null;
            if (idDettaglio4 != null && StringsKt.contains(idDettaglio4, "011", false)) {
                TextView appCompatTextView4 = ((DetailFormBinding2) owner.getBinding()).hintText;
                ViewExtensions.show(appCompatTextView4);
                ((DetailFormBinding2) owner.getBinding()).hintText.setText(owner.getString(R.string.tlpd_assistenza_obnovia_sostituzione_device_description));
            } else {
                TextView appCompatTextView5 = ((DetailFormBinding2) owner.getBinding()).hintText;
                ViewExtensions.hide(appCompatTextView5);
            }
        } else {
            TextView appCompatTextView6 = ((DetailFormBinding2) owner.getBinding()).hintText;
            ViewExtensions.hide(appCompatTextView6);
        }
        // Final submit-button refresh, after all visibility changes and the plateRequired update.
        owner.updateSubmitButton();
    }

    /**
     * Nothing happens when the selection disappears, and the last supportObject is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
