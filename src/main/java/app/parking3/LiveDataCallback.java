/*
 * One RxJava Consumer class holds many result and error handlers, and an integer case number fixed
 * at construction picks which one runs. Each accept call casts the incoming value to the type its
 * case expects and publishes to the single MutableLiveData it holds: the value itself, a Boolean,
 * or a SingleEvent wrapper. Most cases also hide the loading indicator through ResourceManager's
 * companion helper, some only when a ResourceManager is present. Most error cases log through
 * Timber and forward only NetworkException instances. Because postValue is used, accept may run on
 * any thread, and delivery to observers happens later on the main thread.
 */
package app.parking3;

import app.core2.SingleEvent;
import timber.log.Timber;
import app.network.NetworkException;
import app.resource.ResourceManager;
import app.torledor.TorledorRepository;
import it.nornevel.move.core.torledor.model.TelepedaggiDIPModel;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoEsitoModel;
import it.nornevel.move.core.torledor.model.TelepedaggiUser;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorSospendiResponseModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.MutableLiveData;

public final class LiveDataCallback implements Consumer {
    // Selects which of the callbacks below this instance performs.
    public final int caseId;
    /**
     * The only output of every case. Its content type depends on caseId: for example
     * SingleEvent<Boolean> for case 0, a String for case 6, a List for case 12.
     */
    public final MutableLiveData liveData;
    /**
     * Cases that test for null treat it as optional. The other cases pass it to hideLoading
     * without a check.
     */
    public final ResourceManager resourceManager;

