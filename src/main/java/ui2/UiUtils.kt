/*
 * Android view and window helpers, plus small formatting, closing and coroutine utilities,
 * compiled into the JVM class UiUtils. The full-screen helpers turn off decor fitting so content
 * draws behind the system bars, then pass a view to applyWindowInsets for the side, left and
 * bottom edges. The status-bar helpers build a new WindowInsetsControllerCompat on each call and
 * share no state. The dialog variants call requireDialog, so they work only once the fragment's
 * dialog exists.
 */
@file:JvmName("UiUtils")

package ui2

import android.app.Activity
import android.graphics.Color
import android.hardware.Camera
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.get
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.core2.InsetsPaddingListener
import app.core2.RecordedPadding
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import format.AmountFormatter
import java.io.Closeable
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * The flags choose which sides the listener handles, and all default to false. The new listener
 * replaces any insets listener already set on the view.
 */
fun View.applyWindowInsets(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    val initialPadding = RecordedPadding(left, top, right, bottom)
    ViewCompat.setOnApplyWindowInsetsListener(this, initialPadding)
}

internal fun View.applyInsetsListenerWithView(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    val initialPadding = InsetsPaddingListener(left, this, top, right, bottom)
    ViewCompat.setOnApplyWindowInsetsListener(this, initialPadding)
}

/**
 * A null receiver does nothing. With no primary exception, a failure in close propagates.
 * Otherwise that failure is added to the primary as suppressed and swallowed, so the caller's
 * exception stays the one thrown.
 */
internal fun Closeable?.closeWithSuppressed(primaryException: Throwable?) {
    if (this == null) {
        return
    }
    if (primaryException == null) {
        close()
    } else {
        try {
            close()
        } catch (closeException: Throwable) {
            primaryException.addSuppressed(closeException)
        }
    }
}

/**
 * Below 1000 the value stays whole metres, so 999 gives "999 m". From 1000 up it becomes
 * kilometres with at most one decimal, so 1500 gives "1.5 km" and 2000 gives "2 km". Negative
 * values fall in the metre branch.
 */
internal fun Int.formatDistance(
    separator: String = " "
) : String {
    return when {
        this < 1_000 -> {
            Pair(this.toString(), "m")
        }
        this >= 1_000 -> {
            Pair(DecimalFormat("###,###.#").format(this / 1_000f).toString(), "km")
        }
        else -> {
            Pair(null, null)
        }
    }.toList().joinToString(separator)
}

/**
 * Leaving full screen clears the content view's left, right and bottom margins and keeps its top
 * margin. The cast throws if the layout params are not margin params.
 */
internal fun Activity.setFullscreen(fullscreen: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(this.window, !fullscreen)

    if (fullscreen) {
        findViewById<View>(android.R.id.content).applyWindowInsets(
            left = true, top = false, right = true, bottom = true
        )
    } else {
        findViewById<View>(android.R.id.content).let { contentView ->
            val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0,layoutParams.topMargin,0,0)
            contentView.layoutParams = layoutParams
        }
    }
}

internal fun DialogFragment.setFullscreenHost(fullscreen: Boolean) {
    // requireDialog throws if the dialog does not exist yet, and the !! throws if the dialog has
    // no window.
    val window = this.requireDialog().window!!
    WindowCompat.setDecorFitsSystemWindows(window, !fullscreen)

    // Turning full screen off only restores decor fitting.
    if (fullscreen) {
        this.requireDialog().window!!.statusBarColor = Color.TRANSPARENT
        (this.requireDialog().window!!.decorView as ViewGroup)[0].applyWindowInsets(
            left = true, top = false, right = true, bottom = true
        )
    }
}

internal fun View.applyInsets(updatedInsets: (Insets) -> Unit) {
    // The system bars' insets go to the block; the insets pass on unconsumed.
    val insetsApplicator = OnApplyWindowInsetsListener { _, insets ->
        updatedInsets(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
        insets
    }
    ViewCompat.setOnApplyWindowInsetsListener(this, insetsApplicator)
}

/**
 * Math.round rounds halves upward, so 2.5f gives 3 and -2.5f gives -2. A NaN input fails the
 * require check.
 */
internal fun Float.roundToInt(): Int {
    require(!isNaN()) { "Cannot round NaN value." }
    return Math.round(this)
}

internal fun Activity.setLightStatusBars(isDark: Boolean) {
    WindowInsetsControllerCompat(this.window, this.window.decorView).isAppearanceLightStatusBars = isDark
}

fun DialogFragment.setLightStatusBarsOfHost(isDark: Boolean) {
    val window: Window = this.requireDialog().window!!
    val windowInsetsController = WindowInsetsControllerCompat(window, this.requireDialog().window!!.decorView)
    windowInsetsController.isAppearanceLightStatusBars = isDark
}
internal fun DialogFragment.setStatusBarContrastEnforced(enforced: Boolean) {
    // This call does nothing below API 29 (Q) or when the dialog has no window.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        requireDialog().window?.isStatusBarContrastEnforced = enforced
    }
}

internal fun DialogFragment.setNavigationBarContrastEnforced(enforced: Boolean) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        requireDialog().window?.isNavigationBarContrastEnforced = enforced
    }
}

internal fun Fragment.setLightStatusBarsFragment(isDark: Boolean) {
    val window = requireActivity().window
    val windowInsetsController = WindowInsetsControllerCompat(window, requireActivity().window.decorView)
    windowInsetsController.isAppearanceLightStatusBars = isDark
}

internal fun <T> T.singletonSet(): Set<T> = java.util.Collections.singleton(this)

internal fun <T> setOf(vararg elements: T): Set<T> = if (elements.isNotEmpty()) elements.toSet() else emptySet()

/**
 * The block is created with the receiver and with continuation as its completion, passed through
 * the context's interceptor and started in cancellable mode. An exception thrown while it is being
 * created or started goes to continuation as a failure.
 */
@OptIn(InternalCoroutinesApi::class)
internal fun <R, T> runSuspendCatching(
    block: suspend (R) -> T,
    receiver: R,
    continuation: Continuation<T>,
    onResult: ((R) -> Unit)? = null
) {
    try {
        val startedCoroutine = block.createCoroutineUnintercepted(receiver, continuation).intercepted()
        startedCoroutine.resumeCancellableWith(Result.success(Unit), null)
    } catch (exception: Throwable) {
        continuation.resumeWith(Result.failure(exception))
    }
}

/**
 * Any other throwable returns normally, so the caller can go on to handle it.
 */
internal fun rethrowFatal(exception: Throwable) {
    when (exception) {
        is VirtualMachineError -> throw exception
        is ThreadDeath -> throw exception
        is LinkageError -> throw exception
    }
}

/**
 * Minutes and seconds are each taken modulo 60, so hours are dropped. For example, 3,725,000 ms
 * gives 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, which prints as "02m:05s" with units or
 * "02:05" without.
 */
internal fun Long.formatDuration(
    colon: String,
    includeUnits: Boolean
) : String {
    val timeDisplayValues = arrayOf<String?>(
        "%02d%s".format(TimeUnit.MILLISECONDS.toMinutes(this) % TimeUnit.HOURS.toMinutes(1), if (includeUnits) "m" else ""),
        "%02d%s".format(TimeUnit.MILLISECONDS.toSeconds(this) % TimeUnit.SECONDS.toSeconds(60), if (includeUnits) "s" else "")
    ).toList()

    return timeDisplayValues.joinToString(colon)
}
