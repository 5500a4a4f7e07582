/*
 * Singleton Function0 that AddressAutocompleteViewModel passes to kotlin.lazy; each invoke returns
 * a new, empty MutableLiveData.
 */
package app.places.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;



public final class LiveDataFactory extends Lambda implements Function0 {
  public static final LiveDataFactory INSTANCE = new LiveDataFactory();

  public LiveDataFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    return new MutableLiveData<>();
  }
}
