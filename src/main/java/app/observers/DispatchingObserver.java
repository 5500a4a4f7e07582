/*
 * Routes LiveData emissions to screen-specific UI updates for payment, privacy, refueling,
 * address, document and toll-device screens. It uses one Observer class for all of them. Each
 * constructor stores its fragment or binding in target together with a fixed kind. onChanged
 * switches on kind, casts target and the emitted value to the types that branch expects, and then
 * updates views, starts navigation or shows a dialog. Many branches unwrap a SingleEvent first,
 * and they do nothing when that event or its content is null. Kind 25 is handed to
 * applyMovementFilter, which maps a saved filter selection back onto spinners and radio buttons.
 */
package app.observers;

import kotlin.text.StringsKt;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.EldaZa.us.mobility.network.model.UserTerminiCondizioniTestoMobilityPaymentRequest;

import app.adapters.DiscountAdapter;

import app.billing.AddCreditCardFragment;
import app.billing.BooleanIsTrueCheck;
import app.billing.PaymentManagementFragment;

import app.binding.CardButtonGridBinding;
import app.binding.CardItemBinding;
import app.binding.ConfermaDatiBinding;
import app.binding.ActiveObnoviaBinding;
import app.binding.DeviceBinding;
import app.binding.ItemListBinding;
import app.binding.DeviceSettingsBinding;
import app.binding.SelectPaymentMethodBinding;
import binding.TelepedaggioOffersFragment;
import app.binding.RecyclerFormBinding;
import app.binding.ScontiObnoviaBinding;
import app.binding.ScrollListBinding;
import app.binding.ScrollTextBinding;
import app.binding.ModifyShippingAddressBinding;
import app.binding.TrackingDeviceBinding;
import app.binding.WebBrowserBinding;
import app.binding.WebContentBinding;
import app.binding.WebViewBinding;

import app.config.FeatureFlags;

import payment.PaymentConditions;

import app.obnovia.ObnoviaGroupAdapter;

import app.http.SessionCookieJar;

import app.core2.EscapedCharTransform;
import app.core2.PhoneValidator;
import app.core2.SelectPaymentMethodFragment;
import app.core2.SingleEvent;
import app.core2.TextStyler;
import app.core2.UnicodeEscapeTransform;

import app.dialogs.GenericAlertDialog;

import extensions.ViewExtensions;

import app.ui.util.FormatUtils;

import timber.log.Timber;

import app.nav.event.NavigationEvent;
import app.nav.event.PaymentMethodsNavEventData;
import app.nav.event.PrivacyTermsOriginNavEventData;

import app.network2.PlacesConfig;

import app.payments.CloseClickListener;
import app.payments.PayTipperFragment;
import app.payments.PaytipperWebViewClient;

import com.EldaZa.us.mobility.network.model.PaymentMethodType;

import app.privacy.PrivacyMenuFragment;
import app.privacy.PrivacyOptionClickListener;
import app.privacy.PrivacyTermsUpdaterFragment;
import app.privacy.PrivacyTermsViewerFragment;

import app.refueling2.RefuelingListFragment;

import app.torledor.ui.ActiveObnoviaFragment;
import app.torledor.ui.SerravalleConvenzioneFragment;
import app.torledor.ui.TipologyDispatcher;

import app.torledor.ui2.ActivationUrlAction;
import app.torledor.ui2.ActiveConventionFragment;
import app.torledor.ui2.AddDocumentFragment;
import app.torledor.ui2.BackPressDialogListener;
import app.torledor.ui2.ChangeEmailFragment;
import app.torledor.ui2.CopyCodeClickListener;
import app.torledor.ui2.DialogCallbackAdapter;
import app.torledor.ui2.LinkSpan;
import app.torledor.ui2.ModifyShippingAddressFragment;
import app.torledor.ui2.ScannerQrFragment;
import app.torledor.ui2.ScontiObnoviaFragment;
import app.torledor.ui2.StateUpdateLambda;
import app.torledor.ui2.StatisticDataFragment;
import app.torledor.ui2.TelepedaggiFilterMovementFragment;
import app.torledor.ui2.TelepedaggiSupportLandingFragment;
import app.torledor.ui2.TelepedaggiToolsDialog;
import app.torledor.ui2.TrackingDeviceFragment;

import app.bralevan.TorledorConfermaDatiFragment;
import app.bralevan.TorledorDevicesFragment;
import app.bralevan.TorledorFirmFragment;

import it.nornevel.move.R;
import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress;
import it.nornevel.move.core.payments.model.BeltanoModel;
import it.nornevel.move.core.payments.model.BolloModel;
import it.nornevel.move.core.payments.model.PagoPAModel;
import it.nornevel.move.core.payments.model.PayTipperParams;
import it.nornevel.move.core.privacy.PrivacyEntryPoint;
import it.nornevel.move.core.refueling.model.RefuelingModel;
import it.nornevel.move.core.torledor.model.StepLineModel;
import it.nornevel.move.core.torledor.model.StepLineStatus;
import it.nornevel.move.core.torledor.model.TelepedaggiProcessUserData;
import it.nornevel.move.core.torledor.model.TelepedaggiUser;
import it.nornevel.move.core.torledor.model.TelepedaggiUserAddress;
import it.nornevel.move.core.torledor.model.TorledorDetailData;
import it.nornevel.move.core.torledor.model.TorledorModelMapperKt;
import it.nornevel.move.core.torledor.model.TorledorUrlDataFirmModel;
import it.nornevel.move.core.torledor.model.TorledorUrlLinkFeaModel;
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovementSummaryModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStatisticData;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVTrackingDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVTrackingStepModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.CardButton;
import it.nornevel.move.widget.PaymentCardsSlider;
import it.nornevel.move.widget.TextField;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;
import kotlin.text.Regex;

import okhttp3.Cookie;

import torledor.offers.TelepedaggiAfterSalesViewModel;

import torledor.postvendita.ui.FrequentRouteAdapter;
import torledor.postvendita.ui.ReportingAdapter;
import app.torledor.ui3.StepLineAdapter;

/**
 * Observer whose behaviour depends on the constructor used. The kind fixed at construction picks
 * one branch of onChanged, and that branch interprets both target and the emitted value. The
 * emitted value must have the type that branch casts to, or the cast throws ClassCastException at
 * delivery time.
 */
public final class DispatchingObserver implements Observer {

    /**
     * Selects which observer body {@link #onChanged(Object)} runs for {@link #target}.
     */
    public final int kind;
    /**
     * The fragment, dialog or binding the chosen branch updates. Its runtime type always matches
     * the constructor that set kind, because each constructor takes exactly one target type.
     */
    public final Object target;

    /**
     * Every constructor assigns a distinct kind from 0 to 26, with no gaps. The numbers do not
     * follow declaration order, so adding a target means choosing an unused kind and adding the
     * matching case to onChanged.
     */
    public DispatchingObserver(PagoPAScannerFragment o) {
        kind = 0;
        this.target = o;
    }

    public DispatchingObserver(PagoPAStep2Fragment o) {
        kind = 1;
        this.target = o;
    }

    public DispatchingObserver(ActiveObnoviaFragment o) {
        kind = 14;
        this.target = o;
    }

    public DispatchingObserver(SerravalleConvenzioneFragment o) {
        kind = 12;
        this.target = o;
    }

    public DispatchingObserver(PayTipperFragment o) {
        kind = 2;
        this.target = o;
    }

    public DispatchingObserver(AddCreditCardFragment o) {
        kind = 3;
        this.target = o;
    }

    public DispatchingObserver(PaymentManagementFragment o) {
        kind = 4;
        this.target = o;
    }

    public DispatchingObserver(PrivacyMenuFragment o) {
        kind = 5;
        this.target = o;
    }

    public DispatchingObserver(PrivacyTermsUpdaterFragment o) {
        kind = 6;
        this.target = o;
    }

