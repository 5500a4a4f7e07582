/*
 * Turns the order choice in the movement filter's spinner into a sort key stored on the fragment
 * as selectedTipology. Position 0 sets the key to null. Any other position reads the entry's label
 * from orderAdapter, upper-cases it and maps it to a key made of a field and a direction, such as
 * amount-A.
 */
package app.torledor.ui2;

import android.view.View;
import android.widget.AdapterView;

import it.nornevel.move.widget.SpinnerNegativeAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class OrderSortSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TelepedaggiFilterMovementFragment fragment;

    public OrderSortSpinnerListener(TelepedaggiFilterMovementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        TelepedaggiFilterMovementFragment fragment = this.fragment;
        String str = null;
        if (position != 0) {
            SpinnerNegativeAdapter<String> negativeAdapter = fragment.orderAdapter;
            if (negativeAdapter != null) {
                String item = negativeAdapter.getItem(position);
                // Locale.ROOT makes the upper-casing independent of the device language, so the
                // labels match the constants below on any locale.
                String upperCase = item.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // Any entry that is not one of the other orderings sorts by date, newest first
                str = "date-D";
                // The hash comparisons only narrow which label to test, and equals decides. A
                // label whose hash matches but whose text differs keeps date-D.
                int hashCode = upperCase.hashCode();
                if (hashCode != -1446399607) {
                    if (hashCode != -253726454) {
                        if (hashCode != 1396855658) {
                            if (hashCode == 1482090281 && upperCase.equals("IMPORTO DECRESCENTE")) {
                                str = "amount-D";
                            }
                        } else if (upperCase.equals("DATA CRESCENTE")) {
                            str = "date-A";
                        }
                    } else if (upperCase.equals("IMPORTO CRESCENTE")) {
                        str = "amount-A";
                    }
                } else {
                    // The result of equals is not used here, because the key is already date-D
                    // either way.
                    upperCase.equals("DATA DECRESCENTE");
                }
            } else {
                // If orderAdapter has not been set, any non-zero selection throws Kotlin's
                // uninitialised-property error instead of storing a key.
                Intrinsics.throwUninitializedPropertyAccessException("orderAdapter");
                throw null;
            }
        }
        fragment.selectedTipology = str;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
