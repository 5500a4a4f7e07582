/*
 * Gathers twenty ready-made RxJava functions and consumers in one class, each singleton picking
 * its behaviour by the integer it was built with. apply turns network responses into app models,
 * wraps values in Singles, or starts follow-up requests, all chosen by caseIndex. accept writes
 * results into static fields held by other classes, or takes a value and does nothing. Index 0 has
 * an empty case and falls out of the switch to the parked-status check at the end of apply.
 * Indexes with no case of their own fall to the default branch, which is the user-info mapping in
 * apply and the report-state writer in accept.
 */
package app.parking3;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import android.graphics.Bitmap;
import android.util.Base64;

import com.EldaZa.us.mobility.network.model.RefuelingListDetailResponse;
import com.EldaZa.us.mobility.network.model.RefuelingListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.AnagraficaDettaglioResponse;
import com.EldaZa.us.mobility.network.model.tlpd.AnagraficaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.Domande;
import com.EldaZa.us.mobility.network.model.tlpd.PartnerResponse;
import com.EldaZa.us.mobility.network.model.tlpd.QuestionarioAdeguatezzaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioneDettaglioResponse;
import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioniResponse;
import com.EldaZa.us.mobility.network.model.tlpd.Sezione;
import com.EldaZa.us.mobility.network.model.tlpd.StepTracciamento;
import com.EldaZa.us.mobility.network.model.tlpd.TelepedaggiRicontattoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TrackingDeviceResponse;
import com.EldaZa.us.utility.utils.maps.model.LatLngBounds;

import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress;
import it.nornevel.move.core.common.places.model.NormalizedAddress;
import it.nornevel.move.core.common.user.model.InfoUtenteModel;
import it.nornevel.move.core.common.user.model.MobInfoUtenteModel;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import it.nornevel.move.core.torledor.model.TelepedaggiDomandeModel;
import it.nornevel.move.core.torledor.model.TelepedaggiQuestionarioAdeguatezzaModel;
import it.nornevel.move.core.torledor.model.TelepedaggiRecontactResponseModel;
import it.nornevel.move.core.torledor.model.TelepedaggiSezioneModel;
import it.nornevel.move.core.torledor.model.TelepedaggiUser;
import it.nornevel.move.core.torledor.model.TorledorModelMapperKt;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovementSummaryModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVPartnerModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingListModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVTrackingDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVTrackingStepModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiSinistroSegnalazioneModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import it.nornevel.move.network.model.MobInfoUtenteResponse;
import it.nornevel.move.network.model.MobModelMappersKt;
import it.nornevel.move.network.model.MobUserInfoResponse;

import apis.ServicesApi;
import torledor.init.TorledorInitializer;
import app.map.CommonMapUtils;
import app.mapping.ApiServices;
import app.mapping.ResponseMapper2;
import torledor.offers.SupportParameterProfile;
import app.payment.cache.PaymentMethodsRepository;
import torledor.postvendita.LanroTorContractApi;
import app.refueling.RefuelingConstants;
import app.repository.BookingParkingRepository;
import io.reactivex.SingleOnSubscribe;
import java.io.ByteArrayOutputStream;
import app.torledor.TorledorRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import okhttp3.ResponseBody;

