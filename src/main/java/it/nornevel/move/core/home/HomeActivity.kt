/*
 * Runs the four-tab home screen and turns incoming intents and returning flows into tab switches,
 * navigation events and data reloads. onCreate builds the tab bar, handles the launch intent and
 * wires view-model observers. setTabSelectedManually maps a tab to its bar id and hands it to the
 * tab bar, and onTabItemSelected maps bar ids to fragments. The result launchers react to flows
 * that return, using the current NavigableFragment as the resource manager for loads. The
 * main-thread handler is shared by the two refresher runnables and the remove-process observer,
 * and onPause takes the refreshers off it.
 */
package it.nornevel.move.core.home

import app.nav.event.NavEventBundleKt.clearForwardBundle
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.core2.BaseBindingActivity
import flow.OriginFlow
import app.home.HomeResultHandler
import app.home.HomeFragment
import torledor.init.TorledorInitializer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import it.nornevel.move.R
import it.nornevel.move.core.constants.ActivityResultConstants
import it.nornevel.move.core.BaseActivity.TabDestination as TabItem
import app.user.UserRepository
import app.binding.ActivityHomeBinding
import it.nornevel.move.widget.Toolbar
import timber.log.Timber
import app.nav.event.AuthNavEventData
import app.nav.event.HomeSelectTabNavEventData
import app.nav.event.MissingMandatoryDataFlowNavEventData
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import app.torledor.vm.PostSaleViewModel
import app.torledor.vm.TorledorViewModel as TelepedaggioViewModel
import app.torledor.viewmodel.TorledorViewModel as TorledorActivityViewModel
import app.dialog.NavigableFragment
import app.home.HomeLiveObserver
import app.home.LiveFragment
import app.home.TorledorFragment
import app.home.TorledorSubtitleObserver
import it.nornevel.move.widget.TabBar
import navigation.MenuFragment
import navigation.Navigator
import util.FlowUtils

/**
 * Hosts the four-tab home screen. It routes forwarded navigation actions to tabs or flows, and
 * refreshes contracts and the torledor widget on resume.
 */
class HomeActivity : BaseBindingActivity<ActivityHomeBinding>(), TabBar.OnTabItemSelectedListener {

    /**
     * Activity-scoped view models created lazily on first access; this one drives the product
     * page, plan type and offer selection used by offerLauncher and checkIfUserIsStrong.
     */
    val torledorActivityViewModel: TorledorActivityViewModel by viewModels()

    val homeViewModel: PostSaleViewModel by viewModels()

    val torledorViewModel: TelepedaggioViewModel by viewModels()

    /**
     * Runs a silent contract refresh when posted on handler; onPause removes any pending run, so
     * it never fires while the activity is paused.
     */
    @JvmField val homeRefresher: Runnable = HomeRefresher()

    /**
     * Like homeRefresher but forces a torledor widget reload; also removed in onPause.
     */
    private val torledorRefresher = TorledorRefresher()

    /**
     * Bound to the main looper, so posted refreshers run on the UI thread; the remove-process
     * observer clears every callback and message queued on it.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    /**
     * While true, remove-process events neither clear handler nor reload the widget.
     */
    var hasPendingRedirect = false
        get
        set

    /**
     * Disposed in onDestroy; an RxJava CompositeDisposable disposes anything added after that at
     * once.
     */
    @JvmField val disposables = CompositeDisposable()

    /**
     * Inflated with no parent and not attached.
     */
    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityHomeBinding.inflate(inflater, null, false)

