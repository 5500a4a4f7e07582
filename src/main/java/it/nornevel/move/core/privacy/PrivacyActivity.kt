/*
 * Hosts the privacy screens: it inflates a layout whose root is a ConstraintLayout holding the
 * mobContainer frame, and turns a forwarded bundle in the incoming intent into navigation events.
 * onCreate sends the launch intent through onNewIntent, the same entry Android uses for later
 * intents. handleIntent reads the action string and, for the two privacy actions, clears the
 * forwarded bundle and posts a NavigationEvent. createEventListener subscribes a dispatcher bound
 * to this activity to the shared NavEventHub stream.
 */
package it.nornevel.move.core.privacy

import app.nav.event.NavEventBundleKt.clearForwardBundle
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.core2.BaseBindingActivity
import app.binding.ConstraintBinding
import io.reactivex.internal.functions.Functions
import app.dispatch.EventDispatcher as NavEventDispatcher
import it.nornevel.move.R
import app.nav.event.NavEventData
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import app.nav.event.PrivacyTermsNavEventData
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.reactivex.disposables.Disposable
class PrivacyActivity : BaseBindingActivity<ViewBinding>() {

  override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
    // The layout is inflated with no parent and is not attached, so the root is the view the
    // binding owns; it must be a ConstraintLayout or the cast below throws.
    val view = inflater.inflate(R.layout.activity_privacy, null, false)
    val layout = ViewBindings.findChildViewById(view, R.id.mobContainer) as FrameLayout?
    if (layout == null) {
      val resourceName = view.resources.getResourceName(R.id.mobContainer)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    return ConstraintBinding(view as ConstraintLayout, layout, 9)
  }

  override fun handleIntent(intent: Intent?) {
    setIntent(intent)
    intent?.apply {
      val bundle = getBundleExtra("BUNDLE_FORWARD_KEY")
      bundle?.apply {
        val eventNavData: NavEventData? = getParcelable("NAV_EVENT_DATA")
        val navEventAction: String? = getString("NAV_EVENT_ACTION")
        // Any other or missing action still clears the forwarded bundle but posts nothing. For the
        // terms action, nothing is posted if NAV_EVENT_DATA is absent.
        when (navEventAction) {
          "NAV_ACTION_PRIVACY" -> {
            clearForwardBundle(this@PrivacyActivity)
            postNavEvent(NavigationEvent.DefaultEvent)
          }
          "NAV_ACTION_PRIVACY_TERMS" -> {
            clearForwardBundle(this@PrivacyActivity)
            getParcelable<PrivacyTermsNavEventData>("NAV_EVENT_DATA")?.let {
              postNavEvent(NavigationEvent.PrivacyTermsUpdaterFragment(it))
            }
          }
          else -> clearForwardBundle(this@PrivacyActivity)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onNewIntent(intent)
  }

  override fun onBackPressed() {
    if (isAtRootScreen()) {
      finish()
    } else
      super.onBackPressed()
  }

  /**
   * Only onNext does work here: errors go to RxJava's missing-error-handler action, and completion
   * and subscription are ignored.
   */
  override fun createEventListener(): Disposable = NavEventHub.eventStream.subscribe(
      NavEventDispatcher(this@PrivacyActivity),
      Functions.ON_ERROR_MISSING,
      Functions.EMPTY_ACTION,
      Functions.emptyConsumer(),
  )

  companion object {
    const val DEFAULT_CODE = 0
  }
}
