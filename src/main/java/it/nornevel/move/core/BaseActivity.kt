package it.nornevel.move.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core2.PushNotifier
import app.dialogs.ProgressDialog2
import app.nav.event.MandatoryStepList
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import io.reactivex.disposables.Disposable
import it.nornevel.move.R
import it.nornevel.move.core.push.model.PushMessage
import it.nornevel.move.core.push.model.PushModel
import it.nornevel.move.widget.Toolbar

/**
 * Base of every screen activity. While the activity is resumed it listens to NavEventHub through
 * the listeners its subclass creates, so an event posted by a fragment reaches the navigator of
 * the activity in front. Intents, on creation and on arrival, go to handleIntent.
 */
abstract class BaseActivity : AppCompatActivity(), Toolbar.ToolbarListener {

    /** The tabs of the home screen, in their order there. */
    enum class TabDestination { SERVIZI, TORLEDOR, LIVE, MENU }

    companion object {
        /** Set when the account is to be fetched again on the next start (after a login change). */
        @JvmField
        var shouldFetchAccount = false
    }

    /** The app toolbar of the content view, if the layout has one. */
    var toolbar: Toolbar? = null

    /** Shared by the fragments of this activity: while true, a plain hideLoading keeps the dialog. */
    var hasPendingRefresh = false

    private var eventListener: Disposable? = null
    private var initialEventListener: Disposable? = null

    /** Subscribes this activity's navigator to NavEventHub's events; null for none. */
    abstract fun createEventListener(): Disposable?

    /** Subscribes to NavEventHub's mandatory step lists; null for none. */
    open fun getInitialEventListener(): Disposable? = null

    /** Handles the launching intent and every new one. */
    open fun handleIntent(intent: Intent?) {}

    /** A push message shown while this activity is in front; true when it was consumed. */
    open fun handlePushMessage(model: PushModel<*>?): Boolean = false

    // While in front, the pushes that PushReceiverService hands to the screen ("broadcast_push") go to
    // handlePushMessage; one it does not consume is notified as when no screen takes it.
    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getParcelableExtra<PushMessage>("key message") ?: return
            if (!handlePushMessage(message.deserializePayload())) PushNotifier.showPushNotification(context, message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A screen back in front once the one added over it is gone shows its own toolbar again.
        supportFragmentManager.addOnBackStackChangedListener { getNavigableFragment()?.let { applyBarStyle(it) } }
        listen()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        listen()
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, IntentFilter("broadcast_push"))
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver)
        super.onPause()
        eventListener?.dispose()
        initialEventListener?.dispose()
        eventListener = null
        initialEventListener = null
    }

    private fun listen() {
        if (eventListener == null) eventListener = createEventListener()
        if (initialEventListener == null) initialEventListener = getInitialEventListener()
    }

    override fun onContentChanged() {
        super.onContentChanged()
        toolbar = findToolbar(window.decorView)
        toolbar?.setToolbarListener(this)
    }

    private fun findToolbar(view: View): Toolbar? {
        if (view is Toolbar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findToolbar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    fun postNavEvent(event: NavigationEvent) {
        NavEventHub.events.onNext(event)
    }

    fun postMandatoryStepList(mandatoryStepList: MandatoryStepList) {
        NavEventHub.stepEvents.onNext(mandatoryStepList)
    }

    /**
     * Shows the toolbar that the screen asks for when it is the screen in front (not a page inside it nor a screen
     * under it); a screen that asks for none of its own (LOGO, the default) shows no bar, as HIDDEN.
     */
    fun applyBarStyle(fragment: app.dialog.NavigableFragment) {
        if (fragment !== getCurrentFragment()) return
        val type = fragment.getToolbarType()
        toolbar?.setType(if (type == Toolbar.ToolbarType.LOGO) Toolbar.ToolbarType.HIDDEN else type)
    }

    /** The fragment shown in the screen container. */
    fun getCurrentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.mobContainer)

    /** The shown screen as the navigator that requests report to (null while another fragment shows). */
    fun getNavigableFragment(): app.dialog.NavigableFragment? = getCurrentFragment() as? app.dialog.NavigableFragment

    /** The screen added under this tag, if it is still there. */
    fun findFragment(tag: String): app.dialog.NavigableFragment? = supportFragmentManager.findFragmentByTag(tag) as? app.dialog.NavigableFragment

    /** Hides the home tab bar under a full-screen flow (activities without one have nothing to hide). */
    fun hideTabBar() { findViewById<View>(R.id.tabBar)?.visibility = View.GONE }

    /** Shows the loading dialog over this activity, once (the "LoadingDialog" the screens share). */
    open fun showLoading() {
        if (supportFragmentManager.findFragmentByTag("LoadingDialog") == null) ProgressDialog2().show(supportFragmentManager, "LoadingDialog")
    }

    open fun hideLoading() {
        if (hasPendingRefresh) return
        (supportFragmentManager.findFragmentByTag("LoadingDialog") as? DialogFragment)?.dismiss()
    }

    /** True when back would leave the activity: at most the first screen is on the back stack. */
    fun isAtRootScreen(): Boolean = supportFragmentManager.backStackEntryCount <= 1

    /** Back to the first screen: every later back-stack entry is popped (MandatoryDataNavigator's fallback when nothing is left to show). */
    fun navigateToRoot() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(1).id,
                androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /** Opens the home screen on a tab: 0 services, 1 torledor, 2 live, 3 menu (HomeActivity's "moveToTab"). */
    fun openHomeTab(tab: Int) {
        startActivity(Intent().setClassName(this, "it.nornevel.move.core.home.HomeActivity")
            .putExtra("moveToTab", tab)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    /** Asks the fragment in front to show itself again with fresh data. */
    open fun refreshCurrentFragment() {
        val fragment = getCurrentFragment() ?: return
        supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        supportFragmentManager.beginTransaction().attach(fragment).commitNow()
    }

    override fun onToolbarLeftPressed(toolbarType: Toolbar.ToolbarType?) {
        onBackPressed()
    }

    override fun onToolbarRightPressed(toolbarType: Toolbar.ToolbarType?) {
        finish()
    }

    override fun onToolbarLogoPressed() {}
}
