/*
 * Shows a list of missing-data items as swipeable pages in a ViewPager2, with a dots indicator
 * underneath. The layout is inflated into this ConstraintLayout once, and its binding is kept for
 * the pager and the dots. updateDatiMancanti builds a new adapter each time it is called, then
 * attaches it to the pager and to the indicator. The page-change listener looks up the adapter
 * field at the moment a page is selected, so it uses whichever adapter was installed last.
 */
package it.nornevel.move.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.PagerBinding
import extensions.hide
import extensions.show
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStickyModel
import transformers.defaultPageTransformer

class DatiMancantiSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: PagerBinding
    /**
     * Starts out empty; updateDatiMancanti swaps it for a new instance instead of changing its
     * list.
     */
    var adapter = DatiMancantiSliderAdapter(ArrayList())

    init {
        // Inflated with attachToRoot false and then added by hand, so rootView is the layout's own
        // root, which PagerBinding.bind expects.
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.torledor_post_vendita_dati_mancanti_slider, this, false)
        addView(rootView)
        binding = PagerBinding.bind(rootView)
    }

    companion object {
        const val TAG = "TorledorPostVenditaDatiMancantiSlider"
    }

    fun addOnPageChangeCallback(callbackType: (type: Int, text: String) -> Unit) {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Null type and textButton fall back to 0 and "". For example, swiping to the
                // third page reads item index 2.
                callbackType(
                    adapter.getItem(getCurrentDatiMancantiIndex()).type ?: 0,
                    adapter.getItem(getCurrentDatiMancantiIndex()).textButton ?: ""
                )
            }
        })
    }

    fun getCurrentDatiMancantiItem(): TelepedaggiPVStickyModel {
        return adapter.getItem(getCurrentDatiMancantiIndex())
    }

    fun getCurrentDatiMancantiIndex(): Int {
        return binding.pager.currentItem
    }

    fun updateDatiMancanti(datiMancantiList: List<TelepedaggiPVStickyModel>) {
        adapter = DatiMancantiSliderAdapter(datiMancantiList)
        // The transformer, adapter and indicator are all set again on every update, so the dots
        // follow the new page count.
        binding.pager.setPageTransformer(defaultPageTransformer())
        binding.pager.adapter = adapter
        binding.dotsIndicator.setViewPager2(binding.pager)
        // Dots are only shown when there is more than one page
        if (datiMancantiList.size > 1) {
            binding.dotsIndicator.show()
        } else {
            binding.dotsIndicator.hide()
        }
    }

}
