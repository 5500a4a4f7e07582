/*
 * Binds a list item for a user who is not logged in. On each bind it offsets a header image and
 * stretches a background by the top inset, fills the promo label with HTML text chosen by a
 * feature flag, and gives every button a new ParkingActionClickListener that carries this holder
 * and a fixed index. All views are looked up once, at construction, and some lookups are scoped to
 * an enclosing card view.
 */
package app.click

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.Insets
import androidx.core.text.HtmlCompat
import app.config.FeatureFlags
import app.core2.applyBoldTypeface
import extensions.dpToPx
import it.nornevel.move.R
import it.nornevel.move.widget.Button
import ui2.applyInsets

/**
 * Holds a torledor activation card and two register/login pairs; every button reports to the
 * same click listener type, told apart by an index.
 */
public class NotLoggedViewHolder(
    val parent: ViewGroup,
    @JvmField val callback: TorledorCallback
) : LiveViewHolder(parent, R.layout.item_live_not_logged) {
    /**
     * Looked up inside the card_torledor_unlogged view rather than the whole item, so the result
     * is the view within that card.
     */
    val activateButton: Button = itemView.findViewById<View>(R.id.card_torledor_unlogged).findViewById(R.id.activate_torledor)
    val slangLabel: TextView = itemView.findViewById<View>(R.id.card_torledor_unlogged).findViewById(R.id.slang)
    val labelImage: AppCompatImageView = itemView.findViewById(R.id.textView)
    val background: FrameLayout = itemView.findViewById(R.id.background)

    /**
     * The first register/login pair is searched inside card_not_logged, while the second pair
     * below is searched from the item root.
     */
    val registerButton: Button = itemView.findViewById<View>(R.id.card_not_logged).findViewById(R.id.registrati)
    val loginButton: Button = itemView.findViewById<View>(R.id.card_not_logged).findViewById(R.id.accedi)
    val secondRegisterButton: Button = itemView.findViewById(R.id.registrati2)
    val secondLoginButton: Button = itemView.findViewById(R.id.accedi2)

    /**
     * Moves the header below the top inset, sets the slang text and wires the buttons.
     */
    override fun bind(item: Any, callback: Any?) {
        // The lambda receives Insets and uses only the top value, adding it to fixed dp sizes.
        labelImage.applyInsets { insets: Insets ->
            val layoutParams =
                labelImage.layoutParams as MarginLayoutParams
            // Only the top margin changes, and the other three are copied from the current params.
            // For example, with a 24 px top inset and 16.dpToPx returning 32, the top margin
            // becomes 56 px.
            layoutParams.setMargins(
                layoutParams.leftMargin, insets.top +
                        16.dpToPx(parent.context), layoutParams.rightMargin, layoutParams.bottomMargin
            )
            // Assigning the params back makes the view lay out again with the new margin; changing
            // the object alone would not.
            labelImage.setLayoutParams(layoutParams)

            val backgroundLayoutParams = background.layoutParams
            // The height also grows with the inset. For example, a 24 px inset plus a 200.dpToPx
            // of 400 gives 424 px.
            backgroundLayoutParams.height =
                    (insets.top + 200.dpToPx(parent.context))
            background.setLayoutParams(backgroundLayoutParams)
        }

        // Both texts are parsed as HTML and then get the bold typeface; only the string resource
        // differs.
        if (FeatureFlags.twelveMonthsFree) {
            slangLabel.setText(
                HtmlCompat.fromHtml(
                    parent.context.getString(R.string.label_12_mesi_gratis),
                    HtmlCompat.FROM_HTML_MODE_LEGACY, null, null
                ).applyBoldTypeface(parent.context))
        } else {
            slangLabel.setText(HtmlCompat.fromHtml(
                parent.context.getString(R.string.slang_label),
                HtmlCompat.FROM_HTML_MODE_LEGACY, null, null
            ).applyBoldTypeface(parent.context))
        }

        // The index tells the listener which button was clicked
        activateButton.setOnClickListener(
            ParkingActionClickListener(
                this,
                0
            )
        )

        // Indices are 0 for activate, 1 and 2 for the first register/login pair, and 3 and 4 for
        // the second pair. Each bind sets new listeners, which replace those from an earlier bind.
        registerButton.setOnClickListener(
            ParkingActionClickListener(
                this,
                1
            )
        )
        loginButton.setOnClickListener(
            ParkingActionClickListener(
                this,
                2
            )
        )
        secondRegisterButton.setOnClickListener(
            ParkingActionClickListener(
                this,
                3
            )
        )
        secondLoginButton.setOnClickListener(
            ParkingActionClickListener(
                this,
                4
            )
        )

    }
}