    /**
     * Dispatches on caseId. If the value's runtime type does not match the case, the cast throws
     * ClassCastException before anything is posted or hidden.
     */
    @Override
    public final void accept(Object value) {
        switch (this.caseId) {
            case 0: {
                Integer result = (Integer) value;
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                }
                // A null or -1 result counts as failure: a result of 3 posts SingleEvent(TRUE),
                // while -1 or null posts SingleEvent(FALSE).
                if (result != null && result.intValue() != -1) {
                    liveData.postValue(new SingleEvent<>(Boolean.TRUE));
                } else {
                    liveData.postValue(new SingleEvent<>(Boolean.FALSE));
                }
                return;
            }
            case 1: {
                Throwable e = (Throwable) value;
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                }
                // Unlike the later error cases, the throwable is neither logged nor inspected;
                // every failure here posts SingleEvent(FALSE).
                liveData.postValue(new SingleEvent<>(Boolean.FALSE));
                return;
            }
            case 2: {
                TelepedaggiDIPModel model = (TelepedaggiDIPModel) value;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                Object documentInformativi = model.getDocumentInformativi();
                // A null document list is replaced by Kotlin's EmptyList, so observers get an
                // empty list instead of null.
                liveData.postValue(documentInformativi == null ? EmptyList.INSTANCE : documentInformativi);
                return;
            }
            case 3: {
                TorledorRepository torledorRepository = TorledorRepository.INSTANCE;
                // Forwards the value as received, with no cast, so any type is accepted.
                liveData.postValue(value);
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                }
                return;
            }
            case 4: {
                TorledorSospendiResponseModel model = (TorledorSospendiResponseModel) value;
                TorledorRepository torledorRepository = TorledorRepository.INSTANCE;
                // Clears the repository's shared static widget cache before signalling success, so
                // later reads of cachedWidgets see null. The response model itself is not posted,
                // only TRUE.
                TorledorRepository.cachedWidgets = null;
                liveData.postValue(Boolean.TRUE);
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                }
                return;
            }
            case 5: {
                TorledorProdottoModel model = (TorledorProdottoModel) value;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                liveData.postValue(model);
                return;
            }
            case 6: {
                TelepedaggiMandatoEsitoModel model = (TelepedaggiMandatoEsitoModel) value;
                String esitoMandato = model.getEsitoMandato();
                // checkNotNull throws NullPointerException on a null esito. The exception then
                // leaves accept before postValue or hideLoading runs, so the loading indicator
                // stays up.
                Intrinsics.checkNotNull(esitoMandato);
                liveData.postValue(esitoMandato);
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                return;
            }
            case 7: {
                TelepedaggiUser user = (TelepedaggiUser) value;
                liveData.postValue(user);
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                return;
            }
            case 8: {
                Throwable e = (Throwable) value;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                Timber.d("TelepedaggiStep6PrivacyViewModel, " + e, new Object[0]);
                // Only NetworkException is forwarded, wrapped in a SingleEvent. Any other
                // throwable is logged and reaches no observer.
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            case 9: {
                // Same handling and log tag as case 8.
                Throwable e = (Throwable) value;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                Timber.d("TelepedaggiStep6PrivacyViewModel, " + e, new Object[0]);
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            case 10: {
                TelepedaggiPVDeviceModel model = (TelepedaggiPVDeviceModel) value;
                // The device model is not inspected; observers receive only TRUE.
                liveData.postValue(Boolean.TRUE);
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                }
                return;
            }
            case 11: {
                Throwable e = (Throwable) value;
                Timber.d("TelepedaggiProfileViewModel, " + e, new Object[0]);
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                }
                // Logged first, then hidden. As in case 8, non-network errors are dropped after
                // logging.
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            case 12: {
                List list = (List) value;
                // The list is posted as received, null included, and the loading indicator is
                // hidden afterwards.
                liveData.postValue(list);
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                }
                return;
            }
            case 13: {
                Throwable e = (Throwable) value;
                // Same as case 11, including the log tag.
                Timber.d("TelepedaggiProfileViewModel, " + e, new Object[0]);
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                }
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            case 14: {
                List list = (List) value;
                // Cases 14, 15 and 16 behave the same: hide loading, then post the list unchanged.
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                liveData.postValue(list);
                return;
            }
            case 15: {
                List list = (List) value;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                liveData.postValue(list);
                return;
            }
            case 16: {
                List list = (List) value;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                liveData.postValue(list);
                return;
            }
            case 17: {
                Throwable e = (Throwable) value;
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                }
                // Unlike most other error cases, this one logs nothing before filtering for
                // NetworkException.
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            case 18: {
                Throwable e = (Throwable) value;
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                }
                // The null-guarded hide comes before the log. The NetworkException filter is the
                // same as in the other error cases.
                Timber.d("TelepedaggiPVAttivazionePromiscuoViewModel, " + e, new Object[0]);
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            case 19: {
                Throwable e = (Throwable) value;
                // Here the post comes before the log. The outcome for observers matches case 8.
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                Timber.d("TelepedaggiPVChangeOffersPrivateViewModel, " + e, new Object[0]);
                return;
            }
            case 20: {
                Throwable e = (Throwable) value;
                // Logging precedes hideLoading. Non-network errors are only logged.
                Timber.d("TelepedaggiPVClaimAddDocViewModel, " + e, new Object[0]);
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            case 21: {
                Throwable e = (Throwable) value;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                // Shares its log tag with case 25; the two handle errors identically.
                Timber.d("TelepedaggiPVClaimsViewModel, " + e, new Object[0]);
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            case 22: {
                Throwable e = (Throwable) value;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                Timber.d("TelepedaggiPVClaimsDetailViewModel, " + e, new Object[0]);
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            case 23: {
                Throwable e = (Throwable) value;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                // Cases 23 and 24 share a log tag and differ only in whether logging comes before
                // or after hideLoading.
                Timber.d("TelepedaggiPVClaimsReportViewModel, " + e, new Object[0]);
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            case 24: {
                Throwable e = (Throwable) value;
                Timber.d("TelepedaggiPVClaimsReportViewModel, " + e, new Object[0]);
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            case 25: {
                Throwable e = (Throwable) value;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                Timber.d("TelepedaggiPVClaimsViewModel, " + e, new Object[0]);
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            case 26: {
                TelepedaggiPVContattiModel model = (TelepedaggiPVContattiModel) value;
                // Contacts model posted unchanged before hiding loading.
                liveData.postValue(model);
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                return;
            }
            case 27: {
                Throwable e = (Throwable) value;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                // Same error filter as case 8, with this case's own log tag.
                Timber.d("TelepedaggiPVModifyPrivacyViewModel, " + e, new Object[0]);
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            case 28: {
                Throwable e = (Throwable) value;
                // Logging precedes hideLoading; only NetworkException reaches the LiveData.
                Timber.d("TelepedaggiPVPagePartnerViewModel, " + e, new Object[0]);
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                if (e instanceof NetworkException) {
                    liveData.postValue(new SingleEvent<>(e));
                }
                return;
            }
            default: {
                // Reached for any caseId outside 0 to 28, including negatives. A value that is not
                // a TelepedaggiPVSegnalationRequestModel throws ClassCastException here.
                TelepedaggiPVSegnalationRequestModel model = (TelepedaggiPVSegnalationRequestModel) value;
                liveData.postValue(model);
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                return;
            }
        }
    }

    /**
     * Both constructors set the same three fields and differ only in parameter order, so callers
     * may pass either the LiveData or the ResourceManager first.
     */
    public LiveDataCallback(MutableLiveData liveData, ResourceManager resourceManager, int caseId) {
        this.caseId = caseId;
        this.liveData = liveData;
        this.resourceManager = resourceManager;
    }

    /**
     * Neither constructor checks its arguments for null or checks caseId for range. An unexpected
     * number falls through to the default case in accept.
     */
    public LiveDataCallback(ResourceManager resourceManager, MutableLiveData liveData, int caseId) {
        this.caseId = caseId;
        this.resourceManager = resourceManager;
        this.liveData = liveData;
    }
}
