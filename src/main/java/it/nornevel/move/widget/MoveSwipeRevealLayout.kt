package it.nornevel.move.widget

import android.content.Context
import android.util.AttributeSet
import app.connection.Connection

/**
 * The app's swipe-to-reveal row (the notification cards of the live list): a [Connection] used
 * from layouts.
 */
open class MoveSwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Connection(context, attrs)
