/*
 * Routes each LiveData change to handling for one particular screen, activity or callback. Each
 * constructor stores its argument in owner and fixes kind to a number from 0 to 30. onChanged
 * switches on kind, casts owner back to the constructor's type and casts the incoming value to
 * whatever that handler expects. Handlers update views through the owner's binding, write into
 * view models, show dialogs or fragments, or emit navigation events, and several ignore the value
 * entirely. Many values arrive wrapped in SingleEvent, and those handlers act only when the
 * wrapped content comes back non-null. Owner and value are cast without checks, so an observer
 * must be registered on LiveData whose type matches its kind, or onChanged throws
 * ClassCastException.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import app.account.AccountProvider;
import torledor.offers.TelepedaggiAfterSalesViewModel;
import app.assistance.AssistanceFragment2;
import app.assistance.BooleanValueSupplier;
import app.auth.CredentialRecoveryStep1Fragment;
import app.auth.LoginFragment;
import app.beltano.BeltanoScannerFragment;
import app.beltano.PaymentsSummaryFragment;
import app.binding.ScrollFormBinding2;
import app.binding.FragmentStrisceBluDetailParkingBinding;
import app.binding.CredentialRecoveryStep1Binding;
import app.binding.FeedbackRequestBinding;
import app.binding.FragmentParkingDetailBinding;
import app.binding.IntroBinding;
import app.binding.ParkingRatesBinding;
import app.binding.ParkingTabBinding;
import app.binding.PhoneFragmentBinding;
import app.binding.RegistrationStep1Binding;
import app.binding.ScrollActionBinding2;
import app.binding.WebBinding;
import documents.HtmlDocumentFragment;
import app.fragments.tabs.DataEnrichmentPrivacyFragment;
import app.fragments.factory.MyVehicleDetailsFragment;
import app.auth.AuthEvent;
import flow.OriginFlow;
import app.feedback.FeedbackRequestFragment;
import app.feedback.FeedbackSendFragment;
import app.feedback.FeedbackThanksFragment;
import filters.AdvancedFiltersFragment;
import app.click.ClickHandler;
import timber.log.Timber;
import transition.ModalGenericSuccessFragment;
import transition.PaymentMethodAddedFragment;
import transition.Tooltip;
import app.torledor.ui2.LanroTorMonitoringFragment;
import app.nav.event.HomeNavEventData;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavigationEvent;
import app.nav.event.ParkingActiveStopDetailsEventData;
import app.nav.event.MarkerNavEventData;
import app.nav.event.SetParkingNavEventData;
import app.onboarding.IntroAdapter;
import app.onboarding.IntroFragment;
import app.onboarding.IntroPageCallback;
import app.onboarding.OnboardingClickListener;
import app.onboarding.TimerListener;
import app.observers.PagoPAScannerFragment;
import app.parking.ui2.AddressSearchFragment;
import app.parking.ui2.BluLinesDetailFragment;
import app.parking.ui2.ParkingAccessFragment2;
import app.parking.ui2.ParkingDetailFragment;
import app.parking.ui2.ParkingRatesFragment;
import app.parking.ui2.ParkingTabFragment;
import app.parking.ui2.TalloncinoDialogFragment;
import app.account2.ChangePasswordFragment;
import app.account2.ConfirmActionCallback;
import app.payments.PayTipperFragment;
import app.parking.ui.PriceRangeAdapter;
import app.registration.ConsensiFragment;
import app.registration.ConsentsStepFragment;
import app.registration.RegistrationStep1Fragment;
import app.registration.RegistrationStep4Fragment;
import app.location2.KeywordSearchViewModel;
import app.auth.viewmodel.RegistrationViewModel;
import com.google.android.material.tabs.TabLayout;
import app.home.TorledorFragment;
import extensions.ViewExtensions;
import app.core2.SingleEvent;

import it.nornevel.move.R;
import it.nornevel.move.core.authentication.model.RegistrationData;
import it.nornevel.move.core.common.authorize.ui.AuthorizePSD2Activity;
import it.nornevel.move.core.onboarding.OnBoardingActivity;
import it.nornevel.move.core.parking.model.ActiveStopItem;
import it.nornevel.move.core.parking.model.BluLinesItem;
import it.nornevel.move.core.parking.model.Day;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.StrutturasUtilsKt;
import it.nornevel.move.core.parking.model.TimeRange;
import it.nornevel.move.core.parking.model.TimeSchedule;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import it.nornevel.move.core.payments.PaymentsActivity;
import it.nornevel.move.core.payments.model.BeltanoModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetStatus;
import it.nornevel.move.network.model.TipoClienteResponse;
import it.nornevel.move.network.model.VerificaNumeroCellulare;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Shared observer: {@code kind} selects which owner it was created for and how a change is handled.
 */
