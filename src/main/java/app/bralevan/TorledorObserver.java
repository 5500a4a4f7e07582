/*
 * Observes LiveData for TorledorInfoFragment, with the branch fixed by a kind chosen at
 * construction. Kind 0 receives a list of informative document models and records the first one
 * and its id on the fragment. Kinds 1 and above receive a SingleEvent wrapping a MediaDocument and
 * open it through the fragment's activity. Those two branches have identical bodies, so any kind
 * other than 0 behaves the same. A null content from the event leaves the screen unchanged.
 */
package app.bralevan;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.torledor.model.TelepedaggiDocumentInformativiModel;

import java.util.List;

import app.core2.SingleEvent;
import extensions.ViewExtensions;

public final class TorledorObserver implements Observer {

    public final int kind;

    public final TorledorInfoFragment fragment;

    public TorledorObserver(TorledorInfoFragment torledorInfoFragment, int i2) {
        this.kind = i2;
        this.fragment = torledorInfoFragment;
    }

    // kind 0 stores the first informative document, every other kind opens the loaded document
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                TorledorInfoFragment torledorInfoFragment = this.fragment;
                // The emitted value must be a List here, or the cast fails.
                List list = (List) obj;
                TorledorInfoFragment.Companion companion = TorledorInfoFragment.companion;
                Intrinsics.checkNotNullParameter(torledorInfoFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // firstOrNull gives null for an empty list.
                TelepedaggiDocumentInformativiModel model = (TelepedaggiDocumentInformativiModel) CollectionsKt.firstOrNull(list);
                String idDocumento = model == null ? null : model.getIdDocumento();
                // Example: an empty list leaves model null, so idDocumento becomes "" and
                // documentModel below becomes null.
                if (idDocumento == null) {
                    idDocumento = "";
                }
                torledorInfoFragment.documentId = idDocumento;
                // Stores the same first element read above, or null when the list is empty.
                torledorInfoFragment.documentModel = (TelepedaggiDocumentInformativiModel) CollectionsKt.firstOrNull(list);
                break;
            case 1:
                TorledorInfoFragment torledorInfoFragment2 = this.fragment;
                // When the event yields null content, the branch skips opening and does nothing.
                Object contentIfNotHandled = ((SingleEvent) obj).getContentIfNotHandled();
                if (contentIfNotHandled != null) {
                    // requireActivity throws if the fragment is not attached to an activity when
                    // the event arrives.
                    FragmentActivity requireActivity = torledorInfoFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ViewExtensions.openDocument((MediaDocument) contentIfNotHandled, requireActivity);
                    break;
                }
                break;
            default:
                TorledorInfoFragment torledorInfoFragment3 = this.fragment;
                // Same handling as kind 1, so kind 2 and any higher value open the document the
                // same way.
                Object contentIfNotHandled2 = ((SingleEvent) obj).getContentIfNotHandled();
                if (contentIfNotHandled2 != null) {
                    FragmentActivity requireActivity2 = torledorInfoFragment3.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    ViewExtensions.openDocument((MediaDocument) contentIfNotHandled2, requireActivity2);
                    break;
                }
                break;
        }
    }
}