    public DispatchingObserver(PrivacyTermsViewerFragment o) {
        kind = 7;
        this.target = o;
    }

    public DispatchingObserver(ModifyShippingAddressFragment o) {
        kind = 17;
        this.target = o;
    }

    public DispatchingObserver(ActiveConventionFragment o) {
        kind = 24;
        this.target = o;
    }

    public DispatchingObserver(TelepedaggiSupportLandingFragment o) {
        kind = 21;
        this.target = o;
    }

    public DispatchingObserver(TelepedaggiFilterMovementFragment o) {
        kind = 25;
        this.target = o;
    }

    public DispatchingObserver(AddDocumentFragment o) {
        kind = 16;
        this.target = o;
    }

    public DispatchingObserver(TelepedaggiToolsDialog o) {
        kind = 22;
        this.target = o;
    }

    public DispatchingObserver(TrackingDeviceFragment o) {
        kind = 23;
        this.target = o;
    }

    public DispatchingObserver(ChangeEmailFragment o) {
        kind = 15;
        this.target = o;
    }

    public DispatchingObserver(ScontiObnoviaFragment o) {
        kind = 18;
        this.target = o;
    }

    public DispatchingObserver(ScannerQrFragment o) {
        kind = 19;
        this.target = o;
    }

    public DispatchingObserver(StatisticDataFragment o) {
        kind = 20;
        this.target = o;
    }

    /**
     * This is the one target that is a view binding rather than a fragment or dialog. Kind 13 only
     * toggles a button inside it.
     */
    public DispatchingObserver(CardItemBinding o) {
        kind = 13;
        this.target = o;
    }

    public DispatchingObserver(RefuelingListFragment o) {
        kind = 8;
        this.target = o;
    }

    public DispatchingObserver(TorledorConfermaDatiFragment o) {
        kind = 9;
        this.target = o;
    }

    public DispatchingObserver(TorledorFirmFragment o) {
        kind = 10;
        this.target = o;
    }

    public DispatchingObserver(TorledorDevicesFragment o) {
        kind = 11;
        this.target = o;
    }

    public DispatchingObserver(SelectPaymentMethodFragment o) {
        kind = 26;
        this.target = o;
    }

