package session

import android.app.Activity

/**
 * The payment screens' settings: the activity that a user is sent to from "add a payment method"
 * (the menu's activity, which holds the payment methods management).
 */
class PaymentMethodsConstants(@JvmField var paymentMethodsContactActivity: Class<out Activity>?)

/**
 * Read as `session.paymentMethodsConstants` by the payment method selection (app.core2.SelectPaymentMethodFragment);
 * the activity is named by class name, as BaseActivity.openHomeTab names the home.
 */
val paymentMethodsConstants: PaymentMethodsConstants by lazy {
    PaymentMethodsConstants(Class.forName("it.nornevel.move.core.menu.MenuActivity").asSubclass(Activity::class.java))
}
