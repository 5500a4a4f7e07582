package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ListBinding;
import app.click.NoTlpdListener;
import app.click.NotificationCallback;
import app.click.ParkingBookingListener;
import app.click.ParkingExitListener;
import app.click.ParkingStrisceBluListener;
import app.click.ParkingStrutturaListener;
import app.click.RefuelingListener;
import app.click.ServiceCallback;
import app.click.TorledorCallback;
import app.click.LiveView;
import app.core2.BindingFragment;
import app.nav.event.AuthNavEventData;
import app.nav.event.CurrentParkingNavEventData;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;
import app.nav.event.ParkingActiveStopDetailsEventData;
import app.nav.event.ParkingBookingDetailsEventData;
import app.nav.event.ParkingExitCompletedNavEventData;
import app.nav.event.RefuelingOnGoingNavEventData;
import app.torledor.TorledorRepository;
import app.torledor.ui2.IbanValidationDialog;
import app.torledor.viewmodel.TorledorViewModel;
import app.torledor.vm.PostSaleViewModel;
import it.nornevel.move.R;
import it.nornevel.move.core.home.model.LiveItemNoTlpd;
import it.nornevel.move.core.home.model.LiveItemNotification;
import it.nornevel.move.core.home.model.LiveItemParkingStrisceBlu;
import it.nornevel.move.core.home.model.LiveItemParkingStruttura;
import it.nornevel.move.core.home.model.LiveItemParkingStrutturaBooking;
import it.nornevel.move.core.home.model.LiveItemParkingStrutturaExit;
import it.nornevel.move.core.home.model.LiveItemRefueling;
import it.nornevel.move.core.home.ui.LiveItemAdapter;
import it.nornevel.move.core.refueling.RefuelingActivity;
import it.nornevel.move.core.torledor.model.NavigationProcessView;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import torledor.offers.TelepedaggiAfterSalesViewModel;
import torledor.postvendita.LanroTorContractApi;

/**
 * The live tab: the services in use (parkings, refuelings, torledor, notifications) as the home
 * view model lists them. LiveListObserver turns each list into the adapter's rows; the row
 * callbacks open the screen of the service, or the flow the row offers.
 */
public final class LiveFragment extends BindingFragment<ListBinding> {
    public static final String TAG = "LiveFragment";
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public LiveItemAdapter adapter;

