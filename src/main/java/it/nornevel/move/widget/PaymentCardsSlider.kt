/*
 * Custom layout that inflates a card pager with a dots indicator and fills it from a list of
 * payment methods. updateCards must run before currentCardItem is read, because the adapter is
 * only created there. Each call builds a new adapter, reapplies the page transformer and rebinds
 * the indicator.
 */
package it.nornevel.move.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.CarouselBinding
import extensions.hide
import extensions.show
import it.nornevel.move.R
import it.nornevel.move.core.common.user.model.PaymentMethods
import transformer.pageTransformer

class PaymentCardsSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: CarouselBinding
    private lateinit var adapter: PaymentCardsSliderAdapter

    val currentCardIndex get() = binding.pager.currentItem

    /**
     * Reading this before updateCards fails, since the lateinit adapter is still unset.
     */
    val currentCardItem get() = adapter.getItem(currentCardIndex)

    init {
        // The layout is inflated without attaching, so that the root can be added here and later
        // cast to ConstraintLayout for the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.payment_cards_slider, this, false)
        addView(view)
        val dotsIndicator = ViewBindings.findChildViewById<DotsIndicator>(view, R.id.dots)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.dots)
            )
        val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(view, R.id.payment_cards_view_pager)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.payment_cards_view_pager)
            )
        binding = CarouselBinding(view as ConstraintLayout, dotsIndicator, viewPager2)
    }

    fun updateCards(cardList: List<PaymentMethods>) {
        adapter = PaymentCardsSliderAdapter(cardList)
        binding.pager.apply {
            setPageTransformer(pageTransformer())
            adapter = this@PaymentCardsSlider.adapter
        }
        binding.dotsIndicator.setViewPager2(binding.pager)
        // A single card or an empty list hides the dots, as there is nothing to page between.
        if (cardList.size > 1) {
            binding.dotsIndicator.show()
        } else {
            binding.dotsIndicator.hide()
        }
    }

    companion object {
        const val TAG = "PaymentCardsViewPager"
    }
}
