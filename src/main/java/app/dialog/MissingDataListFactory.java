package app.dialog;

import androidx.lifecycle.MutableLiveData;

public final class MissingDataListFactory extends ij.i_2 implements hj.a_2 {
    public static final MissingDataListFactory INSTANCE = new MissingDataListFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public MissingDataListFactory() {
        super(0);
    }
}
