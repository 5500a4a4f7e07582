/*
 * Builds the home screen's side menu: a scrolling page with either a signed-in profile card and
 * logout or guest login and tolls cards, plus a list of menu rows, social buttons and a version
 * label. onViewCreated first pads the header for the status bar, then wires the click listeners
 * and two observers of the view model's token flag. Each time that flag emits, the signed-in and
 * guest groups swap visibility and the row list is rebuilt with a new MenuAdapter. A row tap
 * returns through onItemClick to launchMenuActivity, which starts MenuActivity through the host
 * HomeActivity's launcher with the row's action in the extras. Screen tracking and status bar
 * styling run on view creation and again whenever the fragment is shown after being hidden, and
 * createBinding inflates the layout by hand, failing fast if any required view is absent.
 */
package navigation

import app.nav.event.NavEventBundleKt.createActionOnlyBundle
import app.nav.event.NavEventBundleKt.getForwardBundle
import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.core2.BindingFragment
import app.binding.ItemRowBinding
import app.binding.MenuBinding
import app.binding.TabBinding
import extensions.dpToPx
import extensions.toLiveData
import it.nornevel.move.R
import it.nornevel.move.core.home.HomeActivity
import it.nornevel.move.core.menu.MenuActivity
import it.nornevel.move.widget.Card
import it.nornevel.move.widget.CardButton
import menu.MenuAdapter
import menu.MenuItem2 as MenuItem
import app.social.SocialLinksViewModel
import tracking.ScreenIdProvider
import ui2.applyInsets
import ui2.setLightStatusBarsFragment
import app.user.UserRepository

/**
 * Implements MenuItemListener so that the adapter built in observeLoginState can hand row taps
 * back to onItemClick.
 */
