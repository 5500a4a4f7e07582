/*
 * Routes view clicks to about thirty different list, screen and lambda callbacks through one
 * listener class. Each constructor stores a target and a payload as plain Objects and stamps a
 * fixed kind from 0 to 29. onClick switches on that kind, casts both fields back to the types that
 * constructor accepted, and acts on them. Most branches just forward the payload to a listener or
 * Kotlin lambda. Others dial a number, post a NavigationEvent, start an Rx parking request,
 * replace a fragment, or add a device and service to the Torledor offer. The three fields are
 * final, so a given handler always runs the same branch with the same objects.
 */
package app.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.ScreenUpdateObserver;
import app.billing.BillingAddressDetailsFragment;
import app.billing.BillingAddressWidgetItemFragment;
import app.binding.DeviceBinding;
import errors.ErrorConsumer;
import app.core2.IntentUtils;
import app.dispatch.VehicleRepository;
import flow.OriginFlow;
import app.resource.ResourceManager;
import timber.log.Timber;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavigationEvent;
import app.nav.event.RefuelingPaymentNavEventData;
import app.nav.event.SelectVehicleNavEventData;
import navigation.NavigationOrigin;
import app.parking.ui2.ActiveExitDetailsFragment;
import app.parking.ui2.ActiveStopDetailsFragment;
import app.parking.ui2.BluLinesDetailFragment;
import app.parking.ui2.BluLinesParkingFragment;
import app.parking.ui2.BookingDetailsFragment;
import app.parking.ui2.ParkingAccessFragment;
import app.parking.ui2.ParkingAccessFragment2;
import app.parking.ui2.ParkingBookingConfirmFragment;
import app.parking.ui2.ParkingMapFragment;
import app.parking.ui2.StrisceBluExtendParkingFragment;
import app.parking.ui2.StrisceBluMapFragment;
import app.parking3.ParkingAccessViewModel;
import app.parking3.ParkingResultObserver;
import app.refueling2.RefuelingDoneFragment;
import app.refueling2.RefuelingPaymentRecapFragment;
import app.torledor.ui3.PlateDeviceAdapter;
import app.torledor.ui3.StepLineAdapter;
import app.torledor.viewmodel.TorledorViewModel;
import app.bralevan.TorledorDevicesFragment;
import app.vehicle.VehicleAdapter;
import app.vehicle.VehicleItem;
import extensions.ViewExtensions;

import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.home.model.LiveItemNoTlpd;
import it.nornevel.move.core.home.ui.ContractAdapter;
import it.nornevel.move.core.parking.model.BluLinesItem;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.refueling.model.RefuelingAmountModel;
import it.nornevel.move.core.refueling.model.RefuelingOperationModel;
import it.nornevel.move.core.refueling.model.RefuelingPumpModel;
import it.nornevel.move.core.refueling.model.RefuelingPushContentModel;
import it.nornevel.move.core.torledor.model.StepLineModel;
import it.nornevel.move.core.torledor.model.TorledorDetailData;
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;
import it.nornevel.move.core.torledor.model.TorledorOffersData;
import it.nornevel.move.core.torledor.model.TorledorPlatesModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationFileModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStickyModel;
import it.nornevel.move.core.teletoll.model.TorledorContract;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.widget.Card;
import java.util.ArrayList;
import java.util.List;
import menu.MenuAdapter;
import menu.MenuItem2;
import app.mapping.ResponseMapper;
import torledor.postvendita.ui.InvoicePagingAdapter;
import torledor.postvendita.ui.TelepedaggiPVSegnalationFileAdapter;
import torledor.postvendita.ui.TelepedaggiPVStickyAdapter;
import datatransport.store.TimedOperationFunction;
import vehicle.VehiclePlateAdapter;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Android OnClickListener that have two objects as parameters:
 * - target target of the click. Generally it is something received by the constructor of the object (i.e. listener, fragment, "this")
 * - payload object received by the click
 */
