package deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.nav.event.DeepLinkChangeMail
import app.nav.event.DeepLinkConfirm
import app.nav.event.DeepLinkConfirmReset
import app.nav.event.NavEventBundleKt
import app.nav.event.NavEventData

/**
 * Opens the screen a link asks for. The app's links are move://confirm?h=&u=&b= (registration
 * confirmation), move://confirmReset?a=&b=&c=&d= (password reset) and
 * move://changeMail?otp=&email=&uuid= (new e-mail address): each starts the authentication
 * activity with the link's values, which it turns into its deep-link event.
 */
class DeepLinkHandler private constructor(private val activity: Activity) {

    /** The intent started for the link, or null when the link is not one of the app's. */
    fun handle(intent: Intent): Intent? {
        val uri = intent.data ?: return null
        if (uri.scheme != SCHEME) return null
        val action: String
        val data: NavEventData
        when (uri.host) {
            "confirm" -> {
                action = "NAV_ACTION_DEEP_LINK_CONFIRM"
                data = DeepLinkConfirm(uri.param("h"), uri.param("u"), uri.param("b"))
            }
            "confirmReset" -> {
                action = "NAV_ACTION_DEEP_LINK_CONFIRM_RESET"
                data = DeepLinkConfirmReset(uri.param("a"), uri.param("b"), uri.param("c"), uri.param("d"))
            }
            "changeMail" -> {
                action = "NAV_ACTION_DEEP_LINK_CHANGE_MAIL"
                data = DeepLinkChangeMail(uri.param("otp"), uri.param("email"), uri.param("uuid"))
            }
            else -> return null
        }
        val target = Intent().setClassName(activity, AUTHENTICATION_ACTIVITY)
        target.putExtras(NavEventBundleKt.createForwardBundle(activity, action, data))
        activity.startActivity(target)
        return target
    }

    private fun Uri.param(name: String): String = getQueryParameter(name) ?: ""

    companion object {
        const val SCHEME = "move"

        /** Started by name: the authentication activity stands on the base screen classes. */
        const val AUTHENTICATION_ACTIVITY = "it.nornevel.move.core.authentication.AuthenticationActivity"

        @JvmStatic
        fun create(activity: Activity) = DeepLinkHandler(activity)
    }
}