class MenuFragment : BindingFragment<MenuBinding>(),
    StepIndexed, MenuAdapter.MenuItemListener {

    /**
     * Created lazily on first access and scoped to this fragment, so both token observers share
     * one instance, and it outlives configuration changes.
     */
    val viewModel: SocialLinksViewModel by viewModels()

    /**
     * Always reports the fixed index 2 to StepIndexed callers.
     */
    override fun getStepIndex(): Int {
        return 2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false asks for non-light status bar styling; onHiddenChanged repeats it because
        // a fragment that is hidden and then shown again does not pass through onViewCreated a
        // second time.
        setLightStatusBarsFragment(false)
        registerFragment()
        // The callback receives the window insets. The title's top margin becomes the top inset
        // plus 16 dp, and the header background becomes the same inset plus 200 dp. With a
        // 60-pixel status bar, both move down by 60 pixels and keep their spacing to each other.
        binding.textView.applyInsets { insets ->
            binding.textView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Only the top margin changes; the other three margins are passed back with their
                // current values.
                setMargins(
                    leftMargin,
                    insets.top + 16.dpToPx(requireContext()),
                    rightMargin,
                    bottomMargin
                )
            }
            binding.background.updateLayoutParams {
                height = insets.top + 200.dpToPx(requireContext())
            }
        }
        // Both binders observe with viewLifecycleOwner, so they must run here, after the view
        // exists; reading viewLifecycleOwner before then throws IllegalStateException.
        bindViews()
        observeLoginState()
        // The tracked screen id depends on the user's anonymous flag at this moment, not on the
        // token stream observed above.
        if (UserRepository.mobUser.isAnonymous) {
            openGuestMenu()
        } else {
            openMenu()
        }

    }


    /**
     * Show and hide transactions keep the view, so onViewCreated does not rerun. This path repeats
     * the screen tracking, status bar style and registration each time the menu becomes visible
     * again, and it does nothing when the fragment is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            if (UserRepository.mobUser.isAnonymous) {
                openGuestMenu()
            } else {
                openMenu()
            }
            setLightStatusBarsFragment(false)
            registerFragment()
        }
    }

    fun bindViews() {

        // Each emission of the token flag toggles the signed-in and guest groups. Observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.hasToken().toLiveData(null)
            .observe(viewLifecycleOwner) { token ->
                showLoginState(token)
            }

        // One NavigationClickListener per row, its kind the row's action.
        binding.assistenza.setOnClickListener(NavigationClickListener(this, 0))
        binding.cardUnlogged.middleView.setOnClickListener(NavigationClickListener(this, 1))
        binding.cardUnlogged.trailingView.setOnClickListener(NavigationClickListener(this, 2))
        binding.cardTorledorUnlogged.middleView.setOnClickListener(NavigationClickListener(this, 3))
        // On the signed-in card the whole card root is clickable, whereas on the guest cards only
        // the inner views are.
        binding.cardLogged.root.setOnClickListener(NavigationClickListener(this, 4))
        binding.logout.setOnClickListener(NavigationClickListener(this, 5))
        binding.facebook.setOnClickListener(NavigationClickListener(this, 6))
        binding.instagram.setOnClickListener(NavigationClickListener(this, 7))
        binding.youtube.setOnClickListener(NavigationClickListener(this, 8))

        // The privacy level is only shown in the "collGms" flavour
        val level =
            if ("storeGms" == "collGms") {
                UserRepository.mobUser.registry?.let { registry ->
                    "Livello privacy: ${registry.privacyCommerciale}\n"
                } ?: ""
            } else {
                ""
            }

        val text = level + "V.1.0.24 - 04/11/2022 18:42"
        binding.version.text = text

    }


    /**
     * Rebuilds the adapter on every token emission so the row set follows sign-in and sign-out; a
     * fresh MenuAdapter replaces the old one instead of updating it.
     */
    fun observeLoginState() {
        viewModel.hasToken().toLiveData(null)
            .observe(viewLifecycleOwner) { token ->
                binding.menuOptionsRecycler.adapter = MenuAdapter(menuItems(token), this)
            }

    }

    /** Signed in: the profile card, greeting the user, and the logout; a guest: the login and tolls cards. */
    private fun showLoginState(logged: Boolean) {
        // The two groups are always set opposite to each other, so exactly one of them is visible.
        binding.loggedGroup.isVisible = logged
        binding.unloggedGroup.isVisible = !logged
        (binding.cardLogged.section as TextView).text = getString(R.string.registration_completed_title, UserRepository.mobUser.name.orEmpty())
    }

    /** The menu's rows, each opening MenuActivity on its action; a guest gets those that need no account. */
    private fun menuItems(logged: Boolean): List<MenuItem> {
        // These rows are shared by both states and come last in the signed-in list.
        val forAll = listOf(
            MenuItem("NAV_ACTION_CHI_SIAMO", R.string.menu_about_us, -1, R.drawable.menu_about_us_icon, true),
            MenuItem("NAV_ACTION_PRIVACY", R.string.menu_privacy, -1, R.drawable.menu_privacy_icon, true)
        )
        // A guest gets two rows. A signed-in user gets five: the three account rows first,
        // followed by the two shared ones.
        if (!logged) return forAll
        return listOf(
            MenuItem("NAV_ACTION_VEICOLI", R.string.menu_vehicles, -1, R.drawable.menu_vehicles_icon, true),
            MenuItem("NAV_ACTION_SETTING_NOTIFICHE", R.string.menu_notifications, -1, R.drawable.menu_notifications_icon, true),
            MenuItem("NAV_ACTION_GESTIONE_PAGAMENTI", R.string.menu_payments, -1, R.drawable.menu_payments_icon, true)
        ) + forAll
    }


    override fun initTracking() {

    }

    companion object {
        val TAG: String = javaClass.canonicalName ?: ""
    }



    /**
     * menuToStart is a row's action string, such as NAV_ACTION_PRIVACY; it is packed into a bundle
     * and carried to MenuActivity.
     */
    fun launchMenuActivity(menuToStart: String) {
        // The host must be a HomeActivity; any other activity makes this cast throw
        // ClassCastException.
        val launcher = (requireActivity() as HomeActivity).smistamentoLauncher
        createActionOnlyBundle(
            requireActivity(),
            menuToStart
        ).let { bundle ->
            requireActivity().apply {
                launcher.launch(Intent(this, MenuActivity::class.java)
                    .apply {
                        // The forward bundle is added only when one exists for the activity;
                        // otherwise the extra key is left out.
                        getForwardBundle(requireActivity())?.let {
                            putExtra("BUNDLE_FORWARD_KEY", it)
                        }
                        // These extras are added after the forward extra, so if the action bundle
                        // carries the same key, its value wins.
                        putExtras(bundle)
                    })
            }

        }
    }

    /**
     * Row taps from MenuAdapter arrive here, and the row's action string selects the MenuActivity
     * screen.
     */
    override fun onItemClick(item: MenuItem) {
        launchMenuActivity(item.action)
    }


    fun openGuestMenu() {
        // Reports the guest screen id. openMenu differs only in its id, and neither method changes
        // the visible views.
        AnalyticsTracker.getInstance().trackScreen(requireContext(), object : ScreenIdProvider {
            override fun getScreenId(): String {
                return "menu_guest"
            }
        }, null)
    }

    fun openMenu() {
        AnalyticsTracker.getInstance().trackScreen(requireContext(), object : ScreenIdProvider {
            override fun getScreenId(): String {
                return "menu"
            }
        }, null)
    }


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): MenuBinding {

        // Inflated with attachToRoot false so that the layout root is returned instead of the
        // parent; attaching is then done by hand below.
        val root = inflater.inflate(R.layout.fragment_menu, parent, false)

        // When attachToParent is true, a null parent throws NullPointerException here.
        if (attachToParent) parent!!.addView(root)

        // Every view is required: a missing ID throws NullPointerException naming the resource,
        // and the root and card casts throw ClassCastException if the layout uses other view
        // types. Each nested card is searched through its own findViewById, so its inner IDs are
        // looked up only inside that card.
        return MenuBinding(
            root as NestedScrollView,
            assistenza = (root.findViewById(R.id.assistenza) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.assistenza)}")),
            background = (root.findViewById(R.id.background) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.background)}")),
            barrier = (root.findViewById(R.id.barrier) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.barrier)}")),
            barrier1 = (root.findViewById(R.id.barrier1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.barrier1)}")),
            cardLogged = (root.findViewById<View>(R.id.card_logged) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.card_logged)}")).let { card ->
                TabBinding(
                    card as CardButton,
                    (card.findViewById(R.id.welcome_text) ?: throw NullPointerException("Missing required view with ID: ${card.resources.getResourceName(R.id.welcome_text)}")),
                )
            },
            cardTorledorUnlogged = (root.findViewById<View>(R.id.card_torledor_unlogged) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.card_torledor_unlogged)}")).let { card ->
                ItemRowBinding(
                    card as Card,
                    (card.findViewById(R.id.activate_torledor) ?: throw NullPointerException("Missing required view with ID: ${card.resources.getResourceName(R.id.activate_torledor)}")),
                    (card.findViewById(R.id.slang) ?: throw NullPointerException("Missing required view with ID: ${card.resources.getResourceName(R.id.slang)}")),
                )
            },
            cardUnlogged = (root.findViewById<View>(R.id.card_unlogged) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.card_unlogged)}")).let { card ->
                ItemRowBinding(
                    card as Card,
                    (card.findViewById(R.id.accedi) ?: throw NullPointerException("Missing required view with ID: ${card.resources.getResourceName(R.id.accedi)}")),
                    (card.findViewById(R.id.registrati) ?: throw NullPointerException("Missing required view with ID: ${card.resources.getResourceName(R.id.registrati)}")),
                )
            },
            facebook = (root.findViewById(R.id.facebook) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.facebook)}")),
            instagram = (root.findViewById(R.id.instagram) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.instagram)}")),
            loggedGroup = (root.findViewById(R.id.logged_group) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.logged_group)}")),
            logout = (root.findViewById(R.id.logout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.logout)}")),
            menuOptionsRecycler = (root.findViewById(R.id.menuOptionsRecycler) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.menuOptionsRecycler)}")),
            nestedScrollView = (root as NestedScrollView),
            social = (root.findViewById(R.id.social) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.social)}")),
            textView = (root.findViewById(R.id.textView) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.textView)}")),
            unloggedGroup = (root.findViewById(R.id.unlogged_group) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.unlogged_group)}")),
            version = (root.findViewById(R.id.version) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.version)}")),
            youtube = (root.findViewById(R.id.youtube) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.youtube)}")),
        )
    }

}
