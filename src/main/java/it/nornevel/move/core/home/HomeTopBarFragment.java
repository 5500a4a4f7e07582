package it.nornevel.move.core.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.FragmentHomeTopBarBinding;
import app.core2.BaseFragment;
import app.home.TopBarClickListener;
import app.home.TopBarObserver;
import app.torledor.vm.TorledorCacheViewModel;
import app.torledor.vm.TorledorViewModel;
import app.user.UserRepository;
import extensions.ViewExtensions;
import it.nornevel.move.core.home.ui.ContractAdapter;
import it.nornevel.move.core.torledor.model.TorledorWidgetModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetStatus;
import kotlin.Lazy;
import kotlin.LazyKt;
import torledor.offers.TelepedaggiAfterSalesViewModel;

/**
 * The home's top bar, which the services tab's layout hosts: for a signed-in user whose phone is
 * not verified, the alert that verifies it (TopBarClickListener kind 0); then either the user's
 * toll contracts as pages (TopBarObserver kinds 1 and 3, on the widgets and contract details that
 * it loads) or, for a user without the service, the offer with its button (the button's
 * TopBarClickListener checks the mandatory data, then TopBarObserver kind 5 starts the offer).
 * This is the form whose members the top bar's listeners in app/home read; HomeTopBarFragment.kt,
 * the form with its own lambdas, stays out of the build (README).
 */
public class HomeTopBarFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    /** The contract pages; TopBarObserver makes a new one for each list it shows. */
    public ContractAdapter contractsAdapter;

    /** The suspended services, shown as pending contracts before the others. */
    public List<TorledorWidgetModel> suspendedWidgets = new ArrayList<>();

    /** The after-sales state, whose active contract the contract pages set. */
    public final Lazy<TelepedaggiAfterSalesViewModel> afterSalesViewModelDelegate = LazyKt.lazy(
            () -> new ViewModelProvider(requireActivity()).get(TelepedaggiAfterSalesViewModel.class));

    public static TelepedaggiAfterSalesViewModel getAfterSalesViewModel(HomeTopBarFragment fragment) {
        return fragment.afterSalesViewModelDelegate.getValue();
    }

    /** Before the offer is asked again (a widget refreshed): the suspended services are forgotten. */
    public static void resetState(HomeTopBarFragment fragment) {
        fragment.suspendedWidgets = new ArrayList<>();
    }

    /** The offer and the sale process (the home's, as HomeActivity's torledorActivityViewModel). */
    public app.torledor.viewmodel.TorledorViewModel getTorledorViewModel() {
        return new ViewModelProvider(requireActivity()).get(app.torledor.viewmodel.TorledorViewModel.class);
    }

    /** The key of the top bar's widget view model in the activity (the first commit's name in the listeners). */
    public static final String WIDGET_VIEW_MODEL_KEY = "vm.TorledorWidgetViewModel";

    /**
     * The top bar's own widgets and contract details, the activity's under a key of their own: the first commit
     * names this view model apart from HomeActivity's torledorViewModel, whose detail list shows the tolls tab
     * (README); HomeActivity's live list (HomeLiveObserver kind 1) reads these contract details.
     */
    public static TorledorViewModel widgetViewModelOf(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(WIDGET_VIEW_MODEL_KEY, TorledorViewModel.class);
    }

    public TorledorViewModel getWidgetViewModel() {
        return widgetViewModelOf(requireActivity());
    }

    /** Its widgets load on each return (at once while the repository keeps them). */
    @Override
    public void onResume() {
        super.onResume();
        getWidgetViewModel().loadWidget(false, this);
    }

    /** The mandatory-data check of the offer's button. */
    public TorledorCacheViewModel getViewModel() {
        return new ViewModelProvider(this).get(TorledorCacheViewModel.class);
    }

    public TorledorCacheViewModel getCacheViewModel() {
        return getViewModel();
    }

    @NonNull
    @Override
    public ViewBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentHomeTopBarBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentHomeTopBarBinding binding = (FragmentHomeTopBarBinding) getBinding();
        // Only a signed-in user whose phone is not verified sees the alert.
        boolean unverified = !UserRepository.mobUser.isAnonymous() && !UserRepository.mobUser.existsVerifiedPhoneNumber();
        binding.phoneNotCertifiedAlertView.setVisibility(unverified ? View.VISIBLE : View.GONE);
        binding.phoneNotCertifiedAlertView.setOnClickListener(new TopBarClickListener(this, 0));
        binding.torledorEnableButton.setOnClickListener(new TopBarClickListener(this, 1));
        // Until the widgets tell otherwise, the offer shows.
        showNotCustomer();
        TorledorViewModel widgets = getWidgetViewModel();
        widgets.getWidgetState().observe(getViewLifecycleOwner(), new TopBarObserver(this, 3));
        widgets.getDetailListState().observe(getViewLifecycleOwner(), new TopBarObserver(this, 1));
        widgets.getActionMutable().observe(getViewLifecycleOwner(), new TopBarObserver(this, 2));
        getTorledorViewModel().navigationLiveData.observe(getViewLifecycleOwner(), new TopBarObserver(this, 0));
    }

    /** No service: the offer, its words (TopBarObserver's offer kind) and its button. */
    public void showNotCustomer() {
        FragmentHomeTopBarBinding binding = (FragmentHomeTopBarBinding) getBinding();
        ViewExtensions.hide(binding.topBarTorledorCustomer);
        ViewExtensions.hide(binding.topBarTorledorDots);
        ViewExtensions.show(binding.topBarTorledorNotCustomer);
        new TopBarObserver(this, 6).onChanged(null);
    }

    /** The widgets shown: the suspended ones are kept as pending contracts. */
    public void updateWidgets(List<TorledorWidgetModel> widgets) {
        List<TorledorWidgetModel> suspended = new ArrayList<>();
        for (TorledorWidgetModel widget : widgets) {
            if (widget.getStatus() == TorledorWidgetStatus.SUSPENDED) {
                suspended.add(widget);
            }
        }
        suspendedWidgets = suspended;
    }

    /** The offer's first pocket is selected and the sale starts (TopBarObserver kind 4, then kind 0). */
    public void startTorledor() {
        getTorledorViewModel().loadProductPage(this, true).observe(getViewLifecycleOwner(), new TopBarObserver(this, 4));
    }
}
