/*
 * Inflates a view binding in onCreate through the subclass's inflateBinding and makes its root the
 * content view; getBinding hands the same binding back afterwards.
 */
package app.core2;


import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;

import it.nornevel.move.core.BaseActivity;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingActivity<T extends ViewBinding> extends BaseActivity {

    public T _binding;

    public abstract T inflateBinding(LayoutInflater layoutInflater);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        T binding = inflateBinding(layoutInflater);
        this._binding = binding;
        // A null binding throws here, so setContentView is never reached with a null root.
        if (binding == null)
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
        setContentView(binding.getRoot());
    }

    /**
     * Throws when called before onCreate has stored the binding, for example from a field
     * initializer or an early lifecycle callback.
     */
    public final T getBinding() {
        T binding = this._binding;
        if (binding == null)
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
        return binding;
    }
}