public final class ClickHandler implements View.OnClickListener
{
    /**
     * The object the click acts on, such as a view holder, fragment, listener interface or Kotlin
     * lambda. Each constructor pairs one kind with its own parameter types, so the casts in
     * onClick always match what was stored here.
     */
    public final Object target;
    /**
     * Data handed to the target on click. Several branches dereference it without a null check,
     * for example getId, getLicense, getOrderId or setQuantitaSelezionata. Those kinds therefore
     * need a non-null payload.
     */
    public final Object payload;
    /**
     * Branch selector for onClick, numbered 0 to 29 in constructor declaration order. Kinds 7, 8,
     * 9, 13 and 14 all dial the payload number. They keep separate values only because their
     * target types differ.
     */
    public final int kind;

    /**
     * LiveItemViewHolder
     */
    public ClickHandler(final LiveItemViewHolder target, final LiveItemNoTlpd payload) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
    }

    /**
     * ContractAdapter.ActiveViewHolder
     */
    public ClickHandler(final ContractAdapter.ActiveViewHolder target, final TorledorContract payload) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
    }

    /**
     * MenuViewHolder
     */
    public ClickHandler(final MenuAdapter.MenuItemListener target, final MenuItem2 payload) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
    }

    /**
     * VehicleAdapter.VehicleViewHolder
     */
    public ClickHandler(final VehicleAdapter.VehicleClickListener target, final VehicleItem payload) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
    }

    /**
     * BillingAddressViewHolder
     */
    public ClickHandler(final Function1<? super BillingAddress, Unit> target, final BillingAddress payload) {
        // The Function1 constructors for kinds 4, 5, 6, 21 and 24 have the same erased target
        // type, and Java tells them apart only by the payload parameter type. A caller passing a
        // bare null payload would need a cast to choose one.
        this.kind = 4;
        this.target = target;
        this.payload = payload;
    }

    /**
     * VehicleViewHolder
     */
    public ClickHandler(final Function1<? super VehiclePlate, Unit> target, final VehiclePlate payload) {
        this.kind = 5;
        this.target = target;
        this.payload = payload;
    }

    /**
     * ZoneViewHolder
     */
    public ClickHandler(final Function1<? super BluLinesItem, Unit> target, final BluLinesItem payload) {
        this.kind = 6;
        this.target = target;
        this.payload = payload;
    }

    /**
     * BookingDetailsFragment
     */
    public ClickHandler(final BookingDetailsFragment target, final String payload) {
        this.kind = 7;
        this.target = target;
        this.payload = payload;
    }

    /**
     * ActiveExitDetailsFragment
     */
    public ClickHandler(final ActiveExitDetailsFragment target, final String payload) {
        this.kind = 8;
        this.target = target;
        this.payload = payload;
    }

    /**
     * ActiveStopDetailsFragment
     */
    public ClickHandler(final ActiveStopDetailsFragment target, final String payload) {
        this.kind = 9;
        this.target = target;
        this.payload = payload;
    }

    /**
     * ParkingBookingConfirmFragment
     */
    public ClickHandler(final ParkingBookingConfirmFragment target, final List<VehiclePlate> payload) {
        // Two constructors take this fragment. A List payload gives kind 10, which opens the plate
        // picker. A single VehiclePlate gives kind 11, which starts the parking request for that
        // plate.
        this.kind = 10;
        this.target = target;
        this.payload = payload;
    }

    /**
     * ParkingBookingConfirmFragment
     */
    public ClickHandler(final ParkingBookingConfirmFragment target, final VehiclePlate payload) {
        this.kind = 11;
        this.target = target;
        this.payload = payload;
    }

    /**
     * ParkingMapFragment
     */
    public ClickHandler(final ParkingMapFragment target, final List<VehiclePlate> payload) {
        this.kind = 12;
        this.target = target;
        this.payload = payload;
    }

    /**
     * ParkingAccessFragment
     */
    public ClickHandler(final ParkingAccessFragment target, final String payload) {
        this.kind = 13;
        this.target = target;
        this.payload = payload;
    }

    /**
     * ParkingAccessFragment2
     */
    public ClickHandler(final ParkingAccessFragment2 target, final String payload) {
        this.kind = 14;
        this.target = target;
        this.payload = payload;
    }

    /**
     * BluLinesDetailFragment
     */
    public ClickHandler(final BluLinesDetailFragment target, final List payload) {
        this.kind = 15;
        this.target = target;
        this.payload = payload;
    }

    /**
     * StrisceBluExtendParkingFragment
     */
    public ClickHandler(final StrisceBluExtendParkingFragment target, final List<VehiclePlate> payload) {
        this.kind = 16;
        this.target = target;
        this.payload = payload;
    }

    /**
     * StrisceBluMapFragment
     */
    public ClickHandler(final StrisceBluMapFragment target, final BluLinesItem payload) {
        this.kind = 17;
        this.target = target;
        this.payload = payload;
    }

    /**
     * BluLinesParkingFragment
     */
    public ClickHandler(final BluLinesParkingFragment target, final List<VehiclePlate> payload) {
        this.kind = 18;
        this.target = target;
        this.payload = payload;
    }

    /**
     * PlateViewHolder
     */
    public ClickHandler(final VehiclePlateAdapter.PlateListener target, final VehiclePlate payload) {
        this.kind = 19;
        this.target = target;
        this.payload = payload;
    }

    /**
     * BillingAddressWidgetItemFragment
     */
    public ClickHandler(final BillingAddressWidgetItemFragment target, final BillingAddress payload) {
        this.kind = 20;
        this.target = target;
        this.payload = payload;
    }

    /**
     * RefuelingAmountAdapter
     */
    public ClickHandler(final Function1<? super RefuelingAmountModel, Unit> target, final RefuelingAmountModel payload) {
        this.kind = 21;
        this.target = target;
        this.payload = payload;
    }

    /**
     * RefuelingDoneFragment
     */
    public ClickHandler(final RefuelingDoneFragment target, final RefuelingPushContentModel payload) {
        this.kind = 22;
        this.target = target;
        this.payload = payload;
    }

    /**
     * RefuelingPaymentRecapFragment
     */
    public ClickHandler(final RefuelingPaymentRecapFragment target, final RefuelingOperationModel payload) {
        this.kind = 23;
        this.target = target;
        this.payload = payload;
    }

    /**
     * RefuelingPumpAdapter.PumpViewHolder
     */
    public ClickHandler(final Function1<? super RefuelingPumpModel, Unit> target, final RefuelingPumpModel payload) {
        this.kind = 24;
        this.target = target;
        this.payload = payload;
    }

    /**
     * StepLineAdapter.StepLineViewHolder
     */
    public ClickHandler(final StepLineAdapter.OnStepClickListener target, final StepLineModel payload) {
        this.kind = 25;
        this.target = target;
        this.payload = payload;
    }

    /**
     * TorledorDevicesFragment
     */
    public ClickHandler(final TorledorDevicesFragment target, final TorledorServiziAggiuntiviModel payload) {
        this.kind = 26;
        this.target = target;
        this.payload = payload;
    }

    /**
     * TelepedaggiPVSegnalationFileAdapter.SegnalationFileViewHolder
     */
    public ClickHandler(final TelepedaggiPVSegnalationFileAdapter.OnSegnalationFileListener target, final TelepedaggiPVSegnalationFileModel payload) {
        this.kind = 27;
        this.target = target;
        this.payload = payload;
    }

    /**
     * InvoicePagingAdapter.InvoiceViewHolder
     */
    public ClickHandler(final InvoicePagingAdapter.InvoiceClickListener target, final TelepedaggiPVInvoceModel payload) {
        this.kind = 28;
        this.target = target;
        this.payload = payload;
    }

    /**
     * TelepedaggiPVStickyAdapter.StickyViewHolder
     */
    public ClickHandler(final TelepedaggiPVStickyModel target, final TelepedaggiPVStickyAdapter.StickyActionListener payload) {
        // The argument order is reversed compared with every other constructor: the sticky model
        // is stored as target and the listener as payload. The default branch of onClick reads
        // them in that same order.
        this.kind = 29;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The View argument is ignored; only kind, target and payload decide the effect. Unchecked
     * warnings are suppressed because lambdas and lists are cast back through their raw, erased
     * types.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        String id;
        // Constructors only produce 0 to 29, and 0 to 28 each have an explicit case. So the
        // default branch is reached only by kind 29.
        switch(this.kind) {
            case 0:
                LiveItemViewHolder itemViewHolder = (LiveItemViewHolder)this.target;
                LiveItemNoTlpd liveItem = (LiveItemNoTlpd)this.payload;
                ((NoTlpdListener)itemViewHolder.content).onNoTlpdClick(liveItem);
                break;
//////////////////////////////////////////////////////////////////////////
            case 1:
                ContractAdapter.ActiveViewHolder activeViewHolder = (ContractAdapter.ActiveViewHolder)this.target;
                TorledorContract item1 = (TorledorContract)this.payload;
                Function2<ContractAdapter.ContractAction, String, Unit> onAction = activeViewHolder.onAction;
                ContractAdapter.ContractAction enter = ContractAdapter.ContractAction.ENTER;
                id = item1.getId();
                // A contract with a null id still fires the ENTER action, because the lambda takes
                // a non-null String. For example, getId() returning null leads to onAction(ENTER,
                // "").
                onAction.invoke(enter, id != null ? id : "");
                break;
//////////////////////////////////////////////////////////////////////////
            case 2:
                MenuAdapter.MenuItemListener listener2 = (MenuAdapter.MenuItemListener)this.target;
                MenuItem2 menuItem = (MenuItem2)this.payload;
                listener2.onItemClick(menuItem);
                break;
//////////////////////////////////////////////////////////////////////////
            case 3:
                VehicleAdapter.VehicleClickListener listener3 = (VehicleAdapter.VehicleClickListener)this.target;
                VehicleItem item3 = (VehicleItem)this.payload;
                listener3.onItemClick(item3);
                break;
//////////////////////////////////////////////////////////////////////////
            case 4: {
                // The lambda was typed for BillingAddress when this handler was built, so invoking
                // it raw with that payload matches. Its Unit result is discarded; the same holds
                // for cases 5, 6, 21 and 24.
                Function1 listener4 = (Function1)this.target;
                BillingAddress billingAddress = (BillingAddress)this.payload;
                listener4.invoke(billingAddress);
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 5: {
                Function1 listener5 = (Function1)this.target;
                VehiclePlate plate = (VehiclePlate)this.payload;
                listener5.invoke(plate);
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 6: {
                Function1 listener6 = (Function1)this.target;
                BluLinesItem item = (BluLinesItem)this.payload;
                listener6.invoke(item);
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 7: {
                BookingDetailsFragment fragment7 = (BookingDetailsFragment)this.target;
                String number = (String)this.payload;
                // getActivity returns null while the fragment is not attached, and then the tap
                // does nothing instead of dialing. Cases 8, 9, 13 and 14 follow the same rule.
                FragmentActivity activity = fragment7.getActivity();
                if (activity != null) {
                    IntentUtils.dialNumber(activity, number);
                }
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 8: {
                ActiveExitDetailsFragment fragment8_3 = (ActiveExitDetailsFragment)this.target;
                String number = (String)this.payload;
                FragmentActivity activity = fragment8_3.getActivity();
                if (activity != null) {
                    IntentUtils.dialNumber(activity, number);
                }
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 9: {
                ActiveStopDetailsFragment fragment9 = (ActiveStopDetailsFragment)this.target;
                String number = (String)this.payload;
                FragmentActivity activity = fragment9.getActivity();
                if (activity != null) {
                    IntentUtils.dialNumber(activity, number);
                }
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 10:
                ParkingBookingConfirmFragment fragment10 = (ParkingBookingConfirmFragment)this.target;
                List<VehiclePlate> list10 = (List)this.payload;
                // Opens the plate picker with the plates to choose from. Cases 10 and 12 pass the
                // origin FROM_PARCHEGGI_STRUTTURA_FLOW, while cases 16 and 18 pass
                // FROM_STRISCE_BLU_FLOW.
                fragment10.navigateTo(new NavigationEvent.ParkingActivitySelectPlate(new SelectVehicleNavEventData(list10, NavigationOrigin.FROM_PARCHEGGI_STRUTTURA_FLOW)));
                break;
//////////////////////////////////////////////////////////////////////////
            case 11: {
                ParkingBookingConfirmFragment fragment11 = (ParkingBookingConfirmFragment)this.target;
                VehiclePlate plate11 = (VehiclePlate)this.payload;
                ParkingAccessViewModel viewModel = fragment11.getParkingViewModel();
                Parking parking = fragment11.parking;
                // parking is a Kotlin lateinit property. Reading it before it is assigned throws
                // UninitializedPropertyAccessException naming "parcheggio". The following throw
                // null only satisfies Java flow analysis, since that call never returns.
                if (parking == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parcheggio");
                    throw null;
                }
                // parkingId is copied into a long on the main thread before the request is built.
                // A later change to the fragment's parking does not affect this request.
                long parkingId = parking.getParkingId();
                String license = plate11.getLicense();
                ResourceManager.DefaultImpls.showLoading$default(fragment11, false, 1, null);
                CompositeDisposable disposables = viewModel.disposables;
                Application application = viewModel.getApplication();
                Single knownLicense;
                // A non-null license becomes a one-item Single. A null license leaves knownLicense
                // null, so the next line takes the default vehicle's plate instead.
                if (license == null) {
                    knownLicense = null;
                } else {
                    knownLicense = Single.just(license);
                }
                // Without a license on the selected plate, it is taken from the stored vehicles
                Single licenseSource = knownLicense == null ? VehicleRepository.defaultVehicle$default(VehicleRepository.instance, application, null, 2).map(ResponseMapper.PLATE_LICENSE) : knownLicense;
                // Used as the flatMap function, so it receives the resolved license string and
                // must return the next Single. The parkingId is fixed into it here.
                TimedOperationFunction parkingIdMapper = new TimedOperationFunction(parkingId, 1);
                // Both the license lookup and the parking request run on the io scheduler. The
                // outcome is delivered on the Android main thread, so the result observer and
                // error consumer may touch views.
                Single request = licenseSource.flatMap(parkingIdMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ParkingResultObserver onSuccess = new ParkingResultObserver(viewModel, fragment11, 4);
                ErrorConsumer onError = new ErrorConsumer(fragment11, 17);
                Disposable observer = request.subscribe(onSuccess, onError);
                // Adding the subscription to the view model's CompositeDisposable means that
                // disposing or clearing that container cancels a pending request. The success and
                // error callbacks then no longer fire.
                disposables.add(observer);
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 12: {
                ParkingMapFragment fragment12 = (ParkingMapFragment)this.target;
                List<VehiclePlate> list14 = (List)this.payload;
                fragment12.navigateTo(new NavigationEvent.ParkingActivitySelectPlate(new SelectVehicleNavEventData(list14, NavigationOrigin.FROM_PARCHEGGI_STRUTTURA_FLOW)));
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 13: {
                ParkingAccessFragment fragment13 = (ParkingAccessFragment)this.target;
                String number = (String)this.payload;
                FragmentActivity activity = fragment13.getActivity();
                if (activity != null) {
                    IntentUtils.dialNumber(activity, number);
                }
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 14: {
                ParkingAccessFragment2 fragment14 = (ParkingAccessFragment2)this.target;
                String number = (String)this.payload;
                FragmentActivity activity = fragment14.getActivity();
                if (activity != null) {
                    IntentUtils.dialNumber(activity, number);
                }
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 15:
                BluLinesDetailFragment fragment15 = (BluLinesDetailFragment)this.target;
                List missingMandatoryDataFlowTypeList = (List)this.payload;
                fragment15.navigateTo(new NavigationEvent.MissingMandatoryDataFlow(new MissingMandatoryDataFlowNavEventData(OriginFlow.STRISCE_BLU, true, missingMandatoryDataFlowTypeList)));
                break;
//////////////////////////////////////////////////////////////////////////
            case 16:
                StrisceBluExtendParkingFragment fragment16 = (StrisceBluExtendParkingFragment)this.target;
                List<VehiclePlate> list16 = (List)this.payload;
                fragment16.navigateTo(new NavigationEvent.ParkingActivitySelectPlate(new SelectVehicleNavEventData(list16, NavigationOrigin.FROM_STRISCE_BLU_FLOW)));
                break;
//////////////////////////////////////////////////////////////////////////
            case 17: {
                StrisceBluMapFragment fragment17 = (StrisceBluMapFragment)this.target;
                BluLinesItem bluLinesItem17 = (BluLinesItem)this.payload;
                // findCityByCode returns LiveData observed with the fragment's view lifecycle
                // owner, so the ScreenUpdateObserver is removed when that view is destroyed. Each
                // tap registers one more observer for that lifetime.
                fragment17.getMapViewModel().findCityByCode(bluLinesItem17.getCityCode()).observe(fragment17.getViewLifecycleOwner(), new ScreenUpdateObserver(fragment17, bluLinesItem17));
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 18:
                BluLinesParkingFragment fragment18 = (BluLinesParkingFragment)this.target;
                List<VehiclePlate> list18 = (List)this.payload;
                fragment18.navigateTo(new NavigationEvent.ParkingActivitySelectPlate(new SelectVehicleNavEventData(list18, NavigationOrigin.FROM_STRISCE_BLU_FLOW)));
                break;
//////////////////////////////////////////////////////////////////////////
            case 19: {
                VehiclePlateAdapter.PlateListener listener19 = (VehiclePlateAdapter.PlateListener)this.target;
                VehiclePlate plate19 = (VehiclePlate)this.payload;
                listener19.onPlateClick(plate19);
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 20: {
                BillingAddressWidgetItemFragment fragment20 = (BillingAddressWidgetItemFragment)this.target;
                BillingAddress billingAddress20 = (BillingAddress)this.payload;
                // requireActivity throws IllegalStateException when the fragment is detached. That
                // call sits outside the try below, so it is not caught there.
                FragmentManager supportFragmentManager = fragment20.requireActivity().getSupportFragmentManager();
                Bundle bundle = new Bundle();
                // The tapped address travels to the new fragment as a Parcelable argument under
                // this key.
                bundle.putParcelable("BillingAddressDetailsFragmentBUNDLE_KEY_ITEM", billingAddress20);
                Fragment detailsFragment = new BillingAddressDetailsFragment();
                detailsFragment.setArguments(bundle);
                try {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // Popping inclusively by name removes any earlier details entry, and
                    // everything above it, before the new one is added. Repeated taps therefore
                    // leave a single details screen on the back stack. The pop runs at once, while
                    // the transaction begun above takes effect only at commit.
                    supportFragmentManager.popBackStackImmediate("BillingAddressDetailsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    transaction.replace(R.id.mobContainer, detailsFragment, "BillingAddressDetailsFragment");
                    transaction.addToBackStack("BillingAddressDetailsFragment");
                    transaction.commit();
                } catch (Exception e) {
                    Timber.e(e);
                }
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 21: {
                Function1 listener21 = (Function1)this.target;
                RefuelingAmountModel model21 = (RefuelingAmountModel)this.payload;
                listener21.invoke(model21);
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 22: {
                RefuelingDoneFragment fragment22 = (RefuelingDoneFragment)this.target;
                RefuelingPushContentModel model22 = (RefuelingPushContentModel)this.payload;
                id = model22.getOrderId();
                // A missing order id still navigates to the receipt detail, using an empty id. For
                // example, getOrderId() returning null sends "".
                String orderId = id != null ? id : "";
                fragment22.navigateTo(new NavigationEvent.HistoryPaymentActivityReceiptDetail<>(orderId));
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 23: {
                RefuelingPaymentRecapFragment fragment23 = (RefuelingPaymentRecapFragment)this.target;
                RefuelingOperationModel model23 = (RefuelingOperationModel)this.payload;
                // The whole operation model is wrapped in the navigation data, so the payment
                // method screen receives it unchanged along with this action string.
                fragment23.navigateTo(new NavigationEvent.RefuelingActivityPaymentMethod<>("NAV_ACTION_REFUELING_PAYMENT_METHOD", new RefuelingPaymentNavEventData(model23)));
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 24: {
                Function1 listener24 = (Function1)this.target;
                RefuelingPumpModel model24 = (RefuelingPumpModel)this.payload;
                listener24.invoke(model24);
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 25: {
                StepLineAdapter.OnStepClickListener listener25 = (StepLineAdapter.OnStepClickListener)this.target;
                StepLineModel stepLineModel25 = (StepLineModel)this.payload;
                // A holder built with a null listener ignores taps instead of throwing. Case 28
                // guards the invoice listener the same way.
                if (listener25 != null) {
                    listener25.onStepSelected(stepLineModel25);
                }
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 26: {
                TorledorDevicesFragment fragment26 = (TorledorDevicesFragment)this.target;
                TorledorServiziAggiuntiviModel serviziAggiuntiviModel26 = (TorledorServiziAggiuntiviModel)this.payload;
                TorledorViewModel viewModel = fragment26.getViewModel();
                // The quantity is set on the tapped model itself. That same object is then
                // appended to the offer's service list and attached to the new device, so both see
                // quantity 1.
                serviziAggiuntiviModel26.setQuantitaSelezionata(1);
                // The selected offer gets its current additional services plus the new one
                ArrayList<TorledorServiziAggiuntiviModel> services = new ArrayList<>();
                // Example: the selected offer holds services [A, B] and S is tapped, giving [A, B,
                // S]. If the detail data, offers data or selected offer is null, services holds
                // only [S]. Because the same chain is read again below, nothing is stored in that
                // case.
                TorledorDetailData detailData = viewModel.process.getDetailData();
                if (detailData != null) {
                    TorledorOffersData offersData = detailData.getOffersData();
                    if (offersData != null) {
                        TorledorProdottoPocketModel selectedOffer = offersData.getSelectedOffer();
                        if (selectedOffer != null) {
                            Iterable additionalSeriviceList = selectedOffer.getAdditionalSeriviceList();
                            if (additionalSeriviceList != null) {
                                for (TorledorServiziAggiuntiviModel service : (Iterable<TorledorServiziAggiuntiviModel>) additionalSeriviceList) {
                                    services.add(service);
                                }
                            }
                        }
                    }
                }
                services.add(serviziAggiuntiviModel26);
                TorledorDetailData currentDetailData = viewModel.process.getDetailData();
                TorledorOffersData currentOffersData;
                TorledorProdottoPocketModel currentOffer;
                if (currentDetailData != null && (currentOffersData = currentDetailData.getOffersData()) != null) {
                    currentOffer = currentOffersData.getSelectedOffer();
                } else {
                    currentOffer = null;
                }
                if (currentOffer != null) {
                    // The offer's list is replaced by the new ArrayList, not appended to in place.
                    currentOffer.setAdditionalSeriviceList(services);
                }
                // A second device with two empty plates carries the additional service
                List<TorledorIdentifyDeviceModel> identifiedDevices = viewModel.identifiedDevices;
                TorledorIdentifyDeviceModel device = new TorledorIdentifyDeviceModel(null, null, null, null, false, null);
                ArrayList<TorledorPlatesModel> plates = new ArrayList<>();
                plates.add(new TorledorPlatesModel(null, null));
                plates.add(new TorledorPlatesModel(null, null));
                device.setPlatesList(plates);
                device.setHasAdditionalService(true);
                device.setAdditionalServiceData(serviziAggiuntiviModel26);
                // identifiedDevices is the view model's list and is changed in place. Each tap
                // appends one more device.
                identifiedDevices.add(device);
                PlateDeviceAdapter adapter = fragment26.deviceAdapter;
                // deviceAdapter is lateinit. A tap before the fragment assigns it throws
                // UninitializedPropertyAccessException naming "deviceAdapter".
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                    throw null;
                }
                List<TorledorIdentifyDeviceModel> devicesList = fragment26.getViewModel().identifiedDevices;
                // The adapter receives the view model's device list, and notifyDataSetChanged
                // rebinds every row because no item-level change is reported.
                adapter.devices = devicesList;
                adapter.notifyDataSetChanged();
                View view = ((DeviceBinding)fragment26.getBinding()).secondDeviceSeparator;
                // Each checkNotNullExpressionValue throws NullPointerException naming the binding
                // field if that view is null. Otherwise the separator and second-device card are
                // shown and the delete link is enabled.
                Intrinsics.checkNotNullExpressionValue(view, "binding.secondDeviceSeparator");
                ViewExtensions.show(view);
                Card card = ((DeviceBinding)fragment26.getBinding()).secondDeviceContainer;
                Intrinsics.checkNotNullExpressionValue(card, "binding.secondDeviceContainer");
                ViewExtensions.show(card);
                TextView textView = ((DeviceBinding)fragment26.getBinding()).deleteSecondDevice;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.deleteSecondDevice");
                ViewExtensions.enable(textView);
                // The cast assumes the fragment lives in TorledorVenditaActivity. In any other
                // activity it throws a ClassCastException.
                TorledorVenditaActivity activity = (TorledorVenditaActivity)fragment26.requireActivity();
                // Called last, after the offer's service list and the device list have both been
                // changed.
                activity.updateOfferSummary();
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 27: {
                TelepedaggiPVSegnalationFileAdapter.OnSegnalationFileListener segnalationFileListener = (TelepedaggiPVSegnalationFileAdapter.OnSegnalationFileListener)this.target;
                TelepedaggiPVSegnalationFileModel fileModel = (TelepedaggiPVSegnalationFileModel)this.payload;
                segnalationFileListener.onFileDelete(fileModel);
                break;
            }
//////////////////////////////////////////////////////////////////////////
            case 28: {
                InvoicePagingAdapter.InvoiceClickListener listener28 = (InvoicePagingAdapter.InvoiceClickListener)this.target;
                TelepedaggiPVInvoceModel model28 = (TelepedaggiPVInvoceModel)this.payload;
                if (listener28 != null) {
                    listener28.onInvoiceClick(model28);
                }
                break;
            }
//////////////////////////////////////////////////////////////////////////
            default: {
                TelepedaggiPVStickyModel stickyModel29 = (TelepedaggiPVStickyModel)this.target;
                TelepedaggiPVStickyAdapter.StickyActionListener listener29 = (TelepedaggiPVStickyAdapter.StickyActionListener)this.payload;
                // A null type skips the callback, and so does a null listener. intValue truncates
                // a fractional Number, for example 2.7 becomes 2.
                Number type29 = stickyModel29.getType();
                if (type29 != null) {
                    int t = type29.intValue();
                    if (listener29 != null) {
                        listener29.onActionAt(t);
                    }
                }
                break;
            }
        }
    }
}
