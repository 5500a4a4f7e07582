package app.places.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.collections.Lambda;

import functions.Function0;

/**
 * Shared factory for the lazy delegate. Every invoke returns a new, empty MutableLiveData.
 */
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
