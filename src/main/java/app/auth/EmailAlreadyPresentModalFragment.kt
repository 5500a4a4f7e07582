/*
 * Shows a frameless modal that the user cannot cancel with the back button or by touching outside
 * it. The action button and the title each get a DialogConfirmClickListener, and the index 0 or 1
 * tells the two clicks apart.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ScrollFormBinding
import app.core2.BaseFilterFragment

class EmailAlreadyPresentModalFragment : BaseFilterFragment() {

    companion object {
        // Canonical name of the companion class, used as the fragment tag
        @JvmField
        val CANONICAL_NAME: String =
            this::class.java.canonicalName ?: ""
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        return ScrollFormBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog fragment's style only takes effect if it is set before the dialog is built, so
        // this runs in onCreate. Passing theme keeps the current theme.
        setStyle(getModalStyle(), theme)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding<ScrollFormBinding>().actionButton.setOnClickListener(DialogConfirmClickListener(this, 0))
        binding<ScrollFormBinding>().titleText.setOnClickListener(DialogConfirmClickListener(this, 1))
    }

    fun getModalStyle(): Int {
        return STYLE_NO_FRAME
    }

    override fun getScreenName(): String {
        return ""
    }
}
