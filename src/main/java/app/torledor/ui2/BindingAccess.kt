package app.torledor.ui2

import androidx.viewbinding.ViewBinding
import app.core2.BindingFragment

/** The screens of this package read their binding through getBinding(), as the Java listeners do. */
internal fun <T : ViewBinding> BindingFragment<T>.getBinding(): T = binding
