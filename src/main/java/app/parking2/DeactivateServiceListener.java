/*
 * Handles the buttons of the dialog that confirms deactivating a single service on the service
 * list screen. When the user confirms, it first logs an analytics event if the service type is
 * AREA_C or PARKINGS. It then dismisses the dialog and sends one DISABILITA request for that
 * service type through the fragment's DeviceListViewModel. Last, it observes deviceStatus on the
 * fragment's view lifecycle so that a ScreenUpdateObserver reacts to the outcome. The secondary
 * button only dismisses the dialog.
 */
package app.parking2;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.AnalyticsTracker;
import app.dialog.ScreenUpdateObserver;
import app.dialogs.GenericErrorDialog;

import com.EldaZa.us.mobility.network.model.tlpd.InfoService;

import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;

import java.util.ArrayList;

import torledor.offers.TelepedaggiAfterSalesViewModel;

import app.devices.DeviceListViewModel;

/**
 * Listener for handling user interactions with the service deactivation dialog.
 */
public final class DeactivateServiceListener implements GenericErrorDialog.Listener {
    /**
     * The service model to be deactivated.
     */
    public final TlpdServiceModel service;
    /**
     * The fragment that displays the service list.
     */
    public final ServiceListFragment fragment;

    /**
     * Constructs a deactivation listener for the provided service model and fragment.
     */
    public DeactivateServiceListener(TlpdServiceModel service, ServiceListFragment fragment) {
        // Both fields are only read later, in onPrimaryClick, so the fragment must still be
        // attached when the user confirms.
        this.service = service;
        this.fragment = fragment;
    }

    /** Tracks the confirmation for Area C or parking services, then requests the deactivation and observes its result. */
    @Override
    public void onPrimaryClick(int buttonId, DialogFragment dialog) {
        // The context is needed only for analytics, so it stays null for any service type other
        // than AREA_C and PARKINGS.
        Context contextDA = null;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        String tipoServizio = service.getTipoServizio();
        // Only AREA_C and PARKINGS services log an event; any other type goes straight to the
        // deactivation request below.
        if (Intrinsics.areEqual(tipoServizio, "AREA_C")) {
            contextDA = fragment.requireContext();
            if (contextDA != null) {

                // The shared tracker is created the first time it is used and reused on every
                // later confirmation.
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = new AnalyticsTracker();
                }
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                Intrinsics.checkNotNull(tracker);
                // The two branches send the same labels and differ only in the first one, which
                // names the service being deactivated.
                AnalyticsTracker.trackEvent$default(tracker, contextDA,"conferma disattivazione area c","tap",
                        "disattivazione","click","disattivazione","top","telepedaggi_15","pos1",
                        null,512);

            }
        } else if (Intrinsics.areEqual(tipoServizio, "PARKINGS")) {
            contextDA = fragment.requireContext();
            if (contextDA != null) {

                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = new AnalyticsTracker();
                }
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                Intrinsics.checkNotNull(tracker);
                AnalyticsTracker.trackEvent$default(tracker, contextDA,"conferma disattivazione parcheggi convenzionati","tap",
                        "disattivazione","click","disattivazione","top","telepedaggi_15","pos1",
                        null,512);

            }
        }

        // The dialog is closed before the request is sent, so it goes away whatever the request's
        // outcome.
        dialog.dismiss();
        ArrayList<InfoService> devices = new ArrayList<>();
        // The request list holds exactly one entry: the DISABILITA action paired with this
        // service's type.
        devices.add(new InfoService("DISABILITA", this.service.getTipoServizio()));
        DeviceListViewModel viewModel = (DeviceListViewModel) fragment.viewModel.getValue();
        // The active contract comes from the activity-scoped view model, and the device list comes
        // from the fragment.
        viewModel.activateServices(fragment, ((TelepedaggiAfterSalesViewModel) fragment.activityViewModel.getValue()).activeContract,
                fragment.devices, devices);
        LiveData liveData = ((DeviceListViewModel) fragment.viewModel.getValue()).deviceStatus();
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // Observation starts after the request has been issued and is bound to the fragment's view
        // lifecycle, so updates stop once that view is destroyed.
        liveData.observe(viewLifecycleOwner, new ScreenUpdateObserver(fragment, this.service));
    }
    /** Dismisses the dialog when the secondary action is chosen. */
    @Override
    public void onSecondaryClick(int buttonId, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        // Cancelling neither sends a request nor logs an event.
        dialog.dismiss();
    }

}
