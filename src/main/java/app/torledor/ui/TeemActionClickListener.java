/*
 * Handles the buttons of an agreement screen, picking behaviour from an integer action code. Codes
 * 0–3 and 7 swap which of a panel and its opening button is visible, while 4 and every code
 * outside 0–8 toggle the cancellation panel. Codes 5, 6 and 8 read the plate selected in a spinner
 * and find the matching device. They fill a ConvenzioneStartTypeModel with the active contract,
 * device code and plate, then log an analytics event. Only when a profile is loaded do they call
 * loadVehicleServices and observe the result with a ListResultObserver, which pushes the returned
 * list into the agreement view model and navigates back.
 */
package app.torledor.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.analytics.AnalyticsTracker;
import extensions.ViewExtensions;
import it.nornevel.move.core.torledorPostVendita.model.ConventionServiceRequestType;
import it.nornevel.move.core.torledorPostVendita.model.ConvenzioneStartTypeModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;
import it.nornevel.move.core.torledorPostVendita.model.TlpdConvenzionActionTypology;
import it.nornevel.move.core.torledorPostVendita.model.TlpdConvenzioneType;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdEnteType;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceStatus;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Spinner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * One instance per button; the fragment supplies the view binding, the obnovia list and both view
 * models read by the request paths.
 */
public final class TeemActionClickListener implements View.OnClickListener{
    public final TeemAgreementFragment fragment;
    /**
     * Fixed at construction, so each button keeps one behaviour; values 0 to 8 have their own
     * case.
     */
    public final int action;
    public TeemActionClickListener(TeemAgreementFragment fragment, int action){
        this.fragment=fragment;
        this.action=action;
    }


