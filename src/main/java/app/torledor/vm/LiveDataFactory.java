package app.torledor.vm;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;

import lambda.Producer;

import references.ArityLambda;

/**
 * Lazily creates the status LiveData for PostSaleViewModel.
 */
public final class LiveDataFactory extends ArityLambda implements Producer<MutableLiveData<SingleEvent<Boolean>>> {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    public LiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<SingleEvent<Boolean>> invoke() {
        return new MutableLiveData<>();
    }
}
