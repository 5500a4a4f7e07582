package app.common

import android.os.Bundle
import androidx.core.os.bundleOf

/** A fragment's arguments from key-value pairs (androidx's bundleOf). */
fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
