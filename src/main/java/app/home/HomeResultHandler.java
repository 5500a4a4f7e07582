/*
 * Routes the home screen's activity results and navigation events for a HomeActivity. One class
 * serves as several callbacks and picks its behaviour from the type code it was built with. As an
 * activity-result callback it reads the result code and the RELOAD_USER extra, then refreshes
 * torledor widgets or product pages, switches tabs or warns business users. Type 3 starts an
 * asynchronous session-token check whose Boolean answer comes back into a new instance of type 6.
 * As a Consumer, type 5 maps each NavigationEvent subtype to an activity start, launcher call, tab
 * switch, fragment transaction or dialog, and any other type opens payments when that Boolean is
 * true. Shared state lives on the activity and in the static UserRepository.mobUser.
 */
package app.home;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import app.auth.AuthEvent;


import app.dialog.NavigableFragment;
import app.dialog.NoOpDialogListener;

import io.reactivex.internal.functions.Functions;

import app.dialogs.GenericErrorDialog;



import it.nornevel.move.R;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.authentication.AuthenticationActivity;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.menu.MenuActivity;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.payments.PaymentsActivity;
import it.nornevel.move.core.privacy.PrivacyActivity;
import it.nornevel.move.core.torledor.model.NavigationProcessView;
import it.nornevel.move.core.torledor.model.TorledorProcessoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;


import app.nav.event.DiscountCodeNavEventData;
import app.nav.event.LegalNotesNavEventData;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import flow.OriginFlow;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;
import app.nav.event.TorledorProdottoPocketModelNavEventData;




import app.parking.SessionManager;

import app.torledor.ui2.TelepedaggiSupportFragment;
import app.torledor.ui2.ValidationFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import it.nornevel.move.core.home.HomeTopBarFragment;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import torledor.offers.TelepedaggiAfterSalesViewModel;


import app.user.UserRepository;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import androidx.fragment.app.FragmentTransaction;

/**
 * Implements both ActivityResultCallback and Consumer so the activity can register one class for
 * every result launcher and Rx subscription, with each instance fixed to one behaviour by its type
 * code. The code here shows types 0 to 3 used as result callbacks, 5 as the navigation-event
 * consumer and 6 as the token-check consumer. Passing an instance to the wrong API makes the casts
 * below fail.
 */
public final class HomeResultHandler implements ActivityResultCallback, Consumer {
    /** Selects which of the home screen callbacks this instance implements. */
    public final int type;
    /**
     * Target of every action. Its launchers, view models, fragment manager and disposables are
     * read at call time, so the activity must still be alive when a callback fires.
     */
    public final HomeActivity activity;

