/*
 * Reacts to LiveData values for the contract-signing fragment, with the kind chosen at
 * construction deciding how each value is read. The kinds store the first informational document,
 * store the mandate response and open a web view for its link, open the signing screen, process
 * the signing outcome, or open a media document. The signing outcome path reads state left by
 * earlier emissions: the stored informational document and the fragment's mandato. It updates the
 * view model's process, pushes that process to the repository and switches which of two views is
 * visible. Navigation replaces the fragment in R.id.mobContainer and pops an earlier entry with
 * the same tag first.
 */
package app.bralevan;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.EldaZa.us.mobility.network.model.tlpd.eDocumentiTipologiaResponse;

import app.binding.FragmentTorledorFirmaContrattoBinding;
import app.core2.SingleEvent;
import extensions.ViewExtensions;
import timber.log.Timber;
import app.resource.ResourceManager;
import app.torledor.TorledorRepository;
import app.torledor.viewmodel.TorledorViewModel;
import app.torledor.viewmodel.TorledorViewModelCallback;
import beltano.viewmodel.ResultHandler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.torledor.model.TelepedaggiDocumentInformativiModel;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoModel;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel;
import it.nornevel.move.core.torledor.model.TorledorDetailData;
import it.nornevel.move.core.torledor.model.TorledorPolicyData;
import it.nornevel.move.core.torledor.model.TorledorSummaryData;
import it.nornevel.move.core.torledor.model.TorledorUrlDataFirmModel;
import app.torledor.vendita.TelepedaggiFirmFeaFragment;
import it.nornevel.move.widget.Button;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import io.reactivex.disposables.Disposable;

/**
 * Kinds 0 to 3 each expect a different value type in onChanged, and any other kind expects a
 * SingleEvent holding a MediaDocument; a mismatched type fails on the cast.
 */
