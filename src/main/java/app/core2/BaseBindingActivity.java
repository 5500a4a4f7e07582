package app.core2;

import a6.l0_2;

import android.os.Bundle;
import android.view.LayoutInflater;

import it.nornevel.move.core.BaseActivity;

import o1.a_2;

/**
 * Inflates the subclass binding in onCreate and makes its root the content view. getBinding is
 * only valid after that.
 */
public abstract class BaseBindingActivity<T extends a_2> extends BaseActivity {

    public T _binding;

    public abstract T inflateBinding(LayoutInflater layoutInflater);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        l0_2.d(layoutInflater, "layoutInflater");
        T binding = inflateBinding(layoutInflater);
        this._binding = binding;
        // A null binding is reported here, before setContentView would dereference it.
        if (binding == null)
            l0_2.m("_binding");
        setContentView(binding.a());
    }

    public final T getBinding() {
        T binding = this._binding;
        if (binding == null)
            l0_2.m("_binding");
        return binding;
    }
}