    @Override
    public final void onClick(View v) {
        switch (action){
            // Opens the best-price activation panel and hides the button that opened it, so only
            // one of the two shows; case 1 restores the button.
            case 0: { //BEST PRICE
                // The cast assumes the included layout's root is a NestedScrollView; a different
                // root type would throw ClassCastException.
                NestedScrollView layout = (NestedScrollView)fragment.getBinding().tlpdTEEMBestPriceActiovationLayout.root;
                ViewExtensions.show(layout);
                Button button = fragment.getBinding().tlpdTEEMBestPriceButton;
                ViewExtensions.hide(button);
                break;
            }
            case 1: { ///ANNULLA BEST PRICE
                NestedScrollView layout = (NestedScrollView)fragment.getBinding().tlpdTEEMBestPriceActiovationLayout.root;
                ViewExtensions.hide(layout);
                Button button = fragment.getBinding().tlpdTEEMBestPriceButton;
                ViewExtensions.show(button);
                break;
            }
            // Same swap as case 0, applied to the green panel and button, with case 3 reverting
            // it.
            case 2: { //GREEN PRICE
                NestedScrollView layout = (NestedScrollView)fragment.getBinding().tlpdTEEMGreenPriceActiovationLayout.root;
                ViewExtensions.show(layout);
                Button button = fragment.getBinding().tlpdTEEMGreenPriceButton;
                ViewExtensions.hide(button);
                break;
            }
            case 3: { //ANNULLA GREEN PRICE
                NestedScrollView layout = (NestedScrollView)fragment.getBinding().tlpdTEEMGreenPriceActiovationLayout.root;
                ViewExtensions.hide(layout);
                Button button = fragment.getBinding().tlpdTEEMGreenPriceButton;
                ViewExtensions.show(button);
                break;
            }
            // Unlike cases 0–3, this reads the current state instead of forcing one, so repeated
            // taps alternate.
            case 4: { //DISDICI
                toggleDisdiciBox();
                break;
            }
            case 5: { //ATTIVA CONVENZIONE BEST PRICE
                Context context;
                Iterator<TlpdObnoviaModel> iterator;
                TlpdObnoviaModel found;
                // The selected spinner text is used as a plate and compared by exact,
                // case-sensitive equals with each entry's plateOne.
                String item = ((Spinner)fragment.getBinding().tlpdTEEMBestPriceActiovationLayout.spinner).getSelectedItem().toString();
                iterator = fragment.obnovia.iterator();

                TelepedaggiPVDeviceModel device;
                // Linear search for the first obnovia entry whose device plate equals the
                // selection. Entries with a null device or null plate never match, and running out
                // of entries leaves found null. With plates AB123CD and EF456GH and EF456GH
                // selected, the second entry is returned.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }

                    TlpdObnoviaModel next = iterator.next();
                    device = next.getDevice();
                    boolean matches;
                    if (device == null) {
                        matches = false;
                    } else {
                        String plate = device.getPlateOne();
                        if (plate == null) {
                            matches = false;
                        } else {
                            matches = plate.equals(item);
                        }
                    }

                    if (matches) {
                        found = next;
                        break;
                    }
                } while(true);

                TlpdObnoviaModel selectedConvenzione = found;
                TelepedaggiPVDeviceModel selectedDevice;
                // With no match the device is null, so the obu and plate lists below stay empty
                // but the request is still built.
                if (selectedConvenzione == null) {
                    selectedDevice = null;
                } else {
                    selectedDevice = selectedConvenzione.getDevice();
                }

                // Created with every field null and then filled in one by one; idAdesione is set
                // to null explicitly.
                ConvenzioneStartTypeModel c = new ConvenzioneStartTypeModel(null, null, null, null, null, null);
                c.setIdConvenzione(new TlpdConvenzioneType().getTangenzialeEsternaBestPrice());
                c.setIdContratto(fragment.getAgreementViewModel().activeContract);
                c.setIdEnte(new TlpdEnteType().getTangenzialeEsterna());
                // Holds at most one code, from the matched device; a device with a null code
                // contributes nothing.
                ArrayList<String> obu = new ArrayList<>();
                if (selectedDevice != null) {
                    String deviceCode = selectedDevice.getDeviceCode();
                    if (deviceCode != null) {
                        obu.add(deviceCode);
                    }
                }

                // The list is set even when empty, so the request never carries a null obu or
                // plate list.
                c.setIdObu(obu);
                ArrayList<String> plates = new ArrayList<>();
                if (selectedDevice != null) {
                    String plateOne = selectedDevice.getPlateOne();
                    if (plateOne != null) {
                        plates.add(plateOne);
                    }
                }

                c.setPlates(plates);
                c.setIdAdesione(null);
                context = fragment.requireContext();
                if (context != null) {
                    // Creates the shared tracker lazily on first use, so logging works even if
                    // nothing else has built it yet.
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    // Activation event recorded at position pos1, with the same labels case 6
                    // uses; the trailing null and 512 are passed as they stand.
                    AnalyticsTracker.logSingletonEvents(tracker, context, "attivazione convenzione", "tap", "modifica convenzione", "button", "click|modifica convenzione", "mainpage", "dettaglioconvenzione_1", "pos1", null, 512);
                }
                // Without a loaded profile no request is sent and the built model is discarded;
                // only the analytics event has taken effect.
                TelepedaggiProfileModel profile = fragment.getAgreementViewModel().profile;
                if (profile != null) {
                    // Sends an adesione request typed BEST_ACTIVAZION and observes the result with
                    // the view lifecycle owner; ListResultObserver kind 2 forwards the list to
                    // buildObnovia and then navigates back.
                    fragment.getTeemViewModel().loadVehicleServices(fragment, new ConventionServiceRequestType().getAdesione(), c,
                            TlpdConvenzionActionTypology.BEST_ACTIVAZION, profile).observe
                                    ( fragment.getViewLifecycleOwner(), new ListResultObserver(fragment, 2));

                }
                break;
            }
            case 6: { //ATTIVA CONVENZIONE GREEN
                // Mirrors case 5 step by step, but reads the green spinner and uses the green
                // convention, the Brebemi-Teem ente, GREEN_ACTIVATION and observer kind 1.
                String itemgreen = ((Spinner)fragment.getBinding().tlpdTEEMGreenPriceActiovationLayout.spinner).getSelectedItem().toString();
                Context contextGreen;

                Iterator<TlpdObnoviaModel> iterator = fragment.obnovia.iterator();
                TlpdObnoviaModel found;
                TelepedaggiPVDeviceModel device;
                // Same first-match plate search as in case 5; null devices or plates are skipped,
                // and no match leaves found null.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }

                    TlpdObnoviaModel next = iterator.next();
                    device = next.getDevice();
                    boolean matches;
                    if (device == null) {
                        matches = false;
                    } else {
                        String plate = device.getPlateOne();
                        if (plate == null) {
                            matches = false;
                        } else {
                            matches = plate.equals(itemgreen);
                        }
                    }

                    if (matches) {
                        found = next;
                        break;
                    }
                } while(true);

                TlpdObnoviaModel selectedConvenzioneGreen = found;
                TelepedaggiPVDeviceModel selectedDeviceGreen;
                if (selectedConvenzioneGreen == null) {
                    selectedDeviceGreen = null;
                } else {
                    selectedDeviceGreen = selectedConvenzioneGreen.getDevice();
                }

                ConvenzioneStartTypeModel conv = new ConvenzioneStartTypeModel(null, null, null, null, null, null);
                conv.setIdConvenzione(new TlpdConvenzioneType().getTangenzialeEsternaGreen());
                conv.setIdContratto(fragment.getAgreementViewModel().activeContract);
                // The green activation pairs with this ente, whereas best price uses
                // getTangenzialeEsterna; case 8 relies on the same pairing when choosing what to
                // cancel.
                conv.setIdEnte(new TlpdEnteType().getBrebemiTeem());
                ArrayList<String> convObu = new ArrayList<>();
                if (selectedDeviceGreen != null) {
                    String deviceCode = selectedDeviceGreen.getDeviceCode();
                    if (deviceCode != null) {
                        convObu.add(deviceCode);
                    }
                }

                conv.setIdObu(convObu);
                ArrayList<String> convPlates = new ArrayList<>();
                if (selectedDeviceGreen != null) {
                    String plateOne = selectedDeviceGreen.getPlateOne();
                    if (plateOne != null) {
                        convPlates.add(plateOne);
                    }
                }

                conv.setPlates(convPlates);
                conv.setIdAdesione(null);
                contextGreen = fragment.requireContext();
                if (contextGreen != null) {
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    AnalyticsTracker.logSingletonEvents(tracker, contextGreen, "attivazione convenzione", "tap", "modifica convenzione", "button", "click|modifica convenzione", "mainpage", "dettaglioconvenzione_1", "pos1", null, 512);
                }
                TelepedaggiProfileModel greenProfile = fragment.getAgreementViewModel().profile;
                // As in case 5, the request is skipped when no profile is loaded.
                if (greenProfile != null) {
                    fragment.getTeemViewModel().loadVehicleServices(fragment, new ConventionServiceRequestType().getAdesione(), conv, TlpdConvenzionActionTypology.GREEN_ACTIVATION, greenProfile).observe(fragment.getViewLifecycleOwner(), new ListResultObserver(fragment, 1));
                }
                break;
            }
            // Always hides the cancellation panel and shows the button and text, matching the
            // first branch of toggleDisdiciBox without checking visibility.
            case 7: { //NASCONDI BOX DISDICI
                NestedScrollView layout = (NestedScrollView)fragment.getBinding().tlpdTEEMDisactiovationLayout.root;
                ViewExtensions.hide(layout);
                TextView button = fragment.getBinding().tlpdTEEMDisdiciButton;
                ViewExtensions.show(button);
                TextView text = fragment.getBinding().tlpdTEEMDisdiciText;
                ViewExtensions.show(text);
                break;
            }
            case 8: { //ATTIVA DISDICI
                // The device here comes from the profile's device list, not from fragment.obnovia
                // as in cases 5 and 6.
                String item1 = ((Spinner)fragment.getBinding().tlpdTEEMDisactiovationLayout.spinner).getSelectedItem().toString();
                TelepedaggiProfileModel deviceProfile = fragment.getAgreementViewModel().profile;
                TelepedaggiPVDeviceModel selectedDevice;
                // A missing profile or device list yields no device, which in turn means no
                // service is found and best price is chosen below.
                if (deviceProfile == null) {
                    selectedDevice = null;
                } else {
                    Iterable deviceList = deviceProfile.getDeviceList();
                    if (deviceList == null) {
                        selectedDevice = null;
                    } else {
                        // Raw iteration: each element is cast to TelepedaggiPVDeviceModel, and the
                        // first whose plateOne equals the spinner text is kept; null elements or
                        // plates do not match.
                        Iterator deviceIterator = deviceList.iterator();
                        Object foundDevice;

                        do {
                            if (!deviceIterator.hasNext()) {
                                foundDevice = null;
                                break;
                            }

                            Object next = deviceIterator.next();
                            TelepedaggiPVDeviceModel it = (TelepedaggiPVDeviceModel)next;
                            boolean matches;
                            if (it == null) {
                                matches = false;
                            } else {
                                String plate = it.getPlateOne();
                                if (plate == null) {
                                    matches = false;
                                } else {
                                    matches = plate.equals(item1);
                                }
                            }

                            if (matches) {
                                foundDevice = next;
                                break;
                            }
                        } while(true);

                        selectedDevice = (TelepedaggiPVDeviceModel)foundDevice;
                    }
                }

                new String();
                new String();
                //CERCA UN SERVIZIO BREBEMI ATTIVO SUL DISPOSITIVO
                TlpdServiceModel service;
                if (selectedDevice == null) {
                    service = null;
                } else {
                    Iterable serviceList = selectedDevice.getServiceList();
                    if (serviceList == null) {
                        service = null;
                    } else {
                        Iterator serviceIterator = serviceList.iterator();

                        Object foundService;
                        // Advances until a service has the Brebemi tipology and state ATTIVO,
                        // keeping the last visited element only if it matched; exhausting the list
                        // gives null. For services [other ATTIVO, Brebemi not ATTIVO, Brebemi
                        // ATTIVO] the third is returned.
                        do {
                            if (!serviceIterator.hasNext()) {
                                foundService = null;
                                break;
                            }

                            foundService = serviceIterator.next();
                        } while( !(Objects.equals(((TlpdServiceModel)foundService).getTipoServizio(), TorledorSupportConstantsKt.getBREBEMI_TIPOLOGY())
                                && ((TlpdServiceModel)foundService).getState() == TlpdServiceStatus.ATTIVO) );

                        // Null here when no active Brebemi service exists, which is what selects
                        // best price below.
                        service = (TlpdServiceModel)foundService;
                    }
                }

                //CON SERVIZIO BREBEMI ATTIVO SI DISDICE LA GREEN, ALTRIMENTI LA BEST PRICE
                String convention;
                String ente;
                // Each convention goes with the ente used to activate it in cases 5 and 6, so the
                // cancellation names the same pair.
                if (service != null) {
                    convention = new TlpdConvenzioneType().getTangenzialeEsternaGreen();
                    ente = new TlpdEnteType().getBrebemiTeem();
                } else {
                    convention = new TlpdConvenzioneType().getTangenzialeEsternaBestPrice();
                    ente = new TlpdEnteType().getTangenzialeEsterna();
                }

                // Filled like the activation requests, with the chosen convention and ente, the
                // matched device's code and plate, and a null idAdesione.
                ConvenzioneStartTypeModel convenzioneDisdici = new ConvenzioneStartTypeModel(null, null, null, null, null, null);
                convenzioneDisdici.setIdConvenzione(convention);
                convenzioneDisdici.setIdContratto(fragment.getAgreementViewModel().activeContract);
                convenzioneDisdici.setIdEnte(ente);
                ArrayList<String> contenitore = new ArrayList<>();
                if (selectedDevice != null) {
                    String deviceCode = selectedDevice.getDeviceCode();
                    if (deviceCode != null) {
                        contenitore.add(deviceCode);
                    }
                }

                convenzioneDisdici.setIdObu(contenitore);
                ArrayList<String> plates = new ArrayList<>();
                if (selectedDevice != null) {
                    String plateOne = selectedDevice.getPlateOne();
                    if (plateOne != null) {
                        plates.add(plateOne);
                    }
                }

                convenzioneDisdici.setPlates(plates);
                convenzioneDisdici.setIdAdesione(null);
                Context context2 = fragment.requireContext();
                if (context2 != null) {
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    // Logged as disattivazione at position pos2, which tells it apart from the
                    // activation taps at pos1.
                    AnalyticsTracker.logSingletonEvents(tracker, context2, "disattivazione convenzione", "tap", "modifica convenzione", "button", "click|modifica convenzione", "mainpage", "dettaglioconvenzione_1", "pos2", null, 512);
                }
                TelepedaggiProfileModel profile1 = fragment.getAgreementViewModel().profile;
                if (profile1 != null) {
                    // Sends a recesso request typed DISACTIVATION; ListResultObserver kind 0
                    // updates the view model with the returned list and navigates back. A profile
                    // without a matching plate still sends the request, with empty obu and plate
                    // lists.
                    fragment.getTeemViewModel().loadVehicleServices(fragment, new ConventionServiceRequestType().getRecesso(), convenzioneDisdici, TlpdConvenzionActionTypology.DISACTIVATION, profile1).observe(fragment.getViewLifecycleOwner(), new ListResultObserver(fragment, 0));
                }
                break;
            }
            // Codes outside 0–8, negative ones included, land here and behave exactly like case 4.
            default: { //DISDICI
                toggleDisdiciBox();
                break;
            }
        }
    }

    //MOSTRA O NASCONDE IL BOX DISDICI
    private void toggleDisdiciBox() {
        // Only View.VISIBLE counts as open; any other visibility is treated as closed, so the next
        // tap shows the panel.
        if (((NestedScrollView)fragment.getBinding().tlpdTEEMDisactiovationLayout.root).getVisibility() == View.VISIBLE) {
            NestedScrollView layout = (NestedScrollView)fragment.getBinding().tlpdTEEMDisactiovationLayout.root;
            ViewExtensions.hide(layout);
            TextView button = fragment.getBinding().tlpdTEEMDisdiciButton;
            ViewExtensions.show(button);
            TextView text = fragment.getBinding().tlpdTEEMDisdiciText;
            ViewExtensions.show(text);
        } else {
            // Opening the panel hides both the Disdici button and its text; closing it shows both
            // again.
            NestedScrollView layout = (NestedScrollView)fragment.getBinding().tlpdTEEMDisactiovationLayout.root;
            ViewExtensions.show(layout);
            TextView button = fragment.getBinding().tlpdTEEMDisdiciButton;
            ViewExtensions.hide(button);
            TextView text = fragment.getBinding().tlpdTEEMDisdiciText;
            ViewExtensions.hide(text);
        }
    }

}
