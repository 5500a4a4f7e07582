package torledor.offers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds only a disposable container. The static block builds a reference that returns the
 * canonical name of Marker.
 */
public final class CanonicalNameViewModel extends AndroidViewModel {
    public static final int DEFAULT_KIND = 0;
    public final CompositeDisposable disposables = new CompositeDisposable();

    static {
        // bound reference to Class.getCanonicalName on Marker.class
        final class CanonicalNameReference extends FunctionReferenceImpl implements Function0 {
            @Override
            public Object invoke() {
                // The receiver is the Class that was bound at construction, here Marker.class.
                return ((Class) receiver).getCanonicalName();
            }

            public CanonicalNameReference(Class<Marker> owner) {
                super(0, owner, Class.class, "getCanonicalName", "getCanonicalName()Ljava/lang/String;", 0);
            }
        }
        new CanonicalNameReference(Marker.class);
    }

    public CanonicalNameViewModel(Application application) {
        super(application);
    }

    public static final class Marker {}

}
