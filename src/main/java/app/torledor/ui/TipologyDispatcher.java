/*
 * Routes a tap on a convention row to its operator's post-sale screen. The tapped convention's
 * tipology is compared in turn with four support constants. On a match, every convention in the
 * held list with that tipology is copied into a new list. That list goes to the presenter inside
 * the matching NavigationEvent subtype, along with the constant. A tipology matching none of the
 * four navigates nowhere.
 */
package app.torledor.ui;

import app.obnovia.ObnoviaGroupAdapter;
import app.nav.event.NavigationEvent;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TipologyDispatcher implements ObnoviaGroupAdapter.OnConvenzioneClickListener {
	public final ActiveObnoviaFragment presenter;
	/**
	 * The full convention list; each tap filters it afresh and never modifies it.
	 */
	public final List<TlpdObnoviaModel> conventions;

	public TipologyDispatcher(List<TlpdObnoviaModel> conventions, ActiveObnoviaFragment presenter) {
		this.conventions = conventions;
		this.presenter = presenter;
	}

	// Opens the post-sale flow of the tapped convention's operator with all conventions of that operator.
	@Override public void onConvenzioneClick(TlpdObnoviaModel convenzione) {
		String tipology;
		ArrayList list;

		tipology = convenzione.getTipology();
		// For example, with the tapped tipology T and a list of three conventions, two of them of
		// tipology T, the event carries those two in list order.
		if (Intrinsics.areEqual(tipology, TorledorSupportConstantsKt.getATIVA_TIPOLOGY())) {
			list = new ArrayList();
			Intrinsics.checkNotNullExpressionValue(conventions, "list");
			for (final Object item : conventions) {
				if (Intrinsics.areEqual(((TlpdObnoviaModel)item).getTipology(), TorledorSupportConstantsKt.getATIVA_TIPOLOGY())) {
					list.add(item);
				}
			}
			presenter.navigate(new NavigationEvent.TlpdPostVenditaAtiva(
				TorledorSupportConstantsKt.getATIVA_TIPOLOGY(),
				list));
		} else if (Intrinsics.areEqual(tipology, TorledorSupportConstantsKt.getMILANO_SERRAVALLE_TIPOLOGY())) {
			list = new ArrayList();
			Intrinsics.checkNotNullExpressionValue(conventions, "list");
			for (final Object item : conventions) {
				if (Intrinsics.areEqual(((TlpdObnoviaModel)item).getTipology(), TorledorSupportConstantsKt.getMILANO_SERRAVALLE_TIPOLOGY())) {
					list.add(item);
				}
			}
			// The Serravalle event is built with the Serravalle tipology constant.
			presenter.navigate(new NavigationEvent.TlpdPostVenditaSerravalle(
				TorledorSupportConstantsKt.getMILANO_SERRAVALLE_TIPOLOGY(),
				list));
		} else if (Intrinsics.areEqual(tipology, TorledorSupportConstantsKt.getTANGENZIALE_MILANO_TIPOLOGY())) {
			list = new ArrayList();
			final Iterable source = conventions;
			Intrinsics.checkNotNullExpressionValue(source, "list");
			// Filtered into a temporary collection and then copied into list; the result is the
			// same as the direct filter in the branches above.
			final Collection<Object> destination = new ArrayList<Object>();
			for (final Object item : source) {
				if (Intrinsics.areEqual(((TlpdObnoviaModel)item).getTipology(), TorledorSupportConstantsKt.getTANGENZIALE_MILANO_TIPOLOGY())) {
					destination.add(item);
				}
			}
			for (final Object e : (List)destination) {
				list.add(e);
			}
			// The conventions keep the order they had in the held list.
			presenter.navigate(new NavigationEvent.TlpdPostVenditaTeem(
				TorledorSupportConstantsKt.getTANGENZIALE_MILANO_TIPOLOGY(),
				list));
		} else if (Intrinsics.areEqual(tipology, TorledorSupportConstantsKt.getBREBEMI_TIPOLOGY())) {
			list = new ArrayList();
			final Iterable source = conventions;
			Intrinsics.checkNotNullExpressionValue(source, "list");
			final Collection<Object> destination = new ArrayList<Object>();
			for (final Object item : source) {
				if (Intrinsics.areEqual(((TlpdObnoviaModel)item).getTipology(), TorledorSupportConstantsKt.getBREBEMI_TIPOLOGY())) {
					destination.add(item);
				}
			}
			for (final Object e : (List)destination) {
				list.add(e);
			}
			// The Brebemi event carries the Brebemi tipology constant.
			presenter.navigate(new NavigationEvent.TlpdPostVenditaBrebemi(
				TorledorSupportConstantsKt.getBREBEMI_TIPOLOGY(),
				list));
		}
	}
}
