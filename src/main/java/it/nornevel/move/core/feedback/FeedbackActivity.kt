/*
 * Hosts the feedback flow. onCreate posts NavigationEvent.Feedback, and the listener from
 * createEventListener passes every event from NavEventHub to a FeedbackNavigator bound to this
 * activity. The layout must contain the mobContainer frame, which inflateBinding checks. Back
 * closes the activity without consulting any fragment.
 */
package it.nornevel.move.core.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.core2.BaseBindingActivity
import app.binding.ConstraintBinding
import it.nornevel.move.R
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.reactivex.disposables.Disposable

class FeedbackActivity : BaseBindingActivity<ViewBinding>() {

    override fun onBackPressed() {
        finish()
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        postNavEvent(NavigationEvent.Feedback)
    }

    override fun createEventListener(): Disposable {
        // forward every navigation event to this activity's dispatcher
        return NavEventHub.eventStream
            .doOnNext(
                FeedbackNavigator(this)
            )
            .subscribe()
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val inflate = inflater.inflate(R.layout.activity_feedback, null, false)
        // The layout is inflated with no parent. If it lacks mobContainer, this throws a
        // NullPointerException naming the missing ID instead of building a binding.
        val view =
            ViewBindings.findChildViewById(inflate, R.id.mobContainer) as FrameLayout? ?: throw NullPointerException(
                ("Missing required view with ID: " + inflate.getResources()
                    .getResourceName(R.id.mobContainer))
            )
        // The cast requires the layout root to be a ConstraintLayout.
        return ConstraintBinding(inflate as ConstraintLayout, view, 1)
    }

    companion object {
        @JvmField
        val NO_VALUE = 0
    }
}
