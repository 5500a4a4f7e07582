package it.nornevel.move.core.torledorPostVendita.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Subclass exists only to change one behaviour of LinearLayoutManager; the constructor forwards
 * unchanged.
 */
class LinearLayoutManagerWrapper : LinearLayoutManager {
    /**
     * @param context       Current context, will be used to access resources.
     * @param orientation   Layout orientation. Should be [HORIZONTAL] or [VERTICAL].
     * @param reverseLayout When set to true, layouts from end to start.
     */

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
    }

    // Always disabled for this layout manager.
    override fun supportsPredictiveItemAnimations(): Boolean {
        // Returning false here overrides the parent's default for every instance of this wrapper.
        return false
    }

}
