package app.mapping;

import android.net.Uri;

import com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartAllegatoRequest;
import com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartResponse;

import java.util.ArrayList;

import app.model.ValueHolder;
import app.torledor.state.TorledorDocumentsViewModel;
import app.ui.util.PdfGenerator;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import it.nornevel.move.core.torledorPostVendita.model.ConvenzioneStartTypeModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;
import kotlin.Pair;
import torledor.postvendita.TorledorParkingsPVApi;

/**
 * The Serravalle activation's step after the start request: the answer's membership id goes into
 * the request and its case id into caseId (an empty string when absent), then the screen's
 * documents are sent to that case as one PDF, the signed module. Gives TRUE once the upload is done.
 */
public final class AdesioneResultMapper implements Function<ConvenzioneStartResponse, Single<Boolean>> {
    private final ConvenzioneStartTypeModel request;
    private final TorledorDocumentsViewModel documentsViewModel;
    private final ValueHolder<String> caseId;
    private final String tipoRichiesta;

    public AdesioneResultMapper(ConvenzioneStartTypeModel request, TorledorDocumentsViewModel documentsViewModel,
            ValueHolder<String> caseId, String tipoRichiesta) {
        this.request = request;
        this.documentsViewModel = documentsViewModel;
        this.caseId = caseId;
        this.tipoRichiesta = tipoRichiesta;
    }

    @Override
    public Single<Boolean> apply(ConvenzioneStartResponse response) throws Exception {
        request.setIdAdesione(response.getIdAdesione());
        String caseID = response.getCaseID() == null ? "" : response.getCaseID();
        caseId.value = caseID;
        ArrayList<Uri> uris = new ArrayList<>();
        for (TlpdObnoviaDocumentModel document : documentsViewModel.documents) {
            if (document.getUri() != null) {
                uris.add(document.getUri());
            }
        }
        Pair<String, Integer> pdf = PdfGenerator.createPdfFromImages(documentsViewModel.getApplication().getBaseContext(), uris);
        ConvenzioneStartAllegatoRequest module = new ConvenzioneStartAllegatoRequest(pdf == null ? null : pdf.getFirst(),
                pdf == null ? null : pdf.getSecond(), "application/pdf", "MODULO_ADESIONE.pdf", "MODULO_ADESIONE");
        return TorledorParkingsPVApi.uploadAllegato(caseID, tipoRichiesta, module);
    }
}
