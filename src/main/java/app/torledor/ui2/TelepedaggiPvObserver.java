/*
 * A single LiveData observer for the Telepedaggi profile fragment; its kind, fixed at
 * construction, picks one of nine handlers in onChanged and so also fixes the type of the observed
 * value. Kinds 0, 5 and 6 take a profile model and repaint the header, contract, devices and user
 * data or services, and kind 0 also builds the IBAN tooltip and the referent list. Kind 2 turns an
 * obnovia list into a logo row, and kinds 1, 3, 4 and 7 answer events with navigation, dialogs or
 * opening a document. The default kind shows a success dialog and tracks a view. All handlers
 * share the fragment's fields and its profile view model, writing profile, isBusinessAccount,
 * referente, obnoviaLiveData and the loading state.
 */
package app.torledor.ui2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import extensions.ViewExtensions;
import androidx.core.content.ContextCompat;
import transition.Tooltip;
import app.dialogs.GenericAlertDialog;
import torledor.offers.TelepedaggiAfterSalesViewModel;
import app.binding.TelepedaggiProfileBinding;
import app.model.ValueHolder;
import util.DimensionUtils;
import app.config.FeatureFlags;
import app.core2.SingleEvent;
import torledor.postvendita.ui.ReferentListAdapter;
import torledor.postvendita.ui.TorledorClickHandler;
import app.obnovia.ConvenzioneLogoAdapter;

