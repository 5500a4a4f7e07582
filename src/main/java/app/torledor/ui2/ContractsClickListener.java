/*
 * Dispatches clicks on the monitoring screen to one of eleven numbered actions, chosen by the
 * caseId fixed at construction. The actions open LanroTorActivity with a navigation bundle, open
 * the IBAN dialog or the device details, observe a product, post navigation events through the
 * fragment, toggle the contracts list, or show and dismiss a tooltip. Every value is read from the
 * fragment and its contract view model when the click happens. One fragment can therefore share
 * many instances that differ only in caseId.
 */
package app.torledor.ui2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.nav.event.ContractNavEventData;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;
import app.nav.event.ParkingAreaCDevices;
import app.nav.event.TorledorProfileNavEventData;
import extensions.ViewExtensions;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Click handler shared by the views of the monitoring screen; caseId selects the action to run.
 */
public final class ContractsClickListener implements View.OnClickListener
{

   public final LanroTorMonitoringFragment fragment;

   /**
    * Values 0 to 10 have their own branch in onClick. Any other value falls to the default branch.
    */
   public final int caseId;

   public ContractsClickListener(LanroTorMonitoringFragment fragment, int caseId)
   {
      this.fragment = fragment;
      this.caseId = caseId;
   }

   @Override
   public void onClick(View view)
   {
      switch (caseId)
      {
         case 0:
            Activity activity1 = fragment.requireActivity();
            // The action-only bundle is built before the activity check and carries just the
            // action name. It is later merged into the intent's extras next to the forward bundle.
            Bundle bundle1 = NavEventBundleKt.createActionOnlyBundle(fragment.requireActivity(), "NAV_ACTION_TLPD_PROFILE_FROM_AREAC_PARKINGS", null, 2);

            if (activity1 == null)
            {
               return;
            }
            Intent intent1 = new Intent(activity1, LanroTorActivity.class);
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity1);
            // Any forward bundle already held by the current activity is passed on, so the new
            // LanroTorActivity keeps the pending navigation.
            if (forwardBundle != null)
               intent1.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            // The action extras are added after the forward bundle, which sits under its own key,
            // so both reach LanroTorActivity.
            intent1.putExtras(bundle1);
            activity1.startActivity(intent1);
            break;
         case 1:
            // The type of the item currently shown in the missing-data slider picks the action.
            // Type 1 opens the IBAN dialog with false, type 2 shows the first device awaiting
            // validation, and type 4 opens the dialog with true. A null type or any other value
            // does nothing.
            Integer type = fragment.getBinding().missingDataSlider.getCurrentDatiMancantiItem().getType();
            if (type != null && type == 1)
            {
               fragment.openIbanDialog(false);
            }
            else if (type != null && type == 2)
            {
               TelepedaggiContractDetailModel detail = fragment.getContractViewModel().contractDetail;
               // Nothing happens until the contract detail and its device list have been loaded.
               if (detail == null)
               {
                  return;
               }
               List<TelepedaggiPVDeviceModel> deviceList = detail.getDeviceList();
               if (deviceList == null)
               {
                  return;
               }

               // first device still waiting for validation, if any
               Object obj = null;

               Iterator<TelepedaggiPVDeviceModel> it = deviceList.iterator();
               // This is a linear search that stops at the first device whose state is
               // DA_VALIDARE. For example, the states [other, DA_VALIDARE, DA_VALIDARE] yield the
               // second element.
               while (true)
               {
                  if (it.hasNext())
                  {
                     obj = it.next();
                     TelepedaggiPVDeviceModel deviceModel = (TelepedaggiPVDeviceModel) obj;
                     if (deviceModel.getState() == TelepedaggiDeviceStatus.DA_VALIDARE)
                     {
                        break;
                     }
                  }
                  else
                  {
                     // The reset is required because obj still holds the last device inspected.
                     // Without it, a list with no pending device would show its last, non-matching
                     // entry.
                     obj = null;
                     break;
                  }
               }

               TelepedaggiPVDeviceModel device = (TelepedaggiPVDeviceModel) obj;
               if (device == null)
               {
                  return;
               }

               // The second argument is passed as null here.
               fragment.showDeviceDetails(device, null);

            }
            else if (type != null && type == 4)
            {
               fragment.openIbanDialog(true);
            }
            break;
         case 2:
            // Each click starts a fresh observation tied to the view lifecycle. The result is
            // handled by a ContractObserver built with case 8.
            fragment.getTorledorViewModel().getProduct(fragment, true).observe(fragment.getViewLifecycleOwner(), new ContractObserver(fragment, 8));
            break;
         case 3:
            Activity activity2 = fragment.requireActivity();
            Bundle bundle2 = NavEventBundleKt.createActionOnlyBundle(fragment.requireActivity(), "NAV_ACTION_AFFILIATED_PARKINGS", null, 2);

            if (activity2 == null)
            {
               return;
            }
            Intent intent2 = new Intent(activity2, LanroTorActivity.class);
            Bundle forwardBundle2 = NavEventBundleKt.getForwardBundle(activity2);
            if (forwardBundle2 != null)
               intent2.putExtra("BUNDLE_FORWARD_KEY", forwardBundle2);
            intent2.putExtras(bundle2);
            activity2.startActivity(intent2);
            break;
         case 4:
            // The contract detail and its device list must both be loaded, otherwise the click is
            // ignored.
            TelepedaggiContractDetailModel contractDetailModel = fragment.getContractViewModel().contractDetail;
            if (contractDetailModel != null)
            {
               List<TelepedaggiPVDeviceModel> devicesList = contractDetailModel.getDeviceList();
               if (devicesList != null)
               {
                  Activity activity3 = fragment.requireActivity();
                  // Unlike cases 0 and 3, this builds a forward bundle with a payload. The device
                  // list is copied into a new ArrayList and wrapped with the active contract and
                  // the "M" tag.
                  Bundle bundle3 = NavEventBundleKt.createForwardBundle(fragment.requireActivity(), "NAV_ACTION_AREA_C_PARKINGS", new ParkingAreaCDevices(new ArrayList<>(devicesList), fragment.getContractViewModel().activeContract, "M"));

                  if (activity3 == null)
                  {
                     return;
                  }
                  Intent intent3 = new Intent(activity3, LanroTorActivity.class);
                  Bundle forwardBundle3 = NavEventBundleKt.getForwardBundle(activity3);
                  if (forwardBundle3 != null)
                     intent3.putExtra("BUNDLE_FORWARD_KEY", forwardBundle3);
                  intent3.putExtras(bundle3);
                  activity3.startActivity(intent3);
               }
            }
            break;
         case 5:
            // This posts a profile navigation event with the ACTION_MODIFY_OFFERS action for the
            // active contract.
            fragment.postNavEvent(new NavigationEvent.TlpdPostVenditaProfile(new TorledorProfileNavEventData(fragment.getContractViewModel().activeContract, "ACTION_MODIFY_OFFERS")));
            break;
         case 6:
            // This navigates to TlpdListaFatture for the active contract.
            fragment.postNavEvent(new NavigationEvent.TlpdListaFatture(new ContractNavEventData(fragment.getContractViewModel().activeContract)));

            break;
         case 7:
            fragment.postNavEvent(new NavigationEvent.TlpdSpeseFattura(new ContractNavEventData(fragment.getContractViewModel().activeContract)));
            break;
         case 8:
            // toggles the contracts list
            if (fragment.getBinding().contractsListContainer.getVisibility() == View.VISIBLE)
            {
               fragment.collapseContractsList();
            }
            else
            {
               ViewExtensions.show(fragment.getBinding().contractsListContainer);

               fragment.getBinding().icon.setImageResource(R.drawable.ic_assets_icon_s_chevron_top);
            }
            break;
         case 9:
            // Case 9 only ever dismisses, whereas case 10 toggles the tooltip.
            fragment.tooltip.popup.dismiss();
            break;
         case 10:
            // tooltipVisible is read from the fragment and is not tracked in this class.
            if (!fragment.tooltipVisible)
            {
               fragment.tooltip.show();
            }
            else
            {
               fragment.tooltip.popup.dismiss();
            }
            break;
         default:
            // Any unknown caseId posts the same TlpdSpeseFattura event as case 7.
            fragment.postNavEvent(new NavigationEvent.TlpdSpeseFattura(new ContractNavEventData(fragment.getContractViewModel().activeContract)));
            break;
      }
   }
}
