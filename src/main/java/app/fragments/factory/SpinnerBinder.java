package app.fragments.factory;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.SpinnerAdapter;

import java.util.ArrayList;

public final class SpinnerBinder {
	/**
	 * This only wraps the arguments in a new adapter. mask and the marker are passed on unchanged.
	 */
	public static void bindSpinner(ArrayList arrayList, Function1 function1, int mask, DefaultConstructorMarker defaultConstructorMarker, Spinner spinner) {
		spinner.setAdapter(new SpinnerAdapter(arrayList, function1, mask, defaultConstructorMarker));
	}
}
