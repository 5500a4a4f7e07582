/*
 * Kotlin property reference to the view model's normalized-address LiveData: get casts its
 * receiver to AddressAutocompleteViewModel and reads the lazy delegate, creating the value on
 * first access.
 */
package app.places.viewmodel;

import kotlin.jvm.internal.PropertyReference0Impl;
import androidx.lifecycle.MutableLiveData;


public final class NormalizedAddressProperty extends PropertyReference0Impl {
  public NormalizedAddressProperty(Object viewModel) {
    // The name and JVM signature strings describe the referenced getter for Kotlin reflection; get
    // itself does not use them.
    super(viewModel, AddressAutocompleteViewModel.class, "_normalizedAddressLiveData",
        "get_normalizedAddressLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
  }

  @Override
  public Object get() {
    return (MutableLiveData) ((AddressAutocompleteViewModel) this.receiver).normalizedAddressLiveDataDelegate.getValue();
  }
}
