package optional

/**
 * A value that may be absent: [Some] holds it, [None] stands for its absence. Unlike null it can
 * travel through Rx streams (a debit's lookup, the booking it came from, the live parking item).
 */
sealed class Option<out T> {
    companion object {
        @JvmStatic
        fun <T> fromNullable(value: T?): Option<T> = if (value == null) None else Some(value)
    }
}

data class Some<out T>(val value: T) : Option<T>()

object None : Option<Nothing>()