public final class TorledorModelMapper implements Function, Consumer {
    /**
     * Each constant fixes one caseIndex. Every instance has both apply and accept, so the branch
     * reached depends on which of the two the caller invokes as well as on the index.
     */
    public static final TorledorModelMapper PARKED_STATUS_MAPPER = new TorledorModelMapper(0);
    public static final TorledorModelMapper ERROR_TO_FALSE = new TorledorModelMapper(1);
    public static final TorledorModelMapper SEARCH_QUERY_MAPPER = new TorledorModelMapper(2);
    public static final TorledorModelMapper NEARBY_STATIONS_QUERY = new TorledorModelMapper(3);
    public static final TorledorModelMapper REFUELINGS_MAPPER = new TorledorModelMapper(4);
    public static final TorledorModelMapper USER_PROFILE_MAPPER = new TorledorModelMapper(5);
    public static final TorledorModelMapper RECONTACT_MAPPER = new TorledorModelMapper(6);
    public static final TorledorModelMapper QUESTIONNAIRE_MAPPER = new TorledorModelMapper(7);
    public static final TorledorModelMapper PRODUCT_CACHE_WRITER = new TorledorModelMapper(8);
    public static final TorledorModelMapper ADDRESS_MAPPER = new TorledorModelMapper(9);
    public static final TorledorModelMapper REPORTING_LIST_MAPPER = new TorledorModelMapper(10);
    public static final TorledorModelMapper TRACKING_DEVICE_MAPPER = new TorledorModelMapper(11);
    public static final TorledorModelMapper PARTNERS_MAPPER = new TorledorModelMapper(12);
    public static final TorledorModelMapper IGNORE_ERROR = new TorledorModelMapper(13);
    public static final TorledorModelMapper MOVEMENT_LIST_MAPPER = new TorledorModelMapper(14);
    public static final TorledorModelMapper REPORTING_STATES_WRITER = new TorledorModelMapper(15);
    public static final TorledorModelMapper SUPPORT_PARAMETERS_MAPPER = new TorledorModelMapper(16);
    public static final TorledorModelMapper BITMAP_JPEG_ENCODER = new TorledorModelMapper(17);
    public static final TorledorModelMapper BODY_BASE64_ENCODER = new TorledorModelMapper(18);
    public static final TorledorModelMapper USER_INFO_MAPPER = new TorledorModelMapper(19);
    /**
     * Selects the branch taken in both apply and accept; it is set once in the constructor and is
     * final.
     */
    public final int caseIndex;

    /**
     * Any int is accepted here; a value outside 0 to 19 simply reaches the default branch of apply
     * or accept.
     */
    public TorledorModelMapper(int n) {
        this.caseIndex = n;
    }

