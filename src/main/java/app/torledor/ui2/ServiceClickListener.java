/*
 * Handles the clicks of the business-offer modification screen, with one branch per action id
 * given at construction. The branches step the device quantity down or up, confirm or undo an
 * added-device service, open the promiscuo confirmation dialog, and reshape the promiscuo service
 * entries. Most branches edit the modify view model's additionalServices list, matching entries by
 * id against its pendingService or selectedService. They then copy the list into the product held
 * in its LiveData, re-post that product, and swap containers in the fragment's binding. The
 * fragment's quantity and the view model's selectedIndex, devicesAdded and promiscuoSelected
 * fields carry state from one click to the next.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import app.binding.FragmentModifyBusinessOffersBinding;
import app.dialogs.GenericAlertDialog;
import extensions.ViewExtensions;
import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.widget.Button;
import torledor.offers.TorledorProductViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class ServiceClickListener implements View.OnClickListener {
    public final ModifyBusinessOffersFragment fragment;
    public final int actionId;

    /**
     * actionId picks the branch in onClick: 0 to 6 each have their own branch, and any other value
     * runs the default branch.
     */
    public ServiceClickListener(ModifyBusinessOffersFragment modifyBusinessOffersFragment, int i) {
        this.actionId = i;
        this.fragment = modifyBusinessOffersFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ModifyBusinessOffersFragment.Companion companion = ModifyBusinessOffersFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // No lower bound is checked here. true ^ (quantity <= 1) below equals quantity >
                // 1, so going from 2 to 1 disables the decrease button, and a disabled button
                // fires no further clicks.
                this.fragment.quantity--;
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).quantityText.setText(String.valueOf(this.fragment.quantity));
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).decreaseButton.setEnabled(true ^ (this.fragment.quantity <= 1));
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).increaseButton.setEnabled(this.fragment.quantity < this.fragment.maxQuantity);
                return;
            case 1:
                ModifyBusinessOffersFragment.Companion companion2 = ModifyBusinessOffersFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ModifyBusinessOffersFragment modifyBusinessOffersFragment = this.fragment;
                // No upper bound is checked here either. The increase button stays enabled only
                // while quantity is below maxQuantity, so with a maxQuantity of 3, stepping from 2
                // to 3 disables it.
                modifyBusinessOffersFragment.quantity = modifyBusinessOffersFragment.quantity + 1;
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).quantityText.setText(String.valueOf(this.fragment.quantity));
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).decreaseButton.setEnabled(true ^ (this.fragment.quantity <= 1));
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).increaseButton.setEnabled(this.fragment.quantity < this.fragment.maxQuantity);
                return;
            case 2:
                ModifyBusinessOffersFragment.Companion companion3 = ModifyBusinessOffersFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Confirms adding the pending service with the current quantity.
                TorledorProductViewModel modifyViewModel = this.fragment.getModifyViewModel();
                int i3 = this.fragment.quantity;
                Object obj = null;
                Object existing = null;
                // First pass: checks whether the list already holds an entry with the pending
                // service's id.
                for (TorledorServiziAggiuntiviModel candidate : modifyViewModel.additionalServices) {
                    TorledorServiziAggiuntiviModel pending = modifyViewModel.pendingService;
                    if (Intrinsics.areEqual(candidate.getId(), pending != null ? pending.getId() : null)) {
                        existing = candidate;
                        break;
                    }
                }
                if (existing != null) {
                    // A second identical search fetches that same entry.
                    Iterator<TorledorServiziAggiuntiviModel> it = modifyViewModel.additionalServices.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            TorledorServiziAggiuntiviModel service = it.next();
                            String str = service.getId();
                            TorledorServiziAggiuntiviModel selectedService = modifyViewModel.pendingService;
                            if (Intrinsics.areEqual(str, selectedService != null ? selectedService.getId() : null)) {
                                obj = service;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    TorledorServiziAggiuntiviModel torledorServiziAggiuntiviModel = (TorledorServiziAggiuntiviModel) obj;
                    if (torledorServiziAggiuntiviModel != null) {
                        Integer quantitaSelezionata = torledorServiziAggiuntiviModel.getQuantitaSelezionata();
                        // An existing entry grows by the chosen quantity, and a missing stored
                        // quantity counts as 1. A stored 2 plus 3 gives 5; a null plus 3 gives 4.
                        torledorServiziAggiuntiviModel.setQuantitaSelezionata(Integer.valueOf((quantitaSelezionata != null ? quantitaSelezionata.intValue() : 1) + i3));
                        // selectedIndex receives the quantity just added, for example 3, and not a
                        // list position.
                        modifyViewModel.selectedIndex = i3;
                        torledorServiziAggiuntiviModel.setModifica("ADD");
                    }
                } else {
                    // Otherwise the pending service object itself is appended, marked ADD, with
                    // the chosen quantity. If there is no pending service, nothing is added, but
                    // devicesAdded is still set below.
                    TorledorServiziAggiuntiviModel pendingService = modifyViewModel.pendingService;
                    if (pendingService != null) {
                        ArrayList<TorledorServiziAggiuntiviModel> services = modifyViewModel.additionalServices;
                        pendingService.setQuantitaSelezionata(Integer.valueOf(i3));
                        pendingService.setModifica("ADD");
                        services.add(pendingService);
                        modifyViewModel.selectedIndex = i3;
                    }
                }
                modifyViewModel.devicesAdded = true;
                // The product currently in the LiveData takes the updated list and is posted again
                // so observers redraw. If there is no product, nothing is posted.
                TorledorProdottoPocketModel value = modifyViewModel.productLiveData.getValue();
                if (value != null) {
                    value.setAdditionalSeriviceList(modifyViewModel.additionalServices);
                }
                if (value != null) {
                    modifyViewModel.productLiveData.postValue(value);
                }
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).deviceAddDeviceContainer.setVisibility(8);
                // Once the add form is gone (8 is View.GONE), the added-device container is shown.
                // The content container is then invalidated and laid out again so it remeasures
                // around the swapped views.
                LinearLayout linearLayout = ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).tldpModOffersDeviceAddedContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.tldpModOffersDeviceAddedContainer");
                ViewExtensions.show(linearLayout);
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).contentContainer.invalidate();
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).contentContainer.requestLayout();
                return;
            case 3:
                ModifyBusinessOffersFragment.Companion companion4 = ModifyBusinessOffersFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Undoes the added devices.
                TorledorProductViewModel modifyViewModel2 = this.fragment.getModifyViewModel();
                Iterable availableDevices = this.fragment.devices;
                ArrayList<TelepedaggiPVDeviceModel> linkedDevices = new ArrayList<>();
                // Counts the fragment's devices that have a non-null idCM. For example, three
                // devices of which two have an idCM give a size of 2.
                for (Object element : availableDevices) {
                    TelepedaggiPVDeviceModel device = (TelepedaggiPVDeviceModel) element;
                    if (device.getIdCM() != null) {
                        linkedDevices.add(device);
                    }
                }
                int size = linkedDevices.size();
                Object obj2 = null;
                // Finds the list entry whose id matches the pending service's id.
                for (Object obj3 : modifyViewModel2.additionalServices) {
                    TorledorServiziAggiuntiviModel service3 = (TorledorServiziAggiuntiviModel) obj3;
                    String str2 = service3.getId();
                    TorledorServiziAggiuntiviModel torledorServiziAggiuntiviModel2 = modifyViewModel2.pendingService;
                    if (Intrinsics.areEqual(str2, torledorServiziAggiuntiviModel2 != null ? torledorServiziAggiuntiviModel2.getId() : null)) {
                        obj2 = obj3;
                        break;
                    }
                }
                TorledorServiziAggiuntiviModel torledorServiziAggiuntiviModel3 = (TorledorServiziAggiuntiviModel) obj2;
                if (torledorServiziAggiuntiviModel3 != null) {
                    // With exactly one such device, the entry is removed and selectedIndex goes
                    // back to 0. Otherwise the entry's quantity and selectedIndex both become the
                    // count minus one, so a count of 3 leaves 2.
                    if (size == 1) {
                        modifyViewModel2.additionalServices.remove(torledorServiziAggiuntiviModel3);
                        modifyViewModel2.selectedIndex = 0;
                    } else {
                        torledorServiziAggiuntiviModel3.setQuantitaSelezionata(Integer.valueOf(size - 1));
                        modifyViewModel2.selectedIndex = size - 1;
                    }
                }
                // devicesAdded is cleared and the product is posted again, as in the confirm
                // branch, even when no entry matched.
                modifyViewModel2.devicesAdded = false;
                TorledorProdottoPocketModel value2 = modifyViewModel2.productLiveData.getValue();
                if (value2 != null) {
                    value2.setAdditionalSeriviceList(modifyViewModel2.additionalServices);
                }
                if (value2 != null) {
                    modifyViewModel2.productLiveData.postValue(value2);
                }
                // The quantity returns to 0 and the add form is shown again. The added container
                // is hidden with 4 (View.INVISIBLE), which keeps its space in the layout, unlike
                // GONE.
                this.fragment.quantity = 0;
                LinearLayout linearLayout2 = ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).deviceAddDeviceContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.deviceAddDeviceContainer");
                ViewExtensions.show(linearLayout2);
                View linearLayout3 = ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).tldpModOffersDeviceAddedContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.tldpModOffersDeviceAddedContainer");
                linearLayout3.setVisibility(4);
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).contentContainer.invalidate();
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).contentContainer.requestLayout();
                return;
            case 4:
                ModifyBusinessOffersFragment.Companion companion5 = ModifyBusinessOffersFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Builds a generic alert from string resources, with an empty first argument, the
                // cancel label and an error icon. Its button clicks go to ConfirmDialogListener3.
                GenericAlertDialog.Companion companion6 = GenericAlertDialog.Companion;
                String string = this.fragment.getString(R.string.torledor_uso_promiscuo_popup_title);
                String string2 = this.fragment.getString(R.string.torledor_uso_promiscuo_popup_description);
                String string3 = this.fragment.getString(R.string.torledor_uso_promiscuo_popup_button);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.torledor_uso_promiscuo_popup_button)");
                GenericAlertDialog instance = companion6.newInstance("", string, string2, string3, this.fragment.getString(R.string.annulla), R.drawable.ic_assets_icon_xl_errore_positive);
                instance.setListener(new ConfirmDialogListener3(this.fragment));
                FragmentManager supportFragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                RemovePromiscuousDialogFragment.Companion companion7 = RemovePromiscuousDialogFragment.Companion;
                RemovePromiscuousDialogFragment.Companion companion8 = RemovePromiscuousDialogFragment.Companion;
                // The alert is shown on the activity's fragment manager under
                // RemovePromiscuousDialogFragment's TAG, so it belongs to the activity, not to
                // this fragment's child manager.
                instance.show(supportFragmentManager, RemovePromiscuousDialogFragment.TAG);
                return;
            case 5:
                // Shows the removed container and hides the add button, the info container and the
                // added container (0 is VISIBLE, 8 is GONE). It then resets the selected service's
                // entry in the list.
                ModifyBusinessOffersFragment.Companion companion9 = ModifyBusinessOffersFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).telepedaggiAddPromiscuoServiceButton.setVisibility(8);
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).promiscuoServiceInfoContainer.setVisibility(8);
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).promiscuoServiceRemovedContainer.setVisibility(0);
                ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).promiscuoServiceAddedContainer.setVisibility(8);
                TorledorProductViewModel modifyViewModel3 = this.fragment.getModifyViewModel();
                ArrayList<TorledorServiziAggiuntiviModel> additionalServices2 = modifyViewModel3.additionalServices;
                Object obj5 = null;
                Iterator<TorledorServiziAggiuntiviModel> it4 = additionalServices2.iterator();
                while (true) {
                    if (it4.hasNext()) {
                        TorledorServiziAggiuntiviModel service5 = it4.next();
                        String str3 = service5.getId();
                        TorledorServiziAggiuntiviModel selectedService2 = modifyViewModel3.selectedService;
                        if (Intrinsics.areEqual(str3, selectedService2 != null ? selectedService2.getId() : null)) {
                            obj5 = service5;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                TorledorServiziAggiuntiviModel torledorServiziAggiuntiviModel4 = (TorledorServiziAggiuntiviModel) obj5;
                // If an entry with selectedService's id is present, a second identical search
                // fetches it, clears its modifica and sets its quantity to 1. Otherwise
                // selectedService itself is appended with quantity 1, and its modifica is left as
                // it was.
                if (torledorServiziAggiuntiviModel4 != null) {
                    Object obj6 = null;
                    for (TorledorServiziAggiuntiviModel service6 : modifyViewModel3.additionalServices) {
                        String str4 = service6.getId();
                        TorledorServiziAggiuntiviModel selectedService3 = modifyViewModel3.selectedService;
                        if (Intrinsics.areEqual(str4, selectedService3 != null ? selectedService3.getId() : null)) {
                            obj6 = service6;
                            break;
                        }
                    }
                    TorledorServiziAggiuntiviModel torledorServiziAggiuntiviModel5 = (TorledorServiziAggiuntiviModel) obj6;
                    if (torledorServiziAggiuntiviModel5 != null) {
                        torledorServiziAggiuntiviModel5.setModifica((String) null);
                        torledorServiziAggiuntiviModel5.setQuantitaSelezionata(1);
                    }
                } else {
                    TorledorServiziAggiuntiviModel selectedService4 = modifyViewModel3.selectedService;
                    if (selectedService4 != null) {
                        selectedService4.setQuantitaSelezionata(1);
                        modifyViewModel3.additionalServices.add(selectedService4);
                    }
                }
                // promiscuoSelected is cleared and the product is posted again. Both returns below
                // end the branch the same way.
                modifyViewModel3.promiscuoSelected = false;
                TorledorProdottoPocketModel value3 = modifyViewModel3.productLiveData.getValue();
                if (value3 != null) {
                    value3.setAdditionalSeriviceList(modifyViewModel3.additionalServices);
                }
                if (value3 != null) {
                    modifyViewModel3.productLiveData.postValue(value3);
                    return;
                }
                return;
            case 6:
                ModifyBusinessOffersFragment.Companion companion10 = ModifyBusinessOffersFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The modify view model applies the selection using the offers view model's
                // isPromiscuo flag. After that, the added container is made invisible, keeping its
                // space, and the add button is shown.
                this.fragment.getModifyViewModel().applyServiceSelection(this.fragment.getOffersViewModel().isPromiscuo);
                View view2 = ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).promiscuoServiceAddedContainer;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.promiscuoServiceAddedContainer");
                view2.setVisibility(4);
                Button button = ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).telepedaggiAddPromiscuoServiceButton;
                Intrinsics.checkNotNullExpressionValue(button, "binding.telepedaggiAddPromiscuoServiceButton");
                ViewExtensions.show(button);
                return;
            default:
                ModifyBusinessOffersFragment.Companion companion11 = ModifyBusinessOffersFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Appends selectedService as a new entry marked ADD with quantity 1. No check is
                // made for an existing entry with the same id.
                TorledorProductViewModel modifyViewModel4 = this.fragment.getModifyViewModel();
                TorledorServiziAggiuntiviModel selectedService5 = modifyViewModel4.selectedService;
                if (selectedService5 != null) {
                    selectedService5.setModifica("ADD");
                    selectedService5.setQuantitaSelezionata(1);
                    modifyViewModel4.additionalServices.add(selectedService5);
                }
                // promiscuoSelected is set to false here as well. The product is then posted
                // again, the added container is shown, and the add button is made invisible.
                modifyViewModel4.promiscuoSelected = false;
                TorledorProdottoPocketModel value4 = modifyViewModel4.productLiveData.getValue();
                if (value4 != null) {
                    value4.setAdditionalSeriviceList(modifyViewModel4.additionalServices);
                }
                if (value4 != null) {
                    modifyViewModel4.productLiveData.postValue(value4);
                }
                LinearLayout linearLayout4 = ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).promiscuoServiceAddedContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout4, "binding.promiscuoServiceAddedContainer");
                ViewExtensions.show(linearLayout4);
                View view3 = ((FragmentModifyBusinessOffersBinding) this.fragment.getBinding()).telepedaggiAddPromiscuoServiceButton;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.telepedaggiAddPromiscuoServiceButton");
                view3.setVisibility(4);
                return;
        }
    }
}
