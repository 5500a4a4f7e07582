package app.dialog;

import androidx.lifecycle.MutableLiveData;

public final class SecondaryLiveDataFactory extends ij.i_2 implements hj.a_2 {
    public static final SecondaryLiveDataFactory INSTANCE = new SecondaryLiveDataFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public SecondaryLiveDataFactory() {
        super(0);
    }
}
