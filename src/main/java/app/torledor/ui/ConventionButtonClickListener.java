/*
 * Drives the buttons on the Teem convention detail screen, with the action code picking one of six
 * behaviours. Codes 0 and 1 swap the green-price form with its button. Codes 3 and the default
 * hide or toggle the deactivation form against its button and text. Codes 2 and 4 build one
 * ConvenzioneStartTypeModel from the plate chosen in the matching form's spinner, log an analytics
 * event, and ask the convention view model to load vehicle services. The LiveData that comes back
 * is observed by a ConventionListObserver, which rebuilds the fragment's device list and goes
 * back.
 */
package app.torledor.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;


import app.analytics.AnalyticsTracker;
import app.binding.TeemDetailBinding;

import extensions.ViewExtensions;

import it.nornevel.move.core.torledorPostVendita.model.ConventionServiceRequestType;
import it.nornevel.move.core.torledorPostVendita.model.ConvenzioneStartTypeModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdConvenzionActionTypology;
import it.nornevel.move.core.torledorPostVendita.model.TlpdConvenzioneType;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdEnteType;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Spinner;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConventionButtonClickListener implements View.OnClickListener {
    /**
     * 0 shows the green form, 1 hides it, 2 sends the activation, 3 hides the deactivation form, 4
     * sends the deactivation, and anything else toggles the deactivation form.
     */
    public final int action;
    public final ConvenzioneDetailFragment fragment;

    public ConventionButtonClickListener(ConvenzioneDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Show the green price activation form
                ConvenzioneDetailFragment owner = fragment;

                NestedScrollView scrollView =
                        (NestedScrollView) ((TeemDetailBinding) owner.getBinding()).greenPriceLayout.root;
                Intrinsics.checkNotNullExpressionValue(scrollView, "binding.tlpdBrebemiGreenPriceActiovationLayout.root");
                // The form and its button are kept mutually exclusive: showing one hides the
                // other, and case 1 undoes exactly this.
                ViewExtensions.show(scrollView);
                Button button = ((TeemDetailBinding) owner.getBinding()).greenPriceButton;
                Intrinsics.checkNotNullExpressionValue(button, "binding.tlpdBrebemiGreenPriceButton");
                ViewExtensions.hide(button);
                return;
            }
            case 1: {
                // Hide the green price activation form
                NestedScrollView scrollView =
                        (NestedScrollView) ((TeemDetailBinding) fragment.getBinding()).greenPriceLayout.root;
                ViewExtensions.hide(scrollView);
                Button button = ((TeemDetailBinding) fragment.getBinding()).greenPriceButton;
                ViewExtensions.show(button);
                return;
            }
            case 2: {
                // Request the green price activation for the selected plate
                String plate = ((Spinner) ((TeemDetailBinding) fragment.getBinding()).greenPriceLayout.plateSpinner)
                        .getSelectedItem().toString();
                TlpdObnoviaModel selected = null;
                // Linear search for the first entry whose device's plateOne equals the chosen
                // text. areEqual is null-safe, so entries without a device compare as null and
                // never match a non-null plate. With duplicate plates, the first entry wins.
                Iterator<TlpdObnoviaModel> iterator = fragment.obnovia.iterator();
                while (iterator.hasNext()) {
                    TlpdObnoviaModel candidate = iterator.next();
                    TelepedaggiPVDeviceModel candidateDevice = candidate.getDevice();
                    if (Intrinsics.areEqual(candidateDevice == null ? null : candidateDevice.getPlateOne(), plate)) {
                        selected = candidate;
                        break;
                    }
                }
                // device is null both when no entry matched and when the matching entry has no
                // device; either way the request goes out with empty id and plate lists.
                TelepedaggiPVDeviceModel device = selected == null ? null : selected.getDevice();
                // The model starts with all six fields null and is filled in one field at a time;
                // idAdesione is cleared again explicitly below.
                ConvenzioneStartTypeModel request = new ConvenzioneStartTypeModel(null, null, null, null, null, null);
                request.setIdConvenzione(new TlpdConvenzioneType().getBrebemi());
                request.setIdContratto(fragment.getServiceViewModel().activeContract);
                request.setIdEnte(new TlpdEnteType().getBrebemiTeem());
                // Holds at most one id: the device code is added only when a device was found and
                // its code is non-null.
                ArrayList<String> obuIds = new ArrayList<>();
                if (device != null) {
                    String deviceCode = device.getDeviceCode();
                    if (deviceCode != null) {
                        obuIds.add(deviceCode);
                    }
                }
                request.setIdObu(obuIds);
                // Built the same way as the id list, so a device with a code but no plate sends
                // one id and no plates.
                ArrayList<String> plates = new ArrayList<>();
                if (device != null) {
                    String plateOne = device.getPlateOne();
                    if (plateOne != null) {
                        plates.add(plateOne);
                    }
                }
                request.setPlates(plates);
                request.setIdAdesione(null);
                Context context = fragment.requireContext();
                if (context != null) {
                    // Creates the shared tracker lazily on first use; later clicks reuse the same
                    // instance.
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    // The tracker is passed in as the first argument. Only the action name and the
                    // position label differ from the deactivation event in case 4.
                    AnalyticsTracker.trackEvent(tracker, context, "attivazione convenzione", "tap",
                            "modifica convenzione", "button", "click|modifica convenzione", "mainpage",
                            "dettaglioconvenzione_1", "pos1", null, 512);
                }
                TelepedaggiProfileModel profile = fragment.getServiceViewModel().profile;
                // Without a loaded profile, no request is made and the click only logs the
                // analytics event.
                if (profile != null) {
                    fragment.getConventionViewModel().loadVehicleServices(fragment,
                            new ConventionServiceRequestType().getAdesione(), request,
                            TlpdConvenzionActionTypology.GREEN_ACTIVATION, profile)
                            .observe(fragment.getViewLifecycleOwner(), new ConventionListObserver(fragment, 1));
                }
                return;
            }
            case 3: {
                // Hide the deactivation form
                NestedScrollView scrollView =
                        (NestedScrollView) ((TeemDetailBinding) fragment.getBinding()).disactivationLayout.root;
                ViewExtensions.hide(scrollView);
                TextView disdiciButton = ((TeemDetailBinding) fragment.getBinding()).disdiciButton;
                ViewExtensions.show(disdiciButton);
                TextView disdiciText = ((TeemDetailBinding) fragment.getBinding()).disdiciText;
                ViewExtensions.show(disdiciText);
                return;
            }
            case 4: {
                // Request the deactivation for the selected plate
                String plate = ((Spinner) ((TeemDetailBinding) fragment.getBinding()).disactivationLayout.plateSpinner)
                        .getSelectedItem().toString();
                // Same plate lookup as case 2, but it reads the spinner inside the deactivation
                // form.
                TlpdObnoviaModel selected = null;
                Iterator<TlpdObnoviaModel> iterator = fragment.obnovia.iterator();
                while (iterator.hasNext()) {
                    TlpdObnoviaModel candidate = iterator.next();
                    TelepedaggiPVDeviceModel candidateDevice = candidate.getDevice();
                    if (Intrinsics.areEqual(candidateDevice == null ? null : candidateDevice.getPlateOne(), plate)) {
                        selected = candidate;
                        break;
                    }
                }
                TelepedaggiPVDeviceModel device = selected == null ? null : selected.getDevice();
                ConvenzioneStartTypeModel request = new ConvenzioneStartTypeModel(null, null, null, null, null, null);
                // The convention, contract and entity ids match the activation request; only the
                // service type, the action typology and the analytics labels change.
                request.setIdConvenzione(new TlpdConvenzioneType().getBrebemi());
                request.setIdContratto(fragment.getServiceViewModel().activeContract);
                request.setIdEnte(new TlpdEnteType().getBrebemiTeem());
                ArrayList<String> obuIds = new ArrayList<>();
                if (device != null) {
                    String deviceCode = device.getDeviceCode();
                    if (deviceCode != null) {
                        obuIds.add(deviceCode);
                    }
                }
                request.setIdObu(obuIds);
                ArrayList<String> plates = new ArrayList<>();
                if (device != null) {
                    String plateOne = device.getPlateOne();
                    if (plateOne != null) {
                        plates.add(plateOne);
                    }
                }
                request.setPlates(plates);
                request.setIdAdesione(null);
                Context context = fragment.requireContext();
                if (context != null) {
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    AnalyticsTracker.trackEvent(tracker, context, "disattivazione convenzione", "tap",
                            "modifica convenzione", "button", "click|modifica convenzione", "mainpage",
                            "dettaglioconvenzione_1", "pos2", null, 512);
                }
                TelepedaggiProfileModel profile = fragment.getServiceViewModel().profile;
                if (profile != null) {
                    fragment.getConventionViewModel().loadVehicleServices(fragment,
                            new ConventionServiceRequestType().getRecesso(), request,
                            TlpdConvenzionActionTypology.DISACTIVATION, profile)
                            .observe(fragment.getViewLifecycleOwner(), new ConventionListObserver(fragment, 0));
                }
                return;
            }
            default: {
                // Toggle the deactivation form
                TeemDetailBinding binding = (TeemDetailBinding) fragment.getBinding();
                // Any visibility other than VISIBLE counts as hidden, so the click opens the form.
                // The hide branch does exactly what case 3 does.
                if (((NestedScrollView) binding.disactivationLayout.root).getVisibility() == View.VISIBLE) {
                    NestedScrollView scrollView =
                            (NestedScrollView) ((TeemDetailBinding) fragment.getBinding()).disactivationLayout.root;
                    ViewExtensions.hide(scrollView);
                    TextView disdiciButton = ((TeemDetailBinding) fragment.getBinding()).disdiciButton;
                    ViewExtensions.show(disdiciButton);
                    TextView disdiciText = ((TeemDetailBinding) fragment.getBinding()).disdiciText;
                    ViewExtensions.show(disdiciText);
                } else {
                    NestedScrollView scrollView =
                            (NestedScrollView) ((TeemDetailBinding) fragment.getBinding()).disactivationLayout.root;
                    ViewExtensions.show(scrollView);
                    TextView disdiciButton = ((TeemDetailBinding) fragment.getBinding()).disdiciButton;
                    ViewExtensions.hide(disdiciButton);
                    TextView disdiciText = ((TeemDetailBinding) fragment.getBinding()).disdiciText;
                    ViewExtensions.hide(disdiciText);
                }
                return;
            }
        }
    }
}