public final class LiveDataObserver implements Observer {

    /**
     * Selects the branch of onChanged. It is set once by the constructor that was used, to a value
     * from 0 to 30. Value 29 has no case label of its own and is handled by the default branch.
     */
    public final int kind;
    /**
     * The object given to the constructor. Each branch casts it back to the type that constructor
     * accepted, so kind and owner always agree because both are assigned only in the constructors.
     */
    public final Object owner;

    /**
     * Kind 0 runs the callback on every change and never reads the value, so it reacts only to the
     * fact that something was emitted.
     */
    public LiveDataObserver(Function0 callback) { this.owner = callback; this.kind =  0;}

    public LiveDataObserver(ChangePasswordFragment fragment) { this.owner = fragment; this.kind =  1;}

    public LiveDataObserver(AssistanceFragment2 fragment) { this.owner = fragment; this.kind =  2;}

    public LiveDataObserver(CredentialRecoveryStep1Fragment fragment) { this.owner = fragment; this.kind =  3;}

    public LiveDataObserver(LoginFragment fragment) { this.owner = fragment; this.kind =  4;}

    public LiveDataObserver(RegistrationStep1Fragment fragment) { this.owner = fragment; this.kind =  5;}

    public LiveDataObserver(RegistrationStep4Fragment fragment) { this.owner = fragment; this.kind =  6;}

    public LiveDataObserver(ConsentsStepFragment fragment) { this.owner = fragment; this.kind =  7;}

    public LiveDataObserver(ConsensiFragment fragment) { this.owner = fragment; this.kind =  8;}

    public LiveDataObserver(AuthorizePSD2Activity activity) { this.owner = activity; this.kind =  9;}

    public LiveDataObserver(HtmlDocumentFragment fragment) { this.owner = fragment; this.kind =  10;}

    public LiveDataObserver(PaymentMethodAddedFragment fragment) { this.owner = fragment; this.kind =  11;}

    public LiveDataObserver(FeedbackRequestFragment fragment) { this.owner = fragment; this.kind =  12;}

    public LiveDataObserver(FeedbackSendFragment fragment) { this.owner = fragment; this.kind =  13;}

    public LiveDataObserver(FeedbackThanksFragment fragment) { this.owner = fragment; this.kind =  14;}

    public LiveDataObserver(TorledorFragment fragment) { this.owner = fragment; this.kind =  15;}

    public LiveDataObserver(DataEnrichmentPrivacyFragment fragment) { this.owner = fragment; this.kind =  16;}

    public LiveDataObserver(AdvancedFiltersFragment fragment) { this.owner = fragment; this.kind =  17;}

    public LiveDataObserver(OnBoardingActivity activity) { this.owner = activity; this.kind =  18;}

    public LiveDataObserver(IntroFragment fragment) { this.owner = fragment; this.kind =  19;}

    public LiveDataObserver(ParkingRatesFragment fragment) { this.owner = fragment; this.kind =  20;}

    public LiveDataObserver(ParkingAccessFragment2 fragment) { this.owner = fragment; this.kind =  21;}

    public LiveDataObserver(ParkingTabFragment fragment) { this.owner = fragment; this.kind =  22;}

    public LiveDataObserver(AddressSearchFragment fragment) { this.owner = fragment; this.kind =  23;}

    public LiveDataObserver(ParkingDetailFragment fragment) { this.owner = fragment; this.kind =  24;}

    public LiveDataObserver(BluLinesDetailFragment fragment) { this.owner = fragment; this.kind =  25;}

    public LiveDataObserver(TalloncinoDialogFragment fragment) { this.owner = fragment; this.kind =  26;}

    public LiveDataObserver(PaymentsActivity activity) { this.owner = activity; this.kind =  27;}

    public LiveDataObserver(BeltanoScannerFragment fragment) { this.owner = fragment; this.kind =  28;}

    /**
     * PaymentsSummaryFragment gets kind 29, which onChanged reaches through its default branch.
     */
    public LiveDataObserver(PaymentsSummaryFragment fragment) { this.owner = fragment; this.kind =  29;}

    public LiveDataObserver(MyVehicleDetailsFragment fragment) { this.owner = fragment; this.kind =  30;}

