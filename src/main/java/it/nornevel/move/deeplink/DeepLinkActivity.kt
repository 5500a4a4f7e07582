/*
 * Receives deep-link intents. A VIEW intent that carries data goes to DeepLinkHandler, after which
 * the activity finishes, while a null intent marks that the account should be fetched.
 */
package it.nornevel.move.deeplink

import android.content.Intent
import android.os.Bundle
import deeplink.DeepLinkHandler
import it.nornevel.move.core.BaseActivity
import timber.log.Timber
import io.reactivex.disposables.Disposable

class DeepLinkActivity : BaseActivity() {
    override fun createEventListener(): Disposable? {
        return null
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Sends the launch intent to the base class's onNewIntent, so the first intent and later
        // ones enter through the same call.
        super.onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun handleIntent(intent: Intent?) {
        intent?.let {
            // Any other intent leaves shouldFetchAccount unchanged and keeps the activity open.
            if (it.data != null && it.action == Intent.ACTION_VIEW) {
                shouldFetchAccount = false
                // The elvis branch only logs when handle returns null; finish runs in either case.
                DeepLinkHandler.create(this).handle(it) ?: Timber.d(
                    "Deep Link not consumed"
                )
                Timber.d("finish")
                finish()
            }
        } ?: run {
            shouldFetchAccount = true
            Timber.d(
                "DeepLink null"
            )
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
