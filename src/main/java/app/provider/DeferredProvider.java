package app.provider;

import android.content.Context;

import auth.AuthEntryPoint;
import auth.AuthViewModel;
import auth.ConfirmEmailTextWatcher;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

/**
 * Provider che crea il proprio valore solo quando viene richiesto; il costruttore usato decide quale.
 */
public final class DeferredProvider implements Provider {

    /**
     * Selects the branch in get(): 0 builds a DataCollectionConfigStorage, 1 submits a ConfirmEmailTextWatcher.
     * Only the constructors set it.
     */
    public final int kind;
    public final Object source, dependency;

    @Override
    public final Object get() {
        // Any kind other than 0 takes the auth branch, so source and dependency must match the
        // constructor that set kind.
        switch(kind) {
            case 0:
                FirebaseApp firebaseApp = (FirebaseApp) source;
                Context context = (Context) dependency;
    
                // A new DataCollectionConfigStorage is built on every call; nothing is cached here.
                return new DataCollectionConfigStorage(
                        context,
                        firebaseApp.getPersistenceKey(),
                        firebaseApp.get(Publisher.class)
                );
            default:
                AuthViewModel torledorAuth1ViewModel = (AuthViewModel) source;
                AuthEntryPoint authEntryPoint = (AuthEntryPoint) dependency;
        
                // The result is whatever the dispatcher returns for the submitted watcher.
                return authEntryPoint.dispatcher.submit(
                        new ConfirmEmailTextWatcher(authEntryPoint, torledorAuth1ViewModel)
                );
        }
    }

    public DeferredProvider(AuthViewModel torledorAuth1ViewModel, AuthEntryPoint entryPoint) {
        this.kind       = 1;
        this.source     = torledorAuth1ViewModel;
        this.dependency = entryPoint;
    }

    public DeferredProvider(FirebaseApp firebaseApp, Context context) {
        this.kind       = 0;
        this.source     = firebaseApp;
        this.dependency = context;
    }
}
