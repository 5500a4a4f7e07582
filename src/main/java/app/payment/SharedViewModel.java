package app.payment;

import androidx.lifecycle.h0_2;

/**
 * Has no members of its own. All behaviour comes from the base class.
 */
public final class SharedViewModel extends h0_2 {}
