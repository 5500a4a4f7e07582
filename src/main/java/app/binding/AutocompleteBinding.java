package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Autocomplete;

/**
 * Binding for a layout whose only kept child is an autocomplete field.
 */
public final class AutocompleteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Autocomplete autocomplete;

    public AutocompleteBinding(ConstraintLayout root, Autocomplete autocomplete) {
        this.root = root;
        this.autocomplete = autocomplete;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
