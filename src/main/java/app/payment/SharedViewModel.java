/*
 * A ViewModel with no fields or methods of its own.
 */
package app.payment;

import androidx.lifecycle.ViewModel;

public final class SharedViewModel extends ViewModel {}
