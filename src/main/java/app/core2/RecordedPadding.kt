package app.core2

/**
 * The system-bar insets on the flagged sides, as the view's margins (ui2's applyWindowInsets, whose
 * setFullscreen clears those margins again): InsetsListener under the name its callers give it.
 */
typealias RecordedPadding = InsetsListener
