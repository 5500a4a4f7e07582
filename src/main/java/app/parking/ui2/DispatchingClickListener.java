/*
 * A single click listener shared by nine actions. Each constructor overload fixes switching_field
 * and stores an owner plus two values as plain Objects, and onClick casts them back according to
 * the mode. Modes 0–3 and 7 open a map with the two Double values through IntentUtils.openMap.
 * Mode 4 builds a PagoPAModel from two text fields and navigates to PagoPAStep2Fragment. Modes 5
 * and 6 pass a document click on with a 1-based position. Mode 8 validates an IBAN with two
 * amounts, reloads the contract, and sends the result to the dialog through LiveData.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.EldaZa.us.mobility.network.model.tlpd.ValidazioneIbanRequest;

import app.observers.PagoPAStep1Fragment;
import app.observers.PagoPAStep2Fragment;
import app.parking2.AffiliatedParkingDetailsFragment;
import app.core2.IntentUtils;
import app.torledor.ui2.IbanValidationDialog;
import app.torledor.ui2.TelepedaggiStateObserver;
import torledor.offers.TelepedaggiAfterSalesViewModel;
import app.torledor.offers.ContractResultObserver;
import torledor.postvendita.TelepedaggiPVContractApi;
import torledor.postvendita.ui.DocumentPagingAdapter;
import torledor.postvendita.ui.DocumentListAdapter;
import app.repository.ContractRepository;
import app.mobility.api.TorledorApi2;
import app.dialog.NavigableFragment;
import app.resource.ResourceManager;
import format.AmountFormatter;
import timber.log.Timber;

import it.nornevel.move.R;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.payments.model.PagoPAModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidationIbanModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import it.nornevel.move.widget.TextField;

import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentTransaction;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, and the casts in onClick depend on it matching the types that
     * were stored. A new action needs both a new constructor and a new case.
     */
    public final int switching_field;
    /**
     * The fragment, dialog or document listener that the chosen action works on.
     */
    public final Object owner;
    /**
     * The first value for the action: a Double, a TextField or a document model, depending on the
     * mode.
     */
    public final Object first;
    /**
     * The second value for the action: a Double, a TextField or a view holder, depending on the
     * mode.
     */
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                BookingDetailsFragment bookingDetailsFragment = (BookingDetailsFragment) this.owner;
                Double d = (Double) this.first;
                Double d2 = (Double) this.second;
                int i = BookingDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bookingDetailsFragment, "this$0");
                Context requireContext = bookingDetailsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The two Double values are passed to openMap unchanged and in the same order as
                // the constructor received them.
                IntentUtils.openMap(requireContext, d, d2);
                return;
            case 1:
                ActiveExitDetailsFragment activeExitDetailsFragment = (ActiveExitDetailsFragment) this.owner;
                Double d3 = (Double) this.first;
                Double d4 = (Double) this.second;
                int i2 = ActiveExitDetailsFragment.NONE;
                Intrinsics.checkNotNullParameter(activeExitDetailsFragment, "this$0");
                Context requireContext2 = activeExitDetailsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                IntentUtils.openMap(requireContext2, d3, d4);
                return;
            case 2:
                ActiveStopDetailsFragment activeStopDetailsFragment = (ActiveStopDetailsFragment) this.owner;
                Double d5 = (Double) this.first;
                Double d6 = (Double) this.second;
                int i3 = ActiveStopDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activeStopDetailsFragment, "this$0");
                Context requireContext3 = activeStopDetailsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                IntentUtils.openMap(requireContext3, d5, d6);
                return;
            case 3:
                ParkingDetailFragment2 parkingDetailFragment2 = (ParkingDetailFragment2) this.owner;
                Double d7 = (Double) this.first;
                Double d8 = (Double) this.second;
                int i4 = ParkingDetailFragment2.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(parkingDetailFragment2, "this$0");
                Context requireContext4 = parkingDetailFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                IntentUtils.openMap(requireContext4, d7, d8);
                return;
            case 4:
                PagoPAStep1Fragment this$0 = (PagoPAStep1Fragment) this.owner;
                TextField fieldCreditorEntityCode = (TextField) this.first;
                TextField fieldIuv = (TextField) this.second;
                PagoPAStep1Fragment.Companion companion = PagoPAStep1Fragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(fieldCreditorEntityCode, "$codiceEnteCreditoreEditText$delegate");
                Intrinsics.checkNotNullParameter(fieldIuv, "$codiceAvvisoPagamentiIUVEditText$delegate");
                KProperty[] properties = PagoPAStep1Fragment.properties;
                // Trims the text and removes all remaining whitespace, so " 1234 5678 " becomes
                // "12345678". properties[1] belongs to the creditor code field and properties[0]
                // to the IUV field.
                String obj = StringsKt.trim(fieldCreditorEntityCode.getValue(null, properties[1]).getText().toString()).toString();
                Pattern compile = Pattern.compile("\\s");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                Intrinsics.checkNotNullParameter(obj, "input");
                String replaceAll = compile.matcher(obj).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                String obj2 = StringsKt.trim(fieldIuv.getValue(null, properties[0]).getText().toString()).toString();
                Pattern compile2 = Pattern.compile("\\s");
                Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
                Intrinsics.checkNotNullParameter(obj2, "input");
                String replaceAll2 = compile2.matcher(obj2).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll2, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                // The argument order is creditor code first, then IUV.
                PagoPAModel model = new PagoPAModel(replaceAll, replaceAll2);
                FragmentManager supportFragmentManager = this$0.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                Fragment makeFragment = new PagoPAStep2Fragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("argPagoPAModel", model);
                makeFragment.setArguments(bundle);
                try {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. Any earlier
                    // "PagoPAStep2Fr" entry and everything above it are removed first, so repeated
                    // taps do not pile up copies of step 2.
                    supportFragmentManager.popBackStackImmediate("PagoPAStep2Fr", 1);
                    transaction.replace(R.id.mobContainer, makeFragment, "PagoPAStep2Fr");
                    transaction.addToBackStack("PagoPAStep2Fr");
                    transaction.commit();
                    return;
                } catch (Exception e2) {
                    Timber.e(e2);
                    return;
                }
            case 5:
                DocumentPagingAdapter.DocumentClickListener dcl = (DocumentPagingAdapter.DocumentClickListener) this.owner;
                TelepedaggiContractDocumentModel document = (TelepedaggiContractDocumentModel) this.first;
                DocumentPagingAdapter.DocumentViewHolder holder = (DocumentPagingAdapter.DocumentViewHolder) this.second;
                int i5 = DocumentPagingAdapter.DocumentViewHolder.defaultValue;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // In mode 5 a null listener makes the click do nothing.
                if (dcl != null) {
                    // The adapter position is made 1-based: the first row reports 1.
                    dcl.onDocumentClick(document, holder.getAdapterPosition() + 1);
                    return;
                }
                return;
            case 6:
                DocumentListAdapter.DocumentClickListener listener = (DocumentListAdapter.DocumentClickListener) this.owner;
                TelepedaggiContractDocumentModel item = (TelepedaggiContractDocumentModel) this.first;
                DocumentListAdapter.DocumentViewHolder this$02 = (DocumentListAdapter.DocumentViewHolder) this.second;
                int i6 = DocumentListAdapter.DocumentViewHolder.defaultValue;
                // Unlike mode 5, mode 6 requires a non-null listener and item and throws
                // otherwise.
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // As in mode 5, a row at adapter position 2 is reported as 3.
                listener.onDocumentClick(item, this$02.getAdapterPosition() + 1);
                return;
            case 7:
                AffiliatedParkingDetailsFragment affiliatedParkingDetailsFragment = (AffiliatedParkingDetailsFragment) this.owner;
                Double d9 = (Double) this.first;
                Double d10 = (Double) this.second;
                int i7 = AffiliatedParkingDetailsFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(affiliatedParkingDetailsFragment, "this$0");
                Context requireContext5 = affiliatedParkingDetailsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                IntentUtils.openMap(requireContext5, d9, d10);
                return;
            default:
                IbanValidationDialog this$03 = (IbanValidationDialog) this.owner;
                TextField importOne$delegate = (TextField) this.first;
                TextField importTwo$delegate = (TextField) this.second;
                IbanValidationDialog.Companion companion2 = IbanValidationDialog.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(importOne$delegate, "$importOne$delegate");
                Intrinsics.checkNotNullParameter(importTwo$delegate, "$importTwo$delegate");

                Bundle arguments = this$03.getArguments();
                String iban = "";
                // Missing arguments or a missing "iban_key" leave the IBAN as the empty string.
                String ibanArgument = arguments == null ? null : arguments.getString("iban_key");
                if (ibanArgument != null) {
                    iban = ibanArgument;
                }
                // Both amount fields are parsed with AmountFormatter and sent as floats, together
                // with the IBAN.
                float importo1 = AmountFormatter.parseAmount(IbanValidationDialog.getImportOneEdit(importOne$delegate).getText().toString());
                float importo2 = AmountFormatter.parseAmount(IbanValidationDialog.getImportTwoEdit(importTwo$delegate).getText().toString());

                TelepedaggiPVValidationIbanModel model2 = new TelepedaggiPVValidationIbanModel(iban, importo1, importo2);
                TelepedaggiAfterSalesViewModel viewModel = this$03.getViewModel();
                // The host activity must be a BaseActivity, or the cast throws.
                NavigableFragment currentFragment = ((BaseActivity) this$03.requireActivity()).getNavigableFragment();
                Objects.requireNonNull(viewModel);
                MutableLiveData resultLiveData = new MutableLiveData<>();
                if (currentFragment != null) {
                    // The loading indicator is shown only when a navigable fragment is present.
                    ResourceManager.DefaultImpls.showLoading(currentFragment, false, 1, null);
                }
                CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                TelepedaggiPVContractApi api = TelepedaggiPVContractApi.INSTANCE;
                // The contract id comes from the view model's active contract and must not be
                // null.
                String contractId = viewModel.activeContract;
                Intrinsics.checkNotNullParameter(contractId, "contractId");
                ContractRepository repository = TelepedaggiPVContractApi.contractRepository;
                ValidazioneIbanRequest request = LanroTorModelMappersKt.mapTelepedaggiPVValidationIbanModelToValidazioneIbanRequest(model2);
                Objects.requireNonNull(repository);
                Intrinsics.checkNotNullParameter(request, "body");
                TorledorApi2 service = repository.api;
                // Each tap generates a new random request id. "APP" is sent with the validation
                // call as a fixed value.
                String requestId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");
                // The validation is a Completable, and no request is made until the chain below is
                // subscribed.
                Completable validation = service.validateIban(contractId, request, requestId, "APP");
                Single contract = TelepedaggiPVContractApi.loadContractDetail(viewModel.activeContract);
                Objects.requireNonNull(validation);
                // reload the contract once the IBAN validation has completed
                Single single = contract.delaySubscription(validation).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ContractResultObserver onSuccess = new ContractResultObserver(currentFragment, viewModel, resultLiveData, 0);
                // The success and error observers share resultLiveData; the last argument tells
                // them apart (0 for success, 1 for error).
                ContractResultObserver onError = new ContractResultObserver(currentFragment, viewModel, resultLiveData, 1);
                Disposable observer = single.subscribe(onSuccess, onError);
                // The subscription is kept in the view model's CompositeDisposable together with
                // its other subscriptions.
                compositeDisposable.add(observer);
                // The outcome is observed on the dialog's view lifecycle, so updates stop once
                // that view is gone.
                resultLiveData.observe(this$03.getViewLifecycleOwner(), new TelepedaggiStateObserver(this$03, 1));
                return;
        }
    }

    /**
     * Mode 4: the PagoPA step-one screen with the creditor code field and the IUV field.
     */
    public DispatchingClickListener(PagoPAStep1Fragment owner, TextField first, TextField second) {
        this.switching_field = 4;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public DispatchingClickListener(AffiliatedParkingDetailsFragment owner, Double first, Double second) {
        this.switching_field = 7;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Mode 8: the IBAN dialog with its two amount fields.
     */
    public DispatchingClickListener(IbanValidationDialog owner, TextField first, TextField second) {
        this.switching_field = 8;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public DispatchingClickListener(ParkingDetailFragment2 owner, Double first, Double second) {
        this.switching_field = 3;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public DispatchingClickListener(BookingDetailsFragment owner, Double first, Double second) {
        this.switching_field = 0;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public DispatchingClickListener(ActiveExitDetailsFragment owner, Double first, Double second) {
        this.switching_field = 1;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public DispatchingClickListener(ActiveStopDetailsFragment owner, Double first, Double second) {
        this.switching_field = 2;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Mode 5: the paging adapter's listener, which may be null, the document and its view holder.
     */
    public DispatchingClickListener(DocumentPagingAdapter.DocumentClickListener owner, TelepedaggiContractDocumentModel first, DocumentPagingAdapter.DocumentViewHolder second) {
        this.switching_field = 5;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public DispatchingClickListener(DocumentListAdapter.DocumentClickListener owner, TelepedaggiContractDocumentModel first, DocumentListAdapter.DocumentViewHolder second) {
        this.switching_field = 6;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }
}