    @Override
    public Object apply(Object object) throws IOException {
        // Cases are listed out of order. The default branch comes first and serves every index
        // without a case, which in apply means 8, 13, 15 and 19.
        switch (this.caseIndex) {
            default: {
                // Builds a MobInfoUtenteModel from the response. When the nested user info is
                // missing, the model still gets an InfoUtenteModel whose four fields are null, not
                // a null user-info object.
                MobInfoUtenteResponse mobInfoUtenteResponse = (MobInfoUtenteResponse)object;
                Intrinsics.checkNotNullParameter(mobInfoUtenteResponse, "resp");
                MobInfoUtenteModel mobInfoUtenteModel = new MobInfoUtenteModel(null, null, null, null, null, null, null);
                MobUserInfoResponse mobUserInfoResponse = mobInfoUtenteResponse.getInfoUtente();
                InfoUtenteModel infoUtenteModel = new InfoUtenteModel(null, null, null, null);
                infoUtenteModel.setClassificazione(mobUserInfoResponse == null ? null : mobUserInfoResponse.getClassificazione());
                infoUtenteModel.setCognome(mobUserInfoResponse == null ? null : mobUserInfoResponse.getCognome());
                infoUtenteModel.setNome(mobUserInfoResponse == null ? null : mobUserInfoResponse.getNome());
                infoUtenteModel.setRagioneSociale(mobUserInfoResponse == null ? null : mobUserInfoResponse.getRagioneSociale());
                mobInfoUtenteModel.setInfoUtente(infoUtenteModel);
                mobInfoUtenteModel.setEsisteContattoValidato(mobInfoUtenteResponse.getEsisteContattoValidato());
                mobInfoUtenteModel.setEsisteEmailValidata(mobInfoUtenteResponse.getEsisteEmailValidata());
                mobInfoUtenteModel.setEsisteTelefonoValidato(mobInfoUtenteResponse.getEsisteTelefonoValidato());
                mobInfoUtenteModel.setLivelloServizio(mobInfoUtenteResponse.getLivelloServizio());
                mobInfoUtenteModel.setPosticipaPrivacy(mobInfoUtenteResponse.getPosticipaPrivacy());
                // The OTP part is converted by the shared helper in MobModelMappersKt rather than
                // field by field here.
                mobInfoUtenteModel.setOtp(MobModelMappersKt.mapOtpResponseToModel(mobInfoUtenteResponse.getOtp()));
                return mobInfoUtenteModel;
            }
            case 18: {
                // Reads the whole response body into memory and returns it as a Base64 string with
                // no line breaks, flag 2 being Base64.NO_WRAP.
                Response response = (Response)object;
                Intrinsics.checkNotNullParameter(response, "response");
                Object body = response.body();
                // A null body, as Retrofit gives for a non-success response, throws here before
                // any encoding.
                Intrinsics.checkNotNull(body);
                // bytes() can throw IOException, which is why apply declares that exception.
                byte[] encoded = Base64.encode(((ResponseBody)body).bytes(), 2);
                Intrinsics.checkNotNullExpressionValue(encoded, "encode(response.body()!!.bytes(), Base64.NO_WRAP)");
                // Base64 output is plain ASCII, so reading it as UTF-8 leaves the text unchanged.
                return new String(encoded, Charsets.UTF_8);
            }
            case 17: {
                // The result is a Single of bytes, not the bytes themselves, so the caller has to
                // subscribe to it or flatten it.
                Bitmap bitmap = (Bitmap)object;
                Intrinsics.checkNotNullParameter(bitmap, "it");
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                Intrinsics.checkNotNullParameter(compressFormat, "format");
                // JPEG quality is fixed at 70; the compression runs on subscription rather than on
                // the calling thread, and a failure goes to the error path.
                return Single.create((SingleOnSubscribe<byte[]>) emitter -> { ByteArrayOutputStream stream = new ByteArrayOutputStream(); bitmap.compress(compressFormat, 70, stream); emitter.onSuccess(stream.toByteArray()); }).subscribeOn(Schedulers.computation());
            }
            case 16: {
                // The same parameters object is paired with every profile that loadProfile emits.
                TelepedaggiPVSupportParameterModel parameters = (TelepedaggiPVSupportParameterModel)object;
                Intrinsics.checkNotNullParameter(parameters, "parameters");
                LanroTorContractApi contractApi = LanroTorContractApi.INSTANCE;
                // The support parameters are paired with the loaded profile (ProfileMapper kind 0's
                // work) so downstream gets both.
                return LanroTorContractApi.loadProfile().map(profile -> new SupportParameterProfile(parameters, profile));
            }
            case 14: {
                // Unwraps the summary down to its movement list.
                TelepedaggiPVMovementSummaryModel movementSummaryModel = (TelepedaggiPVMovementSummaryModel)object;
                LanroTorContractApi contractApi = LanroTorContractApi.INSTANCE;
                Intrinsics.checkNotNullParameter(movementSummaryModel, "it");
                return movementSummaryModel.getMovementList();
            }
            case 12: {
                // Converts partners one for one and in input order; an empty list gives an empty
                // list. The logo link becomes the image, the website becomes the url, and the
                // validity start and end dates become dataDal and dataAl.
                Iterable iterable = (List)object;
                Intrinsics.checkNotNullParameter(iterable, "resp");
                ArrayList partnerList = new ArrayList();
                for (PartnerResponse partnerResponse : (Iterable<PartnerResponse>)iterable) {
                    TelepedaggiPVPartnerModel partnerModel = new TelepedaggiPVPartnerModel(null, null, null, null, null, null, null);
                    partnerModel.setNome(partnerResponse.getNome());
                    partnerModel.setImmagine(partnerResponse.getLinkLogo());
                    partnerModel.setUrl(partnerResponse.getSitoWeb());
                    partnerModel.setDescrizione(partnerResponse.getDescrizione());
                    partnerModel.setDataAl(partnerResponse.getDataFineVal());
                    partnerModel.setDataDal(partnerResponse.getDataInizioVal());
                    partnerModel.setProdotto(partnerResponse.getProdotto());
                    partnerList.add(partnerModel);
                }
                return partnerList;
            }
            case 11: {
                TrackingDeviceResponse trackingDeviceResponse = (TrackingDeviceResponse)object;
                Intrinsics.checkNotNullParameter(trackingDeviceResponse, "resp");
                // The address goes through the shared mapper in LanroTorModelMappersKt; the
                // tracking steps are converted below.
                TelepedaggiPVTrackingDeviceModel trackingDeviceModel = new TelepedaggiPVTrackingDeviceModel(null, null);
                trackingDeviceModel.setAddress(LanroTorModelMappersKt.mapIndirizzoResponseToTelepedaggiPVAddressModel(trackingDeviceResponse.getIndirizzoSpedizione()));
                ArrayList<TelepedaggiPVTrackingStepModel> stepList = new ArrayList<>();
                Iterable steps = trackingDeviceResponse.getStepTracciamento();
                // When the response has no tracking steps, the model still gets an empty step
                // list, not null.
                if (steps != null) {
                    ArrayList addResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(steps, 10));
                    for (StepTracciamento step : (Iterable<StepTracciamento>)steps) {
                        // Each step keeps its shipping code, its description and its current-step
                        // flag, in response order.
                        addResults.add(Boolean.valueOf(stepList.add(new TelepedaggiPVTrackingStepModel(step.getCodiceStepSpedizione(), step.getDescrizioneStepSpedizione(), step.getStepCorrente()))));
                    }
                }
                trackingDeviceModel.setStepList(stepList);
                return trackingDeviceModel;
            }
            case 10: {
                SegnalazioniResponse segnalazioniResponse = (SegnalazioniResponse)object;
                Intrinsics.checkNotNullParameter(segnalazioniResponse, "resp");
                TelepedaggiPVReportingListModel reportingListModel = new TelepedaggiPVReportingListModel(null, null);
                ArrayList<TelepedaggiPVReportingModel> reportingList = new ArrayList<>();
                // A null report list leaves the reporting list empty; the state list is still
                // copied from the response below.
                Iterable segnalazioni = segnalazioniResponse.getSegnalazioni();
                if (segnalazioni != null) {
                    for (SegnalazioneDettaglioResponse dettaglio : (Iterable<SegnalazioneDettaglioResponse>)segnalazioni) {
                        // A present device code goes into the first slot; otherwise that slot gets
                        // null. Date, reason, ticket, toll, state, found flag, movements and
                        // accident details are copied the same way in both branches.
                        if (dettaglio.getCodiceDispositivo() != null) {
                            String codiceDispositivo = dettaglio.getCodiceDispositivo();
                            String dataSegnalazione = dettaglio.getDataSegnalazione();
                            String motivazione = dettaglio.getMotivazione();
                            String numTicket = dettaglio.getNumTicket();
                            String pedaggio = dettaglio.getPedaggio();
                            String stato = dettaglio.getStato();
                            Boolean dispositivoRitrovato = dettaglio.getDispositivoRitrovato();
                            // Accident details and the movement list go through the shared
                            // converters in LanroTorModelMappersKt.
                            TelepedaggiSinistroSegnalazioneModel sinistroModel = LanroTorModelMappersKt.mapSinistroRequestToSinistroModel(dettaglio.getSinistro());
                            List<TelepedaggiPVMovimentModel> movimenti = LanroTorModelMappersKt.mapListMovimentoResponseToListTelepedaggiPVMovimentModel(dettaglio.getListaMovimenti());
                            // The null in seventh position leaves the id at its constructor default
                            // (null).
                            reportingList.add(new TelepedaggiPVReportingModel(codiceDispositivo, dataSegnalazione, motivazione, numTicket, pedaggio, stato, null, dispositivoRitrovato, movimenti, sinistroModel));
                        } else {
                            String dataSegnalazione = dettaglio.getDataSegnalazione();
                            String motivazione = dettaglio.getMotivazione();
                            String numTicket = dettaglio.getNumTicket();
                            String pedaggio = dettaglio.getPedaggio();
                            String stato = dettaglio.getStato();
                            Boolean dispositivoRitrovato = dettaglio.getDispositivoRitrovato();
                            TelepedaggiSinistroSegnalazioneModel sinistroModel = LanroTorModelMappersKt.mapSinistroRequestToSinistroModel(dettaglio.getSinistro());
                            List<TelepedaggiPVMovimentModel> movimenti = LanroTorModelMappersKt.mapListMovimentoResponseToListTelepedaggiPVMovimentModel(dettaglio.getListaMovimenti());
                            reportingList.add(new TelepedaggiPVReportingModel(null, dataSegnalazione, motivazione, numTicket, pedaggio, stato, null, dispositivoRitrovato, movimenti, sinistroModel));
                        }
                    }
                }
                reportingListModel.setReportingList(reportingList);
                // This state list is what the default branch of accept later reads and stores.
                reportingListModel.setStateList(segnalazioniResponse.getStati());
                return reportingListModel;
            }
            case 9: {
                // Converts a normalized address into a residential address.
                NormalizedAddress normalizedAddress = (NormalizedAddress)object;
                Intrinsics.checkNotNullParameter(normalizedAddress, "normalizedAddress");
                String streetName = normalizedAddress.getStreetName();
                String civicNumber = normalizedAddress.getCivicNumber();
                String province = normalizedAddress.getProvince();
                String municipality = normalizedAddress.getMunicipality();
                String state = normalizedAddress.getState();
                String postalCode = normalizedAddress.getPostalCode();
                // Only street, civic number, municipality, province, postal code and state are
                // carried over; the other slots get null, their defaults.
                NormalizedResidentialAddress residentialAddress = new NormalizedResidentialAddress(streetName, civicNumber, null, municipality, province, postalCode, state, null, null);
                // Wrapped in an already finished Single so it fits where a Single is expected,
                // such as inside flatMap.
                return Single.just(residentialAddress);
            }
            case 7: {
                QuestionarioAdeguatezzaResponse questionarioResponse = (QuestionarioAdeguatezzaResponse)object;
                Intrinsics.checkNotNullParameter(questionarioResponse, "resp");
                Sezione sezioneA = questionarioResponse.getSezioneA();
                Iterable domande;
                ArrayList<TelepedaggiDomandeModel> domandeList;
                // Questions come only from section A. With no section A, or no question list in
                // it, the section model gets a null question list, not an empty one.
                if (sezioneA != null && (domande = sezioneA.getDomande()) != null) {
                    domandeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(domande, 10));
                    for (Domande domanda : (Iterable<Domande>)domande) {
                        // Each question keeps its id, answer and text, in response order.
                        domandeList.add(new TelepedaggiDomandeModel(domanda.getId(), domanda.getRisposta(), domanda.getTesto()));
                    }
                } else {
                    domandeList = null;
                }
                // Section A is read again for the title and for the subtitle, each with its own
                // null check.
                Sezione titleSection = questionarioResponse.getSezioneA();
                String titolo = titleSection == null ? null : titleSection.getTitolo();
                Sezione subtitleSection = questionarioResponse.getSezioneA();
                String sottotitolo = subtitleSection == null ? null : subtitleSection.getSottotitolo();
                // The section constructor takes questions, then subtitle, then title, so the order
                // here differs from the order they were read.
                return new TelepedaggiQuestionarioAdeguatezzaModel(new TelepedaggiSezioneModel(domandeList, sottotitolo, titolo));
            }
            case 6: {
                TelepedaggiRicontattoResponse ricontattoResponse = (TelepedaggiRicontattoResponse)object;
                Intrinsics.checkNotNullParameter(ricontattoResponse, "resp");
                // Copies the five recontact fields: mobile number into phone, then message, slot,
                // outcome and detail.
                TelepedaggiRecontactResponseModel recontactModel = new TelepedaggiRecontactResponseModel(null, null, null, null, null);
                recontactModel.setPhone(ricontattoResponse.getCellulare());
                recontactModel.setMessage(ricontattoResponse.getMessaggio());
                recontactModel.setSlot(ricontattoResponse.getSlot());
                recontactModel.setEsito(ricontattoResponse.getEsito());
                recontactModel.setDettaglio(ricontattoResponse.getDettaglio());
                return recontactModel;
            }
            case 5: {
                AnagraficaResponse anagraficaResponse = (AnagraficaResponse)object;
                Intrinsics.checkNotNullParameter(anagraficaResponse, "resp");
                // All thirteen constructor slots get null, so every field starts at its
                // default before the setters below.
                TelepedaggiUser telepedaggiUser = new TelepedaggiUser(null, null, null, null, null, null, null, null, null, null, null, null, null);
                // With no detail block, every personal field below becomes null, while the
                // fiscal-code-verified flag is still read from the outer response.
                AnagraficaDettaglioResponse anagraficaDettaglio = anagraficaResponse.getAnagraficaDettaglio();
                telepedaggiUser.setName(anagraficaDettaglio == null ? null : anagraficaDettaglio.getNome());
                telepedaggiUser.setSurname(anagraficaDettaglio == null ? null : anagraficaDettaglio.getCognome());
                telepedaggiUser.setBirthDate(anagraficaDettaglio == null ? null : anagraficaDettaglio.getDataNascita());
                telepedaggiUser.setBirthPlace(anagraficaDettaglio == null ? null : anagraficaDettaglio.getComuneNascita());
                telepedaggiUser.setFiscalCode(anagraficaDettaglio == null ? null : anagraficaDettaglio.getCodiceFiscale());
                telepedaggiUser.setGender(anagraficaDettaglio == null ? null : anagraficaDettaglio.getSesso());
                telepedaggiUser.setBirthProvince(anagraficaDettaglio == null ? null : anagraficaDettaglio.getProvinciaNascita());
                telepedaggiUser.setPhoneNumber(anagraficaDettaglio == null ? null : anagraficaDettaglio.getNumeroTelefono());
                telepedaggiUser.setMail(anagraficaDettaglio == null ? null : anagraficaDettaglio.getMail());
                // The agency list and the residential address go through helpers in
                // TorledorModelMapperKt, which receive null when the detail block is missing.
                telepedaggiUser.setAgencyList(TorledorModelMapperKt.mapAgenziaDiRifListResponseToTorledorContactAgencyList(anagraficaDettaglio == null ? null : anagraficaDettaglio.getAgenziaDiRiferimento()));
                telepedaggiUser.setResidentialAddress(TorledorModelMapperKt.mapIndirizzoResidenzaResponseToResidenzialAddressModel(anagraficaDettaglio == null ? null : anagraficaDettaglio.getIndirizzoResidenza()));
                telepedaggiUser.setFiscalCodeVerified(anagraficaResponse.getCfVerificato());
                return telepedaggiUser;
            }
            case 4: {
                // Returns the POI's refuelings, or Kotlin's shared empty list when the POI or its
                // refuelings are absent, so the result is never null.
                RefuelingListResponse refuelingListResponse = (RefuelingListResponse)object;
                Intrinsics.checkNotNullParameter(refuelingListResponse, "it");
                RefuelingListDetailResponse poi = refuelingListResponse.getPoi();
                Object refuelings = null;
                if (poi != null) {
                    refuelings = poi.getRefuelings();
                }
                return refuelings == null ? EmptyList.INSTANCE : refuelings;
            }
            case 3: {
                // Looks up refuelling points around the centre of the Italy bounds, using the
                // environment's name and path prefix and the fuel type ids from
                // RefuelingConstants.
                BookingParkingRepository.ApiEnvironment environment = (BookingParkingRepository.ApiEnvironment)object;
                RefuelingConstants refuelingConstants = RefuelingConstants.INSTANCE;
                Intrinsics.checkNotNullParameter(environment, "it");
                BookingParkingRepository repository = RefuelingConstants.repository;
                CommonMapUtils mapUtils = CommonMapUtils.instance;
                LatLngBounds italyBounds = CommonMapUtils.italyBounds;
                // Latitude and longitude both come from the centre of the same bounds, so the
                // search point is that centre.
                Double latitude = italyBounds.getMapsLatLngBounds().getCenter().latitude;
                Double longitude = italyBounds.getMapsLatLngBounds().getCenter().longitude;
                List<Integer> fuelTypeIds = RefuelingConstants.fuelTypeIds;
                // The result is mapped and then made to emit only once through singleOrError().
                return repository.api.getRefuelingPoints(environment.name, environment.pathPrefix, latitude, longitude, "500000", "1", "2147483647", fuelTypeIds).onErrorResumeNext(ResponseMapper2.MAPPER_4).singleOrError();
            }
            case 2: {
                // Passes the raw query string to the services API search and returns that call's
                // result for the caller to subscribe to.
                String query = (String)object;
                TorledorInitializer initializer = TorledorInitializer.INSTANCE;
                Intrinsics.checkNotNullParameter(query, "it");
                ApiServices apiServices = TorledorInitializer.apiServices;
                return ((ServicesApi)apiServices.api).search(query);
            }
            case 1: {
                // Turns any error into FALSE, which suits onErrorReturn, so a failure reads as a
                // negative answer instead of ending the stream with an error.
                Throwable throwable = (Throwable)object;
                PaymentMethodsRepository paymentMethodsRepository = PaymentMethodsRepository.INSTANCE;
                Intrinsics.checkNotNullParameter(throwable, "it");
                return Boolean.FALSE;
            }
            // Case 0 is empty and falls out of the switch to the parked-status check below.
            case 0: 
        }
        UserParkingStatus userParkingStatus = (UserParkingStatus)object;
        Intrinsics.checkNotNullParameter(userParkingStatus, "it");
        // A Parked status goes on inside a Single; any other status becomes an error Single with
        // the message "Invalid user state", so later steps run only for a parked user.
        return userParkingStatus instanceof UserParkingStatus.Parked ? Single.just(userParkingStatus) : Single.error(new Throwable("Invalid user state"));
    }

    @Override
    public void accept(Object object) {
        // Only 8 and 13 have their own cases here; 15 and every other index use the default
        // branch.
        switch (this.caseIndex) {
            default: {
                // Stores the report state list into the static
                // LanroTorContractApi.contractNumbers, putting an empty list in place of null, so
                // every later reader of that field sees the latest reports.
                TelepedaggiPVReportingListModel reportingListModel = (TelepedaggiPVReportingListModel)object;
                LanroTorContractApi contractApi = LanroTorContractApi.INSTANCE;
                List<String> stateList = reportingListModel.getStateList();
                LanroTorContractApi.contractNumbers = stateList == null ? EmptyList.INSTANCE : stateList;
                return;
            }
            case 13: {
                // Takes the error and returns without acting on it; used as an error consumer, it
                // stops RxJava from raising its missing-error-handler exception.
                Throwable throwable = (Throwable)object;
                return;
            }
            case 8:
                // Overwrites the static cached product in TorledorRepository, replacing any
                // earlier value; an object that is not a TorledorProdottoModel throws
                // ClassCastException.
                TorledorRepository.cachedProduct = (TorledorProdottoModel)object;
                return;
        }
    }
}