    @Override
    public final void onChanged(Object obj) {
        // Every case ends in return, so no branch falls through into the next one.
        switch (this.kind) {
            case 0: {
                Function0 callback = (Function0) this.owner;
                callback.invoke();
                return;
            }
            case 1: {
                ChangePasswordFragment fragment = (ChangePasswordFragment) this.owner;
                SingleEvent event = (SingleEvent) obj;
                // The pair carries the username first and the password second. A null result means
                // the event was already consumed, and then the whole branch is skipped.
                Pair pair = (Pair) event.getContentIfNotHandled();
                if (pair != null) {
                    String username = (String) pair.getFirst();
                    String password = (String) pair.getSecond();
                    FragmentActivity activity = fragment.requireActivity();
                    AccountProvider accountProvider = AccountProvider.Companion.getInstance(activity);
                    Tooltip tooltip = fragment.tooltipInfo;
                    // tooltipInfo is a late-initialised property. Reading it before the fragment
                    // has set it throws UninitializedPropertyAccessException, and the password is
                    // then never updated.
                    if (tooltip == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tooltipInfo");
                        throw null;
                    }
                    // The tooltip is dismissed first, then the new password is saved, and only
                    // after that is the success modal built and shown.
                    tooltip.tooltipView.dismiss();
                    accountProvider.updatePassword(username, password);
                    ModalGenericSuccessFragment newInstance = ModalGenericSuccessFragment.Companion.newInstance(
                            fragment.getString(R.string.change_password_title),
                            fragment.getString(R.string.change_password_message),
                            R.drawable.ic_assets_icon_xl_okay_negative, fragment.getString(R.string.back_to_homepage));
                    // The confirm action on the modal receives the fragment together with the same
                    // username and password that were just saved.
                    newInstance.listener = new ConfirmActionCallback(fragment, username, password);
                    FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    newInstance.show(supportFragmentManager, ModalGenericSuccessFragment.TAG);
                    // Screen tracking runs after the modal has been requested, on the same path.
                    fragment.trackScreen();
                }
                return;
            }
            case 2: {
                AssistanceFragment2 fragment = (AssistanceFragment2) this.owner;
                Boolean visible = (Boolean) obj;
                Card card = ((ScrollFormBinding2) fragment.getBinding()).card;
                // The card's visibility follows the emitted Boolean, which is passed in through a
                // supplier wrapper rather than as a raw value.
                ViewExtensions.visibleIf(card, new BooleanValueSupplier(visible));
                return;
            }
            case 3: {
                CredentialRecoveryStep1Fragment fragment = (CredentialRecoveryStep1Fragment) this.owner;
                Boolean isEnabled = (Boolean) obj;
                Button button = ((CredentialRecoveryStep1Binding) fragment.getBinding()).continueButton;
                // The continue button is enabled or disabled directly from the emitted Boolean.
                button.setEnabled(isEnabled);
                return;
            }
            case 4: {
                LoginFragment fragment = (LoginFragment) this.owner;
                // The emitted value is ignored, and any change starts the home activity. This
                // builds the same HomeNavEventData that kind 18 builds.
                HomeNavEventData data = new HomeNavEventData(null, 1);
                fragment.navigate(new NavigationEvent.HomeActivityStart<>(data));
                return;
            }
            case 5: {
                RegistrationStep1Fragment fragment = (RegistrationStep1Fragment) this.owner;
                TipoClienteResponse response = (TipoClienteResponse) obj;
                RegistrationViewModel trackingViewModel = (RegistrationViewModel) fragment.viewModel.getValue();
                Boolean prospect = response.getProspect();
                // areEqual against TRUE treats a null prospect like FALSE. Only an explicit TRUE
                // gives "prospect" and "non registrato app hub". FALSE or null gives "cliente" and
                // "registrato app hub".
                boolean isProspect = Intrinsics.areEqual(prospect, Boolean.TRUE);
                trackingViewModel.trackingConstructor.setCustomerType(isProspect ? "prospect" : "cliente");
                trackingViewModel.trackingConstructor.setRegistrationType(isProspect ? "non registrato app hub" : "registrato app hub");
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) fragment.viewModel.getValue();
                // Name, surname and fiscal code are read as text from the three inputs before the
                // registration data is touched.
                String name = String.valueOf(((RegistrationStep1Binding) fragment.getBinding()).nameInput.getText());
                String surname = String.valueOf(((RegistrationStep1Binding) fragment.getBinding()).surnameInput.getText());
                String cf = String.valueOf(((RegistrationStep1Binding) fragment.getBinding()).fiscalCodeInput.getText());
                // Lazily creates empty registration data so the step 1 fields always have
                // somewhere to go; the no-argument constructor leaves all twelve
                // fields null.
                if (registrationViewModel.registrationData == null) {
                    registrationViewModel.registrationData = new RegistrationData();
                }
                RegistrationData registrationData = registrationViewModel.registrationData;
                if (registrationData != null) {
                    registrationData.setNome(name);
                }
                if (registrationData != null) {
                    registrationData.setCognome(surname);
                }
                if (registrationData != null) {
                    registrationData.setCodiceFiscale(cf);
                }
                // Only an explicit TRUE for the residence address moves on to step 2. FALSE or
                // null sends the user to the residential-address screen with a fresh
                // MarkerNavEventData.
                if (Intrinsics.areEqual(response.getIndirizzoDiResidenzaPresente(), Boolean.TRUE)) {
                    fragment.navigate(NavigationEvent.RegistrationStep2.INSTANCE);
                } else {
                    MarkerNavEventData data = new MarkerNavEventData();
                    fragment.navigate(new NavigationEvent.FragmentRegistration1ResidentialAddress<>(data));
                }
                return;
            }
            case 6: {
                RegistrationStep4Fragment fragment = (RegistrationStep4Fragment) this.owner;
                VerificaNumeroCellulare result = (VerificaNumeroCellulare) obj;
                // Only an explicit FALSE, meaning the number is not already present, lets
                // registration continue. TRUE and null both show the error dialog, so an unknown
                // answer also blocks the user.
                if (Intrinsics.areEqual(result.getCellularePresente(), Boolean.FALSE)) {
                    RegistrationViewModel registrationViewModel = fragment.getAuthViewModel();
                    String phone = String.valueOf(((PhoneFragmentBinding) fragment.getBinding()).phoneInput.getText());
                    // The phone number is stored only if registration data exists. Navigation to
                    // step 5 happens in either case.
                    RegistrationData registrationData = registrationViewModel.registrationData;
                    if (registrationData != null) {
                        registrationData.setCellulare(phone);
                    }
                    fragment.navigate(NavigationEvent.RegistrationStep5.INSTANCE);
                } else {
                    fragment.showErrorDialog("Numero di cellulare gi\u00e0 utilizzato", null);
                }
                return;
            }
            case 7: {
                // The value is ignored. This consent screen and kind 8 both finish registration
                // the same way.
                NavigableFragment fragment = (ConsentsStepFragment) this.owner;
                fragment.navigate(NavigationEvent.RegistrationCompleted.INSTANCE);
                return;
            }
            case 8: {
                NavigableFragment fragment = (ConsensiFragment) this.owner;
                fragment.navigate(NavigationEvent.RegistrationCompleted.INSTANCE);
                return;
            }
            case 9: {
                AuthorizePSD2Activity activity = (AuthorizePSD2Activity) this.owner;
                SingleEvent event = (SingleEvent) obj;
                // This branch reads the handled flag and the content fields directly instead of
                // calling getContentIfNotHandled. It acts only while the flag is false.
                if (!event.handled) {
                    Object handled = null;
                    String nonce = (String) event.content;
                    if (nonce != null) {
                        // -1 is Activity.RESULT_OK. The nonce goes back to the caller as a string
                        // extra under the fixed key.
                        activity.setResult(-1,
                                new Intent().putExtra("it.nornevel.mobility.AuthorizePSD2_RESULT_NONCE", nonce));
                        activity.finish();
                        handled = Unit.INSTANCE;
                    }
                    // handled stays null only when the nonce was null. In that case the activity
                    // finishes with 0, Activity.RESULT_CANCELED, so an unhandled event closes the
                    // activity one way or the other.
                    if (handled == null) {
                        activity.setResult(0);
                        activity.finish();
                    }
                }
                return;
            }
            case 10: {
                HtmlDocumentFragment fragment = (HtmlDocumentFragment) this.owner;
                SingleEvent event = (SingleEvent) obj;
                // A null event is tolerated. Because the HTML is taken through
                // getContentIfNotHandled, each event loads the web view only once.
                if (event != null) {
                    String html = (String) event.getContentIfNotHandled();
                    if (html != null) {
                        ((WebBinding) fragment.getBinding()).webViewTwo.loadData(html, "text/html", "UTF-8");
                    }
                }
                return;
            }
            case 11: {
                PaymentMethodAddedFragment fragment = (PaymentMethodAddedFragment) this.owner;
                // The emitted value is ignored, and every change continues past the
                // payment-method-added screen.
                fragment.onContinue();
                return;
            }
            case 12: {
                FeedbackRequestFragment fragment = (FeedbackRequestFragment) this.owner;
                String name = (String) obj;
                ViewBinding binding = fragment.binding;
                // The binding field is nullable. checkNotNull throws if the observer fires while
                // the view binding is not set.
                Intrinsics.checkNotNull(binding);
                TextView textView = ((FeedbackRequestBinding) binding).titleText;
                String string = fragment.getString(R.string.registration_completed_title);
                // The literal "%s" in the resource string is replaced by the name,
                // case-sensitively. A null name is replaced by an empty string, so the placeholder
                // simply disappears. Kind 14 does the same on a different binding.
                textView.setText(StringsKt.replace(string, "%s", name != null ? name : "", false));
                return;
            }
            case 13: {
                NavigableDialogFragment fragment = (FeedbackSendFragment) this.owner;
                // This is a dialog fragment, so it sends FeedbackSent through dispatchNavigation
                // instead of navigate. The value is ignored.
                fragment.dispatchNavigation(NavigationEvent.FeedbackSent.INSTANCE);
                return;
            }
            case 14: {
                FeedbackThanksFragment fragment = (FeedbackThanksFragment) this.owner;
                String name = (String) obj;
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                TextView textView = ((ScrollActionBinding2) binding).titleText;
                String string = fragment.getString(R.string.registration_completed_title);
                textView.setText(StringsKt.replace(string, "%s", name != null ? name : "", false));
                return;
            }
            case 15: {
                TorledorFragment fragment = (TorledorFragment) this.owner;
                Pair pair = (Pair) obj;
                // While the fragment is hidden, or when the pair is null, the change is dropped
                // completely and the widget is not touched.
                if (!fragment.isHidden() && pair != null) {
                    // The pair holds the widget list first and a flag second. A null list or a
                    // false flag falls through to updateTorledorWidget(false, false).
                    if (pair.getFirst() != null && (Boolean) pair.getSecond()) {
                        Iterable widgets = (List) pair.getFirst();
                        // This first pass looks for the first widget whose status is BOUGHT.
                        TorledorWidgetModel boughtModel = null;
                        if (widgets != null) {
                            for (Object item : widgets) {
                                if (((TorledorWidgetModel) item).getStatus() == TorledorWidgetStatus.BOUGHT) {
                                    boughtModel = (TorledorWidgetModel) item;
                                    break;
                                }
                            }
                        }
                        if (boughtModel != null) {
                            Object allWidgets = pair.getFirst();
                            Intrinsics.checkNotNull(allWidgets);
                            TorledorWidgetModel contractModel = null;
                            // The second pass uses the same predicate on the same list, so
                            // contractModel is the same widget as boughtModel and is never null
                            // here.
                            for (Object item : (Iterable) allWidgets) {
                                if (((TorledorWidgetModel) item).getStatus() == TorledorWidgetStatus.BOUGHT) {
                                    contractModel = (TorledorWidgetModel) item;
                                    break;
                                }
                            }
                            String activeContract = ((TelepedaggiAfterSalesViewModel) fragment.qboxViewModel.getValue()).activeContract;
                            Object contractId = null;
                            // A non-empty activeContract from the view model takes precedence.
                            // Otherwise the bought widget's contract id is used. For example, an
                            // empty activeContract and a bought widget with id C123 put C123 into
                            // the arguments.
                            if (activeContract.length() > 0) {
                                contractId = activeContract;
                            } else if (contractModel != null) {
                                contractId = contractModel.getContractId();
                            }
                            Fragment monitoringFragment = new LanroTorMonitoringFragment();
                            // The chosen contract id is passed to the monitoring fragment under
                            // the WIDGET_CONTRACT_ID argument key.
                            monitoringFragment.setArguments(BundleKt.bundleOf(new Pair<>("WIDGET_CONTRACT_ID", contractId)));
                            fragment.showFragment(monitoringFragment, LanroTorMonitoringFragment.TAG);
                            // Returning here keeps the bought path from also calling
                            // updateTorledorWidget.
                            return;
                        }
                        Object allWidgets = pair.getFirst();
                        Intrinsics.checkNotNull(allWidgets);
                        Object suspendedModel = null;
                        // This runs only when no widget is BOUGHT. It then looks for the first
                        // SUSPENDED widget.
                        for (Object item : (Iterable) allWidgets) {
                            if (((TorledorWidgetModel) item).getStatus() == TorledorWidgetStatus.SUSPENDED) {
                                suspendedModel = item;
                                break;
                            }
                        }
                        // For example, one SUSPENDED widget with the flag TRUE gives (true, true).
                        // A list with neither status gives (true, false).
                        if (suspendedModel != null) {
                            fragment.updateTorledorWidget(true, true);
                            return;
                        }
                        fragment.updateTorledorWidget(true, false);
                        return;
                    }
                    fragment.updateTorledorWidget(false, false);
                }
                return;
            }
            case 16: {
                DataEnrichmentPrivacyFragment fragment = (DataEnrichmentPrivacyFragment) this.owner;
                // The value is unboxed to a primitive boolean. Navigation to
                // DataEnrichmentCompleted happens only when it is true.
                boolean accepted = (Boolean) obj;
                if (accepted) {
                    fragment.navigate(NavigationEvent.DataEnrichmentCompleted.INSTANCE);
                }
                return;
            }
            case 17: {
                AdvancedFiltersFragment fragment = (AdvancedFiltersFragment) this.owner;
                Boolean done = (Boolean) obj;
                // Only an explicit TRUE pops the back stack and closes the filters. FALSE or null
                // leaves the screen open.
                if (Intrinsics.areEqual(done, Boolean.TRUE)) {
                    fragment.requireActivity().getSupportFragmentManager().popBackStack();
                }
                return;
            }
            case 18: {
                OnBoardingActivity activity = (OnBoardingActivity) this.owner;
                HomeNavEventData data = new HomeNavEventData(null, 1);
                // This starts the home activity through the activity's own postNavEvent, with the
                // same data as kind 4.
                activity.postNavEvent(new NavigationEvent.HomeActivityStart<>(data));
                return;
            }
            case 19: {
                IntroFragment fragment = (IntroFragment) this.owner;
                SingleEvent event = (SingleEvent) obj;
                // The page list is taken from the event once. The carousel setup below runs only
                // when that content is non-null.
                List pages = (List) event.getContentIfNotHandled();
                if (pages != null) {
                    IntroAdapter introAdapter = new IntroAdapter(pages);
                    ((IntroBinding) fragment.getBinding()).imageCarousel.setTimer(3000L);
                    ((IntroBinding) fragment.getBinding()).imageCarousel.setSmoothScroll(false);
                    ViewPager2 viewPager = ((IntroBinding) fragment.getBinding()).imageCarousel.getViewPager();
                    viewPager.setAdapter(introAdapter);
                    // The page-change callback gets the fragment and the same page list that the
                    // adapter displays.
                    IntroPageCallback introPageCallback = new IntroPageCallback(fragment, pages);
                    // The adapter is attached before the callback and the page indicator are
                    // connected to the same ViewPager2.
                    viewPager.registerOnPageChangeCallback(introPageCallback);
                    ((IntroBinding) fragment.getBinding()).pageIndicator.setViewPager2(((IntroBinding) fragment.getBinding()).imageCarousel.getViewPager());
                    ((IntroBinding) fragment.getBinding()).imageCarousel.setListener(new TimerListener(fragment));
                    ((IntroBinding) fragment.getBinding()).skipButton.setOnClickListener(new OnboardingClickListener(fragment, 1));
                }
                return;
            }
            case 20: {
                ParkingRatesFragment fragment = (ParkingRatesFragment) this.owner;
                TimeSchedule timeSchedule = (TimeSchedule) obj;
                Day day = timeSchedule.getDay();
                // The day label is optional. With no day, the day text keeps whatever it showed
                // before.
                if (day != null) {
                    TextView textView = ((ParkingRatesBinding) fragment.getBinding()).dayText;
                    Context requireContext = fragment.requireContext();
                    textView.setText(StrutturasUtilsKt.mapDayToString(requireContext, day));
                }
                RecyclerView recyclerView = ((ParkingRatesBinding) fragment.getBinding()).timeRangesList;
                List<TimeRange> timeRanges = timeSchedule.getTimeRanges();
                // Null time ranges become an empty list, so the adapter is always given a list and
                // the view shows no rows.
                List ranges = timeRanges == null ? CollectionsKt.emptyList() : timeRanges;
                recyclerView.setAdapter(new PriceRangeAdapter(ranges));
                return;
            }
            case 21: {
                NavigableFragment fragment = (ParkingAccessFragment2) this.owner;
                SingleEvent event = (SingleEvent) obj;
                // A Parked status that has not yet been consumed opens the active-stop details for
                // its parking and stop. A null result does nothing.
                UserParkingStatus.Parked parked = (UserParkingStatus.Parked) event.getContentIfNotHandled();
                if (parked != null) {
                    Parking parking = parked.getParking();
                    ActiveStopItem stop = parked.getStop();
                    ParkingActiveStopDetailsEventData data = new ParkingActiveStopDetailsEventData(parking, stop);
                    fragment.navigate(new NavigationEvent.ParkingActivityStrutturaActiveStopDetails(data));
                }
                return;
            }
            case 22: {
                ParkingTabFragment fragment = (ParkingTabFragment) this.owner;
                // The emitted Integer is unboxed to the tab index to select.
                int tabPosition = (Integer) obj;
                TabLayout.Tab rawTabAt = ((ParkingTabBinding) fragment.getBinding()).parkingTabLayout.getRawTabAt(tabPosition);
                // When there is no tab at that index, nothing is selected and no permission check
                // runs.
                if (rawTabAt != null) {
                    ((ParkingTabBinding) fragment.getBinding()).parkingTabLayout.selectRawTab(rawTabAt);
                    // The result follows PermissionChecker's constants: 0 is PERMISSION_GRANTED,
                    // -1 is PERMISSION_DENIED and -2 is PERMISSION_DENIED_APP_OP.
                    int checkSelfPermission = PermissionChecker.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION");
                    // When the permission is denied either way, a request is launched only for tab
                    // 1. When it is granted, the branch only logs. For example, selecting tab 0
                    // without the permission asks for nothing.
                    if (checkSelfPermission != -2 && checkSelfPermission != -1) {
                        if (checkSelfPermission == 0) {
                            Object[] args = new Object[0];
                            Timber.d("onLocationPermissionsGranted", args);
                        }
                    } else if (tabPosition == 1) {
                        fragment.foregroundLocationLauncher.launch("android.permission.ACCESS_FINE_LOCATION", null);
                    }
                }
                return;
            }
            case 23: {
                AddressSearchFragment fragment = (AddressSearchFragment) this.owner;
                FetchPlaceResponse fetchPlaceResponse = (FetchPlaceResponse) obj;
                // The address stays null when the response is null, the place is null, or the
                // place has no formatted address.
                String address = null;
                if (fetchPlaceResponse != null) {
                    Place place = fetchPlaceResponse.getPlace();
                    if (place != null) {
                        address = place.getFormattedAddress();
                    }
                }
                KeywordSearchViewModel keywordViewModel = fragment.getSearchViewModel();
                // The keyword is always pushed, using an empty string when there is no address,
                // even if no location follows.
                String keyword = address != null ? address : "";
                keywordViewModel.newKeywordSearch.setValue(keyword);
                if (fetchPlaceResponse != null) {
                    Place place = fetchPlaceResponse.getPlace();
                    if (place != null) {
                        // Only a place with a location sets newLocation and closes the search with
                        // a back press. Without a location the search screen stays open with the
                        // keyword already updated.
                        LatLng latLng = place.getLocation();
                        if (latLng != null) {
                            KeywordSearchViewModel locationViewModel = fragment.getSearchViewModel();
                            locationViewModel.newLocation.setValue(latLng);
                            fragment.requireActivity().onBackPressed();
                        }
                    }
                }
                return;
            }
            case 24: {
                ParkingDetailFragment fragment = (ParkingDetailFragment) this.owner;
                Address address = (Address) obj;
                // A null address is ignored. Otherwise the first address line is shown in the
                // detail's address field.
                if (address != null) {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentParkingDetailBinding) binding).address.setValue(address.getAddressLine(0));
                }
                return;
            }
            case 25: {
                BluLinesDetailFragment fragment = (BluLinesDetailFragment) this.owner;
                List eventList = (List) obj;
                // firstOrNull returns null for an empty list, and also when the list's first
                // element is null.
                AuthEvent authEvent = (AuthEvent) CollectionsKt.firstOrNull(eventList);
                // When events are pending, the start button gets a click handler holding the whole
                // list, and no navigation happens yet.
                if (authEvent != null) {
                    ((FragmentStrisceBluDetailParkingBinding) fragment.getBinding()).btnStart.setOnClickListener(new ClickHandler(fragment, eventList));
                } else {
                    // With no pending events, this goes straight to setting the parking, using the
                    // item, position, talloncino flag and city code stored on the fragment.
                    BluLinesItem bluLinesItem = fragment.bluLinesItem;
                    LatLng latLng = fragment.latLng;
                    boolean requireTalloncino = fragment.requireTalloncino;
                    String cityCode = fragment.cityCode;
                    // The city code is a late-initialised property reported as mCityCode. Reaching
                    // this branch before it is set throws instead of navigating.
                    if (cityCode == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCityCode");
                        throw null;
                    }
                    SetParkingNavEventData data = new SetParkingNavEventData(bluLinesItem, latLng, requireTalloncino, cityCode);
                    fragment.navigate(new NavigationEvent.ParkingActivitySetParking(data));
                }
                return;
            }
            case 26: {
                TalloncinoDialogFragment fragment = (TalloncinoDialogFragment) this.owner;
                // The dialog is dismissed first and then TalloncinoDismissed is emitted. The value
                // is ignored.
                fragment.dismiss();
                fragment.navigateTo(NavigationEvent.TalloncinoDismissed.INSTANCE);
                return;
            }
            case 27: {
                PaymentsActivity activity = (PaymentsActivity) this.owner;
                Boolean ready = (Boolean) obj;
                // Only an explicit TRUE triggers the current fragment. FALSE, null or the absence
                // of a current fragment does nothing.
                if (Intrinsics.areEqual(ready, Boolean.TRUE)) {
                    Fragment current = activity.getCurrentFragment();
                    if (current != null) {
                        // The runtime type of the current fragment decides the action: a PagoPA
                        // scanner posts its result, and a Beltano scanner submits its model.
                        if (current instanceof PagoPAScannerFragment) {
                            ((PagoPAScannerFragment) current).postPagoPAResult();
                        } else if (current instanceof BeltanoScannerFragment) {
                            ((BeltanoScannerFragment) current).submitBeltanoModel();
                        } else {
                            // Any other current fragment is only logged at debug level.
                            Object[] args = new Object[0];
                            Timber.d("not handled", args);
                        }
                    }
                }
                return;
            }
            case 28: {
                BeltanoScannerFragment fragment = (BeltanoScannerFragment) this.owner;
                SingleEvent event = (SingleEvent) obj;
                // The permission answer is read once. A consumed or null event does nothing.
                Boolean allowed = (Boolean) event.getContentIfNotHandled();
                if (allowed != null) {
                    if (allowed) {
                        fragment.submitBeltanoModel();
                    } else {
                        // A FALSE answer starts the mandatory-data flow from payments, with origin
                        // BOLLETTINI, a false flag and an empty list.
                        MissingMandatoryDataFlowNavEventData data = new MissingMandatoryDataFlowNavEventData(
                                OriginFlow.BOLLETTINI, false, CollectionsKt.emptyList());
                        fragment.navigate(new NavigationEvent.StartMandatoryDataFlowFromPayments(data));
                    }
                }
                return;
            }
            case 30: {
                MyVehicleDetailsFragment fragment = (MyVehicleDetailsFragment) this.owner;
                // The vehicle's removal (VehicleActionListener): TRUE once it is deleted, and the
                // details close on the list; a failed call gives FALSE and the screen stays.
                if (Intrinsics.areEqual(obj, Boolean.TRUE)) {
                    fragment.requireActivity().getSupportFragmentManager().popBackStack();
                }
                return;
            }
            // Only kind 29 arrives here, because every other kind that a constructor sets has its
            // own case label.
            default: {
                PaymentsSummaryFragment fragment = (PaymentsSummaryFragment) this.owner;
                SingleEvent singleEvent = (SingleEvent) obj;
                // Both the event and its unconsumed content must be non-null. The content itself
                // is not used beyond this check.
                if (singleEvent != null && singleEvent.getContentIfNotHandled() != null) {
                    FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    BeltanoModel beltanoModel = fragment.beltanoModel;
                    // The beltano model must be set before the event fires, otherwise
                    // checkNotNull throws.
                    Intrinsics.checkNotNull(beltanoModel);
                    PayTipperFragment payTipperFragment = new PayTipperFragment();
                    Bundle bundle = new Bundle();
                    // The model goes to the tipper dialog as a Parcelable argument, and the dialog
                    // is shown under the PayTipperWebViewFr tag.
                    bundle.putParcelable("argBeltanoModel", beltanoModel);
                    payTipperFragment.setArguments(bundle);
                    payTipperFragment.show(supportFragmentManager, "PayTipperWebViewFr");
                }
                return;
            }
        }
    }
}