    /**
     * Reloads the widget only when all three hold: the mandatory-data result code, a RELOAD_USER
     * extra, and a service level equal to "strong" ignoring case (so "STRONG" passes). The reload
     * is forced.
     */
    @JvmField val torledorRefreshLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == ActivityResultConstants.BACK_FROM_MANDATORY_DATA_FLOW_RESULT) {
            result.data?.extras?.apply {
                if (containsKey(ActivityResultConstants.RELOAD_USER)) {
                    if (UserRepository.mobUser.serviceLevel.equals("strong", ignoreCase = true)) {
                        torledorViewModel.loadWidget(true, getCurrentFragment2())
                    }
                }
            }
        }
    }

    /**
     * On the same result code and extra, it returns to the services tab; only logged users then go
     * on to the strong-user offer check.
     */
    @JvmField val servicesTabLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == ActivityResultConstants.BACK_FROM_MANDATORY_DATA_FLOW_RESULT) {
            result.data?.extras?.apply {
                if (containsKey(ActivityResultConstants.RELOAD_USER)) {
                    setTabSelectedManually(TabItem.SERVIZI)
                    if (UserRepository.mobUser.isLogged) {
                        checkIfUserIsStrong()
                    }
                }
            }
        }
    }

    /**
     * Runs for every result code and expects the front screen to be a NavigableFragment when the
     * result arrives. Users who are not strong get nothing.
     */
    @JvmField val offerLauncher = registerForActivityResult(StartActivityForResult()) {
        val resourceManager = getCurrentFragment2()!!
        if (UserRepository.mobUser.isStrong) {
            torledorActivityViewModel.loadProductPage(resourceManager, true).observe(this@HomeActivity) { response ->
                response.second.torledorProdottoPocketList?.getOrNull(0)?.let {
                    // Only the first pocket item is used; a null subtitle reaches getPlanType as
                    // an empty string, and an empty or null list selects nothing.
                    torledorActivityViewModel.initialPlan =
                        torledorActivityViewModel.getPlanType(it.subTitle.orEmpty())
                    torledorActivityViewModel.selectOffer(resourceManager, it)
                }
            }
        }
    }

    /**
     * Result handling is delegated to handleActivityResult.
     */
    @JvmField val activityResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    val smistamentoLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == ActivityResultConstants.BACK_FROM_SMISTAMENTO) {
            // Returning from smistamento with this result code always lands on the torledor
            // tab.
            setTabSelectedManually(TabItem.TORLEDOR)
        }
    }

    /**
     * Called with silent true by homeRefresher and false on resume.
     */
    fun refreshHome(silent: Boolean) {
        homeViewModel.loadContracts(silent)
    }

    /**
     * force is false on resume and after remove-process events, and true from torledorRefresher;
     * the fragment passed may be null.
     */
    fun refreshTorledor(force: Boolean) {
        torledorViewModel.loadWidget(force, getCurrentFragment2())
    }

    /**
     * The forwarded bundle is handled first and "moveToTab" second, so when an intent carries
     * both, the tab index is applied last. A null intent does nothing.
     */
    override fun handleIntent(intent: Intent?) {
        intent?.let {
            // Each branch calls clearForwardBundle before acting; a missing action string falls to
            // the else branch and posts the default event.
            it.getBundleExtra("BUNDLE_FORWARD_KEY")?.also { bundle ->
                when (bundle.getString("NAV_EVENT_ACTION")) {
                    "NAV_ACTION_AUTH" -> {
                        clearForwardBundle(this)
                        postNavEvent(NavigationEvent.AuthActivityStart("NAV_ACTION_AUTH", AuthNavEventData()))
                    }

                    "NAV_ACTION_TORLEDOR_VENDITA_CONFERMA_DATI" -> {
                        clearForwardBundle(this)
                        postNavEvent(
                            NavigationEvent.StartMandatoryDataFlowForTorledor(
                                MissingMandatoryDataFlowNavEventData(OriginFlow.TORLEDOR, false, FlowUtils.defaultFlowData())
                            )
                        )
                    }

                    "NAV_ACTION_HOME_LIVE" -> {
                        clearForwardBundle(this)
                        // A missing parcel or a null tab leaves the selected tab unchanged.
                        bundle.getParcelable<HomeSelectTabNavEventData?>("NAV_EVENT_DATA")?.let { navEventData ->
                            navEventData.tabItemSelected?.let { tabItem ->
                                setTabSelectedManually(tabItem)
                            }
                        }
                    }

                    "NAV_ACTION_TLPD_PROFILE_FROM_AFFILIATED_PARKINGS", "NAV_ACTION_TLPD_PROFILE_FROM_AREAC_PARKINGS" -> {
                        clearForwardBundle(this)
                        // Busy is posted before the tab switch, so the torledor tab opens
                        // already in its loading state.
                        torledorViewModel.busy.postValue(true)
                        setTabSelectedManually(TabItem.TORLEDOR)
                    }

                    else -> {
                        clearForwardBundle(this)
                        postNavEvent(NavigationEvent.Default)
                    }
                }
            }

            // Indexes 0–3 map to services, torledor, live and menu in tab-bar order; for example 2
            // selects LIVE, while 7 maps to null and nothing is selected.
            it.extras?.get("moveToTab")?.let { id ->
                when (id as Int) {
                    0 -> TabItem.SERVIZI
                    1 -> TabItem.TORLEDOR
                    2 -> TabItem.LIVE
                    3 -> TabItem.MENU
                    else -> null
                }
            }?.let { tabItem ->
                setTabSelectedManually(tabItem)
            }
        }
    }

    /**
     * With no current fragment, back does nothing at all.
     */
    override fun onBackPressed() {
        val fragment = getCurrentFragment()
        if (fragment != null) {
            // Outside the services tab, back first returns to the services tab
            if (fragment is NavigableFragment && tabBar?.getCurrentTabSelectedId() != 0) {
                setTabSelectedManually(TabItem.SERVIZI)
                return
            }
            // On the services screen itself back finishes the activity; on any other screen it
            // goes to the default back handling.
            if (HomeFragment.TAG == fragment.tag) {
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * tabBar and barShadow come from onContentChanged; if the layout lacks them, every ?. call
     * here is skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clearing first keeps tabs from stacking up if this runs on a bar that already has them;
        // the addTab order below sets the visible order.
        tabBar?.clearTabs()
        barShadow?.isVisible = true
        tabBar?.isVisible = true
        tabBar?.addOnTabItemSelectedListener(this@HomeActivity)
        tabBar?.apply {
            addTab(
                R.id.tab_bar_service,
                getString(R.string.tab_bar_service),
                R.drawable.tab_bar_service_icon
            )
            addTab(
                R.id.tab_bar_torledor,
                getString(R.string.tab_bar_torledor),
                R.drawable.tab_bar_torledor_icon
            )
            addTab(
                R.id.tab_bar_live,
                getString(R.string.tab_bar_live),
                R.drawable.tab_bar_live_icon
            )
            addTab(
                R.id.tab_bar_menu,
                getString(R.string.tab_bar_menu),
                R.drawable.tab_bar_menu_icon
            )
        }

        // The launch intent goes through onNewIntent, which receives it like a later intent.
        this.onNewIntent(intent)
        TorledorInitializer.start(this)

        // The live list sets the live tab badge and the next refresh; the contract details feed
        // the live list; a status event refreshes both.
        homeViewModel.activeServices.observe(this, HomeLiveObserver(this, 0))
        HomeTopBarFragment.widgetViewModelOf(this).detailListState.observe(this, HomeLiveObserver(this, 1))
        homeViewModel._status.observe(this, HomeLiveObserver(this, 2))

        // Clears every pending refresher and message on handler, then does one non-forced widget
        // reload instead.
        torledorViewModel.removeProcessMutable.observe(this) {
            if (!hasPendingRedirect) {
                handler.removeCallbacksAndMessages(null)
                refreshTorledor(force = false)
            }
        }

        // Every emission of the detail list state forces the torledor tab.
        torledorViewModel.detailListState.observe(this) {
            setTabSelectedManually(TabItem.TORLEDOR)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes after super.onDestroy; nothing added to disposables can run after this.
        disposables.dispose()
    }

    override fun onPause() {
        // Only the two refreshers are removed; other messages on handler stay queued.
        handler.removeCallbacks(homeRefresher)
        handler.removeCallbacks(torledorRefresher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the front reloads the widget without forcing and the contracts
        // non-silently.
        refreshTorledor(force = false)
        refreshHome(silent = false)
    }

    override fun onToolbarLeftPressed(type: Toolbar.ToolbarType?) {
        // The toolbar's left button follows the same rules as the system back button.
        onBackPressed()
    }

    /**
     * Each event from NavEventHub passes through a HomeResultHandler built with 5 as its second
     * argument; the caller owns the returned subscription.
     */
    override fun createEventListener(): Disposable {
        return NavEventHub.events
            .doOnNext(HomeResultHandler(this, 5))
            .subscribe()
    }

    /** The tab bar and its shadow, when the layout has them (looked up once the content is set). */
    @JvmField var tabBar: TabBar? = null
    var barShadow: View? = null

    /**
     * findViewById returns null when the id is absent, leaving the field null.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        tabBar = findViewById(R.id.tabBar)
        barShadow = findViewById(R.id.barShadow)
    }

    /** The screen in front as the ResourceManager the view models report loading and errors to. */
    fun getCurrentFragment2(): NavigableFragment? = getCurrentFragment() as? NavigableFragment

    // Each tab shows its own screen in mobContainer: services, torledor, live and menu.
    override fun onTabItemSelected(id: Int) {
        // Every selection shows a new fragment instance, and any id other than the three listed,
        // including the services tab, shows HomeFragment.
        when (id) {
            R.id.tab_bar_torledor -> Navigator.showFragment(supportFragmentManager, TorledorFragment(), TorledorFragment.TAG, false)
            R.id.tab_bar_live -> Navigator.showFragment(supportFragmentManager, LiveFragment(), LiveFragment.TAG, false)
            R.id.tab_bar_menu -> Navigator.showFragment(supportFragmentManager, MenuFragment(), MenuFragment.TAG, false)
            else -> Navigator.showFragment(supportFragmentManager, HomeFragment(), HomeFragment.TAG, false)
        }
    }

    /**
     * The when covers all four tabs, so every tab has a bar id; with no tab bar, the call does
     * nothing.
     */
    private fun setTabSelectedManually(tab: TabItem) {
        tabBar?.setSelectedTab(
            when (tab) {
                TabItem.SERVIZI -> R.id.tab_bar_service
                TabItem.TORLEDOR -> R.id.tab_bar_torledor
                TabItem.LIVE -> R.id.tab_bar_live
                TabItem.MENU -> R.id.tab_bar_menu
            }
        )
    }

    /** Shows the tab (the name the result and event handlers use). */
    fun selectTab(tab: TabItem) = setTabSelectedManually(tab)

    // Back from the payments mandatory-data flow: HomeResultHandler's result handling for it.
    private fun handleActivityResult(result: ActivityResult) {
        // A new HomeResultHandler, with 3 as its second argument, is built for each result.
        HomeResultHandler(this, 3).onActivityResult(result)
    }

    // A strong user gets the first offer of the product page selected, as after the offer flow.
    private fun checkIfUserIsStrong() {
        // Unlike offerLauncher, this returns quietly when the front screen is not a
        // NavigableFragment.
        val resourceManager = getCurrentFragment2() ?: return
        if (UserRepository.mobUser.isStrong) {
            torledorActivityViewModel.loadProductPage(resourceManager, true)
                .observe(this, TorledorSubtitleObserver(this, resourceManager, 1))
        }
    }

    companion object {
        /** The tab shown first: services. */
        const val DEFAULT_TAB = 0
    }

    /**
     * Posted on handler for delayed silent contract reloads.
     */
    private inner class HomeRefresher : Runnable {
        override fun run() {
            Timber.d("LiveRefresher -> invalidate and refresh")
            this@HomeActivity.refreshHome(silent = true)
        }
    }

    /**
     * Posted on handler for delayed forced widget reloads.
     */
    private inner class TorledorRefresher : Runnable {
        override fun run() {
            Timber.d("LiveRefresher -> invalidate and refresh")
            this@HomeActivity.refreshTorledor(force = true)
        }
    }
}