public final class TorledorMandatoObserver implements Observer {
    public final int kind;
    public final TorledorFirmaFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TorledorFirmaFragment tlpdFirmaFragment;
        String it;
        Button button;
        Button button2;
        // Each case casts obj to the type its LiveData emits, so a kind must only be attached to
        // the matching source.
        switch (this.kind) {
            case 0:
                tlpdFirmaFragment = this.fragment;
                List<TelepedaggiDocumentInformativiModel> list = (List) obj;
                TorledorFirmaFragment.Companion companion = TorledorFirmaFragment.Companion;
                Intrinsics.checkNotNullParameter(tlpdFirmaFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Only the first element is kept; an empty list leaves any previously stored
                // document in place instead of clearing it.
                TelepedaggiDocumentInformativiModel model = (TelepedaggiDocumentInformativiModel) CollectionsKt.firstOrNull(list);
                if (model != null) {
                    tlpdFirmaFragment.documentiInformativi = model;
                    return;
                }
                return;
            case 1:
                tlpdFirmaFragment = this.fragment;
                TelepedaggiMandatoResponseModel it2 = (TelepedaggiMandatoResponseModel) obj;
                TorledorFirmaFragment.Companion companion2 = TorledorFirmaFragment.Companion;
                Intrinsics.checkNotNullParameter(tlpdFirmaFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // The response is stored even when it has no link, so the fragment always holds
                // the latest one.
                tlpdFirmaFragment.mandatoResponse = it2;
                String link = it2.getLink();
                // Without a link no screen is opened.
                if (link != null) {
                    TorledorMandatoFragment webViewFragment = new TorledorMandatoFragment();
                    Bundle bundle = new Bundle();
                    // The web view fragment gets the link under URL_KEY as its only argument.
                    bundle.putString("URL_KEY", link);
                    webViewFragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = tlpdFirmaFragment.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                    try {
                        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so any earlier entry with this tag
                        // is removed before the replace; repeated emissions then leave one web
                        // view entry instead of stacking copies.
                        supportFragmentManager.popBackStackImmediate("TelepedaggiMandatoWebViewFragment", 1);
                        beginTransaction.replace(R.id.mobContainer, webViewFragment, "TelepedaggiMandatoWebViewFragment");
                        beginTransaction.addToBackStack("TelepedaggiMandatoWebViewFragment");
                        beginTransaction.commit();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    // commit only schedules the transaction, so the listener is assigned before
                    // the new fragment's lifecycle callbacks run.
                    webViewFragment.listener = tlpdFirmaFragment;
                    return;
                }
                return;
            case 2:
                tlpdFirmaFragment = this.fragment;
                TorledorUrlDataFirmModel it3 = (TorledorUrlDataFirmModel) obj;
                TorledorFirmaFragment.Companion companion3 = TorledorFirmaFragment.Companion;
                Intrinsics.checkNotNullParameter(tlpdFirmaFragment, "this$0");
                // errorShown is set to true on every emission of signing data, before the screen
                // is opened.
                tlpdFirmaFragment.errorShown = true;
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                String url = it3.getUrl();
                // A missing URL is passed on as an empty string, and the screen opens anyway.
                if (url == null) {
                    url = "";
                }
                TelepedaggiFirmFeaFragment torledorFirmFragment = new TelepedaggiFirmFeaFragment();
                Bundle bundle2 = new Bundle();
                // The signing screen receives both the whole model under BUNDLE_KEY_DATA and the
                // URL separately under BUNDLE_KEY_URL.
                bundle2.putParcelable("BUNDLE_KEY_DATA", it3);
                bundle2.putString("BUNDLE_KEY_URL", url);
                torledorFirmFragment.setArguments(bundle2);
                FragmentManager supportFragmentManager2 = tlpdFirmaFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "requireActivity().supportFragmentManager");
                try {
                    FragmentTransaction beginTransaction2 = supportFragmentManager2.beginTransaction();
                    // Same inclusive pop as the web view case, so only one signing screen entry
                    // stays on the back stack.
                    supportFragmentManager2.popBackStackImmediate("TelepedaggiFirmFeaFragment", 1);
                    beginTransaction2.replace(R.id.mobContainer, torledorFirmFragment, "TelepedaggiFirmFeaFragment");
                    beginTransaction2.addToBackStack("TelepedaggiFirmFeaFragment");
                    beginTransaction2.commit();
                } catch (Exception e2) {
                    Timber.e(e2);
                }
                torledorFirmFragment.listener = tlpdFirmaFragment;
                return;
            case 3:
                tlpdFirmaFragment = this.fragment;
                it = (String) obj;
                TorledorFirmaFragment.Companion companion4 = TorledorFirmaFragment.Companion;
                Intrinsics.checkNotNullParameter(tlpdFirmaFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "esito");
                // This is a case-sensitive substring test, so an outcome such as "completed" or
                // "flow_completed" counts as signed, while "Completed" or any other text takes the
                // branch that hides the checkbox.
                if (StringsKt.contains(it, (CharSequence) "completed", false)) {
                    // Mandate signed: mark it as validated and push the updated process
                    tlpdFirmaFragment.mandatoValidated = true;
                    tlpdFirmaFragment.updateButtonEnabled();
                    // detailData, summaryData and mandato may each be null; if any is, the status
                    // write is skipped without error.
                    TorledorDetailData detailData = tlpdFirmaFragment.getViewModel().process.getDetailData();
                    TorledorSummaryData summaryData;
                    TelepedaggiMandatoModel mandato;
                    if (!(detailData == null || (summaryData = detailData.getSummaryData()) == null || (mandato = summaryData.getMandato()) == null)) {
                        mandato.setStatoMandato("VALIDATO");
                    }
                    TorledorDetailData detailData2 = tlpdFirmaFragment.getViewModel().process.getDetailData();
                    TorledorSummaryData summaryData2;
                    TelepedaggiMandatoModel mandato2;
                    if (!(detailData2 == null || (summaryData2 = detailData2.getSummaryData()) == null || (mandato2 = summaryData2.getMandato()) == null)) {
                        // Copies the customer data from the fragment's mandato onto the process,
                        // so the process sent below carries it.
                        mandato2.setDatiCliente(tlpdFirmaFragment.mandato.getDatiCliente());
                    }
                    // Runs after both writes, so anything it reads from the process already shows
                    // the VALIDATO status and the copied customer data.
                    tlpdFirmaFragment.loadSummaryData();
                    // A new list is built rather than editing the process list in place: the
                    // policy documents are copied and the stored informational document is added
                    // only if none matches NORME. Example: documents [A, B] with no match become
                    // [A, B, stored].
                    ArrayList<TelepedaggiDocumentInformativiModel> arrayList = new ArrayList<>();
                    TorledorDetailData detailData3 = tlpdFirmaFragment.getViewModel().process.getDetailData();
                    TorledorPolicyData policyData;
                    Iterable<TelepedaggiDocumentInformativiModel> documenti;
                    if (!(detailData3 == null || (policyData = detailData3.getPolicyData()) == null || (documenti = policyData.getDocumenti()) == null)) {
                        for (TelepedaggiDocumentInformativiModel documento : documenti) {
                            arrayList.add(documento);
                        }
                    }
                    Iterator<TelepedaggiDocumentInformativiModel> it6 = arrayList.iterator();
                    Object found;
                    while (true) {
                        if (!it6.hasNext()) {
                            found = null;
                            break;
                        }
                        Object next = it6.next();
                        String tipologia = ((TelepedaggiDocumentInformativiModel) next).getTipologia();
                        // A null tipologia never matches; the test is a case-sensitive substring
                        // check against the NORME key.
                        if (tipologia == null ? false : StringsKt.contains(tipologia, (CharSequence) eDocumentiTipologiaResponse.NORME.getKey(), false)) {
                            found = next;
                            break;
                        }
                    }
                    // If kind 0 never delivered a document, documentiInformativi is null and the
                    // list stays as copied.
                    if (found == null) {
                        TelepedaggiDocumentInformativiModel telepedaggiDocumentInformativiModel = tlpdFirmaFragment.documentiInformativi;
                        if (telepedaggiDocumentInformativiModel != null) {
                            arrayList.add(telepedaggiDocumentInformativiModel);
                        }
                    }
                    TorledorDetailData detailData4 = tlpdFirmaFragment.getViewModel().process.getDetailData();
                    TorledorPolicyData policyData2 = detailData4 == null ? null : detailData4.getPolicyData();
                    // The built list replaces the process documents only when policyData exists;
                    // otherwise it is discarded.
                    if (policyData2 != null) {
                        policyData2.setDocumenti(arrayList);
                    }
                    TorledorViewModel tlpdVm = tlpdFirmaFragment.getViewModel();
                    Objects.requireNonNull(tlpdVm);
                    // The loading indicator is shown before the update request starts.
                    ResourceManager.Companion.showLoading$default(tlpdFirmaFragment, false, 1, null);
                    CompositeDisposable compositeDisposable = tlpdVm.disposables;
                    TorledorRepository tlpdRepo = TorledorRepository.INSTANCE;
                    // The subscription starts on io and results are delivered on the main thread,
                    // as for the voucher call, so the handlers run on the UI thread.
                    Single subscribeOn = TorledorRepository.updateProcess(tlpdVm.process)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    ResultHandler resultHandler = new ResultHandler(tlpdFirmaFragment, 9);
                    TorledorViewModelCallback torledorViewModelCallback = new TorledorViewModelCallback(tlpdFirmaFragment, tlpdVm, 14);
                    // subscribe takes the success handler first and the error handler second; each
                    // is built with the fragment and an int that selects its behavior.
                    Disposable observer = subscribeOn.subscribe(resultHandler, torledorViewModelCallback);
                    // The request is tied to the view model's disposables, so clearing that
                    // container drops a pending result.
                    compositeDisposable.add(observer);
                    CheckBox checkBox2 = ((FragmentTorledorFirmaContrattoBinding) tlpdFirmaFragment.getBinding()).telepedaggiPrivacyMandatoValidateLayout;
                    Intrinsics.checkNotNullExpressionValue(checkBox2, "binding.telepedaggiPrivacyMandatoValidateLayout");
                    // A signed outcome shows the validation checkbox and hides the mandate button,
                    // and the request above runs at the same time.
                    ViewExtensions.show(checkBox2);
                    button = ((FragmentTorledorFirmaContrattoBinding) tlpdFirmaFragment.getBinding()).torledorPrivacyMandatoButton;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.torledorPrivacyMandatoButton");
                    ViewExtensions.hide(button);
                    return;
                }
                // Any outcome without "completed" reverses the visibility: the checkbox is hidden
                // and the mandate button is shown again.
                CheckBox checkBox3 = ((FragmentTorledorFirmaContrattoBinding) tlpdFirmaFragment.getBinding()).telepedaggiPrivacyMandatoValidateLayout;
                Intrinsics.checkNotNullExpressionValue(checkBox3, "binding.telepedaggiPrivacyMandatoValidateLayout");
                ViewExtensions.hide(checkBox3);
                button2 = ((FragmentTorledorFirmaContrattoBinding) tlpdFirmaFragment.getBinding()).torledorPrivacyMandatoButton;
                Intrinsics.checkNotNullExpressionValue(button2, "binding.torledorPrivacyMandatoButton");
                ViewExtensions.show(button2);
                return;
            default:
                Fragment fragment = this.fragment;
                SingleEvent singleEvent = (SingleEvent) obj;
                TorledorFirmaFragment.Companion companion6 = TorledorFirmaFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The document is opened only when getContentIfNotHandled returns one; a null
                // result leaves the screen unchanged.
                MediaDocument mediaDocument = (MediaDocument) singleEvent.getContentIfNotHandled();
                if (mediaDocument != null) {
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // Opening uses the hosting activity, which requireActivity returns or throws
                    // for if the fragment is detached.
                    ViewExtensions.openDocument(mediaDocument, requireActivity);
                    return;
                }
                return;
        }
    }

    /**
     * The fragment and kind are fixed here; onChanged reads both on every emission.
     */
    public TorledorMandatoObserver(TorledorFirmaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
