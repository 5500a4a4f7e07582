/*
 * Continues a permission request for TorledorInfoFragment. Once the permission is granted and the
 * base listener has done its own handling, it downloads the precontract document. The document id
 * comes from the policy data in the view model's process detail data. The returned LiveData is
 * observed with the fragment's view lifecycle.
 */
package app.bralevan;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.EldaZa.us.mobility.network.model.tlpd.eDocumentiTipologiaResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;

import it.nornevel.move.core.torledor.model.TorledorDetailData;
import it.nornevel.move.core.torledor.model.TorledorPolicyData;

import app.core2.ContinuePermissionListener;
import app.torledor.viewmodel.TorledorViewModel;

public final class PermissionGrantedListener extends ContinuePermissionListener {

    public final TorledorInfoFragment fragment;

    public PermissionGrantedListener(TorledorInfoFragment torledorInfoFragment) {
        super();
        this.fragment = torledorInfoFragment;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        // Base handling runs first, before the download is started.
        super.onPermissionGranted(permissionGrantedResponse);
        TorledorInfoFragment torledorInfoFragment = this.fragment;
        TorledorInfoFragment.Companion companion = TorledorInfoFragment.companion;
        TorledorViewModel viewModel = torledorInfoFragment.getViewModel();
        String key = eDocumentiTipologiaResponse.PRECONTRACT.getKey();
        TorledorDetailData detailData = this.fragment.getViewModel().process.getDetailData();
        TorledorPolicyData torledorPolicyData = null;
        if (detailData != null) {
            torledorPolicyData = detailData.getPolicyData();
        }
        // Any null along the chain, such as missing detail data or missing policy data, leaves
        // documentId null at this point.
        String documentId = torledorPolicyData == null ? null : torledorPolicyData.getDocumentId();
        if (documentId == null) {
            // Falling back to an empty string means the download is still requested rather than
            // skipped when no id is known.
            documentId = "";
        }
        LiveData loadDocument = TorledorViewModel.downloadDocument$default(viewModel, this.fragment, key, documentId, null, 8, null);
        // The view lifecycle owner ties delivery to the fragment's view, not to the fragment
        // itself.
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        // Kind 2 takes the default branch of TorledorObserver, which opens the document once
        // it arrives.
        loadDocument.observe(viewLifecycleOwner, new TorledorObserver(this.fragment, 2));
    }
}
