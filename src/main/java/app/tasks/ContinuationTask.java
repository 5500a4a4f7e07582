package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.auth.viewmodel.AddressFormViewModel;
import app.auth.viewmodel.ClientTypeViewModel;
import app.auth.viewmodel.PhoneVerificationViewModel;
import app.auth.viewmodel.Step2ViewModel;
import app.resource.ResourceManager;
import app.core2.SingleEvent;
import app.callbacks.DispatchingCallback;
import app.qbox.ScanResult2;
import app.user.UserRepository;
import app.onboarding.LoginFragment;
import androidx.fragment.app.Fragment;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.HashMap;
import it.nornevel.move.core.parking.model.ParkingPrice;
import java.util.concurrent.Callable;
import it.nornevel.move.network.model.TipoClienteResponse;
import it.nornevel.move.network.model.VerificaNumeroCellulare;

/**
 * Follow-up steps that the callers hand to a task or a stream; the constructor used picks the
 * step. Kind 0: the start screen's remote-configuration fetch is over. Kind 1: the registration's
 * fiscal code check answered (the client type goes to the view model; the screen, RegistrationStep1Fragment,
 * is not read). Kind 2: a Qbox gate was
 * found; DispatchingCallback's barrier request is sent to it with the user's Quisque id (the exit
 * token for an exit gate), and the gate's events follow. Kind 3: a place's details arrived for an
 * autocomplete prediction; the response goes to the waiting stream. Kind 4: a picked picture is read
 * as a bitmap (DocumentsViewModel's document upload, off the main thread). Kinds 5 to 8: below.
 */
public final class ContinuationTask implements OnCompleteListener, OnSuccessListener, Consumer<Object>, Function, Callable<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ContinuationTask(LoginFragment fragment, FirebaseRemoteConfig remoteConfig) {
        this.kind = 0;
        this.first = fragment;
        this.second = remoteConfig;
    }

    public ContinuationTask(Fragment fragment, ClientTypeViewModel viewModel) {
        this.kind = 1;
        this.first = fragment;
        this.second = viewModel;
    }

    public ContinuationTask(Context context, String exitToken) {
        this.kind = 2;
        this.first = context;
        this.second = exitToken;
    }

    public ContinuationTask(SingleEmitter emitter, AutocompletePrediction prediction) {
        this.kind = 3;
        this.first = emitter;
        this.second = prediction;
    }

    public ContinuationTask(Context context, Uri uri) {
        this.kind = 4;
        this.first = context;
        this.second = uri;
    }

    /** Kind 5: the registration address was checked (ClickDispatcher kind 6); whether it normalized goes to the form's view model. */
    public ContinuationTask(Fragment fragment, AddressFormViewModel viewModel) {
        this.kind = 5;
        this.first = fragment;
        this.second = viewModel;
    }

    /** Kind 6: a parking's price for the calculator arrived (PlatePriceMapper); it is cached under its key. */
    public ContinuationTask(HashMap<String, ParkingPrice> priceCache, String cacheKey) {
        this.kind = 6;
        this.first = priceCache;
        this.second = cacheKey;
    }

    /** Kind 7: the registration e-mail check failed (Step2FocusListener); the loading ends and the e-mail is refused (already in use). */
    public ContinuationTask(ResourceManager manager, Step2ViewModel viewModel) {
        this.kind = 7;
        this.first = manager;
        this.second = viewModel;
    }

    /** Kind 8: the registration's phone check answered (PhoneVerifyClickListener); the answer goes to the step's view model. */
    public ContinuationTask(Fragment fragment, PhoneVerificationViewModel viewModel) {
        this.kind = 8;
        this.first = fragment;
        this.second = viewModel;
    }

    /** Kind 4: the picture at the uri, decoded as PdfGenerator decodes the pictures it pages. */
    @Override
    public Object call() throws Exception {
        Context context = (Context) this.first;
        Uri uri = (Uri) this.second;
        if (Build.VERSION.SDK_INT <= 28) {
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        }
        return ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri));
    }

    @Override
    public void onSuccess(Object response) {
        ((SingleEmitter) this.first).onSuccess(response);
    }

    @Override
    public Object apply(Object value) {
        Integer userId = Integer.valueOf(UserRepository.mobUser.getIdQuisque());
        return new DispatchingCallback((Context) this.first, (ScanResult2) value, (String) this.second).apply(userId);
    }

    @Override
    public void accept(Object value) {
        if (this.kind == 6) {
            HashMap<String, ParkingPrice> cache = (HashMap<String, ParkingPrice>) this.first;
            synchronized (cache) {
                cache.put((String) this.second, (ParkingPrice) value);
            }
            return;
        }
        if (this.kind == 7) {
            ((ResourceManager) this.first).hideLoading(false);
            ((Step2ViewModel) this.second).getEmailTaken().setValue(Boolean.FALSE);
            return;
        }
        // The checks that a screen started under its loading dialog (kinds 1, 5, 8) end it on their answer, as
        // their error callbacks do on an error.
        if (this.kind == 1 || this.kind == 5 || this.kind == 8) {
            ((ResourceManager) this.first).hideLoading(false);
        }
        if (this.kind == 8) {
            ((PhoneVerificationViewModel) this.second)._verificationResult.setValue((VerificaNumeroCellulare) value);
            return;
        }
        if (this.kind == 5) {
            ((AddressFormViewModel) this.second).getEnrichmentEvents().setValue(new SingleEvent<>((Boolean) value));
            return;
        }
        ((ClientTypeViewModel) this.second).clientType.setValue((TipoClienteResponse) value);
    }

    @Override
    public void onComplete(Task task) {
        LoginFragment fragment = (LoginFragment) this.first;
        fragment.viewModel.onRemoteConfigFetched(task.isSuccessful());
    }
}
