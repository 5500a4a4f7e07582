package app.dialog;

import androidx.lifecycle.MutableLiveData;

public final class PrimaryLiveDataFactory extends ij.i_2 implements hj.a_2 {
    public static final PrimaryLiveDataFactory INSTANCE = new PrimaryLiveDataFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public PrimaryLiveDataFactory() {
        super(0);
    }
}
