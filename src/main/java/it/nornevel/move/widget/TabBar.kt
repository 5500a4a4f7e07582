/*
 * Shows a Material TabLayout inside a ShadowLayout, with tabs built from a custom item layout and
 * identified by caller-chosen ids rather than positions. Selection changes from the TabLayout pass
 * through one internal listener, which forwards the tab id to a single external listener and
 * switches the item between active and inactive guideline offsets and text styles. Lookups scan
 * every tab on each call. TabImpl binds a tab's custom view and requires text, icon and custom
 * view to be set, which addTab provides.
 */
package it.nornevel.move.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout
import app.binding.TabBarItemBinding
import it.nornevel.move.R

class TabBar
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ShadowLayout(context, attrs) {
    private var onTabItemSelectedListener: OnTabItemSelectedListener? = null
    private val tabLayout = TabLayout(context, attrs, R.attr.tabBarStyle).apply {
        id = View.NO_ID
        visibility = View.VISIBLE
    }
    private val tabLayoutOnTabItemSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // The external listener is notified before the item's styling switches to active.
            onTabItemSelectedListener?.onTabItemSelected(tab.id)
            TabImpl(tab).binding.let { binding ->
                // 16dp in px
                binding.tabBarItemGuideline.setGuidelineEnd((16 * context.resources.displayMetrics.density).toInt())
                TextViewCompat.setTextAppearance(binding.text1, R.style.TabBarItemActive)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            TabImpl(tab).binding.let { binding ->
                // 4dp in px
                binding.tabBarItemGuideline.setGuidelineEnd((4 * context.resources.displayMetrics.density).toInt())
                TextViewCompat.setTextAppearance(binding.text1, R.style.TabBarItemInactive)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    init {
        // Remove background drawable
        background = null
        // Remove paddings
        setPadding(0, 0, 0, 0)
        setPaddingRelative(0, 0, 0, 0)
        // The cast requires the TabLayout background from tabBarStyle to be a LayerDrawable on
        // these API levels, or it throws ClassCastException.
        if (Build.VERSION.SDK_INT < 23) {
            // Inset the first layer of the background by 16dp from the top
            (tabLayout.background as LayerDrawable).setLayerInset(
                0, 0, (16 * context.resources.displayMetrics.density).toInt(), 0, 0
            )
        }
        // The listener is registered before any tab exists, so selections that happen while tabs
        // are added also get styled.
        tabLayout.addOnTabSelectedListener(tabLayoutOnTabItemSelectedListener)
        // At density 3.0 the tab strip is 192px tall.
        addView(
            tabLayout,
            FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                // 64dp in px
                (64 * context.resources.displayMetrics.density).toInt()
            )
        )
    }

    // Replaces the previously set listener, if any
    fun addOnTabItemSelectedListener(onTabItemSelectedListener: OnTabItemSelectedListener) {
        // Only one listener is held; it is set to null only briefly inside setSelectedTab.
        this.onTabItemSelectedListener = onTabItemSelectedListener
    }

    fun clearTabs() {
        tabLayout.removeAllTabs()
    }

    fun addTab(id: Int, @StringRes titleRes: Int, @DrawableRes iconRes: Int) =
        addTab(id, context.getString(titleRes), iconRes)

    // Setting the custom view first lets TabImpl bind it later; a tab without it would fail in
    // TabImpl.
    fun addTab(id: Int, title: String, @DrawableRes iconRes: Int) = with(tabLayout) {
        // Create a custom text tab
        val customTextTab =
            newTab().apply {
                setCustomView(R.layout.tab_bar_item)
                setId(id)
                setIcon(iconRes)
                setText(title)
            }

        // Add to tab
        addTab(customTextTab)
    }


    // Returns the position of the first selected tab, not the id given to addTab, and -1 when
    // there are no tabs or none is selected.
    fun getCurrentTabSelectedId() =
        (0 until tabLayout.tabCount)
            .map { i -> i to tabLayout.getTabAt(i) }
            .firstOrNull { pair ->
                pair.second
                    ?.let { tab ->
                        tab.isSelected
                    }
                    ?: false
            }?.first ?: -1

    fun getTab(id: Int): Tab? {
        return get(id)
    }

    // With duplicate ids, the first tab by position wins; returns null when no id matches.
    operator fun get(id: Int): Tab? =
        (0 until tabLayout.tabCount)
            .map { tabLayout.getTabAt(it)!! }
            .firstNotNullOfOrNull { tab ->
                tab.takeIf {
                    tab.id == id
                }?.let { tab ->
                    TabImpl(tab)
                }
            }

    fun setSelectedTab(id: Int, triggerListener: Boolean = true) {
        // Look for the tab with the given id; without a match the last available tab is kept
        var tab: TabLayout.Tab? = null
        // With ids 10, 20 and 30, calling setSelectedTab(99) leaves tab 30 and selects it.
        for (i in 0 until tabLayout.tabCount) {
            tab = tabLayout.getTabAt(i) ?: continue
            if (tab.id == id) break
        }
        // Returning on an already selected tab means neither listener fires.
        if (tab == null || tab.isSelected) return

        // Retrieve listener
        val onTabItemSelectedListener = onTabItemSelectedListener

        // Only the external listener is muted; the internal one still restyles items. This relies
        // on selectTab dispatching before it returns.
        if(!triggerListener) {
            this.onTabItemSelectedListener = null
            // Set tab after removed listener
            tabLayout.selectTab(tab, true)
            // Restore listener
            this.onTabItemSelectedListener = onTabItemSelectedListener
        }
        else
            tabLayout.selectTab(tab, true)
    }

    fun clearBadges() {
        (0 until tabLayout.tabCount)
            .map { tabLayout.getTabAt(it) }
            .forEach { tab ->
                tab?.run {
                    // Tabs that are null are skipped; each remaining tab gets its badge container
                    // hidden.
                    TabImpl(this).clearBadge()
                }
            }
    }

    // Title, icon and id are copied when the wrapper is built, so later changes to the tab are not
    // reflected.
    class TabImpl(tab: TabLayout.Tab) : Tab {
        override val title: CharSequence = tab.text!!
        override val icon: Drawable = tab.icon!!
        override val id: Int = tab.id
        val binding = TabBarItemBinding.bind(tab.customView!!)

        override fun clearBadge() {
            with(binding.badge) {
                (parent as View).visibility = View.GONE
                text = null
            }
        }

        override fun setBadge(value: CharSequence) {
            with(binding.badge) {
                (parent as View).visibility = View.VISIBLE
                text = value
            }
        }
    }

    interface Tab {
        val title: CharSequence
        val icon: Drawable
        val id: Int
        fun setBadge(value: CharSequence)
        fun clearBadge()
    }

    // Receives the id passed to addTab, not the tab's position.
    interface OnTabItemSelectedListener {
        fun onTabItemSelected(id: Int)
    }
}
