/*
 * Wraps a Material TabLayout in a FrameLayout and gives tabs added through addTab a custom item
 * view with a title, an optional subtitle line and an icon. XML TabItem children reach addTab
 * through the addView override instead of becoming views. TabImpl binds a tab's custom view, so it
 * can only wrap tabs that addTab has set up. An internal listener recolors tab titles from
 * tabTextColors on selection.
 */
package it.nornevel.move.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.use
import app.binding.TabLayoutItemBinding
import it.nornevel.move.R

class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Shares the wrapper's XML attributes so that tab styling reaches it. The copied id is cleared
     * so two views don't share it, and visibility is forced so only the wrapper's own setting
     * hides the tabs.
     */
    private val tabLayout = com.google.android.material.tabs.TabLayout(context, attrs, R.attr.tabStyle).apply {
        id = NO_ID
        visibility = VISIBLE
    }

    interface Tab {
        var subtitle: CharSequence?
        val icon: Drawable?
        val title: CharSequence?
    }

    /**
     * Throws unless the tab has text and a custom view. A new wrapper's subtitle starts null
     * whatever text2 shows, because it is not read back from the view.
     */
    class TabImpl(tab: com.google.android.material.tabs.TabLayout.Tab) : Tab {
        override var subtitle: CharSequence? = null
            set(value) {
                field = value
                binding.text2.text = value
                binding.text2.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            }

        override val title: CharSequence = tab.text!!

        override val icon: Drawable? = tab.icon

        val binding: TabLayoutItemBinding = TabLayoutItemBinding.bind(tab.customView!!)
    }

    init {
        // The shared attributes also style the inner layout, so background and padding are cleared
        // here to avoid applying them twice.
        setBackground(null)
        setPadding(0, 0, 0, 0)
        setPaddingRelative(0, 0,0, 0)

        // super.addView skips the override below, which would drop this non-TabItem child.
        super.addView(tabLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Builds a TabImpl only to reach text1 and color it from tabTextColors, using black when
        // the state has no entry. tabTextColors must be set or this throws.
        tabLayout.addOnTabSelectedListener(object: com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                TabImpl(tab).binding.run {
                    text1.setTextColor(
                        tabLayout.tabTextColors!!.getColorForState(SELECTED_STATE_SET, Color.BLACK)
                    )
                }
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                TabImpl(tab).binding.run {
                    text1.setTextColor(
                        tabLayout.tabTextColors!!.getColorForState(EMPTY_STATE_SET, Color.BLACK)
                    )
                }
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                // Nothing to do here
            }
        })

        context.obtainStyledAttributes(attrs, R.styleable.TabLayout).use {
            // Edit-mode previews keep the library's default indicator.
            if (!isInEditMode) {
                tabLayout.setSelectedTabIndicator(
                    ShadowDrawable(
                        context,
                        tabLayout.tabSelectedIndicator,
                        it.getColor(12, Color.BLUE),
                        it.getFloat(13, 10f)
                    )
                )
            }
        }
    }

    fun addOnTabSelectedListener(listener: com.google.android.material.tabs.TabLayout.OnTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * Each call registers a new listener that forwards one callback and ignores the others. The
     * object isn't returned, so it can't be removed later.
     */
    fun addOnTabSelectedListener(listener: (com.google.android.material.tabs.TabLayout.Tab) -> Unit) {
        tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                listener(tab)
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
            }
        })
    }

    fun removeOnTabSelectedListener(listener: com.google.android.material.tabs.TabLayout.OnTabSelectedListener){
        tabLayout.removeOnTabSelectedListener(listener)
    }

    fun addOnTabReselectedListener(listener: (com.google.android.material.tabs.TabLayout.Tab) -> Unit) {
        tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                listener(tab)
            }
        })
    }

    fun addOnTabUnselectedListener(listener: (com.google.android.material.tabs.TabLayout.Tab) -> Unit) {
        tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                listener(tab)
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
            }
        })
    }

    val selectedTabPosition: Int get() = tabLayout.selectedTabPosition

    /**
     * Returns a new wrapper on every call, or null when the index is out of range.
     */
    fun getTabAt(index: Int): Tab? {
        return tabLayout.getTabAt(index)?.let(::TabImpl)
    }

    fun getRawTabAt(index: Int): com.google.android.material.tabs.TabLayout.Tab? {
        return tabLayout.getTabAt(index)
    }

    fun selectRawTab(tab: com.google.android.material.tabs.TabLayout.Tab) {
        tabLayout.selectTab(tab)
    }

    /**
     * The custom view must be set before TabImpl binds it. The library selects the first tab
     * added, which fires the recoloring listener.
     */
    fun addTab(title: CharSequence, subtitle: CharSequence?, icon: Drawable?) {
        tabLayout.newTab().run {
            setCustomView(R.layout.tab_layout_item)
            this.icon = icon
            text = title

            TabImpl(this).run {
                this.subtitle = subtitle
                val layoutParams = binding.icon.layoutParams as MarginLayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                binding.icon.layoutParams = layoutParams
            }

            tabLayout.addTab(this)
        }
    }

    /**
     * Only TabItem children become tabs, and their title is required. Other children are
     * discarded.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (child is TabItem) {
            addTab(child.title!!, child.subtitle, child.icon)
        }
    }

    /**
     * Lets drawing that extends past this view's bounds show instead of being clipped by the
     * parent.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (parent as? ViewGroup)?.clipChildren = false
    }
}
