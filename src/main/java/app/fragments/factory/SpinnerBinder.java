package app.fragments.factory;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.SpinnerAdapter;

import java.util.ArrayList;

public final class SpinnerBinder {
	/**
	 * This only wraps the arguments in a new adapter; bit 2 of mask leaves the adapter's default label.
	 */
	public static void bindSpinner(ArrayList arrayList, Function1 function1, int mask, DefaultConstructorMarker defaultConstructorMarker, Spinner spinner) {
		spinner.setAdapter((mask & 2) != 0 ? new SpinnerAdapter(arrayList) : new SpinnerAdapter(arrayList, function1));
	}
}
