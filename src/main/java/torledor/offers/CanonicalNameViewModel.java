/*
 * Fetches the agreement document text for a named convention and hands it to the screen as
 * LiveData. init starts the request on the io scheduler, extracts the document with
 * ResponseMapper.documentExtractor and delivers the result on the main thread to ResultConsumer or
 * ResultHandler. The subscription stays in disposables until onCleared disposes it. A static block
 * also binds a Kotlin function reference to getCanonicalName on Marker.class.
 */
package torledor.offers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import java.util.UUID;
import app.parking3.ResponseMapper;
import app.resource.ResourceManager;
import beltano.viewmodel.ResultHandler;
import torledor.postvendita.LanroTorContractApi;

public final class CanonicalNameViewModel extends AndroidViewModel {
    public static final int DEFAULT_KIND = 0;
    /**
     * onCleared calls dispose rather than clear, so RxJava disposes at once any subscription added
     * to this container afterwards.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    static {
        // bound reference to Class.getCanonicalName on Marker.class
        final class CanonicalNameReference extends FunctionReferenceImpl implements Function0 {
            @Override
            public Object invoke() {
                // The receiver is the Class bound in the constructor, here Marker.class, so the
                // result is that class's canonical name.
                return ((Class) receiver).getCanonicalName();
            }

            public CanonicalNameReference(Class<Marker> owner) {
                // The arguments to super are arity 0, the bound receiver, the declaring class
                // Class, the method name and its JVM signature, with no flags.
                super(0, owner, Class.class, "getCanonicalName", "getCanonicalName()Ljava/lang/String;", 0);
            }
        }
        new CanonicalNameReference(Marker.class);
    }

    public CanonicalNameViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    /**
     * Empty class that serves here only as the receiver bound to the function reference.
     */
    public static final class Marker {}

    /**
     * Loads the agreement text of the named convention (its detail document): shows progress,
     * posts the text (ResultConsumer's URL branch hides progress) or hides progress on failure.
     */
    public final LiveData<String> init(final String convName, final ResourceManager resourceManager) {
        final MutableLiveData<String> convezioneLiveData = new MutableLiveData<String>();
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        // Each request carries a fresh random UUID string. subscribeOn puts both the call and the
        // map on io, and observeOn moves only the delivery to the main thread.
        disposables.add(LanroTorContractApi.apiService.api.getConvenzioneDetails(convName, UUID.randomUUID().toString(), "APP")
                .map(ResponseMapper.documentExtractor).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(resourceManager, convezioneLiveData, 22), new ResultHandler(resourceManager, 27)));
        // Returned at once and still empty. Each init call makes a new LiveData and starts a new
        // request.
        return convezioneLiveData;
    }

}