    @Override
    public void onActivityResult(Object o) {
        // Dispatches on type through nested inequality tests: 0 reaches the final else, 1, 2 and 3
        // reach their own blocks, and anything else falls into the innermost branch. Every branch
        // casts o to ActivityResult, so this method only accepts results from the ActivityResult
        // API.
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Any type other than 0 to 3 lands here; a result code of 2 switches to
                        // the torledor tab and any other code does nothing.
                        HomeActivity baseActivity = this.activity;
                        ActivityResult result = (ActivityResult) o;
                        if (result.getResultCode() == 2) {
                            baseActivity.selectTab(BaseActivity.TabDestination.TORLEDOR);
                        }
                        return;
                    }
                    // Type 3 acts only when the result code is 1 (Activity.RESULT_FIRST_USER, not
                    // RESULT_OK) and the returned Intent carries RELOAD_USER. Every other result,
                    // including a missing Intent, returns without effect.
                    HomeActivity homeActivity2 = this.activity;
                    ActivityResult result2 = (ActivityResult) o;
                    if (result2.getResultCode() == 1) {
                        Intent intent2 = result2.getData();
                        Bundle bundle2 = intent2 == null ? null : intent2.getExtras();
                        // Only the presence of the key is checked; its value is never read. A null
                        // Intent or null extras short-circuits to false.
                        if (bundle2 != null && bundle2.containsKey("RELOAD_USER")) {
                            CompositeDisposable disposables = homeActivity2.disposables;
                            // hasToken yields a Single that runs on the IO scheduler because of
                            // subscribeOn, and its answer is delivered on the main thread because
                            // of observeOn. The follow-up therefore runs where starting an
                            // activity is allowed.
                            Single q = SessionManager.INSTANCE.hasToken(homeActivity2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            // Type 6 is not 5, so the Boolean result goes to accept's default
                            // branch. That branch opens payments with NAV_ACTION_BOLLO when the
                            // token exists.
                            HomeResultHandler homeResultHandler = new HomeResultHandler(homeActivity2, 6);
                            Consumer consumer = Functions.ON_ERROR_MISSING;
                            Disposable callbackObserver = q.subscribe(homeResultHandler, consumer);
                            // Adding the subscription to the activity's CompositeDisposable means
                            // that disposing that container also cancels a token check still in
                            // flight.
                            disposables.add(callbackObserver);
                        }
                        return;
                    }
                    return;
                }
                // Type 2 ignores the result code and the returned data altogether. It reloads the
                // product page for any outcome, including cancellation, as long as the user is
                // strong.
                HomeActivity homeActivity3 = this.activity;
                ActivityResult result3 = (ActivityResult) o;
                NavigableFragment currentFragment2 = homeActivity3.getCurrentFragment2();
                // Throws NullPointerException when no current fragment is set. This happens before
                // the strong-user check, so a missing fragment fails even for users who would be
                // skipped.
                Objects.requireNonNull(currentFragment2);
                if (UserRepository.mobUser.isStrong()) {
                    // loadProductPage returns a LiveData, and it is observed with the activity as
                    // lifecycle owner. Updates stop when the activity is destroyed. Variant 0 of
                    // TorledorSubtitleObserver handles the emitted page.
                    homeActivity3.getTorledorActivityViewModel().loadProductPage(currentFragment2, true).observe(homeActivity3, new TorledorSubtitleObserver(homeActivity3, currentFragment2, 0));
                }
                return;
            }
            // Type 1 uses the same gate as type 3: result code 1 plus the RELOAD_USER key in the
            // returned extras.
            HomeActivity homeActivity4 = this.activity;
            ActivityResult result4 = (ActivityResult) o;
            if (result4.getResultCode() == 1) {
                Intent intent3 = result4.getData();
                Bundle bundle3 = intent3 == null ? null : intent3.getExtras();
                if (bundle3 != null && bundle3.containsKey("RELOAD_USER")) {
                    // The services tab is selected before the login check, so even a user who is
                    // not logged in lands on SERVIZI.
                    homeActivity4.selectTab(BaseActivity.TabDestination.SERVIZI);
                    // Both checks read the static mobUser at callback time, so they reflect
                    // whatever the finished activity wrote there.
                    if (UserRepository.mobUser.isLogged()) {
                        if (UserRepository.mobUser.isBusinessUser()) {
                            GenericErrorDialog.Companion companion = GenericErrorDialog.Companion;
                            String string = homeActivity4.getString(R.string.error_text_title);
                            String string2 = homeActivity4.getString(R.string.close_text);
                            // Builds the dialog from the error title string, a fixed message text
                            // and the close label. The unnamed null and numeric arguments are
                            // passed as given.
                            GenericErrorDialog genericErrorDialog = GenericErrorDialog.Companion.newInstance(companion, null, string, "Ti informiamo che non è possibile sottoscrivere il servizio ViaPass tramite App per i clienti business. Per sfruttare tutti i vantaggi dedicati alle Aziende recati presso la rete Agenziale Assinova!”", string2, null, null, null, 112);
                            // The listener is set before show, so the dialog has it from the
                            // moment it appears.
                            genericErrorDialog.listener = new NoOpDialogListener();
                            genericErrorDialog.show(homeActivity4.getSupportFragmentManager(), GenericErrorDialog.TAG);
                        } else {
                            NavigableFragment currentFragment22 = homeActivity4.getCurrentFragment2();
                            Objects.requireNonNull(currentFragment22);
                            // Same product-page reload as type 2, but observed with
                            // TorledorSubtitleObserver variant 1 and only for logged-in users who
                            // are not business users.
                            homeActivity4.getTorledorActivityViewModel().loadProductPage(currentFragment22, true).observe(homeActivity4, new TorledorSubtitleObserver(homeActivity4, currentFragment22, 1));
                        }
                    }
                }
            }
        } else {
            // Type 0 uses the same result-code-1 and RELOAD_USER gate, then reloads the torledor
            // widget instead of a product page.
            HomeActivity homeActivity5 = this.activity;
            ActivityResult result5 = (ActivityResult) o;
            if (result5.getResultCode() == 1) {
                Intent intent4 = result5.getData();
                Bundle bundle4 = intent4 == null ? null : intent4.getExtras();
                if (bundle4 != null && bundle4.containsKey("RELOAD_USER")) {
                    // Compares case-insensitively, so "STRONG" or "Strong" also match. A null
                    // service level does not match, and nothing is reloaded.
                    if (StringsKt.equals(UserRepository.mobUser.getServiceLevel(), "strong", true)) {
                        // The current fragment is passed as is, possibly null, unlike the type 1
                        // and type 2 branches, which require it.
                        homeActivity5.getTorledorViewModel().loadWidget(true, homeActivity5.getCurrentFragment2());
                    }
                }
            }
        }
    }

    public HomeResultHandler(HomeActivity homeActivity, int i) {
        this.type = i;
        this.activity = homeActivity;
    }

    @Override
    public void accept(Object obj) {
        // Set only by the torledor step mapping inside the type 5 branch.
        String str;
        // Type 5 handles NavigationEvent values. Every other type, including 6, goes to default
        // and must receive a Boolean.
        switch (this.type) {
            default: {
                HomeActivity homeActivity = this.activity;
                // Expected to be the hasToken answer. True opens PaymentsActivity with only the
                // NAV_ACTION_BOLLO action, and false does nothing.
                Boolean result = (Boolean) obj;
                if (result.booleanValue()) {
                    Bundle createActionOnlyBundle = NavEventBundleKt.createActionOnlyBundle(homeActivity, "NAV_ACTION_BOLLO", null, 2);
                    Intent intent = new Intent(homeActivity, PaymentsActivity.class);
                    // Every Intent built here repeats this step. The activity's current forward
                    // bundle, if any, is nested whole under BUNDLE_FORWARD_KEY, and then the new
                    // event's bundle is merged in as top-level extras. A null forward bundle just
                    // omits the key.
                    Bundle forwardBundle = NavEventBundleKt.getForwardBundle(homeActivity);
                    if (forwardBundle != null) {
                        intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                    }
                    // putExtras copies the bundle's entries into the Intent's own extras instead
                    // of nesting them.
                    intent.putExtras(createActionOnlyBundle);
                    homeActivity.startActivity(intent);
                    break;
                }
                break;
            }
            case 5: {
                HomeActivity homeActivity2 = this.activity;
                NavigationEvent message = (NavigationEvent) obj;
                // Events are tested in order with instanceof, and the first match wins. Only the
                // AuthActivityStart branch takes its action name from the event itself.
                if (message instanceof NavigationEvent.AuthActivityStart) {
                    Bundle createActionOnlyBundle2 = NavEventBundleKt.createActionOnlyBundle(homeActivity2, ((NavigationEvent.AuthActivityStart) message).startAction, null, 2);
                    Intent intent2 = new Intent(homeActivity2, AuthenticationActivity.class);
                    Bundle forwardBundle2 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle2 != null) {
                        intent2.putExtra("BUNDLE_FORWARD_KEY", forwardBundle2);
                    }
                    intent2.putExtras(createActionOnlyBundle2);
                    homeActivity2.startActivity(intent2);
                } else if (message instanceof NavigationEvent.ParkingActivitySendAction) {
                    NavigationEvent.ParkingActivitySendAction event = (NavigationEvent.ParkingActivitySendAction) message;
                    // Forwards the parking event's own action and data unchanged, so
                    // ParkingActivity decides what they mean.
                    Bundle createForwardBundle = NavEventBundleKt.createForwardBundle(homeActivity2, event.action, event.data);
                    Intent intent3 = new Intent(homeActivity2, ParkingActivity.class);
                    Bundle forwardBundle3 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle3 != null) {
                        intent3.putExtra("BUNDLE_FORWARD_KEY", forwardBundle3);
                    }
                    intent3.putExtras(createForwardBundle);
                    homeActivity2.startActivity(intent3);
                } else if (message instanceof NavigationEvent.StartMandatoryDataFlowForPayments) {
                    // Mandatory-data flows are started through a launcher instead of
                    // startActivity, so the outcome comes back to the callback that launcher
                    // registered. Payments use activityResultLauncher here, while torledor uses
                    // servicesTabLauncher, the landing uses torledorRefreshLauncher and the
                    // bullets flow uses offerLauncher.
                    ActivityResultLauncher<Intent> launcher = homeActivity2.activityResultLauncher;
                    Bundle createForwardBundleOrNull$default = NavEventBundleKt.createForwardBundleOrNull(homeActivity2, "NAV_ACTION_DISAMBIGUATION", ((NavigationEvent.StartMandatoryDataFlowForPayments) message).data, 4);
                    Intent intent4 = new Intent(homeActivity2, MissingMandatoryDataActivity.class);
                    Bundle forwardBundle4 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle4 != null) {
                        intent4.putExtra("BUNDLE_FORWARD_KEY", forwardBundle4);
                    }
                    // Every mandatory-data start uses the NAV_ACTION_DISAMBIGUATION action and
                    // differs only in its data and in the launcher that receives the result.
                    intent4.putExtras(createForwardBundleOrNull$default);
                    launcher.launch(intent4, null);
                    // Called right after launch so the new screen slides in; 0 means no exit
                    // animation for the home screen.
                    homeActivity2.overridePendingTransition(R.anim.slide_in, 0);
                } else if (message instanceof NavigationEvent.PrivacyTerms) {
                    Bundle createForwardBundle2 = NavEventBundleKt.createForwardBundle(homeActivity2, "NAV_ACTION_PRIVACY_TERMS", ((NavigationEvent.PrivacyTerms) message).data);
                    Intent intent5 = new Intent(homeActivity2, PrivacyActivity.class);
                    Bundle forwardBundle5 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle5 != null) {
                        intent5.putExtra("BUNDLE_FORWARD_KEY", forwardBundle5);
                    }
                    intent5.putExtras(createForwardBundle2);
                    homeActivity2.startActivity(intent5);
                } else if (message instanceof NavigationEvent.StartMandatoryDataFlowForTorledor) {
                    // Same flow as for payments, but its result returns through
                    // servicesTabLauncher.
                    ActivityResultLauncher<Intent> launcher2 = homeActivity2.servicesTabLauncher;
                    Bundle createForwardBundleOrNull$default2 = NavEventBundleKt.createForwardBundleOrNull(homeActivity2, "NAV_ACTION_DISAMBIGUATION", ((NavigationEvent.StartMandatoryDataFlowForTorledor) message).data, 4);
                    Intent intent6 = new Intent(homeActivity2, MissingMandatoryDataActivity.class);
                    Bundle forwardBundle6 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle6 != null) {
                        intent6.putExtra("BUNDLE_FORWARD_KEY", forwardBundle6);
                    }
                    intent6.putExtras(createForwardBundleOrNull$default2);
                    launcher2.launch(intent6, null);
                    homeActivity2.overridePendingTransition(R.anim.slide_in, 0);
                } else if (message instanceof NavigationEvent.ShowServicesTab) {
                    // Only switches tab, with no Intent and no forward bundle.
                    homeActivity2.selectTab(BaseActivity.TabDestination.SERVIZI);
                } else if (message instanceof NavigationEvent.ServizioAssistenzaFragment) {
                    // Both support entries open MenuActivity and differ only in the action name,
                    // which picks the screen there.
                    Bundle createForwardBundle3 = NavEventBundleKt.createForwardBundle(homeActivity2, "NAV_ACTION_SERVIZIO_ASSISTENZA", ((NavigationEvent.ServizioAssistenzaFragment) message).data);
                    Intent intent7 = new Intent(homeActivity2, MenuActivity.class);
                    Bundle forwardBundle7 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle7 != null) {
                        intent7.putExtra("BUNDLE_FORWARD_KEY", forwardBundle7);
                    }
                    intent7.putExtras(createForwardBundle3);
                    homeActivity2.startActivity(intent7);
                } else if (message instanceof NavigationEvent.OpenServizioAssistenzaWithFrequentQuestion) {
                    // Variant of the previous branch that asks MenuActivity for the
                    // frequent-questions view.
                    Bundle createForwardBundle4 = NavEventBundleKt.createForwardBundle(homeActivity2, "NAV_ACTION_SERVIZIO_ASSISTENZA_WITH_FREQUENT_QUESTIONS", ((NavigationEvent.OpenServizioAssistenzaWithFrequentQuestion) message).data);
                    Intent intent8 = new Intent(homeActivity2, MenuActivity.class);
                    Bundle forwardBundle8 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle8 != null) {
                        intent8.putExtra("BUNDLE_FORWARD_KEY", forwardBundle8);
                    }
                    intent8.putExtras(createForwardBundle4);
                    homeActivity2.startActivity(intent8);
                } else if (message instanceof NavigationEvent.TorledorActivityLaunch) {
                    NavigationEvent.TorledorActivityLaunch navigationEvent = (NavigationEvent.TorledorActivityLaunch) message;
                    // The event's processo and pocket model travel as the forwarded data, but the
                    // step that picks the action comes from the view model's own process.
                    TorledorProcessoModel processo = navigationEvent.processo;
                    TorledorProdottoPocketModel prodottoPocketModel = navigationEvent.prodottoPocketModel;
                    NavigationProcessView navProcess = navigationEvent.navigationProcessView;
                    // Only VIEW_PROCESS_STEP starts anything, and every other value does nothing.
                    // Java's enum switch needs navProcess to be non-null, or it throws
                    // NullPointerException.
                    switch (navProcess) {
                        case VIEW_PROCESS_STEP: {
                            // Reads the step the sale process is currently at in the activity's
                            // torledor view model, not the step carried by the event.
                            TorledorProcessoModel processo2 = homeActivity2.getTorledorActivityViewModel().process;
                            Integer currentStep = processo2.getCurrentStep();
                            // Maps the step to an action: 0 to 5 give STEP1 to STEP6, 6 gives
                            // FEEDBACK_OK, and -1 gives PAYMENT_KO. A null or any other value
                            // gives the empty string. For example, a current step of 3 fails the
                            // tests for 0, 1 and 2, passes at 3, and yields
                            // NAV_ACTION_TORLEDOR_PAYMENT_STEP4.
                            if (currentStep == null || currentStep.intValue() != 0) {
                                if (currentStep == null || currentStep.intValue() != 1) {
                                    if (currentStep == null || currentStep.intValue() != 2) {
                                        if (currentStep == null || currentStep.intValue() != 3) {
                                            if (currentStep == null || currentStep.intValue() != 4) {
                                                if (currentStep == null || currentStep.intValue() != 5) {
                                                    if (currentStep == null || currentStep.intValue() != 6) {
                                                        // Step -1 yields NAV_ACTION_TORLEDOR_PAYMENT_KO
                                                        // whenever the process message is non-null, and the
                                                        // empty string when the message is null.
                                                        if (currentStep == null || currentStep.intValue() != -1) {
                                                            str = "";
                                                        } else {
                                                            String message2 = processo2.getMessage();
                                                            if (message2 == null) {
                                                                str = null;
                                                            } else {
                                                                String string = homeActivity2.getString(R.string.telepedaggi_error_ko_credit);
                                                                StringsKt.contains(message2, string, false);
                                                                str = "NAV_ACTION_TORLEDOR_PAYMENT_KO";
                                                            }
                                                            if (str == null) {
                                                                str = "";
                                                            }
                                                        }
                                                    } else {
                                                        str = "NAV_ACTION_TORLEDOR_FEEDBACK_OK";
                                                    }
                                                } else {
                                                    str = "NAV_ACTION_TORLEDOR_CONTRACT_SIGNATURE_STEP6";
                                                }
                                            } else {
                                                str = "NAV_ACTION_TORLEDOR_DEVICE_STEP5";
                                            }
                                        } else {
                                            str = "NAV_ACTION_TORLEDOR_PAYMENT_STEP4";
                                        }
                                    } else {
                                        str = "NAV_ACTION_TORLEDOR_PRE_CONTRACT_INFO_STEP3";
                                    }
                                } else {
                                    str = "NAV_ACTION_TORLEDOR_PERSONAL_DATA_STEP2";
                                }
                            } else {
                                str = "NAV_ACTION_TORLEDOR_COMP_PACCHETTO_STEP1";
                            }
                            // An empty action string is still forwarded, so
                            // TorledorVenditaActivity opens even for unmapped steps.
                            Bundle createForwardBundle5 = NavEventBundleKt.createForwardBundle(homeActivity2, str, new TorledorProdottoPocketModelNavEventData(processo, prodottoPocketModel));
                            Intent intent9 = new Intent(homeActivity2, TorledorVenditaActivity.class);
                            Bundle forwardBundle9 = NavEventBundleKt.getForwardBundle(homeActivity2);
                            if (forwardBundle9 != null) {
                                intent9.putExtra("BUNDLE_FORWARD_KEY", forwardBundle9);
                            }
                            intent9.putExtras(createForwardBundle5);
                            homeActivity2.startActivity(intent9);
                            break;
                        }
                        // Values other than VIEW_PROCESS_STEP fall through here and nothing is
                        // started.
                        default:
                            break;
                    }
                } else if (message instanceof NavigationEvent.TlpdPostVenditaGaranziaSinistri) {
                    // The after-sales events from here on each open LanroTorActivity with a fixed
                    // action name, plus the event's data where it has any. Only the action tells
                    // that activity which page to show.
                    Bundle createForwardBundle6 = NavEventBundleKt.createForwardBundle(homeActivity2, "NAV_ACTION_TLPD_GARANZIE_SINISTRI", ((NavigationEvent.TlpdPostVenditaGaranziaSinistri) message).data);
                    Intent intent10 = new Intent(homeActivity2, LanroTorActivity.class);
                    Bundle forwardBundle10 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle10 != null) {
                        intent10.putExtra("BUNDLE_FORWARD_KEY", forwardBundle10);
                    }
                    intent10.putExtras(createForwardBundle6);
                    homeActivity2.startActivity(intent10);
                } else if (message instanceof NavigationEvent.TlpdSpeseFattura) {
                    Bundle createForwardBundle7 = NavEventBundleKt.createForwardBundle(homeActivity2, "NAV_ACTION_TLPD_SPESE_DA_FATTURARE", ((NavigationEvent.TlpdSpeseFattura) message).data);
                    Intent intent11 = new Intent(homeActivity2, LanroTorActivity.class);
                    Bundle forwardBundle11 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle11 != null) {
                        intent11.putExtra("BUNDLE_FORWARD_KEY", forwardBundle11);
                    }
                    intent11.putExtras(createForwardBundle7);
                    homeActivity2.startActivity(intent11);
                } else if (message instanceof NavigationEvent.TlpdListaFatture) {
                    Bundle createForwardBundle8 = NavEventBundleKt.createForwardBundle(homeActivity2, "NAV_ACTION_TLPD_LISTA_FATTURE", ((NavigationEvent.TlpdListaFatture) message).data);
                    Intent intent12 = new Intent(homeActivity2, LanroTorActivity.class);
                    Bundle forwardBundle12 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle12 != null) {
                        intent12.putExtra("BUNDLE_FORWARD_KEY", forwardBundle12);
                    }
                    intent12.putExtras(createForwardBundle8);
                    homeActivity2.startActivity(intent12);
                } else if (message instanceof NavigationEvent.TlpdPostVenditaStoricoMovimenti) {
                    Bundle createForwardBundle9 = NavEventBundleKt.createForwardBundle(homeActivity2, "NAV_ACTION_TLPD_STORICO_MOVIMENTI", ((NavigationEvent.TlpdPostVenditaStoricoMovimenti) message).data);
                    Intent intent13 = new Intent(homeActivity2, LanroTorActivity.class);
                    Bundle forwardBundle13 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle13 != null) {
                        intent13.putExtra("BUNDLE_FORWARD_KEY", forwardBundle13);
                    }
                    intent13.putExtras(createForwardBundle9);
                    homeActivity2.startActivity(intent13);
                } else if (message instanceof NavigationEvent.TlpdPostVenditaSupportLanding) {
                    Bundle createForwardBundle10 = NavEventBundleKt.createForwardBundle(homeActivity2, "NAV_ACTION_TLPD_SUPPORT_LANDING", ((NavigationEvent.TlpdPostVenditaSupportLanding) message).data);
                    Intent intent14 = new Intent(homeActivity2, LanroTorActivity.class);
                    Bundle forwardBundle14 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle14 != null) {
                        intent14.putExtra("BUNDLE_FORWARD_KEY", forwardBundle14);
                    }
                    intent14.putExtras(createForwardBundle10);
                    homeActivity2.startActivity(intent14);
                } else if (message instanceof NavigationEvent.TlpdPostVenditaProfile) {
                    Bundle createForwardBundle11 = NavEventBundleKt.createForwardBundle(homeActivity2, "NAV_ACTION_TLPD_PROFILE", ((NavigationEvent.TlpdPostVenditaProfile) message).data);
                    Intent intent15 = new Intent(homeActivity2, LanroTorActivity.class);
                    Bundle forwardBundle15 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle15 != null) {
                        intent15.putExtra("BUNDLE_FORWARD_KEY", forwardBundle15);
                    }
                    intent15.putExtras(createForwardBundle11);
                    homeActivity2.startActivity(intent15);
                } else if (message instanceof NavigationEvent.StartMandatoryDataFlowFromTorledorLanding) {
                    // Same mandatory-data flow, with the result routed to torledorRefreshLauncher.
                    ActivityResultLauncher<Intent> launcher3 = homeActivity2.torledorRefreshLauncher;
                    Bundle createForwardBundleOrNull$default3 = NavEventBundleKt.createForwardBundleOrNull(homeActivity2, "NAV_ACTION_DISAMBIGUATION", ((NavigationEvent.StartMandatoryDataFlowFromTorledorLanding) message).data, 4);
                    Intent intent16 = new Intent(homeActivity2, MissingMandatoryDataActivity.class);
                    Bundle forwardBundle16 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle16 != null) {
                        intent16.putExtra("BUNDLE_FORWARD_KEY", forwardBundle16);
                    }
                    intent16.putExtras(createForwardBundleOrNull$default3);
                    launcher3.launch(intent16, null);
                    homeActivity2.overridePendingTransition(R.anim.slide_in, 0);
                } else if (message instanceof NavigationEvent.TlpdFaq) {
                    // The FAQ carries no data, so only the action is sent.
                    Bundle createActionOnlyBundle3 = NavEventBundleKt.createActionOnlyBundle(homeActivity2, "NAV_ACTION_TLPD_FAQ", null, 2);
                    Intent intent17 = new Intent(homeActivity2, LanroTorActivity.class);
                    Bundle forwardBundle17 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle17 != null) {
                        intent17.putExtra("BUNDLE_FORWARD_KEY", forwardBundle17);
                    }
                    intent17.putExtras(createActionOnlyBundle3);
                    homeActivity2.startActivity(intent17);
                } else if (message instanceof NavigationEvent.TlpdNoteLegali) {
                    String noteLegali = ((NavigationEvent.TlpdNoteLegali) message).noteLegali;
                    // The raw legal-notes string is wrapped in LegalNotesNavEventData, because the
                    // forward bundle takes event-data objects rather than plain strings.
                    Bundle createForwardBundle12 = NavEventBundleKt.createForwardBundle(homeActivity2, "NAV_ACTION_TLPD_NOTE_LEGALI", new LegalNotesNavEventData(noteLegali));
                    Intent intent18 = new Intent(homeActivity2, LanroTorActivity.class);
                    Bundle forwardBundle18 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle18 != null) {
                        intent18.putExtra("BUNDLE_FORWARD_KEY", forwardBundle18);
                    }
                    intent18.putExtras(createForwardBundle12);
                    homeActivity2.startActivity(intent18);
                } else if (message instanceof NavigationEvent.TlpdPartnerPage) {
                    String codiceSconto = ((NavigationEvent.TlpdPartnerPage) message).codiceSconto;
                    // The discount code is wrapped the same way, in DiscountCodeNavEventData.
                    Bundle createForwardBundle13 = NavEventBundleKt.createForwardBundle(homeActivity2, "NAV_ACTION_TLPD_PARTNERS", new DiscountCodeNavEventData(codiceSconto));
                    Intent intent19 = new Intent(homeActivity2, LanroTorActivity.class);
                    Bundle forwardBundle19 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle19 != null) {
                        intent19.putExtra("BUNDLE_FORWARD_KEY", forwardBundle19);
                    }
                    intent19.putExtras(createForwardBundle13);
                    homeActivity2.startActivity(intent19);
                } else if (message instanceof NavigationEvent.TlpdAssistanceForm) {
                    FragmentManager supportFragmentManager = homeActivity2.getSupportFragmentManager();
                    NavigationEvent.TlpdAssistanceForm assistanceForm = (NavigationEvent.TlpdAssistanceForm) message;
                    TelepedaggiPVMovimentModel moviment = assistanceForm.moviment;
                    String flow = assistanceForm.flow;
                    // Unlike the other events, this one shows a fragment inside the home activity.
                    // The selected movement is passed as a Parcelable argument and the flow name
                    // as a string.
                    TelepedaggiSupportFragment telepedaggiSupportFragment = new TelepedaggiSupportFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("MOVIMENT_SELECTED", moviment);
                    bundle.putString("KEY_FLOW", flow);
                    telepedaggiSupportFragment.setArguments(bundle);
                    try {
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. Any earlier
                        // support-fragment entry and everything above it are popped before the
                        // replace, so the back stack keeps at most one entry with this name.
                        supportFragmentManager.popBackStackImmediate("TelepedaggiPVSupportFragment", 1);
                        transaction.replace(R.id.mobContainer, telepedaggiSupportFragment, "TelepedaggiPVSupportFragment");
                        transaction.addToBackStack("TelepedaggiPVSupportFragment");
                        transaction.commit();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                } else if (message instanceof NavigationEvent.OpenTorledorTab) {
                    // The pending-redirect flag is set before the tab switch, so it is already
                    // true when the torledor tab is selected.
                    homeActivity2.setHasPendingRedirect(true);
                    homeActivity2.selectTab(BaseActivity.TabDestination.TORLEDOR);
                } else if (message instanceof NavigationEvent.ShowStrongUserFlowBulletsFragment) {
                    ActivityResultLauncher<Intent> launcher4 = homeActivity2.offerLauncher;
                    // Requests only strong authentication, with SALE_TORLEDOR as the origin. The
                    // result comes back through offerLauncher.
                    List requestedData = CollectionsKt.listOf(AuthEvent.StrongAuthentication.INSTANCE);
                    Bundle createForwardBundleOrNull$default4 = NavEventBundleKt.createForwardBundleOrNull(homeActivity2, "NAV_ACTION_DISAMBIGUATION", new MissingMandatoryDataFlowNavEventData(OriginFlow.SALE_TORLEDOR, true, requestedData), 4);
                    Intent intent20 = new Intent(homeActivity2, MissingMandatoryDataActivity.class);
                    Bundle forwardBundle20 = NavEventBundleKt.getForwardBundle(homeActivity2);
                    if (forwardBundle20 != null) {
                        intent20.putExtra("BUNDLE_FORWARD_KEY", forwardBundle20);
                    }
                    intent20.putExtras(createForwardBundleOrNull$default4);
                    launcher4.launch(intent20, null);
                    homeActivity2.overridePendingTransition(R.anim.slide_in, 0);
                } else if (message instanceof NavigationEvent.OpenDeviceValidation || message instanceof NavigationEvent.DeviceValidation) {
                    // The active contract's device that waits for its validation (as TopBarIbanDialogListener finds it), in
                    // its validation (as TelepedaggiPvProfileFragment.openDeviceMonitoring opens it).
                    TelepedaggiAfterSalesViewModel afterSales = new ViewModelProvider(homeActivity2).get(TelepedaggiAfterSalesViewModel.class);
                    // The contract currently held by the after-sales view model, which is scoped
                    // to the activity through ViewModelProvider.
                    String contractId = afterSales.getContractId();
                    List<TelepedaggiContractDetailModel> details = HomeTopBarFragment.widgetViewModelOf(homeActivity2).getDetailListState().getValue();
                    // A details list not yet loaded (null) is treated as empty, so nothing is
                    // shown.
                    for (TelepedaggiContractDetailModel detail : details != null ? details : CollectionsKt.<TelepedaggiContractDetailModel>emptyList()) {
                        // Objects.equals is null-safe, so a null contract id matches only details
                        // whose id is also null. Details without a device list are skipped.
                        if (Objects.equals(detail.getContractId(), contractId) && detail.getDeviceList() != null) {
                            for (TelepedaggiPVDeviceModel device : detail.getDeviceList()) {
                                // Only the first device in DA_VALIDARE state of the first matching
                                // contract gets the dialog. If no device is waiting, the event
                                // does nothing.
                                if (device.getState() == TelepedaggiDeviceStatus.DA_VALIDARE) {
                                    ValidationFragment.Companion.create(device, null).show(homeActivity2.getSupportFragmentManager(), "ValidationFragment");
                                    // The close of a validated device asks the contract again into the LiveData that
                                    // loadContractDetail gives (getDevices): the top bar's view model takes it, whose contract
                                    // details the services tab's pages and the live rows show (observed once, from the first).
                                    LiveData<TelepedaggiContractDetailModel> reloaded = afterSales.loadContractDetail(null, contractId, false);
                                    if (!reloaded.hasObservers()) {
                                        reloaded.observe(homeActivity2, HomeTopBarFragment.widgetViewModelOf(homeActivity2)::updateDetail);
                                    }
                                    // Returning here skips the remaining devices and contracts, so
                                    // at most one validation dialog opens per event.
                                    return;
                                }
                            }
                        }
                    }
                } else if (message instanceof NavigationEvent.NoAction) {
                    // NoAction is logged as NOTHING and any unmatched event as Skip, both at debug
                    // level, so neither starts anything.
                    Timber.d("NOTHING", new Object[0]);
                } else {
                    Timber.d("Skip", new Object[0]);
                }
                break;
            }
        }
    }
}
