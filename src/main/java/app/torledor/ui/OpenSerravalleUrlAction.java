/*
 * A Kotlin no-argument function that opens the reference URL from the support constants using the
 * fragment's context, so it can be passed wherever a Function0 callback is expected.
 */
package app.torledor.ui;

import android.content.Context;

import app.core2.IntentUtils;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenSerravalleUrlAction extends Lambda<Unit> implements Function0<Unit> {
	 public final SerravalleConvenzioneFragment fragment;

	public OpenSerravalleUrlAction(SerravalleConvenzioneFragment fragment) {
		 super(0);
     	 this.fragment = fragment;
	}

	@Override
	public Unit invoke() {
	    // requireContext throws if the fragment is detached, so invoke must run while the fragment
	    // is attached.
	    Context context = fragment.requireContext();
	    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
	    IntentUtils.openUrl(context, TorledorSupportConstantsKt.getURL_SERRAVALLE_MILANO_REF());
	    return Unit.INSTANCE;
	}
}
