package it.nornevel.move.core.feedback

import androidx.fragment.app.DialogFragment
import app.nav.event.NavigationEvent
import io.reactivex.functions.Consumer
import rating.FeedbackFormDialog
import rating.FeedbackPromptDialog
import rating.FeedbackThanksDialog
import timber.log.Timber

/**
 * FeedbackActivity's navigator (kind 21 of app.mapping.CallbackDispatcher, moved here): shows the
 * feedback screen that each navigation event asks for.
 */
class FeedbackNavigator(val payload: Any?) : Consumer<Any?> {

    override fun accept(item: Any?) {
          val activity = payload as FeedbackActivity
          val event = item as NavigationEvent
          // Unrecognized events are only logged and never shown.
          if (event is NavigationEvent.Feedback) {
            val fragmentManager = activity.supportFragmentManager
            val dialog: DialogFragment = FeedbackPromptDialog()
            dialog.show(fragmentManager, FeedbackPromptDialog.TAG)
          } else if (event is NavigationEvent.NegativeFeedback) {
            val fragmentManager = activity.supportFragmentManager
            val dialog: DialogFragment = FeedbackFormDialog()
            dialog.show(fragmentManager, FeedbackFormDialog.TAG)
          } else if (event is NavigationEvent.FeedbackSent) {
            val fragmentManager = activity.supportFragmentManager
            val dialog: DialogFragment = FeedbackThanksDialog()
            dialog.show(fragmentManager, FeedbackThanksDialog.TAG)
          } else if (event is NavigationEvent.NoAction) {
            Timber.d("NOTHING")
          } else {
            Timber.d("Skip")
          }
    }
}
