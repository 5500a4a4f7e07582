/*
 * Runs a contract document download once a Dexter permission request is granted. It first lets the
 * base listener handle the grant, then records an analytics tap event describing the document. It
 * then asks the profile fragment's view model for the download and observes the result on the
 * fragment's view lifecycle. Document fields are read from the profile's contract document, and a
 * missing document or field becomes an empty string.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.core2.ContinuePermissionListener;
import app.analytics.AnalyticsTracker;

import com.karumi.dexter.listener.PermissionGrantedResponse;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;


import java.util.HashMap;
import java.util.Objects;

public final class DownloadPermissionListener extends ContinuePermissionListener {
    public final TelepedaggiPvProfileFragment owner;
    /**
     * This is the profile whose contract document is downloaded; it is dereferenced on every
     * grant, so it must be non-null.
     */
    public final TelepedaggiProfileModel profile;

    public DownloadPermissionListener(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment, TelepedaggiProfileModel telepedaggiProfileModel) {
        this.owner = telepedaggiPvProfileFragment;
        this.profile = telepedaggiProfileModel;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        super.onPermissionGranted(permissionGrantedResponse);
        Context requireContext = this.owner.requireContext();
        TelepedaggiPvProfileFragment trackable = this.owner;
        // Title and id are read null-safe: with no contract document both become "", so the
        // analytics map never holds null.
        String str = ((TelepedaggiContractDocumentModel)this.profile.getContractDocument()) == null ? null : ((TelepedaggiContractDocumentModel)this.profile.getContractDocument()).getTitle();
        if (str == null) {
            str = "";
        }
        String str2 = ((TelepedaggiContractDocumentModel)this.profile.getContractDocument()) != null ? ((TelepedaggiContractDocumentModel)this.profile.getContractDocument()).getDocumentId() : null;
        if (str2 == null) {
            str2 = "";
        }

        HashMap<String, String> productFields = new HashMap<>();
        String str3 = str2;
        productFields.put("document_id", str3);
        String str4 = str;
        // The "document_type" entry carries the document title, not its tipology.
        productFields.put("document_type", str4);

        if(requireContext != null) {
            // The tracker is created lazily on first use and kept in the static instance field for
            // later calls.
            if(AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = new AnalyticsTracker();
            }
            AnalyticsTracker instance = AnalyticsTracker.instance;
            Intrinsics.checkNotNull(instance);
            Objects.requireNonNull(trackable);
            instance.trackAction(requireContext,"download documenti","tap","download","","button|download","mainpage", "telepedaggi_26","pos1", productFields );
        }
        // The download arguments are read again from the profile: tipology, document id and title,
        // each defaulting to "".
        String tipology = ((TelepedaggiContractDocumentModel)this.profile.getContractDocument()) == null ? null : ((TelepedaggiContractDocumentModel)this.profile.getContractDocument()).getTipology();
        if (tipology == null) {
            tipology = "";
        }
        String documentId = ((TelepedaggiContractDocumentModel)this.profile.getContractDocument()) == null ? null : ((TelepedaggiContractDocumentModel)this.profile.getContractDocument()).getDocumentId();
        if (documentId == null) {
            documentId = "";
        }
        String title = ((TelepedaggiContractDocumentModel)this.profile.getContractDocument()) == null ? null : ((TelepedaggiContractDocumentModel)this.profile.getContractDocument()).getTitle();
        if (title == null) {
            title = "";
        }
        LiveData liveData = this.owner.getProfileViewModel().downloadDocument(this.owner, tipology, documentId, title);
        LifecycleOwner viewLifecycleOwner = this.owner.getViewLifecycleOwner();
        // The result is observed with the view lifecycle owner, so updates stop once the
        // fragment's view is destroyed; TelepedaggiPvObserver in mode 7 handles them.
        liveData.observe(viewLifecycleOwner, new TelepedaggiPvObserver(this.owner, 7));
    }
}
