/*
 * Turns a selected offer into an OfferSelectedSummary, with an optional discounted block and a
 * standard block, and loads the contract profile together with its active services.
 * buildOfferSummary picks the discount rule from the offer's pocket id. The three base pockets get
 * a free period of 24, 12 or 6 months, counted from the contract's date in TorledorRepository's
 * cached widgets. Any other pocket gets a percentage discount from its first ScontiModelPV, if
 * there is one. The standard block is built on every call from undiscounted prices. loadProfile
 * chains the profile request into the active-services request off the main thread, passes the
 * outcome to TorledorCallback or ResultConsumer, and keeps the subscription in disposables until
 * onCleared.
 */
package torledor.offers;

import kotlin.text.StringsKt;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import torledor.postvendita.LanroTorContractApi;
import app.core2.SingleEvent;
import app.core2.PhoneValidator;
import app.parking.viewmodel.ProfileObnoviaMapper;
import io.reactivex.functions.Function;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import torledor.postvendita.TorledorParkingsPVApi;
import app.resource.DateUtils;
import app.resource.ResourceManager;
import app.resource.SequenceHolder;
import app.torledor.TorledorRepository;
import app.ui.util.FormatUtils;
import app.parking3.TorledorCallback;
import text.StringUtils;
import app.network.NetworkException;
import app.util.ListUtils;
import app.dialog.DecimalFormatter;
import format.AmountFormatter;
import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.DiscountObject;
import it.nornevel.move.core.torledor.model.OfferObject;
import it.nornevel.move.core.torledor.model.OfferSelectedSummary;
import it.nornevel.move.core.torledor.model.ScontiModel;
import it.nornevel.move.core.torledor.model.TorledorOffersModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetModel;
import it.nornevel.move.core.torledorPostVendita.model.ScontiModelPV;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVActualOffersProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDatiUsoPromiscuoModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import kotlin.collections.CollectionsKt;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Offer-summary and profile state for the torledor screens. Holds the subscriptions opened by
 * loadProfile so they live only as long as this view model.
 */
public final class TorledorViewModel extends AndroidViewModel {

    /**
     * onCleared calls clear on this container, which disposes every subscription it holds,
     * including any loadProfile request still in flight.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public boolean initialized;

    public MutableLiveData<ArrayList<TlpdObnoviaModel>> obnoviaLiveData;

    public String contractId;

    public boolean loading;

    public TelepedaggiPVDatiUsoPromiscuoModel mixedUseData;

    /**
     * loadProfile returns this same instance on every call, so a screen can observe it before the
     * request completes.
     */
    public MutableLiveData<TelepedaggiProfileModel> profileLiveData = new MutableLiveData<>();

    public ArrayList<TlpdServiceModel> services = new ArrayList<>();

    public TorledorViewModel(Application app) {
        super(app);
        // The profile's conventions (ProfileObnoviaMapper fills it with the devices' agreements).
        this.obnoviaLiveData = new MutableLiveData<>();
    }

