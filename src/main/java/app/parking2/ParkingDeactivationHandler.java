package app.parking2;


import kotlin.jvm.internal.Intrinsics;
import app.dialogs.GenericErrorDialog;
import app.nav.event.NavigationEvent;
import app.nav.event.ParkingAreaCDevices;
import app.parking.ui3.ServicesAdapter;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;

import java.util.ArrayList;
import java.util.Objects;

import torledor.postvendita.LanroTorContractApi;

/**
 * Handles click events for active services: opens the screen of the service or asks the user
 * to confirm its deactivation.
 */
public final class ParkingDeactivationHandler implements ServicesAdapter.ServiceClickListener {

    /** The fragment that owns this handler and its state. */
    public final ServiceListFragment fragment;

    /**
     * Constructs a new handler tied to the given fragment.
     */
    public ParkingDeactivationHandler(ServiceListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles click events on an active service. Navigates based on service type:
     * - AREA_C: navigates to the Area C screen with the fragment's device.
     * - PARKINGS: navigates to the affiliated parking screen with the fragment's device.
     *
     * @param service the TlpdServiceModel that was clicked
     */
    @Override
    public void onServiceClick(TlpdServiceModel service) {
        String tipoServizio = service.getTipoServizio();
        // Types other than "AREA_C" and "PARKINGS" are ignored without feedback.
        if (Intrinsics.areEqual(tipoServizio, "AREA_C")) {
            // Nothing happens while the fragment has no device.
            TelepedaggiPVDeviceModel device = fragment.device;
            if (device != null) {
                ArrayList devices = new ArrayList();
                devices.add(device);
                LanroTorContractApi LanroTorApiInstance = LanroTorContractApi.INSTANCE;
                // The contract id comes from a static field on the contract API, not from the
                // fragment.
                String idContract = LanroTorContractApi.contractId;
                // The Area C screen receives a one-element device list. Both screens get the same
                // "P" value.
                ParkingAreaCDevices navData = new ParkingAreaCDevices(devices, idContract, "P");
                fragment.navigate(new NavigationEvent.TlpdParcheggiAreac(navData));
            }
        } else if (Intrinsics.areEqual(tipoServizio, "PARKINGS")) {
            TelepedaggiPVDeviceModel device = fragment.device;
            if (device != null) {
                NavigationEvent event = new NavigationEvent.TlpdActiveAffiliatedParking(device, "P");
                fragment.navigate(event);
            }
        }
    }
    /**
     * Handles a toggle click to initiate deactivation for the provided service.
     * Builds and shows a confirmation dialog that deactivates the service when confirmed.
     *
     * @param service the TlpdServiceModel to deactivate
     */


    @Override
    public void onToggleClick(TlpdServiceModel service) {
        ServiceListFragment.Companion companion = ServiceListFragment.Companion;
        ServiceListFragment fragment1 = this.fragment;
        Objects.requireNonNull(fragment1);

        String title = new String();
        String description = new String();

        // The two types share one description string and differ only in the title. Any other type
        // keeps the initial title and description.
        String tipoServizio = service.getTipoServizio();
        if (Intrinsics.areEqual(tipoServizio, "AREA_C")) {
            title = fragment.getString(R.string.parcheggi_convenzionati_disattiva_areaC_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.parcheggi_convenzionati_disattiva_areaC_title)");
            description = fragment.getString(R.string.parcheggi_convenzionati_disattiva_description);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.parcheggi_convenzionati_disattiva_description)");
        } else if (Intrinsics.areEqual(tipoServizio, "PARKINGS")) {
            title = fragment.getString(R.string.parcheggi_convenzionati_disattiva_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.parcheggi_convenzionati_disattiva_title)");
            description = fragment.getString(R.string.parcheggi_convenzionati_disattiva_description);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.parcheggi_convenzionati_disattiva_description)");
        }

        GenericErrorDialog.Companion dialogCompanion = GenericErrorDialog.Companion;
        String confirm = fragment.getString(R.string.conferma);
        Intrinsics.checkNotNullExpressionValue(confirm, "getString(R.string.conferma)");
        GenericErrorDialog dialog = GenericErrorDialog.Companion
                .newInstance$default(dialogCompanion,
                        "",
                        title,
                        description,
                        confirm,
                        fragment.getString(R.string.annulla),
                        null,
                        Boolean.FALSE,
                        32);
        // The listener is set before the dialog is shown, so a confirmation always reaches
        // DeactivateServiceListener for this service.
        dialog.listener = new DeactivateServiceListener(service, fragment1);
        // requireActivity throws if the fragment is detached. The dialog is added to the
        // activity's fragment manager under GenericErrorDialog.TAG.
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), GenericErrorDialog.TAG);
    }

}