    /** The contract details shown by the torledor rows (shared with the home screen). */
    public final Lazy<app.torledor.vm.TorledorViewModel> contractsViewModel =
            LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(app.torledor.vm.TorledorViewModel.class));

    @NonNull
    @Override
    public ListBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.fragment_live, container, attachToRoot);
        return ListBinding.bindLive(root);
    }

    /** The home screen's view model: it loads the live list and knows whether the user is logged. */
    public PostSaleViewModel getNotificationViewModel() {
        return new ViewModelProvider(requireActivity()).get(PostSaleViewModel.class);
    }

    /** The torledor sale view model: the product page and the offer to start from. */
    public TorledorViewModel getLiveViewModel() {
        return new ViewModelProvider(requireActivity()).get(TorledorViewModel.class);
    }

    public static TelepedaggiAfterSalesViewModel getTorledorViewModel(LiveFragment fragment) {
        return new ViewModelProvider(fragment.requireActivity()).get(TelepedaggiAfterSalesViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
        updateHeader();
        getNotificationViewModel().activeServices.observe(getViewLifecycleOwner(), new LiveListObserver(this, 0));
        getNotificationViewModel().get_status().observe(getViewLifecycleOwner(), new LiveListObserver(this, 1));
        // The offer selected by a toll row opens the sale from this tab too, as the top bar's TopBarObserver kind 0 does.
        getLiveViewModel().navigationLiveData.observe(getViewLifecycleOwner(), event -> {
            NavigationProcessView step = event.getContentIfNotHandled();
            if (step != null) {
                navigate(new NavigationEvent.TorledorActivityLaunch<>(getLiveViewModel().process, getLiveViewModel().getSelectedOffer(), step));
            }
        });
    }

    public void setupAdapter() {
        adapter = new LiveItemAdapter(getViewLifecycleOwner());
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(adapter);
    }

    public void updateHeader() {
        getBinding().homeLiveTitleTextView.setText(R.string.home_live_title);
    }

    /** Loads the live list again; the observer then rebuilds the rows. */
    public void refreshItems() {
        getNotificationViewModel().loadContracts(true);
    }

    private void openParking(String action, app.nav.event.NavEventData data) {
        navigate(new NavigationEvent.ParkingActivitySendAction(action, data));
    }

    // Not logged: 0 activates torledor, 1 and 3 register, 2 and 4 log in.
    public final TorledorCallback authListener = new TorledorCallback() {
        @Override
        public void onRefresh() {
            navigate(new NavigationEvent.AuthActivityStart<>("NAV_ACTION_LOGIN", new AuthNavEventData()));
        }

        @Override
        public void onRestart() {
            navigate(new NavigationEvent.AuthActivityStart<>("NAV_ACTION_REGISTRATION", new AuthNavEventData()));
        }

        @Override
        public void onStop() {
            navigate(NavigationEvent.OpenTorledorTab.INSTANCE);
        }
    };

    public final ServiceCallback navigationListener = () -> navigate(NavigationEvent.ShowServicesTab.INSTANCE);

    public final RefuelingListener refuelingListener = new RefuelingListener() {
        @Override
        public void onItemRemoved(LiveItemRefueling item) {
            refreshItems();
        }

        @Override
        public void onItemSelected(LiveItemRefueling item) {
            Bundle bundle = NavEventBundleKt.createForwardBundle(requireActivity(), "NAV_ACTION_REFUELING_ON_GOING", new RefuelingOnGoingNavEventData(item));
            startActivity(new Intent(requireContext(), RefuelingActivity.class).putExtras(bundle));
        }
    };

    public final ParkingStrisceBluListener parkingStrisceListener = new ParkingStrisceBluListener() {
        @Override
        public void onItemRemoved(LiveItemParkingStrisceBlu item) {
            refreshItems();
        }

        @Override
        public void onItemSelected(LiveItemParkingStrisceBlu item) {
            openParking("NAV_ACTION_STRISCE_BLU_SOSTA_ATTIVA", new CurrentParkingNavEventData(item.getActiveStop()));
        }
    };

    public final ParkingBookingListener parkingBookingListener = new ParkingBookingListener() {
        @Override
        public void onItemRemoved(LiveItemParkingStrutturaBooking item) {
            refreshItems();
        }

        @Override
        public void onItemSelected(LiveItemParkingStrutturaBooking item) {
            openParking("NAV_ACTION_PARKING_STRUTTURA_BOOKING_DETAIL",
                    new ParkingBookingDetailsEventData(item.getBooking().getParking(), item.getBooking().getBooking()));
        }
    };

    public final ParkingStrutturaListener parkingStrutturaListener = new ParkingStrutturaListener() {
        @Override
        public void onItemRemoved(LiveItemParkingStruttura item) {
            refreshItems();
        }

        @Override
        public void onItemSelected(LiveItemParkingStruttura item) {
            openParking("NAV_ACTION_PARKING_STRUTTURA_STOP_DETAIL",
                    new ParkingActiveStopDetailsEventData(item.getParking().getParking(), item.getParking().getStop()));
        }
    };

    public final ParkingExitListener parkingExitListener = new ParkingExitListener() {
        @Override
        public void onItemRemoved(LiveItemParkingStrutturaExit item) {
            refreshItems();
        }

        @Override
        public void onItemSelected(LiveItemParkingStrutturaExit item) {
            openParking("NAV_ACTION_PARKING_STRUTTURA_EXIT_DETAIL",
                    new ParkingExitCompletedNavEventData(item.getPaid().getExit(), item.getPaid().getPayment(), item.getPaid().getParking()));
        }
    };

    public final NotificationCallback notificationListener = new NotificationCallback() {
        @Override
        public void onNotificationClick(LiveItemNotification item) {
            // A notification seen is no longer counted by the live tab badge.
            item.setLetta(true);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onAction(@NonNull String url, @Nullable Integer id) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    };

    // The torledor card's actions (ContractAdapter's order): enter, delete and restart, resume,
    // validate the IBAN, validate the device.
    public final LiveView torledorListener = new LiveView() {
        @Override
        public void start() {
            getLiveViewModel().loadProductPage(LiveFragment.this, true).observe(getViewLifecycleOwner(), new LiveListObserver(LiveFragment.this, 2));
        }

        @Override
        public void refresh() {
            contractsViewModel.getValue().deleteWidget(LiveFragment.this, () -> {
                // As the top bar's restart (TopBarReloadAction): the deleted sale is forgotten (the widgets asked
                // again) and the sale starts again.
                TorledorRepository.reset();
                start();
                refreshItems();
                return Unit.INSTANCE;
            });
        }

        @Override
        public void onResume() {
            getLiveViewModel().loadProductPage(LiveFragment.this, true).observe(getViewLifecycleOwner(), new LiveListObserver(LiveFragment.this, 3));
        }

        @Override
        public void showMessage(String message) {
            // The contract (its id in message) and its IBAN, as TopBarActionHandler kind 3 hands them on.
            getTorledorViewModel(LiveFragment.this).setActiveContract(message);
            LanroTorContractApi.setContractId(message);
            String iban = "";
            for (TelepedaggiContractDetailModel detail : getNotificationViewModel().activeDetailContractList.getValue()) {
                if (message.equals(detail.getContractId()) && detail.getPaymentIban() != null && detail.getPaymentIban().getIban() != null) {
                    iban = detail.getPaymentIban().getIban();
                }
            }
            IbanValidationDialog dialog = IbanValidationDialog.Companion.newInstance(iban, false);
            dialog.setListener(new ContractActionsListener(LiveFragment.this));
            dialog.show(getParentFragmentManager(), "IbanValidationDialog");
        }

        @Override
        public void showTitle(String title) {
            // The contract whose device HomeResultHandler opens, as TopBarActionHandler kind 4 hands it on.
            getTorledorViewModel(LiveFragment.this).setActiveContract(title);
            LanroTorContractApi.setContractId(title);
            navigate(NavigationEvent.DeviceValidation.INSTANCE);
        }
    };

    public final NoTlpdListener tlpdListener = (LiveItemNoTlpd item) -> navigate(NavigationEvent.OpenTorledorTab.INSTANCE);
}