    /** Adds the given number of months to a dd/MM/yyyy date and returns the result in epoch millis. */
    public final long addMonthsToTimestamp(String date, int months) {
        try {
            // SimpleDateFormat parses in the default locale and time zone and is lenient by
            // default, so the millis are local midnight of that day. Text that does not match
            // throws ParseException, which leaves through rethrow as an undeclared exception.
            Date parsedDate = new SimpleDateFormat("dd/MM/yyyy").parse(date);
            Calendar parsedDate2 = Calendar.getInstance();
            parsedDate2.setTime(parsedDate);
            // Field 2 is Calendar.MONTH. The add carries into the year and clamps the day to the
            // target month's length, so 15/03/2023 plus 24 gives 15/03/2025, and 31/08/2023 plus 6
            // gives 29/02/2024.
            parsedDate2.add(2, months);
            return parsedDate2.getTimeInMillis();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the two summary blocks for one offer and contract. The discount block is set only
     * when a pocket rule applies, so callers must handle getDiscountOfferObject being null. A date
     * that addMonthsToTimestamp cannot parse makes the three base branches throw.
     */
    public final OfferSelectedSummary buildOfferSummary(TelepedaggiPVActualOffersProcessModel currentOffers, String contractId) {
        String widgetDate = null;
        OfferSelectedSummary offerSelectedSummary = new OfferSelectedSummary(null, null);
        TorledorRepository torledorRepository = TorledorRepository.INSTANCE;
        // This is a linear search for the first cached widget whose contract id equals the
        // argument. Because Objects.equals is used, a null contractId matches a widget whose id is
        // also null. With no cache or no match, widgetDate stays null.
        Iterable cachedWidgets = TorledorRepository.cachedWidgets;
        if (cachedWidgets != null) {
            Iterator it = cachedWidgets.iterator();
            Object torledorWidgetModel;
            while (true) {
                if (!it.hasNext()) {
                    torledorWidgetModel = null;
                    break;
                }
                torledorWidgetModel = it.next();
                if (Objects.equals(((TorledorWidgetModel) torledorWidgetModel).getContractId(), contractId)) {
                    break;
                }
            }
            TorledorWidgetModel matchingWidget = (TorledorWidgetModel) torledorWidgetModel;
            if (matchingWidget != null) {
                widgetDate = matchingWidget.getDate();
            }
        }
        // The formatted date is used both in the block titles and as input to
        // addMonthsToTimestamp, which parses it as dd/MM/yyyy.
        String formatItalianDate = FormatUtils.formatItalianDate(DateUtils.parseDate(widgetDate, (DateFormat) DateUtils.shortDateFormat.getValue()));
        String pocketId = currentOffers.getPocketId();
        // Pocket ids are compared for exact equality with the support constants here. The title
        // logic further down uses substring checks instead.
        if (Objects.equals(pocketId, TorledorSupportConstantsKt.getBase1())) {
            long longValue = addMonthsToTimestamp(formatItalianDate, 24);
            long time = System.currentTimeMillis();
            long offset = SequenceHolder.sequence;
            String pricePeriod = "";
            // A free block is built only while the end of the free period is not earlier than the
            // current time minus SequenceHolder.sequence. For example, a start of 01/01/2023 ends
            // on 01/01/2025. On any later day with a zero sequence, no discount object is set and
            // only the standard block is shown.
            if (longValue >= time - offset) {
                DiscountObject discountObject = new DiscountObject(null, null, null, null);
                discountObject.setPrice("Gratis per\n24 mesi");
                discountObject.setTitle("A partire da:\n" + formatItalianDate);
                discountObject.setItemsObject(new ArrayList());
                List<TorledorOffersModel> itemsObject = discountObject.getItemsObject();
                if (itemsObject != null) {
                    String pricePeriod2 = currentOffers.getPricePeriod();
                    if (pricePeriod2 != null) {
                        pricePeriod = pricePeriod2;
                    }
                    // The first row is always the service fee at zero. Its period is the offer's
                    // price period after a slash, or an empty period when the offer has none.
                    itemsObject.add(new TorledorOffersModel(null, "Canone servizio", " 0,00 €", StringUtils.concat("/", pricePeriod), false));
                }
                Iterable serviziAggiuntivi = currentOffers.getServiziAggiuntivi();
                if (serviziAggiuntivi != null) {
                    Collection arrayList2 = new ArrayList();
                    for (Object element : serviziAggiuntivi) {
                        // Add-ons flagged automatico TRUE are left out. Ones with null or FALSE
                        // are kept. The same filter is repeated in every loop below, so the
                        // discounted and standard blocks list the same add-ons.
                        if (!Objects.equals(((TorledorServiziAggiuntiviModel) element).getAutomatico(), Boolean.TRUE)) {
                            arrayList2.add(element);
                        }
                    }
                    Iterator it2 = ((ArrayList) arrayList2).iterator();
                    while (it2.hasNext()) {
                        TorledorServiziAggiuntiviModel service = (TorledorServiziAggiuntiviModel) it2.next();
                        List<TorledorOffersModel> itemsObject2 = discountObject.getItemsObject();
                        if (itemsObject2 != null) {
                            String title = service.getTitle();
                            if (title == null) {
                                title = "";
                            }
                            String formattedTitle = PhoneValidator.formatTitle(title);
                            String pricePeriod3 = currentOffers.getPricePeriod();
                            if (pricePeriod3 == null) {
                                pricePeriod3 = "";
                            }
                            // Every remaining add-on is listed at zero for the free period, with
                            // its title passed through formatTitle and the offer's price period.
                            itemsObject2.add(new TorledorOffersModel(null, formattedTitle, " 0,00 €", StringUtils.concat("/", pricePeriod3), false));
                        }
                    }
                }
                offerSelectedSummary.setDiscountOfferObject(discountObject);
            }
        } else if (Objects.equals(pocketId, TorledorSupportConstantsKt.getBaseTelematico())) {
            // This branch has the same shape as the base1 branch, with a 12-month free period.
            long longValue2 = addMonthsToTimestamp(formatItalianDate, 12);
            long time2 = System.currentTimeMillis();
            long offset2 = SequenceHolder.sequence;
            String pricePeriod4 = "";
            if (longValue2 >= time2 - offset2) {
                DiscountObject discountObject2 = new DiscountObject(null, null, null, null);
                discountObject2.setPrice("Gratis per\n12 mesi");
                discountObject2.setTitle("A partire:\n" + formatItalianDate);
                discountObject2.setItemsObject(new ArrayList());
                List<TorledorOffersModel> itemsObject3 = discountObject2.getItemsObject();
                if (itemsObject3 != null) {
                    String pricePeriod5 = currentOffers.getPricePeriod();
                    if (pricePeriod5 != null) {
                        pricePeriod4 = pricePeriod5;
                    }
                    itemsObject3.add(new TorledorOffersModel(null, "Canone servizio", " 0,00 €", StringUtils.concat("/", pricePeriod4), false));
                }
                Iterable serviziAggiuntivi2 = currentOffers.getServiziAggiuntivi();
                if (serviziAggiuntivi2 != null) {
                    Collection arrayList3 = new ArrayList();
                    for (Object element2 : serviziAggiuntivi2) {
                        if (!Objects.equals(((TorledorServiziAggiuntiviModel) element2).getAutomatico(), Boolean.TRUE)) {
                            arrayList3.add(element2);
                        }
                    }
                    Iterator it4 = ((ArrayList) arrayList3).iterator();
                    while (it4.hasNext()) {
                        TorledorServiziAggiuntiviModel service2 = (TorledorServiziAggiuntiviModel) it4.next();
                        List<TorledorOffersModel> itemsObject4 = discountObject2.getItemsObject();
                        if (itemsObject4 != null) {
                            String title2 = service2.getTitle();
                            if (title2 == null) {
                                title2 = "";
                            }
                            String formattedTitle2 = PhoneValidator.formatTitle(title2);
                            String pricePeriod6 = currentOffers.getPricePeriod();
                            if (pricePeriod6 == null) {
                                pricePeriod6 = "";
                            }
                            itemsObject4.add(new TorledorOffersModel(null, formattedTitle2, " 0,00 €", StringUtils.concat("/", pricePeriod6), false));
                        }
                    }
                }
                offerSelectedSummary.setDiscountOfferObject(discountObject2);
            }
        } else if (Objects.equals(pocketId, TorledorSupportConstantsKt.getBaseNonTelematico())) {
            // This branch has the same shape as the base1 branch, with a 6-month free period.
            long longValue3 = addMonthsToTimestamp(formatItalianDate, 6);
            long time3 = System.currentTimeMillis();
            long offset3 = SequenceHolder.sequence;
            String pricePeriod7 = "";
            if (longValue3 >= time3 - offset3) {
                DiscountObject discountObject3 = new DiscountObject(null, null, null, null);
                discountObject3.setPrice("Gratis per\n6 mesi");
                discountObject3.setTitle("A partire da:\n " + formatItalianDate);
                discountObject3.setItemsObject(new ArrayList());
                List<TorledorOffersModel> itemsObject5 = discountObject3.getItemsObject();
                if (itemsObject5 != null) {
                    String pricePeriod8 = currentOffers.getPricePeriod();
                    if (pricePeriod8 != null) {
                        pricePeriod7 = pricePeriod8;
                    }
                    itemsObject5.add(new TorledorOffersModel(null, "Canone servizio", " 0,00 €", StringUtils.concat("/", pricePeriod7), false));
                }
                Iterable serviziAggiuntivi3 = currentOffers.getServiziAggiuntivi();
                if (serviziAggiuntivi3 != null) {
                    Collection arrayList4 = new ArrayList();
                    for (Object element3 : serviziAggiuntivi3) {
                        if (!Objects.equals(((TorledorServiziAggiuntiviModel) element3).getAutomatico(), Boolean.TRUE)) {
                            arrayList4.add(element3);
                        }
                    }
                    Iterator it6 = ((ArrayList) arrayList4).iterator();
                    while (it6.hasNext()) {
                        TorledorServiziAggiuntiviModel service3 = (TorledorServiziAggiuntiviModel) it6.next();
                        List<TorledorOffersModel> itemsObject6 = discountObject3.getItemsObject();
                        if (itemsObject6 != null) {
                            String title3 = service3.getTitle();
                            if (title3 == null) {
                                title3 = "";
                            }
                            String formattedTitle3 = PhoneValidator.formatTitle(title3);
                            // In this branch the add-on rows take their period from the service
                            // itself and show it without a leading slash.
                            String pricePeriod9 = service3.getPricePeriod();
                            if (pricePeriod9 == null) {
                                pricePeriod9 = "";
                            }
                            itemsObject6.add(new TorledorOffersModel(null, formattedTitle3, " 0,00 €", pricePeriod9, false));
                        }
                    }
                }
                offerSelectedSummary.setDiscountOfferObject(discountObject3);
            }
        } else {
            Collection scontiModelPVList = currentOffers.getScontiModelPV();
            // Only a non-empty discount list produces a block for the other pockets. A null or
            // empty list leaves the discount object unset.
            if (scontiModelPVList != null && !scontiModelPVList.isEmpty()) {
                List<ScontiModelPV> scontiModelPV = currentOffers.getScontiModelPV();
                if (scontiModelPV != null) {
                    BigDecimal price = new BigDecimal(0);
                    DiscountObject discountObject4 = new DiscountObject(null, null, null, null);
                    ScontiModelPV firstDiscount = CollectionsKt.getOrNull(scontiModelPV, 0);
                    // The block's end date comes from the first discount only. Any further entries
                    // in the list are not read here.
                    discountObject4.setTitle("Fino al " + DateUtils.formatDate(firstDiscount == null ? null : firstDiscount.getDataFineValidita()));
                    ScontiModelPV scontiModelPV2 = CollectionsKt.getOrNull(scontiModelPV, 0);
                    Integer percentualeSconto;
                    int intValue;
                    // The percentage also comes from the first discount. A missing entry or a null
                    // percentage counts as 0.
                    if (scontiModelPV2 != null && (percentualeSconto = scontiModelPV2.getPercentualeSconto()) != null) {
                        intValue = percentualeSconto;
                    } else {
                        intValue = 0;
                    }
                    String price2 = currentOffers.getPrice();
                    if (price2 == null) {
                        price2 = "";
                    }
                    // The offer's fee is computed with the first discount's percentage. A null
                    // price is passed on as an empty string.
                    BigDecimal discountValue = AmountFormatter.applyDiscount(price2, intValue);
                    discountObject4.setItemsObject(new ArrayList());
                    List<TorledorOffersModel> itemsObject7 = discountObject4.getItemsObject();
                    if (itemsObject7 != null) {
                        String formattedDiscount = StringUtils.concat(" ", DecimalFormatter.format(discountValue, "discountValue.toString()", ".", ",", false, 4), " €");
                        String pricePeriod10 = currentOffers.getPricePeriod();
                        if (pricePeriod10 == null) {
                            pricePeriod10 = "";
                        }
                        itemsObject7.add(new TorledorOffersModel(null, "Canone servizio", formattedDiscount, StringUtils.concat("/", pricePeriod10), false));
                    }
                    // The running total starts from the discounted fee (zero plus discountValue),
                    // and each add-on's discounted amount is added to it below.
                    BigDecimal price3 = price.add(discountValue);
                    Iterable serviziAggiuntivi4 = currentOffers.getServiziAggiuntivi();
                    if (serviziAggiuntivi4 != null) {
                        Collection arrayList5 = new ArrayList();
                        for (Object element4 : serviziAggiuntivi4) {
                            if (!Objects.equals(((TorledorServiziAggiuntiviModel) element4).getAutomatico(), Boolean.TRUE)) {
                                arrayList5.add(element4);
                            }
                        }
                        Iterator it8 = ((ArrayList) arrayList5).iterator();
                        while (it8.hasNext()) {
                            TorledorServiziAggiuntiviModel service4 = (TorledorServiziAggiuntiviModel) it8.next();
                            Integer quantitaSelezionata = service4.getQuantitaSelezionata();
                            // A missing selected quantity counts as one unit.
                            BigDecimal valueOf = BigDecimal.valueOf(quantitaSelezionata == null ? 1L : quantitaSelezionata.intValue());
                            String price4 = service4.getPrice();
                            if (price4 == null) {
                                price4 = "";
                            }
                            List<ScontiModel> scontiModel = service4.getScontiModel();
                            // Each add-on uses the percentage of its own first ScontiModel, not
                            // the offer's discount, and 0 when it has none.
                            ScontiModel scontiModel2 = scontiModel == null ? null : CollectionsKt.getOrNull(scontiModel, 0);
                            Integer percentualeSconto2 = scontiModel2 == null ? null : scontiModel2.getPercentualeSconto();
                            if (percentualeSconto2 == null) {
                                percentualeSconto2 = 0;
                            }
                            // The discounted unit price is multiplied by the quantity, so a
                            // quantity of 3 lists and adds three times the unit amount.
                            BigDecimal priceDiscount = AmountFormatter.applyDiscount(price4, percentualeSconto2).multiply(valueOf);
                            List<TorledorOffersModel> itemsObject8 = discountObject4.getItemsObject();
                            if (itemsObject8 != null) {
                                String title4 = service4.getTitle();
                                if (title4 == null) {
                                    title4 = "";
                                }
                                String formattedTitle4 = PhoneValidator.formatTitle(title4);
                                String formattedPrice = StringUtils.concat(" ", DecimalFormatter.format(priceDiscount, "priceDiscount.toString()", ".", ",", false, 4), " €");
                                String pricePeriod11 = currentOffers.getPricePeriod();
                                if (pricePeriod11 == null) {
                                    pricePeriod11 = "";
                                }
                                itemsObject8.add(new TorledorOffersModel(null, formattedTitle4, formattedPrice, StringUtils.concat("/", pricePeriod11), false));
                            }
                            price3 = price3.add(priceDiscount);
                        }
                    }
                    String price5 = price3.toString();
                    // A total that compares equal to zero as a float is shown as Gratis. Otherwise
                    // the decimal point becomes a comma, so a total whose toString is 12.50 is
                    // shown as 12,50 followed by €.
                    discountObject4.setPrice(price3.floatValue() == new BigDecimal(0).floatValue() ? "Gratis" : StringUtils.concat(" ", StringsKt.replace(price5, ".", ",", false), " €"));
                    String price6 = discountObject4.getPrice();
                    // A Gratis price gets an empty period. Any other price gets the offer's
                    // period, or an empty string when the offer has none.
                    if (!(price6 != null && StringsKt.contains(price6, "Gratis", false))) {
                        String pricePeriod12 = currentOffers.getPricePeriod();
                        discountObject4.setPricePeriod(pricePeriod12 == null ? "" : pricePeriod12);
                    } else {
                        discountObject4.setPricePeriod("");
                    }
                    offerSelectedSummary.setDiscountOfferObject(discountObject4);
                }
            }
        }
        String price7 = currentOffers.getPrice();
        if (price7 == null) {
            price7 = "";
        }
        // The standard total uses the same conversion with 0 percent. It then adds each kept
        // add-on's price times its quantity, which defaults to 1.
        BigDecimal price8 = AmountFormatter.applyDiscount(price7, 0);
        Iterable serviziAggiuntivi5 = currentOffers.getServiziAggiuntivi();
        if (serviziAggiuntivi5 != null) {
            Collection arrayList6 = new ArrayList();
            for (Object element5 : serviziAggiuntivi5) {
                if (!Objects.equals(((TorledorServiziAggiuntiviModel) element5).getAutomatico(), Boolean.TRUE)) {
                    arrayList6.add(element5);
                }
            }
            Iterator it10 = ((ArrayList) arrayList6).iterator();
            while (it10.hasNext()) {
                TorledorServiziAggiuntiviModel service5 = (TorledorServiziAggiuntiviModel) it10.next();
                Integer quantitaSelezionata2 = service5.getQuantitaSelezionata();
                BigDecimal valueOf2 = BigDecimal.valueOf(quantitaSelezionata2 == null ? 1L : quantitaSelezionata2.intValue());
                String price9 = service5.getPrice();
                if (price9 == null) {
                    price9 = "";
                }
                BigDecimal multiply = AmountFormatter.applyDiscount(price9, 0).multiply(valueOf2);
                price8 = price8.add(multiply);
            }
        }
        OfferObject standardOfferObject = new OfferObject(null, null, null, null);
        String pocketId1 = currentOffers.getPocketId();
        // Base pockets are detected here by substring, so any pocket id containing one of these
        // names takes the base titles.
        boolean isBase1 = pocketId1 != null && StringsKt.contains(pocketId1, "base1", false);
        String standardTitle = "Costo offerta";
        if (!isBase1) {
            String pocketId2 = currentOffers.getPocketId();
            if (!(pocketId2 != null && StringsKt.contains(pocketId2, "baseTelematico", false))) {
                String pocketId3 = currentOffers.getPocketId();
                if (!(pocketId3 != null && StringsKt.contains(pocketId3, "baseNonTelematico", false))) {
                    // Discounted offers show when the standard price starts to apply
                    if (offerSelectedSummary.getDiscountOfferObject() != null) {
                        List<ScontiModelPV> scontiModelPV3 = currentOffers.getScontiModelPV();
                        ScontiModelPV firstDiscount2;
                        String dataFineValidita;
                        if (scontiModelPV3 != null && (firstDiscount2 = CollectionsKt.getOrNull(scontiModelPV3, 0)) != null) {
                            dataFineValidita = firstDiscount2.getDataFineValidita();
                        } else {
                            dataFineValidita = null;
                        }
                        // For non-base pockets with a discount block, the standard block is titled
                        // with the first discount's end date. Otherwise it keeps Costo offerta.
                        standardTitle = StringUtils.concat("Dopo il ", DateUtils.formatDate(dataFineValidita));
                    }
                    standardOfferObject.setTitle(standardTitle);
                } else {
                    // Base pockets show Mesi successivi when a free block exists, and Costo
                    // offerta when the free period is over or was never built.
                    standardOfferObject.setTitle(offerSelectedSummary.getDiscountOfferObject() != null ? "Mesi successivi" : standardTitle);
                }
            } else {
                standardOfferObject.setTitle(offerSelectedSummary.getDiscountOfferObject() != null ? "Mesi successivi" : standardTitle);
            }
        } else {
            standardOfferObject.setTitle(offerSelectedSummary.getDiscountOfferObject() != null ? "Mesi successivi" : standardTitle);
        }
        // The summed total is run through the conversion once more, and its decimal point is
        // replaced by a comma for display.
        String bigDecimal = AmountFormatter.applyDiscount(price8.toString(), 0).toString();
        standardOfferObject.setPrice(" " + StringsKt.replace(bigDecimal, ".", ",", false) + " €");
        String pricePeriod13 = currentOffers.getPricePeriod();
        standardOfferObject.setPricePeriod(pricePeriod13 == null ? "" : pricePeriod13);
        standardOfferObject.setItemsObject(new ArrayList());
        // Only offers whose tipology equals the localized pay-per-use string get an
        // activation-cost row. That row comes first, before the fee and the add-ons.
        if (Objects.equals(currentOffers.getTipologyPocket(), ListUtils.getString(this, R.string.telepedaggi_payperuse))) {
            List<TorledorOffersModel> activationItems = standardOfferObject.getItemsObject();
            if (activationItems != null) {
                String contributoAttivazione = currentOffers.getContributoAttivazione();
                activationItems.add(new TorledorOffersModel(null, "Costo attivazione", StringUtils.concat("€ ", contributoAttivazione == null ? "" : contributoAttivazione), null, false));
            }
        }
        List<TorledorOffersModel> standardItems = standardOfferObject.getItemsObject();
        if (standardItems != null) {
            String offerPrice = currentOffers.getPrice();
            String offerPricePeriod = currentOffers.getPricePeriod();
            // The fee row shows the offer's price string as received, not the converted amount.
            standardItems.add(new TorledorOffersModel(null, "Canone servizio", StringUtils.concat(" ", offerPrice == null ? "" : offerPrice, " €"), StringUtils.concat("/", offerPricePeriod == null ? "" : offerPricePeriod), false));
        }
        Iterable serviziAggiuntivi6 = currentOffers.getServiziAggiuntivi();
        if (serviziAggiuntivi6 != null) {
            Collection arrayList8 = new ArrayList();
            for (Object element6 : serviziAggiuntivi6) {
                if (!Objects.equals(((TorledorServiziAggiuntiviModel) element6).getAutomatico(), Boolean.TRUE)) {
                    arrayList8.add(element6);
                }
            }
            Iterator it13 = ((ArrayList) arrayList8).iterator();
            while (it13.hasNext()) {
                TorledorServiziAggiuntiviModel service6 = (TorledorServiziAggiuntiviModel) it13.next();
                Integer quantitaSelezionata3 = service6.getQuantitaSelezionata();
                BigDecimal valueOf3 = BigDecimal.valueOf(quantitaSelezionata3 == null ? 1L : quantitaSelezionata3.intValue());
                String price10 = service6.getPrice();
                if (price10 == null) {
                    price10 = "";
                }
                BigDecimal multiply2 = AmountFormatter.applyDiscount(price10, 0).multiply(valueOf3);
                String bigDecimal2 = multiply2.toString();
                // Unlike the fee row, each add-on row shows the computed price times quantity,
                // with a comma as decimal separator.
                String formattedAmount = StringsKt.replace(bigDecimal2, ".", ",", false);
                List<TorledorOffersModel> itemsObject9 = standardOfferObject.getItemsObject();
                if (itemsObject9 != null) {
                    String title5 = service6.getTitle();
                    if (title5 == null) {
                        title5 = "";
                    }
                    String pricePeriod14 = currentOffers.getPricePeriod();
                    if (pricePeriod14 == null) {
                        pricePeriod14 = "";
                    }
                    itemsObject9.add(new TorledorOffersModel(null, PhoneValidator.formatTitle(title5), StringUtils.concat(" ", formattedAmount, " €"), StringUtils.concat("/", pricePeriod14), false));
                }
            }
        }
        offerSelectedSummary.setStandardOfferObject(standardOfferObject);
        return offerSelectedSummary;
    }

    public final MutableLiveData<TelepedaggiProfileModel> loadProfile(ResourceManager resourceManager, MutableLiveData<SingleEvent<NetworkException>> errorLiveData) {
        // The loading indicator is requested before the request is built. Hiding it is left to the
        // callbacks passed below.
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        CompositeDisposable disposables = this.disposables;
        LanroTorContractApi lanroTorContractApi = LanroTorContractApi.INSTANCE;
        Single profileRequest = LanroTorContractApi.loadProfile();
        // Once app.dispatch.EventDispatcher kind 18, kept here while that hub waits on other parts' screens: the
        // active services of the profile's plates ("AB123CD,EF456GH"; null without a device list) are joined to it.
        Function<TelepedaggiProfileModel, Single<TelepedaggiProfileModel>> eventDispatcher = profile -> {
            List<String> plates = null;
            if (profile.getDeviceList() != null) {
                plates = new ArrayList<>();
                for (TelepedaggiPVDeviceModel device : profile.getDeviceList()) plates.add(device.getPlateOne());
            }
            // Plates are joined with commas, for example AB123CD,EF456GH. The contract id is read
            // from LanroTorContractApi, not from this view model's field.
            return TorledorParkingsPVApi.loadActiveServices(LanroTorContractApi.contractId, plates == null ? null : String.join(",", plates), null)
                    .flatMap(new ProfileObnoviaMapper(this, profile));
        };
        // flatMap starts the active-services call only after the profile arrives. Both calls run
        // on the io scheduler, and the results are delivered on the main thread, where
        // LiveData.setValue must be called.
        Single scheduledRequest = profileRequest.flatMap(eventDispatcher).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        TorledorCallback torledorCallback = new TorledorCallback(this, resourceManager);
        // Failures from either request reach this consumer together with the error LiveData and
        // the resource manager.
        ResultConsumer resultConsumer = new ResultConsumer(resourceManager, errorLiveData, 18);
        Disposable callbackObserver = scheduledRequest.subscribe(torledorCallback, resultConsumer);
        // Each call adds another subscription, and all of them stay open until onCleared, unless
        // they finish first.
        disposables.add(callbackObserver);
        // The LiveData is returned at once, before any network result. TorledorCallback is given
        // this view model to deliver the outcome.
        return this.profileLiveData;
    }

    @Override
    protected void onCleared() {
        // Clearing disposes any pending requests, so their callbacks do not reach a view model
        // that is being destroyed.
        disposables.clear();
        super.onCleared();
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
