/*
 * Observes the results of the plate-change requests started by ModifyPlateClickListener and turns
 * them into ModifyPlateDialog's thank-you page. Kind 0 takes the per-vehicle services from the
 * reactivation request and picks the entry for the device's first plate. It splits that entry's
 * services into active and inactive names and feeds them, through a new LiveData, to a kind 2
 * instance. Kind 2 fills the summary by comparing how many services are now active with how many
 * the device had active. Kind 1 shows the page for a change made without reactivation.
 */
package app.parking2;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;
import binding.ModifyPlateDialogBinding;
import device.DeviceListViewModel;
import extensions.ViewExtensions;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdVehicleServiceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class ModifyServicesObserver implements Observer {

    /**
     * Selects the branch: 0 for the vehicle-service list, 1 for the no-reactivation result, and
     * any other value for a DeviceListViewModel.ServiceLists summary.
     */
    public final int kind;

    public final ModifyPlateDialog fragment;

    public ModifyServicesObserver(ModifyPlateDialog modifyPlateDialog, int kind) {
        this.kind = kind;
        this.fragment = modifyPlateDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        ModifyPlateDialog modifyPlateDialog = this.fragment;
        switch (kind) {
            case 0:
                ModifyPlateDialog servicesDialog = modifyPlateDialog;
                List vehicleServices = (List) obj;
                ModifyPlateDialog.Companion companion = ModifyPlateDialog.Companion;
                Intrinsics.checkNotNullParameter(servicesDialog, "this$0");
                // A null list fails here. A null device instead skips the summary, but the close
                // button is still wired below.
                Intrinsics.checkNotNullExpressionValue(vehicleServices, "it");
                TelepedaggiPVDeviceModel telepedaggiPVDeviceModel = servicesDialog.device;
                if (telepedaggiPVDeviceModel != null) {
                    DeviceListViewModel viewModel = servicesDialog.getViewModel();
                    Objects.requireNonNull(viewModel);
                    Iterator iterator = vehicleServices.iterator();
                    TlpdVehicleServiceModel tlpdVehicleServiceModel = null;
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object next = iterator.next();
                        // Only the first entry whose targa equals the device's plateOne is used.
                        // With no match, the service list stays null and both name lists are sent
                        // empty.
                        if (Intrinsics.areEqual(((TlpdVehicleServiceModel) next).getTarga(), telepedaggiPVDeviceModel.getPlateOne())) {
                            tlpdVehicleServiceModel = (TlpdVehicleServiceModel) next;
                            break;
                        }
                    }
                    List<TlpdServiceModel> listaServizi = tlpdVehicleServiceModel != null ? tlpdVehicleServiceModel.getListaServizi() : null;
                    DeviceListViewModel.ServiceLists serviceLists = new DeviceListViewModel.ServiceLists(new ArrayList<>(), new ArrayList<>());
                    if (listaServizi != null) {
                        for (TlpdServiceModel tlpdServiceModel : listaServizi) {
                            // A service counts as active only when getActive is Boolean.TRUE;
                            // FALSE and null both go to the inactive list.
                            if (Intrinsics.areEqual(tlpdServiceModel.getActive(), Boolean.TRUE)) {
                                serviceLists.active.add(String.valueOf(tlpdServiceModel.getName()));
                            } else {
                                ArrayList<String> inactive = serviceLists.inactive;
                                String name = tlpdServiceModel.getName();
                                // A missing inactive name is stored as an empty string, so the
                                // joined text keeps a slot for it: the names A and null give "A,".
                                if (name == null) {
                                    name = "";
                                }
                                inactive.add(name);
                            }
                        }
                    }
                    MutableLiveData liveData = new MutableLiveData<>();
                    // postValue delivers on the main thread after this handler returns. The
                    // observer attached on the next line still receives it, because LiveData hands
                    // a newly active observer its latest value.
                    liveData.postValue(serviceLists);
                    liveData.observe(servicesDialog.getViewLifecycleOwner(), new ModifyServicesObserver(servicesDialog, 2));
                }
                ViewBinding viewBinding = servicesDialog.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ModifyPlateDialogBinding) viewBinding).closeButton.setOnClickListener(new ModifyPlateClickListener(servicesDialog, 5));
                return;
            case 1:
                ModifyPlateDialog updatedDialog = modifyPlateDialog;
                // The Boolean itself is not read; any emission leads to the same page.
                Boolean updated = (Boolean) obj;
                ModifyPlateDialog.Companion companion2 = ModifyPlateDialog.Companion;
                Intrinsics.checkNotNullParameter(updatedDialog, "this$0");
                ViewBinding viewBinding2 = updatedDialog.binding;
                Intrinsics.checkNotNull(viewBinding2);
                LinearLayout linearLayout = ((ModifyPlateDialogBinding) viewBinding2).tlpdServiziThankYouPage;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.tlpdServiziThankYouPage");
                ViewExtensions.show(linearLayout);
                ViewBinding viewBinding3 = updatedDialog.binding;
                Intrinsics.checkNotNull(viewBinding3);
                LinearLayout linearLayout2 = ((ModifyPlateDialogBinding) viewBinding3).tlpdActiveServicesContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.tlpdActiveServicesContainer");
                // No services container stays visible on this path, and the description says the
                // services are not active.
                ViewExtensions.hide(linearLayout2);
                ViewBinding viewBinding4 = updatedDialog.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((ModifyPlateDialogBinding) viewBinding4).descriptionText.setText(updatedDialog.getString(R.string.tlpd_modifica_targa_servizi_not_active_description));
                ViewBinding viewBinding5 = updatedDialog.binding;
                Intrinsics.checkNotNull(viewBinding5);
                LinearLayout linearLayout3 = ((ModifyPlateDialogBinding) viewBinding5).tlpdServiziRiattivatiContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.tlpdServiziRiattivatiContainer");
                ViewExtensions.hide(linearLayout3);
                ViewBinding viewBinding6 = updatedDialog.binding;
                Intrinsics.checkNotNull(viewBinding6);
                LinearLayout linearLayout4 = ((ModifyPlateDialogBinding) viewBinding6).tlpdServiziNonRiattivatiContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout4, "binding.tlpdServiziNonRiattivatiContainer");
                ViewExtensions.hide(linearLayout4);
                ViewBinding viewBinding7 = updatedDialog.binding;
                Intrinsics.checkNotNull(viewBinding7);
                ((ModifyPlateDialogBinding) viewBinding7).closeButton.setOnClickListener(new ModifyPlateClickListener(updatedDialog, 4));
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = new AnalyticsTracker();
                }
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                Intrinsics.checkNotNull(analyticsTracker);
                Context requireContext = updatedDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // This branch tracks ModifyServicesScreenAlt and kind 2 tracks
                // ModifyServicesScreen; both report the same screen id.
                analyticsTracker.trackView(requireContext, new ModifyServicesScreenAlt(), null);
                return;
            default:
                ModifyPlateDialog summaryDialog = modifyPlateDialog;
                DeviceListViewModel.ServiceLists serviceLists2 = (DeviceListViewModel.ServiceLists) obj;
                ModifyPlateDialog.Companion companion3 = ModifyPlateDialog.Companion;
                Intrinsics.checkNotNullParameter(summaryDialog, "this$0");
                ViewBinding viewBinding8 = summaryDialog.binding;
                Intrinsics.checkNotNull(viewBinding8);
                LinearLayout linearLayout5 = ((ModifyPlateDialogBinding) viewBinding8).tlpdServiziThankYouPage;
                Intrinsics.checkNotNullExpressionValue(linearLayout5, "binding.tlpdServiziThankYouPage");
                ViewExtensions.show(linearLayout5);
                ViewBinding viewBinding9 = summaryDialog.binding;
                Intrinsics.checkNotNull(viewBinding9);
                LinearLayout linearLayout6 = ((ModifyPlateDialogBinding) viewBinding9).tlpdActiveServicesContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout6, "binding.tlpdActiveServicesContainer");
                ViewExtensions.hide(linearLayout6);
                ViewBinding viewBinding10 = summaryDialog.binding;
                Intrinsics.checkNotNull(viewBinding10);
                LinearLayout linearLayout7 = ((ModifyPlateDialogBinding) viewBinding10).tlpdServiziRiattivatiContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout7, "binding.tlpdServiziRiattivatiContainer");
                ViewExtensions.show(linearLayout7);
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = new AnalyticsTracker();
                }
                AnalyticsTracker analyticsTracker2 = AnalyticsTracker.instance;
                Intrinsics.checkNotNull(analyticsTracker2);
                Context requireContext2 = summaryDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                analyticsTracker2.trackView(requireContext2, new ModifyServicesScreen(), null);
                // Compares the count of active names in the response with the count of services
                // the device model marks active. For example, 2 active in the response against 3
                // on the device takes the not-all-active branch, while 3 against 3 takes the
                // all-active one.
                int size = serviceLists2.active.size();
                TelepedaggiPVDeviceModel telepedaggiPVDeviceModel2 = summaryDialog.device;
                List<TlpdServiceModel> list = null;
                // The device's own service list is filtered down to the entries whose active flag
                // is Boolean.TRUE.
                List serviceList = telepedaggiPVDeviceModel2 != null ? telepedaggiPVDeviceModel2.getServiceList() : null;
                if (serviceList != null) {
                    ArrayList arrayList = new ArrayList();
                    Iterator serviceIterator = serviceList.iterator();
                    while (serviceIterator.hasNext()) {
                        TlpdServiceModel tlpdServiceModel2 = (TlpdServiceModel) serviceIterator.next();
                        if (Intrinsics.areEqual(tlpdServiceModel2.getActive(), Boolean.TRUE)) {
                            arrayList.add(tlpdServiceModel2);
                        }
                    }
                    list = arrayList;
                }
                // A missing device or service list also takes the not-all-active branch, since
                // there is nothing to compare against.
                if (list == null || size != list.size()) {
                    ViewBinding viewBinding11 = summaryDialog.binding;
                    Intrinsics.checkNotNull(viewBinding11);
                    LinearLayout linearLayout8 = ((ModifyPlateDialogBinding) viewBinding11).tlpdServiziNonRiattivatiContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout8, "binding.tlpdServiziNonRiattivatiContainer");
                    ViewExtensions.show(linearLayout8);
                    ViewBinding viewBinding12 = summaryDialog.binding;
                    Intrinsics.checkNotNull(viewBinding12);
                    ((ModifyPlateDialogBinding) viewBinding12).descriptionText.setText(summaryDialog.getString(R.string.tlpd_modifica_targa_servizi_not_all_active_description));
                    ViewBinding viewBinding13 = summaryDialog.binding;
                    Intrinsics.checkNotNull(viewBinding13);
                    ((ModifyPlateDialogBinding) viewBinding13).servicesText.setText(CollectionsKt.joinToString(serviceLists2.active, ",", "", "", -1, "...", null));
                    ViewBinding viewBinding14 = summaryDialog.binding;
                    Intrinsics.checkNotNull(viewBinding14);
                    ((ModifyPlateDialogBinding) viewBinding14).nonActiveServicesText.setText(CollectionsKt.joinToString(serviceLists2.inactive, ",", "", "", -1, "...", null));
                    return;
                }
                ViewBinding viewBinding15 = summaryDialog.binding;
                Intrinsics.checkNotNull(viewBinding15);
                LinearLayout linearLayout9 = ((ModifyPlateDialogBinding) viewBinding15).tlpdServiziNonRiattivatiContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout9, "binding.tlpdServiziNonRiattivatiContainer");
                // All services matched, so the non-reactivated container is hidden and only the
                // active names are written. nonActiveServicesText is left unchanged.
                ViewExtensions.hide(linearLayout9);
                ViewBinding viewBinding16 = summaryDialog.binding;
                Intrinsics.checkNotNull(viewBinding16);
                ((ModifyPlateDialogBinding) viewBinding16).descriptionText.setText(summaryDialog.getString(R.string.tlpd_modifica_targa_servizi_all_active_description));
                ViewBinding viewBinding17 = summaryDialog.binding;
                Intrinsics.checkNotNull(viewBinding17);
                ((ModifyPlateDialogBinding) viewBinding17).servicesText.setText(CollectionsKt.joinToString(serviceLists2.active, ",", "", "", -1, "...", null));
                return;
        }
    }
}
