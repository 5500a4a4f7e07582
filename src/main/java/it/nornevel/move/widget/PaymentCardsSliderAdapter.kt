/*
 * RecyclerView adapter over a fixed list of payment methods, used as the pages of a pager. Each
 * holder looks up its child views once, when it is created. On bind it shows the favourite label,
 * a masked card number, the formatted expiry and a brand logo.
 */
package it.nornevel.move.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.PaymentCardItemBinding
import it.nornevel.move.R
import it.nornevel.move.core.common.user.model.PaymentMethods
import app.ui.util.FormatUtils

class PaymentCardsSliderAdapter(private val cardList: List<PaymentMethods>) :
    RecyclerView.Adapter<PaymentCardsSliderAdapter.ItemViewHolder>() {

    /**
     * There is no bounds check beyond the list's own, so an index outside the list throws.
     */
    fun getItem(currentCardIndex: Int) = cardList[currentCardIndex]

    override fun getItemCount(): Int = cardList.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(cardList[position]) {
            holder.onBinding(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_card_item, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = itemView.run {
            // The inflated root must itself be a Card, or the cast fails. The root fills both root
            // slots of the binding.
            val card = this as Card
            PaymentCardItemBinding(
                card,
                card,
                ViewBindings.findChildViewById<ImageView>(this, R.id.paymentCardImage)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.paymentCardImage)
                    ),
                ViewBindings.findChildViewById<TextView>(this, R.id.paymentCardTopText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.paymentCardTopText)
                    ),
                ViewBindings.findChildViewById<TextView>(this, R.id.predefinedCardExpirationText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.predefinedCardExpirationText)
                    ),
                ViewBindings.findChildViewById<TextView>(this, R.id.predefinedCardNumberText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.predefinedCardNumberText)
                    )
            )
        }

        fun onBinding(item: PaymentMethods) {
            with(item) {
                // INVISIBLE keeps the label's space on non-favourite cards, so the card layout
                // does not shift.
                binding.topText.visibility = if (favourite) View.VISIBLE else View.INVISIBLE
                // Mask all but the last four digits, grouped in blocks of four
                val pan = item.pan
                var maskedPan = ""
                // A null or empty pan leaves the number blank. Otherwise every character except
                // the last four becomes an asterisk, with a space after each fourth one. For
                // example, the ten-character pan 1234567890 becomes **** **7890, and a pan of four
                // characters or fewer is shown unchanged.
                if (!pan.isNullOrEmpty()) {
                    for (index in pan.indices) {
                        if (index < pan.length - 4) {
                            maskedPan += "*"
                            if ((index + 1) % 4 == 0) {
                                maskedPan += " "
                            }
                        } else {
                            maskedPan += pan[index]
                        }
                    }
                    maskedPan = maskedPan.trim()
                }
                binding.numberText.text = maskedPan
                binding.expirationText.text = FormatUtils.formatExpiry(expiredDate, false)
                // Any brand containing visa, in any case, gets the Visa logo. Every other non-null
                // brand gets the Mastercard logo, and a null brand passes resource id 0.
                binding.brandImage.setImageResource(
                    brand?.let {
                        if (it.contains(
                                "visa",
                                ignoreCase = true
                            )
                        ) R.drawable.ic_assets_loghi_carte_di_pagamento_visa else R.drawable.ic_assets_loghi_carte_di_pagamento_mastercard
                    } ?: 0
                )
            }
        }
    }
}