import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenteModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPaymentIbanModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TelepedaggiPvObserver implements Observer {
    // Selects which observer body onChanged runs
    public final int kind;
    /**
     * The same fragment is used by every kind; each handler reads and writes its fields, binding
     * and view models, so the observer must not outlive the fragment's view.
     */
    public final TelepedaggiPvProfileFragment fragment;

    /**
     * Every branch stores the same fragment, so kind only matters in onChanged. Any value other
     * than 1 to 8, including 0, takes the default branch here, which also just stores the
     * fragment.
     */
    public TelepedaggiPvObserver(TelepedaggiPvProfileFragment fragment, int i10) {
        this.kind = i10;
        switch (i10) {
            case 1:
                this.fragment = fragment;
                return;
            case 2:
                this.fragment = fragment;
                return;
            case 3:
                this.fragment = fragment;
                return;
            case 4:
                this.fragment = fragment;
                return;
            case 5:
                this.fragment = fragment;
                return;
            case 6:
                this.fragment = fragment;
                return;
            case 7:
                this.fragment = fragment;
                return;
            case 8:
                this.fragment = fragment;
                return;
            default:
                this.fragment = fragment;
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value is cast according to kind, so registering a kind on LiveData of
        // another type throws ClassCastException at that cast.
        int kind = this.kind;
        // Icon shared by the kind 3 dialog and the default success dialog.
        Integer successIcon = R.drawable.ic_assets_icon_xl_okay_positive;
        // Constant true that kinds 5 and 6 return as isBusinessAccount whenever a partita IVA is
        // present.
        boolean businessFlag = true;
        TelepedaggiPaymentIbanModel paymentIban = null;
        // paymentIban and ibanValue start null and only kind 5 assigns them; kind 6 reads
        // ibanValue, which is therefore still null there.
        Object ibanValue = null;
        switch (kind) {
            case 0:
                {
                    TelepedaggiPvProfileFragment fragment = this.fragment;
                    TelepedaggiProfileModel profile = (TelepedaggiProfileModel) obj;
                    TelepedaggiPvProfileFragment.ProfileFragmentFactory companion = TelepedaggiPvProfileFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    String statoContratto = profile.getStatoContratto();
                    // The match is case-sensitive and looks for a substring: a status containing
                    // CESSATO marks the contract ceased, lowercase cessato does not, and a null
                    // status counts as not ceased.
                    fragment.isContractCeased = statoContratto == null ? false : StringsKt.contains(statoContratto, "CESSATO", false);
                    // The profile is kept both on the fragment and on the view model, so later
                    // handlers and the IBAN code read the same instance.
                    fragment.profile = profile;
                    fragment.getProfileViewModel().profile = profile;
                    TelepedaggiAfterSalesViewModel viewModel = fragment.getProfileViewModel();
                    Objects.requireNonNull(viewModel);
                    (viewModel.profileLiveData = new MutableLiveData<>()).postValue(profile);
                    TelepedaggiAfterSalesViewModel businessViewModel = fragment.getProfileViewModel();
                    TelepedaggiPVUserBusinessDataModel userBusinessData = profile.getUserBusinessData();
                    // Business means a non-null partita IVA; an empty partita IVA string still
                    // counts as business, while missing business data does not.
                    businessViewModel.isBusinessAccount = (userBusinessData == null ? null : userBusinessData.getPartitaIva()) != null;
                    // The contact whose phone the profile's code checks use (the secondary IBAN's removal): the first referent.
                    businessViewModel.referente = userBusinessData == null || userBusinessData.getReferenti() == null ? null : kotlin.collections.CollectionsKt.firstOrNull(userBusinessData.getReferenti());
                    // Kind 0 repaints in the order header, contract, devices, services; a null
                    // device list is passed as an empty list, so showDevices never receives null.
                    fragment.showProfileHeader(profile);
                    fragment.showContractData(profile);
                    List<TelepedaggiPVDeviceModel> deviceList = profile.getDeviceList();
                    fragment.showDevices(deviceList == null ? EmptyList.INSTANCE : deviceList);
                    fragment.showServices(profile);
                    List<TelepedaggiPVDeviceModel> currentDevices = profile.getDeviceList();
                    if (currentDevices != null) {
                        currentDevices.size();
                        Objects.requireNonNull(fragment.getProfileViewModel());
                    }
                    // Inflating with a null parent means the root view's layout_* attributes are
                    // not applied; the view is handed to the tooltip as its custom content.
                    View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_view_tooltip, null, false);
                    ((TextView) view.findViewById(R.id.tooltip_title))
                            .setText(fragment.getString(R.string.telepedaggipv_iban_tooltip_title));
                    ((TextView) view.findViewById(R.id.tooltip_body))
                            .setText(fragment.getString(R.string.telepedaggipv_iban_tooltip_description));
                    AppCompatImageView infoButton = ((TelepedaggiProfileBinding) fragment.getBinding()).telepedaggiProfileIbanModifyInfoImagePromiscuoButton;
                    Intrinsics.checkNotNullExpressionValue(infoButton, "binding.telepedaggiProfileIbanModifyInfoImagePromiscuoButton");
                    Tooltip.TooltipAnchorProvider host = new Tooltip.TooltipAnchorProvider(fragment);
                    // The tooltip is anchored on the promiscuo IBAN info button and hosted by the
                    // fragment; with autoHide off it stays up until it is hidden explicitly.
                    Tooltip tooltip = new Tooltip(host, infoButton, null);
                    tooltip.autoHide(false, 0L);
                    Tooltip.Position position = Tooltip.Position.BOTTOM;
                    tooltip.tooltipView.setPosition(position);
                    tooltip.tooltipView.setCustomView(view);
                    tooltip.tooltipView.setArrowHeight(0);
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // Corner and width-margin sizes are converted to pixels through DimensionUtils
                    // using the fragment's context, so requireContext throws if the fragment is
                    // detached.
                    int corner = DimensionUtils.getPixelSize(context, 24);
                    tooltip.tooltipView.setCorner(corner);
                    Context marginContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(marginContext, "requireContext()");
                    int widthMargins = DimensionUtils.getPixelSize(marginContext, 20);
                    tooltip.tooltipView.setTooltipWidthMargins(widthMargins);
                    int color = ContextCompat.getColor(fragment.requireContext(), R.color.secondary);
                    tooltip.tooltipView.setColor(color);
                    FlagOnClickListener displayListener = new FlagOnClickListener(fragment);
                    tooltip.tooltipView.setListenerDisplay(displayListener);
                    ResetFlagClickListener hideListener = new ResetFlagClickListener(fragment);
                    tooltip.tooltipView.setListenerHide(hideListener);
                    // The tooltip is stored on the fragment only after it is fully configured; the
                    // close and info click listeners receive just the fragment and reach the
                    // tooltip through it.
                    fragment.profileTooltip = tooltip;
                    ((ImageView) view.findViewById(R.id.btn_close)).setOnClickListener(new ProfileClickListener2(fragment, 3));
                    ((TelepedaggiProfileBinding) fragment.getBinding()).telepedaggiProfileIbanModifyInfoImagePromiscuoButton.setOnClickListener(new ProfileClickListener2(fragment, 4));
                    // Runs after isBusinessAccount, referente and the tooltip are set, so the IBAN
                    // section can rely on them.
                    fragment.setupIbanSection();
                    // The referent list is shown only for business accounts that have business
                    // data; visibility 0 makes it visible. A null referent list leaves the
                    // RecyclerView with a layout manager but no adapter.
                    if (fragment.getProfileViewModel().isBusinessAccount) {
                        TelepedaggiPVUserBusinessDataModel businessData = profile.getUserBusinessData();
                        if (businessData != null) {
                            ((TelepedaggiProfileBinding) fragment.getBinding()).referentiLayout.setVisibility(0);
                            RecyclerView referentiList = ((TelepedaggiProfileBinding) fragment.getBinding()).referentiRecyclerView;
                            fragment.requireContext();
                            // Orientation 1 is a vertical list, not reversed.
                            referentiList.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 1, false));
                            List<TelepedaggiPVReferenteModel> referenti = businessData.getReferenti();
                            if (referenti != null) {
                                referentiList.setAdapter(new ReferentListAdapter(referenti));
                            }
                        }
                    }
                    // The loading state is set after the profile screen is populated.
                    fragment.getProfileViewModel().setLoading(true);
                    TelepedaggiAfterSalesViewModel originViewModel = fragment.getProfileViewModel();
                    String origin = fragment.getNavigationViewModel().origin;
                    Objects.requireNonNull(originViewModel);
                    return;
                }
            case 1:
                {
                    TelepedaggiPvProfileFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) obj;
                    TelepedaggiPvProfileFragment.ProfileFragmentFactory companion = TelepedaggiPvProfileFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Navigation to the modify-offers view happens only when the event yields a
                    // non-null true; null or false does nothing.
                    Boolean requested = (Boolean) event.getContentIfNotHandled();
                    if (requested != null && requested) {
                        fragment.getNavigationViewModel().navigate(fragment, fragment.getProfileViewModel().getModifyOffersView());
                    }
                    return;
                }
            case 2:
                {
                    TelepedaggiPvProfileFragment fragment = this.fragment;
                    ArrayList list = (ArrayList) obj;
                    TelepedaggiPvProfileFragment.ProfileFragmentFactory companion = TelepedaggiPvProfileFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The holder outlives this call because the opener and show-all click handlers
                    // keep it, so later clicks see this full list.
                    ValueHolder holder = new ValueHolder();
                    holder.value = new ArrayList<>();
                    // The holder keeps the full list, minus BREBEMI entries when the flag is off,
                    // for the show-all button and the obnovia LiveData. The logo row instead
                    // shows only active entries with a distinct service.
                    if (FeatureFlags.INSTANCE.isBrebemiEnabled()) {
                        ((ArrayList) holder.value).addAll(list);
                    } else {
                        ArrayList obnovia = (ArrayList) holder.value;
                        Intrinsics.checkNotNullExpressionValue(list, "list");
                        ArrayList withoutBrebemi = new ArrayList<>();
                        // Example with the flag off: A is active on service S1 with BREBEMI
                        // tipology, B is active on S1, and C is inactive. The holder gets [B, C],
                        // the active list is [A, B], and the distinct list is [A], because B's
                        // service is already in the set.
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (!Intrinsics.areEqual(((TlpdObnoviaModel) item).getTipology(),
                                    TorledorSupportConstantsKt.getBREBEMI_TIPOLOGY())) {
                                withoutBrebemi.add(item);
                            }
                        }
                        obnovia.addAll(withoutBrebemi);
                    }
                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    ArrayList activeObnovia = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        TlpdServiceModel service = ((TlpdObnoviaModel) item).getService();
                        // Entries with no service have a null state, which never equals ATTIVO, so
                        // they are dropped; the distinct step below therefore never sees a null
                        // service.
                        if ((service == null ? null : service.getState()) == TlpdServiceStatus.ATTIVO) {
                            activeObnovia.add(item);
                        }
                    }
                    // Keeps one entry per service
                    HashSet seenServices = new HashSet<>();
                    ArrayList distinctObnovia = new ArrayList<>();
                    for (Object item : activeObnovia) {
                        // HashSet.add returns false for a service already seen, using the
                        // service's equals and hashCode, so only the first entry per service is
                        // kept in input order.
                        if (seenServices.add(((TlpdObnoviaModel) item).getService())) {
                            distinctObnovia.add(item);
                        }
                    }
                    ArrayList visibleObnovia = new ArrayList<>();
                    if (FeatureFlags.INSTANCE.isBrebemiEnabled()) {
                        visibleObnovia.addAll(distinctObnovia);
                    } else {
                        ArrayList withoutBrebemi = new ArrayList<>();
                        for (Object item : distinctObnovia) {
                            if (!Intrinsics.areEqual(((TlpdObnoviaModel) item).getTipology(),
                                    TorledorSupportConstantsKt.getBREBEMI_TIPOLOGY())) {
                                withoutBrebemi.add(item);
                            }
                        }
                        visibleObnovia.addAll(withoutBrebemi);
                    }
                    ((MutableLiveData) fragment.getProfileViewModel().obnoviaLiveData).postValue(holder.value);
                    RecyclerView obnoviaList = ((TelepedaggiProfileBinding) fragment.getBinding()).tlpdObnoviaRecyclerView;
                    fragment.requireContext();
                    // Orientation 0 is a horizontal row.
                    obnoviaList.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 0, false));
                    // Logo clicks are resolved against the holder's full list, not against the
                    // submitted logo list.
                    ObnoviaOpener clickCallback = new ObnoviaOpener(fragment, holder);
                    ListAdapter adapter = new ConvenzioneLogoAdapter(clickCallback);
                    obnoviaList.setAdapter(adapter);
                    // The logo row is fed distinctObnovia, not visibleObnovia, so the
                    // BREBEMI filter is not applied to it.
                    adapter.submitList(distinctObnovia);
                    // With no active obnovia, the "not active" text replaces the row. The two
                    // views are always toggled as a pair.
                    if (distinctObnovia.isEmpty()) {
                        TextView notActiveText = ((TelepedaggiProfileBinding) fragment.getBinding()).tlpdObnoviaNotActivetextView;
                        Intrinsics.checkNotNullExpressionValue(notActiveText, "binding.tlpdObnoviaNotActivetextView");
                        ViewExtensions.show(notActiveText, true);
                        RecyclerView recyclerView = ((TelepedaggiProfileBinding) fragment.getBinding()).tlpdObnoviaRecyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.tlpdObnoviaRecyclerView");
                        ViewExtensions.hide(recyclerView);
                    } else {
                        TextView notActiveText = ((TelepedaggiProfileBinding) fragment.getBinding()).tlpdObnoviaNotActivetextView;
                        Intrinsics.checkNotNullExpressionValue(notActiveText, "binding.tlpdObnoviaNotActivetextView");
                        ViewExtensions.hide(notActiveText);
                        RecyclerView recyclerView = ((TelepedaggiProfileBinding) fragment.getBinding()).tlpdObnoviaRecyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.tlpdObnoviaRecyclerView");
                        ViewExtensions.show(recyclerView, true);
                    }
                    ((TelepedaggiProfileBinding) fragment.getBinding()).tlpdObnoviaShowAllButton.setOnClickListener(new TorledorClickHandler(fragment, holder));
                    return;
                }
            case 3:
                {
                    TelepedaggiPvProfileFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) obj;
                    TelepedaggiPvProfileFragment.ProfileFragmentFactory companion = TelepedaggiPvProfileFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Informational dialog with title, description and a close button, shown
                    // through the activity's fragment manager rather than the parent fragment
                    // manager used by the default kind.
                    String string = fragment.getString(R.string.tlpd_modifica_targa_servizi_title);
                    String string2 = fragment.getString(R.string.chiudi);
                    String string3 = fragment.getString(R.string.tlpd_modifica_targa_servizi_not_active_description);
                    GenericAlertDialog.Companion dialogFactory = GenericAlertDialog.Companion;
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.chiudi)");
                    GenericAlertDialog newInstance = dialogFactory.newInstance$default(dialogFactory, null, string, string3, string2, null, successIcon, 16);
                    newInstance.assignListener(new DialogCallback());
                    newInstance.show(fragment.requireActivity().getSupportFragmentManager(), GenericAlertDialog.TAG);
                    return;
                }
            case 4:
                {
                    TelepedaggiPvProfileFragment fragment = this.fragment;
                    TelepedaggiPVContattiModel contatti = (TelepedaggiPVContattiModel) obj;
                    TelepedaggiPvProfileFragment.ProfileFragmentFactory companion = TelepedaggiPvProfileFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The emitted contacts value is not read; the event only triggers the dialog,
                    // which needs a selected referent with a mobile number.
                    TelepedaggiPVReferenteModel referente = fragment.selectedReferente;
                    if (referente != null) {
                        String cellulare = referente.getCellulare();
                        if (cellulare != null) {
                            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                            String secondaryIban = fragment.secondaryIban;
                            TelepedaggiModifyIbanDialogFragment dialog = new TelepedaggiModifyIbanDialogFragment();
                            Bundle bundle = new Bundle();
                            // The dialog gets the referent's phone, flow 0 and the secondary-IBAN
                            // flag; the IBAN key is added only when the fragment holds a secondary
                            // IBAN.
                            bundle.putString("TelepedaggiModifyIbanDialogFragment_BUNDLE_KEY_PHONE", cellulare);
                            bundle.putInt("TelepedaggiModifyIbanDialogFragment_BUNDLE_KEY_FLOW", 0);
                            if (secondaryIban != null) {
                                bundle.putString("BUNDLE_KEY_IBAN", secondaryIban);
                            }
                            bundle.putBoolean("IBAN_SECONDARIO_KEY", true);
                            dialog.setArguments(bundle);
                            dialog.listener = new ModifyIbanCallback(fragment);
                            dialog.show(parentFragmentManager, "TelepedaggiModifyIbanDialogFragment");
                            // The pending flag is cleared only when the dialog is actually shown;
                            // without a referent or mobile number it keeps its previous value.
                            fragment.isIbanDialogPending = false;
                        }
                    }
                    return;
                }
            case 5:
                {
                    TelepedaggiPvProfileFragment fragment = this.fragment;
                    TelepedaggiProfileModel profile = (TelepedaggiProfileModel) obj;
                    TelepedaggiPvProfileFragment.ProfileFragmentFactory companion = TelepedaggiPvProfileFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.profile = profile;
                    fragment.getProfileViewModel().profile = profile;
                    TelepedaggiAfterSalesViewModel viewModel = fragment.getProfileViewModel();
                    TelepedaggiPVUserBusinessDataModel userBusinessData = profile.getUserBusinessData();
                    // Same business rule as kind 0: a non-null partita IVA yields true, otherwise
                    // false.
                    viewModel.isBusinessAccount = (userBusinessData == null ? null : userBusinessData.getPartitaIva()) == null ? false : businessFlag;
                    // Unlike kind 0, contract data is repainted before the header here.
                    fragment.showContractData(profile);
                    fragment.showProfileHeader(profile);
                    List<TelepedaggiPVDeviceModel> deviceList = profile.getDeviceList();
                    fragment.showDevices(deviceList == null ? EmptyList.INSTANCE : deviceList);
                    TelepedaggiPVUserDataModel userData = profile.getUserData();
                    if (userData != null) {
                        paymentIban = userData.getPaymentIban();
                        ibanValue = paymentIban;
                    }
                    // ibanValue mirrors paymentIban, so this check guarantees paymentIban is
                    // non-null on the next line.
                    if (ibanValue != null) {
                        // The validated flag is reset before showUserData, so the user data
                        // section is painted with the IBAN marked not validated.
                        paymentIban.setValidatedIban(Boolean.FALSE);
                    }
                    fragment.showUserData(profile.getUserData());
                    fragment.showServices(profile);
                    return;
                }
            case 6:
                {
                    TelepedaggiPvProfileFragment fragment = this.fragment;
                    TelepedaggiProfileModel profile = (TelepedaggiProfileModel) obj;
                    TelepedaggiPvProfileFragment.ProfileFragmentFactory companion = TelepedaggiPvProfileFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.profile = profile;
                    fragment.getProfileViewModel().profile = profile;
                    TelepedaggiAfterSalesViewModel viewModel = fragment.getProfileViewModel();
                    TelepedaggiPVUserBusinessDataModel userBusinessData = profile.getUserBusinessData();
                    // When business data is missing, the fallback ibanValue is still null, so
                    // isBusinessAccount becomes false.
                    viewModel.isBusinessAccount = (userBusinessData != null ? userBusinessData.getPartitaIva() : ibanValue) == null ? false : businessFlag;
                    fragment.showContractData(profile);
                    fragment.showProfileHeader(profile);
                    List<TelepedaggiPVDeviceModel> deviceList = profile.getDeviceList();
                    fragment.showDevices(deviceList == null ? EmptyList.INSTANCE : deviceList);
                    // Kind 6 also swaps the loading layout (8, gone) for the content layout (0,
                    // visible) before showing services, which kind 5 does not do.
                    fragment.showUserData(profile.getUserData());
                    ((TelepedaggiProfileBinding) fragment.getBinding()).profileContentLayout.setVisibility(0);
                    ((TelepedaggiProfileBinding) fragment.getBinding()).profileLoadingLayout.setVisibility(8);
                    fragment.showServices(profile);
                    return;
                }
            case 7:
                {
                    Fragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A document is opened only when the event yields non-null content;
                    // openDocument needs the hosting activity, so requireActivity throws if the
                    // fragment is detached.
                    MediaDocument document = (MediaDocument) event.getContentIfNotHandled();
                    if (document != null) {
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        ViewExtensions.openDocument(document, activity);
                    }
                    return;
                }
            default:
                {
                    TelepedaggiPvProfileFragment telepedaggiPvProfileFragment = this.fragment;
                    // The emitted message is not shown; the dialog uses fixed success strings.
                    String message = (String) obj;
                    Intrinsics.checkNotNullParameter(telepedaggiPvProfileFragment, "this$0");
                    GenericAlertDialog.Companion companion = GenericAlertDialog.Companion;
                    String string = telepedaggiPvProfileFragment.getString(R.string.telepedaggipv_insert_promiscuo_success_title);
                    String string2 = telepedaggiPvProfileFragment.getString(R.string.telepedaggipv_insert_promiscuo_success_description);
                    String string3 = telepedaggiPvProfileFragment.getString(R.string.chiudi);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.chiudi)");
                    GenericAlertDialog newInstance = companion.newInstance(null, string, string2, string3, null, successIcon);
                    newInstance.assignListener(new ConfirmDialogListener2(telepedaggiPvProfileFragment));
                    newInstance.show(telepedaggiPvProfileFragment.getParentFragmentManager(), GenericAlertDialog.TAG);
                    TelepedaggiPvProfileFragment.ProfileFragmentFactory profileFragmentFactory = TelepedaggiPvProfileFragment.Companion;
                    // Loading is set after the dialog is shown, as in kind 0 after a profile load.
                    telepedaggiPvProfileFragment.getProfileViewModel().setLoading(true);
                    // The tracker is created on first use and then reused through the static
                    // instance field.
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    Context requireContext = telepedaggiPvProfileFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // The view is tracked with the account parameters the profile view model holds
                    // at this moment.
                    tracker.trackView(requireContext, new TelepedaggiNameProvider(), telepedaggiPvProfileFragment.getProfileViewModel().getAnalyticsAccountParams());
                    return;
                }
        }
    }
}