    @Override
    public void onChanged(Object value) {
        // Any kind outside 0 to 26 falls to the default branch and the emission is ignored.
        switch (kind) {
            case 0:
                {
                    PagoPAScannerFragment f = (PagoPAScannerFragment) target;
                    SingleEvent<Boolean> e = (SingleEvent<Boolean>) value;
                    // A null content here means the event was already consumed, or carried null.
                    // In both cases neither branch below runs, so payment is not allowed twice for
                    // one event.
                    Boolean allowed = e.getContentIfNotHandled();
                    if (allowed != null) {
                        if (allowed) {
                            f.onPaymentAllowed();
                        } else {
                            // A guest: PaymentsNavigator starts the sign-in flow for this event, as for
                            // the slip's scanner.
                            PaymentMethodsNavEventData eventData = new PaymentMethodsNavEventData(PaymentMethodType.PAGO_PA, false, EmptyList.INSTANCE);
                            f.navigate(new NavigationEvent.PaymentMethods(eventData));
                        }
                    }
                    return;
                }
            case 1:
                {
                    PagoPAStep2Fragment f = (PagoPAStep2Fragment) target;
                    SingleEvent<Unit> e = (SingleEvent<Unit>) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    // A null event and an event with no pending content are both ignored. Only a
                    // fresh, non-null content opens the payment sheet.
                    if ((e == null ? null : e.getContentIfNotHandled()) != null) {
                        FragmentManager supportFragmentManager = f.requireActivity().getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                        // pagoPAModel must already be set on the fragment when this event fires.
                        // Otherwise checkNotNull throws before any sheet is shown.
                        PagoPAModel pagoPAModel = f.pagoPAModel;
                        Intrinsics.checkNotNull(pagoPAModel);
                        PayTipperFragment payTipperFragment = new PayTipperFragment();
                        Bundle bundle = new Bundle();
                        // These two argument keys are what the new PayTipperFragment reads.
                        // argFromPagoPa set to true marks that the sheet was opened from this
                        // PagoPA step.
                        bundle.putParcelable("argPagoPAModel", pagoPAModel);
                        bundle.putBoolean("argFromPagoPa", true);
                        payTipperFragment.setArguments(bundle);
                        // The sheet is added to the activity's fragment manager, not the child
                        // manager, so it outlives this step's own child fragments.
                        payTipperFragment.show(supportFragmentManager, "PayTipperWebViewFr");
                    }
                    return;
                }
            case 2:
                {
                    PayTipperFragment f = (PayTipperFragment) target;
                    SingleEvent<PayTipperParams> e = (SingleEvent<PayTipperParams>) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    // Both a null event and an already-consumed event end the branch here. The web
                    // view then stays unconfigured and nothing is loaded.
                    if (e == null) {
                        return;
                    }
                    PayTipperParams params = e.getContentIfNotHandled();
                    if (params == null) {
                        return;
                    }
                    String id = params.getId();
                    String secret = params.getSecret();
                    // The fragment's binding must be non-null when an event arrives. Each
                    // checkNotNull below throws if the view has already been destroyed.
                    Intrinsics.checkNotNull(f.binding);
                    ((WebContentBinding) f.binding).navBar.setOnIconEndClickListener(new CloseClickListener(f));
                    String url = null;
                    Object koClose = null;
                    // Only the first non-null model among beltanoModel, pagoPAModel and bolloModel
                    // decides the title, key and form body built below.
                    BeltanoModel beltanoModel = f.beltanoModel;
                    if (beltanoModel != null) {
                        Intrinsics.checkNotNull(f.binding);
                        ((WebContentBinding) f.binding).navBar.setTitle(f.getString(R.string.toolbar_paytipper_beltano));
                        String eseguitoDa = beltanoModel.getEseguitoDa();
                        // Normalises the amount to two decimals in Italian format and then strips
                        // the comma. For example, importo "12,5" becomes "12.5", then BigDecimal
                        // 12.5, then "12,50", then "1250". Likewise "1234,5" gives "123450"
                        // because the pattern has no grouping separator, and "0,5" gives ",50" and
                        // then "50".
                        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ITALIAN);
                        DecimalFormat dec = new DecimalFormat("#.00", otherSymbols);
                        String importo = StringsKt.replace(beltanoModel.getImporto(), ",", ".", false);
                        String importoC = dec.format(new BigDecimal(importo));
                        Intrinsics.checkNotNullExpressionValue(importoC, "dec.format(importo.replace(\",\", \".\").toBigDecimal())");
                        String importoD = StringsKt.replace(importoC, ",", "", false);
                        // The signed string joins tipo, id, conto corrente, codice BancoPosta, the
                        // comma-free amount and secret, each followed by ';'. It is hashed with
                        // sha256Hex into the key parameter. Changing the field order or the
                        // trailing separator changes every key.
                        String keyVal = beltanoModel.getTipo() + ';' + id + ';' + beltanoModel.getContoCorrente() + ';' + beltanoModel.getCodiceBancoPosta() + ';' + importoD + ';' + secret + ';';
                        String key = PhoneValidator.INSTANCE.sha256Hex(keyVal);
                        // The body starts with the type, the id and rdonly=1. It then appends a
                        // fixed, already percent-encoded ar_retme value wrapped around
                        // FeatureFlags.tenant. The amount later placed in the body is the same
                        // importoD that went into the key.
                        String baseUrl = "type=" + beltanoModel.getTipo() + "&id=" + id + "&rdonly=1&ar_retme=%7B%22tenant%22%3A%22" + FeatureFlags.tenant + "%22%7D";
                        // The cognome parameter is sent only when eseguitoDa is present. It is not
                        // part of the hashed key in either case.
                        if (eseguitoDa != null) {
                            baseUrl = baseUrl + "&cognome=" + eseguitoDa;
                        }
                        baseUrl = baseUrl + "&ccp=" + beltanoModel.getContoCorrente() + "&rdonly_ccp=1&codice_beltano=" + beltanoModel.getCodiceBancoPosta() + "&importo=" + importoD;
                        // Address fields are added only when all four of indirizzo, citta,
                        // provincia and cap are non-null. If any one is missing, none of them is
                        // sent.
                        if (beltanoModel.getIndirizzo() != null && beltanoModel.getCitta() != null && beltanoModel.getProvincia() != null && beltanoModel.getCap() != null) {
                            baseUrl = baseUrl + "&indirizzo=" + beltanoModel.getIndirizzo() + "&localita=" + beltanoModel.getCitta() + "&provincia=" + beltanoModel.getProvincia() + "&cap=" + beltanoModel.getCap();
                        }
                        // The key is appended at the end of the form body. koClose then records
                        // that the beltano branch matched.
                        url = baseUrl + "&key=" + key;
                        koClose = beltanoModel;
                    }
                    // Only one payment source is used. A beltano takes precedence over PagoPA,
                    // and PagoPA takes precedence over bollo. koClose records whether an earlier
                    // branch already matched.
                    if (koClose == null) {
                        // When pagoPAModel is null, koClose is set to that null below, so the
                        // bollo branch still gets its turn.
                        PagoPAModel pagoPAModel = f.pagoPAModel;
                        if (pagoPAModel != null) {
                            Intrinsics.checkNotNull(f.binding);
                            ((WebContentBinding) f.binding).navBar.setTitle(f.getString(R.string.toolbar_paytipper_pa));
                            // The PagoPA key hashes the literal "pagopa", id, entePA, avvisoPA and
                            // secret, each terminated by ';'.
                            String key = PhoneValidator.INSTANCE.sha256Hex("pagopa;" + id + ';' + pagoPAModel.getEntePA() + ';' + pagoPAModel.getAvvisoPA() + ';' + secret + ';');
                            url = "type=pagopa&id=" + id + "&rdonly=1&ente_pa=" + pagoPAModel.getEntePA() + "&avviso_pa=" + pagoPAModel.getAvvisoPA() + "&key=" + key + "&ar_retme=%7B%22tenant%22%3A%22" + FeatureFlags.tenant + "%22%7D";
                        }
                        koClose = pagoPAModel;
                    }
                    if (koClose == null) {
                        BolloModel bolloModel = f.bolloModel;
                        if (bolloModel != null) {
                            Intrinsics.checkNotNull(f.binding);
                            ((WebContentBinding) f.binding).navBar.setTitle(f.getString(R.string.toolbar_paytipper_bollo));
                            // The bollo key hashes the literal "bolloauto", id, vehicle type,
                            // plate and secret, each terminated by ';'. The same vehicle type and
                            // plate then go into the form body.
                            String key = PhoneValidator.INSTANCE.sha256Hex("bolloauto;" + id + ';' + bolloModel.getTipo_veicolo() + ';' + bolloModel.getTarga() + ';' + secret + ';');
                            int tipo_veicolo = bolloModel.getTipo_veicolo();
                            String targa = bolloModel.getTarga();
                            url = "type=bolloauto&id=" + id + "&rdonly=1&tipo_veicolo=" + tipo_veicolo + "&targa=" + targa + "&key=" + key + "&ar_retme=%7B%22tenant%22%3A%22" + FeatureFlags.tenant + "%22%7D";
                        }
                    }
                    // url stays null when all three models are null. The web view is still
                    // configured in that case, but nothing is posted to it.
                    String urlString = url;
                    Intrinsics.checkNotNull(f.binding);
                    ((WebContentBinding) f.binding).webView.getSettings().setJavaScriptEnabled(true);
                    Intrinsics.checkNotNull(f.binding);
                    ((WebContentBinding) f.binding).webView.setWebChromeClient(new WebChromeClient());
                    Intrinsics.checkNotNull(f.binding);
                    ((WebContentBinding) f.binding).webView.setWebViewClient(new PaytipperWebViewClient(f));
                    if (urlString != null) {
                        // The whole query-style string is sent as a UTF-8 POST body to
                        // params.getUrl(), not appended to the URL. The id and secret come from
                        // the same PayTipperParams.
                        byte[] data = urlString.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(data, "this as java.lang.String).getBytes(charset)");
                        Intrinsics.checkNotNull(f.binding);
                        ((WebContentBinding) f.binding).webView.postUrl(params.getUrl(), data);
                    }
                    return;
                }
            case 3:
                {
                    AddCreditCardFragment f = (AddCreditCardFragment) target;
                    SingleEvent<String> e = (SingleEvent<String>) value;
                    if (e != null) {
                        // The event content is an HTML document. Content that is null or already
                        // consumed leaves the web view unchanged.
                        String html = e.getContentIfNotHandled();
                        if (html != null) {
                            ((WebBrowserBinding) f.requireBinding()).webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
                        }
                    }
                    return;
                }
            case 4:
                {
                    PaymentManagementFragment f = (PaymentManagementFragment) target;
                    // The emitted Boolean may be null. It is passed through BooleanIsTrueCheck to
                    // visibleIf, which decides whether the movements card button is shown.
                    Boolean enabled = (Boolean) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    CardButton movementsButton = ((CardButtonGridBinding) f.requireBinding()).torledorMovementsCardButton;
                    Intrinsics.checkNotNullExpressionValue(movementsButton, "binding.torledorMovementsCardButton");
                    ViewExtensions.visibleIf(movementsButton, new BooleanIsTrueCheck(enabled));
                }
                return;
            case 5:
                {
                    PrivacyMenuFragment f = (PrivacyMenuFragment) target;
                    Pair lastOption = (Pair) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    // The pair carries a pending-terms flag first and a terms version second. Both
                    // are read before the cached id is consulted.
                    boolean option = (Boolean) lastOption.getFirst();
                    int mark = ((Number) lastOption.getSecond()).intValue();
                    // A non-null PaymentConditions.cachedId overrides the emitted pair. In that
                    // case pending terms are cleared and the cached version is used. For example,
                    // a pair of (true, 3) with cachedId 5 leaves hasPendingTerms false and
                    // termsVersion 5.
                    Number cachedId = PaymentConditions.cachedId;
                    if (cachedId == null) {
                        f.hasPendingTerms = option;
                        f.termsVersion = mark;
                    } else {
                        f.hasPendingTerms = false;
                        f.termsVersion = cachedId.intValue();
                    }
                    ((TelepedaggioOffersFragment) f.requireBinding()).firstButton.setOnClickListener(new PrivacyOptionClickListener(f, 0));
                    ((TelepedaggioOffersFragment) f.requireBinding()).secondButton.setOnClickListener(new PrivacyOptionClickListener(f, 1));
                }
                return;
            case 6:
                {
                    PrivacyTermsUpdaterFragment f = (PrivacyTermsUpdaterFragment) target;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    // The accepted version is stored in the shared static
                    // PaymentConditions.cachedId before navigating. Later emissions in the privacy
                    // menu (kind 5) then read it and override their own pending flag.
                    PaymentConditions.cachedId = f.getVersionAction();
                    PrivacyEntryPoint privacyEntryPoint = f.mOrigin;
                    if (privacyEntryPoint != null) {
                        // Dispatches on the enum's ordinal, not its constant. Reordering
                        // PrivacyEntryPoint constants changes which path runs. Ordinals 0 and 3
                        // both run redirectAction when it is non-null. Ordinals 1 and 2 open the
                        // activity chooser with a fixed origin. Any other ordinal does nothing.
                        switch (privacyEntryPoint.ordinal()) {
                            case 0:
                                Function0<Unit> function0 = f.redirectAction;
                                if (function0 != null) {
                                    function0.invoke();
                                }
                                break;
                            case 1:
                                PrivacyEntryPoint privacyEntryPoint2 = PrivacyEntryPoint.FROM_REFUELING;
                                PrivacyTermsOriginNavEventData eventData = new PrivacyTermsOriginNavEventData(privacyEntryPoint2);
                                f.navigate(new NavigationEvent.PrivacyActivityChooser(eventData));
                                break;
                            case 2:
                                PrivacyEntryPoint privacyEntryPoint3 = PrivacyEntryPoint.FROM_PARKING;
                                PrivacyTermsOriginNavEventData eventData2 = new PrivacyTermsOriginNavEventData(privacyEntryPoint3);
                                f.navigate(new NavigationEvent.PrivacyActivityChooser(eventData2));
                                break;
                            case 3:
                                Function0<Unit> function02 = f.redirectAction;
                                if (function02 != null) {
                                    function02.invoke();
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        // An unset mOrigin throws UninitializedPropertyAccessException, the same
                        // failure Kotlin raises for an uninitialised lateinit property.
                        Intrinsics.throwUninitializedPropertyAccessException("mOrigin");
                        throw null;
                    }
                }
                return;
            case 7:
                {
                    PrivacyTermsViewerFragment f = (PrivacyTermsViewerFragment) target;
                    UserTerminiCondizioniTestoMobilityPaymentRequest it = (UserTerminiCondizioniTestoMobilityPaymentRequest) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    // A null response leaves the text view untouched. A response whose testo is
                    // null sets the text to null, which clears the view.
                    if (it != null) {
                        TextView text = ((ScrollTextBinding) f.requireBinding()).text;
                        Spannable spannable = null;
                        String testo = it.getTesto();
                        if (testo != null) {
                            // Runs two passes in order. The first replaces each literal
                            // backslash-u sequence with four hex digits, using
                            // UnicodeEscapeTransform. The second replaces a backslash before '-'
                            // or '/', using EscapedCharTransform. The text is then parsed as HTML
                            // and restyled with TextStyler.
                            String unescaped = new Regex("\\\\u[a-fA-F0-9]{4}").replace(testo, UnicodeEscapeTransform.INSTANCE);
                            if (unescaped != null) {
                                String cleaned = new Regex("\\\\[-\\/]").replace(unescaped, EscapedCharTransform.INSTANCE);
                                if (cleaned != null) {
                                    Spanned spanned = HtmlCompat.fromHtml(cleaned, 0, null, null);
                                    Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
                                    Context context = f.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                    spannable = TextStyler.applyBoldTypeface(spanned, context, 0, 2);
                                }
                            }
                        }
                        text.setText(spannable);
                    }
                }
                return;
            case 8:
                {
                    RefuelingListFragment f = (RefuelingListFragment) target;
                    Map map = (Map) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    // With no filter value at all, the full refueling map is applied unfiltered.
                    if (f.getViewModel().filterLiveData.getValue() == null) {
                        Intrinsics.checkNotNullExpressionValue(map, "map");
                        f.applyFilter(map);
                        return;
                    }
                    // A non-empty filter keeps only entries whose key's RefuelingType name is in
                    // the filter list. An empty list keeps everything. For example, with filter
                    // ["A"] and keys of types A, B and A, only the two A entries survive, in their
                    // original order, because LinkedHashMap preserves insertion order. An entry
                    // whose type is null survives only if the list contains null.
                    Collection filterList = (Collection) f.getViewModel().filterLiveData.getValue();
                    if (filterList != null) {
                        if (!filterList.isEmpty()) {
                            Intrinsics.checkNotNullExpressionValue(map, "map");
                            Map map2 = new LinkedHashMap();
                            Iterator it = ((Set) map.entrySet()).iterator();
                            while (it.hasNext()) {
                                Map.Entry entry = (Map.Entry) it.next();
                                RefuelingModel.RefuelingType type = ((RefuelingModel) entry.getKey()).getType();
                                if (CollectionsKt.contains(filterList, type == null ? null : type.name())) {
                                    map2.put(entry.getKey(), entry.getValue());
                                }
                            }
                            f.applyFilter(map2);
                        } else {
                            Intrinsics.checkNotNullExpressionValue(map, "map");
                            f.applyFilter(map);
                        }
                    }
                }
                return;
            case 9:
                {
                    TorledorConfermaDatiFragment f = (TorledorConfermaDatiFragment) target;
                    TelepedaggiUser user = (TelepedaggiUser) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    // The process-level user data is rebuilt from the emitted user and the current
                    // detail data before any field is filled. This mapping happens even when the
                    // fiscal code later turns out to be unverified.
                    f.processUserData = TorledorModelMapperKt.mapTelepedaggiUserToTelepedaggiProcessUserData(user, f.getViewModel().process.getDetailData());
                    String name = user.getName();
                    ((ConfermaDatiBinding) f.requireBinding()).textNameField.setText(PhoneValidator.INSTANCE.normalizeName(name == null ? "" : name));
                    String surname = user.getSurname();
                    ((ConfermaDatiBinding) f.requireBinding()).textSurnameField.setText(PhoneValidator.INSTANCE.normalizeName(surname == null ? "" : surname));
                    String fiscalCode = user.getFiscalCode();
                    ((ConfermaDatiBinding) f.requireBinding()).textCodiceFiscaleField.setText(fiscalCode == null ? "" : fiscalCode);
                    TextView textView = ((ConfermaDatiBinding) f.requireBinding()).textSessoField;
                    String gender = user.getGender();
                    // Only an exact "M" shows "Maschile". Any other value shows "Femminile",
                    // including null, which becomes "".
                    textView.setText(Intrinsics.areEqual(gender == null ? "" : gender, "M") ? "Maschile" : "Femminile");
                    ((ConfermaDatiBinding) f.requireBinding()).textDataNascitaField.setText(FormatUtils.isoToItalianDate(user.getBirthDate()));
                    String birthPlace = user.getBirthPlace();
                    ((ConfermaDatiBinding) f.requireBinding()).textLuogoNascitaField.setText(PhoneValidator.INSTANCE.normalizeName(birthPlace == null ? "" : birthPlace));
                    TextView textView2 = ((ConfermaDatiBinding) f.requireBinding()).textResidenzaField;
                    TelepedaggiUserAddress residentialAddress = user.getResidentialAddress();
                    String address;
                    // Builds "address - cap locality (province)", with each null part replaced by
                    // "". For example, parts "Via Uno 1", "00100", "Roma" and "RM" give "Via Uno 1
                    // - 00100 Roma (RM)". A null residential address shows an empty field.
                    if (residentialAddress == null) {
                        address = "";
                    } else {
                        String address2 = residentialAddress.getAddress();
                        if (address2 == null) {
                            address2 = "";
                        }
                        String cap = residentialAddress.getCap();
                        if (cap == null) {
                            cap = "";
                        }
                        String locality = residentialAddress.getLocality();
                        if (locality == null) {
                            locality = "";
                        }
                        String province = residentialAddress.getProvince();
                        address = address2 + " - " + cap + ' ' + locality + " (" + (province != null ? province : "") + ')';
                    }
                    textView2.setText(address);
                    String mail = user.getMail();
                    ((ConfermaDatiBinding) f.requireBinding()).insertEmailCertificate.setText(mail == null ? "" : mail);
                    TorledorDetailData detailData = f.getViewModel().process.getDetailData();
                    TelepedaggiProcessUserData userData;
                    // A non-empty phone number already saved in the process detail data wins over
                    // the one in the emitted user. The user's own number is shown only when
                    // nothing has been saved.
                    String storedPhone = (detailData == null || (userData = detailData.getUserData()) == null) ? null : userData.getPhoneNumber();
                    if (storedPhone == null || storedPhone.length() == 0) {
                        TextField textField2 = ((ConfermaDatiBinding) f.requireBinding()).insertCellulare;
                        String phoneNumber = user.getPhoneNumber();
                        if (phoneNumber == null) {
                            phoneNumber = "";
                        }
                        textField2.setText(phoneNumber);
                    } else {
                        TextField textField = ((ConfermaDatiBinding) f.requireBinding()).insertCellulare;
                        TorledorDetailData detailData2 = f.getViewModel().process.getDetailData();
                        TelepedaggiProcessUserData userData2;
                        String newPhone = (detailData2 == null || (userData2 = detailData2.getUserData()) == null) ? null : userData2.getPhoneNumber();
                        if (newPhone == null) {
                            newPhone = "";
                        }
                        textField.setText(newPhone);
                    }
                    // Only an explicit FALSE triggers this, because null does not compare equal to
                    // FALSE. The alert is shown (visibility 0 is VISIBLE), the continue button is
                    // removed (8 is GONE), and both the bottom bar button and the phone field are
                    // disabled.
                    if (Intrinsics.areEqual(user.getFiscalCodeVerified(), Boolean.FALSE)) {
                        ((ConfermaDatiBinding) f.requireBinding()).datiAnagraficiAlertCF.setVisibility(0);
                        ((ConfermaDatiBinding) f.requireBinding()).continueButton.setVisibility(8);
                        ((TorledorVenditaActivity) f.requireActivity()).getBottomBar().setButtonEnabled(false);
                        ((ConfermaDatiBinding) f.requireBinding()).insertCellulare.setEnabled(false);
                    }
                }
                return;
            case 10:
                {
                    TorledorFirmFragment f = (TorledorFirmFragment) target;
                    SingleEvent<TorledorUrlLinkFeaModel> e = (SingleEvent<TorledorUrlLinkFeaModel>) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    // A consumed or empty event ends the branch before any cookie is touched.
                    TorledorUrlLinkFeaModel model = e.getContentIfNotHandled();
                    if (model == null) {
                        return;
                    }
                    // Session cookies are cleared from the WebView store. Each cookie in the
                    // shared SessionCookieJar is then copied in under the model's URL in its
                    // toString form, so the signing page shares the app's HTTP session.
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeSessionCookies(null);
                    SessionCookieJar cookieStore = PlacesConfig.Companion.getInstance().cookieJar;
                    // requireNonNull throws NullPointerException if the shared client has no
                    // cookie jar.
                    Objects.requireNonNull(cookieStore);
                    ArrayList arrayList = new ArrayList();
                    for (Cookie cookie : cookieStore.cookies) {
                        arrayList.add(cookie.toString());
                    }
                    Iterator it2 = ((List) arrayList).iterator();
                    while (it2.hasNext()) {
                        cookieManager.setCookie(model.getUrl(), (String) it2.next());
                    }
                    WebView webView = ((WebViewBinding) f.requireBinding()).webView;
                    String url = model.getUrl();
                    // A null URL becomes "". The cookies above are set under the raw, possibly
                    // null, value, not under this replacement.
                    if (url == null) {
                        url = "";
                    }
                    TorledorUrlDataFirmModel urlData = f.torledorUrlData;
                    if (urlData != null) {
                        String data = urlData.getData();
                        Intrinsics.checkNotNull(data);
                        Charset charset = Charsets.UTF_8;
                        Intrinsics.checkNotNullParameter(charset, "charset");
                        byte[] bytes = data.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        // The form data from torledorUrlData is posted to the URL. If that
                        // field was never initialised, the else branch throws.
                        webView.postUrl(url, bytes);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("torledorUrlData");
                        throw null;
                    }
                }
                return;
            case 11:
                {
                    TorledorDevicesFragment f = (TorledorDevicesFragment) target;
                    NormalizedResidentialAddress normalized = (NormalizedResidentialAddress) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    if (normalized == null) {
                        return;
                    }
                    // The %S format argument is the address object itself, printed in upper case
                    // by Java's formatter.
                    Timber.d("Normalized address %S", new Object[]{normalized});
                    String stato = normalized.getStato();
                    if (stato == null) {
                        stato = "";
                    }
                    // For the exact literal "Città del Vaticano", the CAP field is emptied and
                    // made non-editable (input type 0 is TYPE_NULL). Its label is reset and any
                    // error is cleared, so no CAP is required or shown.
                    if (Intrinsics.areEqual(stato, "Citt\u00e0 del Vaticano")) {
                        TextField capField = ((DeviceBinding) f.requireBinding()).altroIndirizzoCard.capTextField;
                        KProperty[] properties = new KProperty[16];
                        capField.getValue(null, properties[13]).setInputType(0);
                        capField.getValue(null, properties[13]).setTextIsSelectable(false);
                        ((DeviceBinding) f.requireBinding()).altroIndirizzoCard.capTextField.setText("");
                        ((DeviceBinding) f.requireBinding()).altroIndirizzoCard.capTextField.setLabel(f.getString(R.string.torledor_vendita_dispositivi_cap));
                        ((DeviceBinding) f.requireBinding()).altroIndirizzoCard.capTextField.resetError();
                    } else {
                        TextField capField = ((DeviceBinding) f.requireBinding()).altroIndirizzoCard.capTextField;
                        KProperty[] properties = new KProperty[16];
                        // For any other state, input type 4096 is TYPE_TEXT_FLAG_CAP_CHARACTERS.
                        // This re-enables upper-case typing and fills the field with the
                        // normalised CAP or "".
                        capField.getValue(null, properties[14]).setInputType(4096);
                        capField.getValue(null, properties[14]).setTextIsSelectable(true);
                        String cap = normalized.getCap();
                        ((DeviceBinding) f.requireBinding()).altroIndirizzoCard.capTextField.setText(cap == null ? "" : cap);
                    }
                    // The remaining address fields are overwritten from the normalised address,
                    // with null values shown as "". The continue button is then re-evaluated
                    // against the new field contents.
                    String via = normalized.getVia();
                    ((DeviceBinding) f.requireBinding()).altroIndirizzoCard.viaPiazzaTextField.setText(via == null ? "" : via);
                    String civico = normalized.getCivico();
                    ((DeviceBinding) f.requireBinding()).altroIndirizzoCard.civicoTextField.setText(civico == null ? "" : civico);
                    String interno = normalized.getInterno();
                    ((DeviceBinding) f.requireBinding()).altroIndirizzoCard.internoScalaTextField.setText(interno == null ? "" : interno);
                    String comune = normalized.getComune();
                    ((DeviceBinding) f.requireBinding()).altroIndirizzoCard.comuneTextField.setText(comune == null ? "" : comune);
                    String provincia = normalized.getProvincia();
                    ((DeviceBinding) f.requireBinding()).altroIndirizzoCard.provinciaTextField.setText(provincia == null ? "" : provincia);
                    String stato1 = normalized.getStato();
                    ((DeviceBinding) f.requireBinding()).altroIndirizzoCard.statoTextField.setText(stato1 != null ? stato1 : "");
                    f.updateContinueButton();
                }
                return;
            case 12:
                {
                    SerravalleConvenzioneFragment f = (SerravalleConvenzioneFragment) target;
                    List it = (List) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    TelepedaggiAfterSalesViewModel obnoviaViewModel = f.getObnoviaViewModel();
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // The emitted list is handed to the after-sales view model before leaving the
                    // screen. The back press therefore happens only after buildObnovia returns,
                    // and it is skipped when the fragment is no longer attached to an activity.
                    obnoviaViewModel.buildObnovia(it);
                    ComponentActivity activity = f.getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.onBackPressed();
                }
                return;
            case 13:
                {
                    CardItemBinding cardBinding = (CardItemBinding) target;
                    Boolean it = (Boolean) value;
                    Intrinsics.checkNotNullParameter(cardBinding, "$this_apply");
                    // quaternaryView is cast to the app's Button widget. A null Boolean would
                    // throw in checkNotNullExpressionValue before the button is toggled.
                    Button button = (Button) cardBinding.quaternaryView;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    button.setEnabled(it.booleanValue());
                    return;
                }
            case 14:
                {
                    ActiveObnoviaFragment f = (ActiveObnoviaFragment) target;
                    List list = (List) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    RecyclerView recyclerView = ((ActiveObnoviaBinding) f.requireBinding()).list;
                    // Orientation 1 is vertical. A new layout manager and adapter are installed on
                    // every emission, replacing the previous list.
                    recyclerView.setLayoutManager(new LinearLayoutManager(f.requireContext(), 1, false));
                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    // The adapter shows the list without duplicates. TipologyDispatcher receives
                    // the original list, duplicates included, together with the fragment.
                    List obnoviaList = CollectionsKt.distinct(list);
                    ObnoviaGroupAdapter obnoviaGroupAdapter = new ObnoviaGroupAdapter(obnoviaList);
                    obnoviaGroupAdapter.listener = new TipologyDispatcher(list, f);
                    recyclerView.setAdapter(obnoviaGroupAdapter);
                }
                return;
            case 15:
                {
                    ChangeEmailFragment f = (ChangeEmailFragment) target;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    GenericAlertDialog.Companion companion = GenericAlertDialog.Companion;
                    String title = f.getString(R.string.telepedaggipv_changed_email_title);
                    String close = f.getString(R.string.chiudi);
                    Intrinsics.checkNotNullExpressionValue(close, "getString(R.string.chiudi)");
                    // The dialog has no message body and a single close button labelled from
                    // R.string.chiudi. BackPressDialogListener decides what happens when it is
                    // dismissed.
                    GenericAlertDialog alert = companion.newInstance(null, title, "", close, null, Integer.valueOf(R.drawable.ic_assets_icon_xl_okay_positive));
                    alert.setListener(new BackPressDialogListener(f));
                    alert.show(f.requireActivity().getSupportFragmentManager(), GenericAlertDialog.TAG);
                }
                return;
            case 16:
                {
                    AddDocumentFragment f = (AddDocumentFragment) target;
                    Boolean isSuccess = (Boolean) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    Intrinsics.checkNotNullExpressionValue(isSuccess, "it");
                    // Only a true result shows the success dialog. A false result does nothing,
                    // and a null value throws in the check just above.
                    if (isSuccess.booleanValue()) {
                        String title = f.getString(R.string.tlpd_documenti_caricati_correttamente);
                        String close = f.getString(R.string.chiudi);
                        GenericAlertDialog.Companion companion = GenericAlertDialog.Companion;
                        Intrinsics.checkNotNullExpressionValue(close, "getString(R.string.chiudi)");
                        GenericAlertDialog alert = GenericAlertDialog.Companion.newInstance$default(companion, null, title, null, close, null, Integer.valueOf(R.drawable.ic_assets_icon_xl_okay_positive), 16);
                        alert.setListener(new DialogCallbackAdapter(f));
                        alert.show(f.requireActivity().getSupportFragmentManager(), GenericAlertDialog.TAG);
                    }
                }
                return;
            case 17:
                {
                    ModifyShippingAddressFragment f = (ModifyShippingAddressFragment) target;
                    NormalizedResidentialAddress normalized = (NormalizedResidentialAddress) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    // Same steps as the device-address branch (kind 11), but applied to this
                    // screen's addressForm, and ending with updateConfirmButton instead of
                    // updateContinueButton.
                    if (normalized == null) {
                        return;
                    }
                    Timber.d("Normalized address %S", new Object[]{normalized});
                    String stato = normalized.getStato();
                    if (stato == null) {
                        stato = "";
                    }
                    if (Intrinsics.areEqual(stato, "Citt\u00e0 del Vaticano")) {
                        TextField capField = ((ModifyShippingAddressBinding) f.requireBinding()).addressForm.capTextField;
                        KProperty[] properties = new KProperty[16];
                        capField.getValue(null, properties[14]).setInputType(0);
                        capField.getValue(null, properties[14]).setTextIsSelectable(false);
                        ((ModifyShippingAddressBinding) f.requireBinding()).addressForm.capTextField.setText("");
                        ((ModifyShippingAddressBinding) f.requireBinding()).addressForm.capTextField.setLabel(f.getString(R.string.torledor_vendita_dispositivi_cap));
                        ((ModifyShippingAddressBinding) f.requireBinding()).addressForm.capTextField.resetError();
                    } else {
                        TextField capField = ((ModifyShippingAddressBinding) f.requireBinding()).addressForm.capTextField;
                        KProperty[] properties = new KProperty[16];
                        capField.getValue(null, properties[15]).setInputType(4096);
                        capField.getValue(null, properties[15]).setTextIsSelectable(true);
                        String cap = normalized.getCap();
                        ((ModifyShippingAddressBinding) f.requireBinding()).addressForm.capTextField.setText(cap == null ? "" : cap);
                    }
                    String via = normalized.getVia();
                    ((ModifyShippingAddressBinding) f.requireBinding()).addressForm.viaPiazzaTextField.setText(via == null ? "" : via);
                    String civico = normalized.getCivico();
                    ((ModifyShippingAddressBinding) f.requireBinding()).addressForm.civicoTextField.setText(civico == null ? "" : civico);
                    String interno = normalized.getInterno();
                    ((ModifyShippingAddressBinding) f.requireBinding()).addressForm.internoScalaTextField.setText(interno == null ? "" : interno);
                    String comune = normalized.getComune();
                    ((ModifyShippingAddressBinding) f.requireBinding()).addressForm.comuneTextField.setText(comune == null ? "" : comune);
                    String provincia = normalized.getProvincia();
                    ((ModifyShippingAddressBinding) f.requireBinding()).addressForm.provinciaTextField.setText(provincia == null ? "" : provincia);
                    String stato1 = normalized.getStato();
                    ((ModifyShippingAddressBinding) f.requireBinding()).addressForm.statoTextField.setText(stato1 != null ? stato1 : "");
                    f.updateConfirmButton();
                }
                return;
            case 18:
                {
                    ScontiObnoviaFragment f = (ScontiObnoviaFragment) target;
                    List it = (List) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    RecyclerView recyclerView = ((ScontiObnoviaBinding) f.requireBinding()).list;
                    // The adapter is set before its layout manager. The loading flag is cleared
                    // once the discount list has been bound.
                    recyclerView.setAdapter(new DiscountAdapter(it, 1, null));
                    Context context = f.requireContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    f.getViewModel().setLoading(false);
                    Button button = ((ScontiObnoviaBinding) f.requireBinding()).copyCodeButton;
                    Bundle arguments = f.getArguments();
                    // The button shows the CODE_KEY fragment argument, or "" when there are no
                    // arguments or no such key. CopyCodeClickListener with 1 handles taps.
                    String text = arguments == null ? null : arguments.getString("CODE_KEY");
                    if (text == null) {
                        text = "";
                    }
                    button.setText(text);
                    ((ScontiObnoviaBinding) f.requireBinding()).copyCodeButton.setOnClickListener(new CopyCodeClickListener(f, 1));
                }
                return;
            case 19:
                {
                    ScannerQrFragment f = (ScannerQrFragment) target;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    // Whatever value is emitted, a fresh SingleEvent holding TRUE replaces
                    // scanEnabled, so the next consumer sees scanning allowed again.
                    f.scanEnabled = new SingleEvent<>(Boolean.TRUE);
                }
                return;
            case 20:
                {
                    StatisticDataFragment f = (StatisticDataFragment) target;
                    TelepedaggiPVStatisticData statisticData = (TelepedaggiPVStatisticData) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    List frequentList = statisticData.getFrequentRouteList();
                    // A null route list becomes an empty list. An empty adapter is still
                    // installed, and the empty-state text is shown.
                    if (frequentList == null) {
                        frequentList = EmptyList.INSTANCE;
                    }
                    RecyclerView recyclerView = ((ScrollListBinding) f.requireBinding()).recyclerView;
                    recyclerView.setLayoutManager(new LinearLayoutManager(f.requireContext(), 1, false));
                    recyclerView.setAdapter(new FrequentRouteAdapter(frequentList));
                    if (frequentList.isEmpty()) {
                        TextView textView = ((ScrollListBinding) f.requireBinding()).telepedaggipvStatisticDataEmpty;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.telepedaggipvStatisticDataEmpty");
                        ViewExtensions.show(textView);
                    } else {
                        TextView textView2 = ((ScrollListBinding) f.requireBinding()).telepedaggipvStatisticDataEmpty;
                        Intrinsics.checkNotNullExpressionValue(textView2, "binding.telepedaggipvStatisticDataEmpty");
                        ViewExtensions.hide(textView2);
                    }
                }
                return;
            case 21:
                {
                    TelepedaggiSupportLandingFragment f = (TelepedaggiSupportLandingFragment) target;
                    List list = (List) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    // A non-empty list hides the empty text, binds the reporting adapter and shows
                    // the "see all" view. A null or empty list hides "see all" and shows the empty
                    // text.
                    if (list != null && !list.isEmpty()) {
                        TextView textView = ((ItemListBinding) f.requireBinding()).telepedaggiSupportReportingEmptyListText;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.telepedaggiSupportReportingEmptyListText");
                        ViewExtensions.hide(textView);
                        RecyclerView recyclerView = ((ItemListBinding) f.requireBinding()).listView;
                        recyclerView.setLayoutManager(new LinearLayoutManager(f.requireContext(), 1, false));
                        StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(f);
                        recyclerView.setAdapter(new ReportingAdapter(list, stateUpdateLambda));
                        TextView textView2 = ((ItemListBinding) f.requireBinding()).telepedaggiProfileDocSeeAllLayout;
                        Intrinsics.checkNotNullExpressionValue(textView2, "binding.telepedaggiProfileDocSeeAllLayout");
                        ViewExtensions.show(textView2);
                        return;
                    }
                    TextView textView3 = ((ItemListBinding) f.requireBinding()).telepedaggiProfileDocSeeAllLayout;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.telepedaggiProfileDocSeeAllLayout");
                    ViewExtensions.hide(textView3);
                    TextView textView4 = ((ItemListBinding) f.requireBinding()).telepedaggiSupportReportingEmptyListText;
                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.telepedaggiSupportReportingEmptyListText");
                    ViewExtensions.show(textView4);
                }
                return;
            case 22:
                {
                    TelepedaggiToolsDialog f = (TelepedaggiToolsDialog) target;
                    TelepedaggiPVMovementSummaryModel movementSummary = (TelepedaggiPVMovementSummaryModel) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    Bundle arguments = f.getArguments();
                    // Whichever value KEY_CASELLO_MANCANTE has, showMovements receives the
                    // summary's movement list, or an empty list when that list is null.
                    boolean casello = arguments == null ? false : arguments.getBoolean("KEY_CASELLO_MANCANTE");
                    if (casello) {
                        List<TelepedaggiPVMovimentModel> movementList = movementSummary.getMovementList();
                        f.showMovements(movementList == null ? EmptyList.INSTANCE : movementList);
                    } else {
                        List<TelepedaggiPVMovimentModel> movementList2 = movementSummary.getMovementList();
                        f.showMovements(movementList2 == null ? EmptyList.INSTANCE : movementList2);
                    }
                }
                return;
            case 23:
                {
                    TrackingDeviceFragment f = (TrackingDeviceFragment) target;
                    SingleEvent<TelepedaggiPVTrackingDeviceModel> trackingDevice = (SingleEvent<TelepedaggiPVTrackingDeviceModel>) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    // A null event and an already-consumed event both skip the whole update,
                    // address and steps included.
                    TelepedaggiPVTrackingDeviceModel model = trackingDevice == null ? null : trackingDevice.getContentIfNotHandled();
                    if (model != null) {
                        TelepedaggiPVAddressModel address = model.getAddress();
                        String street = address == null ? null : address.getAddress();
                        // The address line is written only when the street is non-empty. Civic and
                        // province are concatenated as they are, while a null street or city
                        // becomes "".
                        if (street != null && street.length() != 0) {
                            TelepedaggiPVAddressModel address2 = model.getAddress();
                            if (address2 != null) {
                                Intrinsics.checkNotNull(f.binding);
                                TextView textView = ((TrackingDeviceBinding) f.binding).addressView;
                                String address3 = address2.getAddress();
                                if (address3 == null) {
                                    address3 = "";
                                }
                                String civic = address2.getCivic();
                                String city2 = address2.getCity();
                                if (city2 == null) {
                                    city2 = "";
                                }
                                String province = address2.getProvince();
                                textView.setText(address3 + ' ' + civic + ", " + city2 + " (" + province + ')');
                            }
                        }
                        List<TelepedaggiPVTrackingStepModel> stepList = model.getStepList();
                        // A null step list becomes an empty list, so no lines are added. The steps
                        // view is still bound to an adapter over f.stepLines.
                        List<TelepedaggiPVTrackingStepModel> list = stepList == null ? new ArrayList<>() : stepList;
                        // 0: before the current step, 1: the current step, 2: after it
                        int stepState = 0;
                        // Appends to f.stepLines rather than replacing it. For example, steps A, B
                        // with stepCorrente TRUE, and C give A as PRECEDENTE, B as ATTIVO and C as
                        // SUCCESSIVO. With no step marked current, every line is PRECEDENTE. A
                        // later step also marked current sets the state back to 1, so it too is
                        // ATTIVO.
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            TelepedaggiPVTrackingStepModel trackingLine = (TelepedaggiPVTrackingStepModel) it2.next();
                            if (Intrinsics.areEqual(trackingLine.getStepCorrente(), Boolean.TRUE)) {
                                stepState = 1;
                            }
                            if (stepState != 0) {
                                if (stepState != 1) {
                                    if (stepState == 2) {
                                        ArrayList<StepLineModel> arrayList = f.stepLines;
                                        String descrizioneStepSpedizione = String.valueOf(trackingLine.getDescrizioneStepSpedizione());
                                        arrayList.add(new StepLineModel(descrizioneStepSpedizione, StepLineStatus.SUCCESSIVO, null));
                                    }
                                } else {
                                    ArrayList<StepLineModel> arrayList2 = f.stepLines;
                                    String descrizioneStepSpedizione2 = String.valueOf(trackingLine.getDescrizioneStepSpedizione());
                                    arrayList2.add(new StepLineModel(descrizioneStepSpedizione2, StepLineStatus.ATTIVO, null));
                                    stepState = 2;
                                }
                            } else {
                                ArrayList<StepLineModel> arrayList3 = f.stepLines;
                                String descrizioneStepSpedizione3 = String.valueOf(trackingLine.getDescrizioneStepSpedizione());
                                arrayList3.add(new StepLineModel(descrizioneStepSpedizione3, StepLineStatus.PRECEDENTE, null));
                            }
                        }
                        Intrinsics.checkNotNull(f.binding);
                        ((TrackingDeviceBinding) f.binding).stepsView.setHasFixedSize(true);
                        Intrinsics.checkNotNull(f.binding);
                        RecyclerView stepsView = ((TrackingDeviceBinding) f.binding).stepsView;
                        stepsView.setLayoutManager(new LinearLayoutManager(f.getContext(), 1, false));
                        ArrayList<StepLineModel> arrayList4 = f.stepLines;
                        StepLineAdapter adapter = new StepLineAdapter(arrayList4);
                        Intrinsics.checkNotNull(f.binding);
                        ((TrackingDeviceBinding) f.binding).stepsView.setAdapter(adapter);
                    }
                }
                return;
            case 24:
                {
                    ActiveConventionFragment f = (ActiveConventionFragment) target;
                    String text = (String) value;
                    Intrinsics.checkNotNullParameter(f, "this$0");
                    Intrinsics.checkNotNullExpressionValue(text, "it");
                    // Finds the first occurrence of the activation URL in the text. The span
                    // covers exactly that URL's length from there, so only the URL is clickable.
                    int indexOf$default = StringsKt.indexOf(text, TorledorSupportConstantsKt.getUrlAtiva(), 0, false);
                    int endIndex = TorledorSupportConstantsKt.getUrlAtiva().length() + StringsKt.indexOf(text, TorledorSupportConstantsKt.getUrlAtiva(), 0, false);
                    ActivationUrlAction activationUrlAction = new ActivationUrlAction(f);
                    SpannableString textSpannable = new SpannableString(text);
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. LinkMovementMethod must be installed on
                    // the view for the span's clicks to reach ActivationUrlAction.
                    textSpannable.setSpan(new LinkSpan(activationUrlAction, f), indexOf$default, endIndex, 33);
                    ((RecyclerFormBinding) f.requireBinding()).title.setText(textSpannable);
                    ((RecyclerFormBinding) f.requireBinding()).title.setMovementMethod(LinkMovementMethod.getInstance());
                }
                return;
            case 25:
                // Kind 25 is handled in its own method, with the same cast-then-update pattern as
                // the inline cases.
                applyMovementFilter(value);
                return;
            case 26:
                {
                    SelectPaymentMethodFragment f = (SelectPaymentMethodFragment) target;
                    SingleEvent<List> event = (SingleEvent<List>) value;
                    // A null event or consumed content leaves the slider as it is. Otherwise the
                    // slider is shown and filled, and the same list is kept on the fragment as
                    // paymentMethods.
                    List list = event == null ? null : event.getContentIfNotHandled();
                    if (list != null) {
                        PaymentCardsSlider paymentCardsSlider = ((SelectPaymentMethodBinding) f.requireBinding()).cardsSlider;
                        Intrinsics.checkNotNullExpressionValue(paymentCardsSlider, "");
                        ViewExtensions.show(paymentCardsSlider);
                        paymentCardsSlider.updateCards(list);
                        f.paymentMethods = list;
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Restores a saved movement filter onto the filter screen's widgets. Each of the four parts
     * (order, period, tipology and device) is applied only when it is non-empty, and independently
     * of the others, so a model with only a period set touches only the radio buttons.
     */
    private void applyMovementFilter(Object value) {
        TelepedaggiFilterMovementFragment f = (TelepedaggiFilterMovementFragment) target;
        TelepedaggiFilterMovementSelectionModel model = (TelepedaggiFilterMovementSelectionModel) value;
        Intrinsics.checkNotNullParameter(f, "this$0");
        String order = model.getOrder();
        if (order != null && order.length() > 0) {
            // The order (kept in selectedTipology, which the save button sends as the order) is
            // set before the switch, so an order string that matches no case is still kept, even
            // though the spinner is not moved.
            f.selectedTipology = model.getOrder();
            String newOrder = model.getOrder();
            if (newOrder != null) {
                // Spinner positions by order string are: data,desc 0; data,asc 1; importo,asc 2;
                // importo,desc 3; distanza,asc 4; distanza,desc 5. Changing the spinner's entries
                // requires changing these indices too.
                switch (newOrder) {
                    case "distanza,desc":
                        Intrinsics.checkNotNull(f.binding);
                        ((DeviceSettingsBinding) f.binding).orderSpinner.setSelection(5);
                        f.selectedTipology = "distanza,desc";
                        break;
                    case "importo,desc":
                        Intrinsics.checkNotNull(f.binding);
                        ((DeviceSettingsBinding) f.binding).orderSpinner.setSelection(3);
                        f.selectedTipology = "importo,desc";
                        break;
                    case "data,desc":
                        Intrinsics.checkNotNull(f.binding);
                        ((DeviceSettingsBinding) f.binding).orderSpinner.setSelection(0);
                        f.selectedTipology = "data,desc";
                        break;
                    case "distanza,asc":
                        Intrinsics.checkNotNull(f.binding);
                        ((DeviceSettingsBinding) f.binding).orderSpinner.setSelection(4);
                        f.selectedTipology = "distanza,asc";
                        break;
                    case "importo,asc":
                        Intrinsics.checkNotNull(f.binding);
                        ((DeviceSettingsBinding) f.binding).orderSpinner.setSelection(2);
                        f.selectedTipology = "importo,asc";
                        break;
                    case "data,asc":
                        Intrinsics.checkNotNull(f.binding);
                        ((DeviceSettingsBinding) f.binding).orderSpinner.setSelection(1);
                        f.selectedTipology = "data,asc";
                        break;
                    default:
                        break;
                }
            }
        }
        String period = model.getPeriod();
        // An empty or null period leaves both the radio group and selectedService as they were.
        if (period != null && period.length() > 0) {
            String newPeriod = model.getPeriod();
            if (newPeriod != null) {
                // The period strings must match these literals exactly. The comparison is
                // case-sensitive, and each value checks exactly one radio button. The fragment
                // keeps the period in selectedService, as its radio listener does.
                switch (newPeriod) {
                    case "ULTIMO_ANNO":
                        Intrinsics.checkNotNull(f.binding);
                        ((DeviceSettingsBinding) f.binding).lastYearRadio.setChecked(true);
                        f.selectedService = "ULTIMO_ANNO";
                        break;
                    case "ULTIMO_MESE":
                        Intrinsics.checkNotNull(f.binding);
                        ((DeviceSettingsBinding) f.binding).lastMonthRadio.setChecked(true);
                        f.selectedService = "ULTIMO_MESE";
                        break;
                    case "ULTIMI_6_MESI":
                        Intrinsics.checkNotNull(f.binding);
                        ((DeviceSettingsBinding) f.binding).lastSixMonthsRadio.setChecked(true);
                        f.selectedService = "ULTIMI_6_MESI";
                        break;
                    case "ULTIMI_10_MOVIMENTI":
                        Intrinsics.checkNotNull(f.binding);
                        ((DeviceSettingsBinding) f.binding).lastTenMovementsRadio.setChecked(true);
                        f.selectedService = "ULTIMI_10_MOVIMENTI";
                        break;
                    case "CUSTOM":
                        Intrinsics.checkNotNull(f.binding);
                        ((DeviceSettingsBinding) f.binding).customPeriodRadio.setChecked(true);
                        f.selectedService = "CUSTOM";
                        break;
                    default:
                        break;
                }
            }
        }
        String tipology = model.getTipology();
        // Any non-empty tipology selects position 1, whatever its value. The tipology string
        // itself is not compared with the adapter's entries.
        if (tipology != null && tipology.length() > 0) {
            Intrinsics.checkNotNull(f.binding);
            if (f.tipologyAdapter.getCount() > 1) // with no type listed, the (hidden) spinner holds its prompt alone
            ((DeviceSettingsBinding) f.binding).tipologySpinner.setSelection(1);
        }
        String device = model.getDevice();
        if (device != null && device.length() > 0) {
            // Scans every device. With devices "X" and "Y" and a saved device "Y", the match is at
            // i = 1, so the spinner selects 2. If the same name appears twice, the last match
            // wins. No match leaves selectedDevice and the spinner unchanged.
            int size = f.devices.size();
            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual(CollectionsKt.getOrNull(f.devices, i), model.getDevice())) {
                    f.selectedDevice = model.getDevice();
                    Intrinsics.checkNotNull(f.binding);
                    // the device spinner's first entry precedes the device list
                    ((DeviceSettingsBinding) f.binding).deviceSpinner.setSelection(i + 1);
                }
            }
        }
    }
}
