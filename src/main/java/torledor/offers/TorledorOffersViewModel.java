/*
 * Turns a process model holding a base fee, an optional activation cost, additional services,
 * discounts and policies into an OfferSelectedSummary of labelled price rows. buildOfferSummary
 * takes one of two paths: a standard summary listing activation cost, total cost, base fee and
 * each non-automatic service, or a discount summary with an optional discounted block followed by
 * a full-price block. Amounts are parsed as BigDecimal after swapping commas for dots, summed, and
 * formatted back through AmountFormatter with a trailing euro sign. The two inclusion rows resolve
 * their labels from string resources through ListUtils.getString.
 */
package torledor.offers;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Application;

import format.AmountFormatter;

import androidx.lifecycle.AndroidViewModel;



import app.resource.DateUtils;

import app.dialog.DecimalFormatter;

import app.core2.PhoneValidator;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.DiscountObject;
import it.nornevel.move.core.torledor.model.OfferObject;
import it.nornevel.move.core.torledor.model.OfferSelectedSummary;
import it.nornevel.move.core.torledor.model.ScontiModel;
import it.nornevel.move.core.torledor.model.TorledorOffersModel;
import it.nornevel.move.core.torledor.model.TorledorPolizzaModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;
import it.nornevel.move.core.torledorPostVendita.model.ScontiModelPV;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVPocketProcessModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import text.StringUtils;


import app.util.ListUtils;

/**
 * Keeps no fields; the ViewModel itself is passed to ListUtils.getString when the inclusion rows
 * need resource strings.
 */
public final class TorledorOffersViewModel extends AndroidViewModel {
    public TorledorOffersViewModel(Application application) {
        super(application);
    }

    /**
     * Only the nullness of str matters, and scontiModelPV only switches the discount and
     * full-price titles from month counts to its end date. The returned summary always has a
     * standard offer object; a discount object is set only on the second path and only when the
     * model's first discount exists.
     */
    public final OfferSelectedSummary buildOfferSummary(TelepedaggiPVPocketProcessModel telepedaggiPVPocketProcessModel, ScontiModelPV scontiModelPV, String str) {
        String subtitle1 = telepedaggiPVPocketProcessModel.getSubtitle1();
        // The standard path runs only when subtitle1 lacks "canone" in any letter case and str is
        // null; for example subtitle1 "Canone mensile", or any non-null str, sends control to the
        // discount path.
        if (!(subtitle1 != null && StringsKt.contains(subtitle1, "canone", true)) && str == null) {
            OfferSelectedSummary offerSelectedSummary = new OfferSelectedSummary(null, null);
            OfferObject offerObject = new OfferObject(null, null, null, null);
            String contributoAttivazione = telepedaggiPVPocketProcessModel.getContributoAttivazione();
            // Activation cost is shown with a decimal comma, so "5.00" becomes "5,00 €"; this text
            // is used only when the cost is non-null, as checked below.
            String concat = StringUtils.concat(contributoAttivazione == null ? null : StringsKt.replace(contributoAttivazione, ".", ",", false), " €");
            offerObject.setItemsObject(new ArrayList());
            String price = telepedaggiPVPocketProcessModel.getPrice();
            // A null price turns into an empty string, which the BigDecimal constructor rejects
            // with NumberFormatException, so this path needs a parseable price; "9,90" becomes
            // 9.90.
            String normalizedPrice = StringsKt.replace(price == null ? "" : price, ",", ".", false);
            BigDecimal totalPrice = new BigDecimal(normalizedPrice);
            List<TorledorServiziAggiuntiviModel> additionalServices = telepedaggiPVPocketProcessModel.getAdditionalServiceList();
            if (additionalServices != null) {
                ArrayList<TorledorServiziAggiuntiviModel> arrayList1 = new ArrayList<>();
                // A service counts as automatic only when getAutomatico is Boolean.TRUE; null or
                // false keeps it. Unlike the discount path, services marked DEL are kept here.
                for (Object obj : additionalServices) {
                    if (!Intrinsics.areEqual(((TorledorServiziAggiuntiviModel) obj).getAutomatico(), Boolean.TRUE)) {
                        arrayList1.add((TorledorServiziAggiuntiviModel) obj);
                    }
                }
                // Kept service prices are summed into the total without any quantity: base 9.90
                // plus services "2,00" and "1,50" gives 13.40.
                for (TorledorServiziAggiuntiviModel service : arrayList1) {
                    if (service.getPrice() != null) {
                        try {
                            String servicePrice = service.getPrice();
                            String normalizedServicePrice = servicePrice == null ? null : StringsKt.replace(servicePrice, ",", ".", false);
                            totalPrice = totalPrice.add(new BigDecimal(normalizedServicePrice));
                        } catch (Exception e) {
                            // a service price that cannot be parsed is left out of the total
                        }
                    }
                }
            }
            // The activation row comes first and is skipped entirely when the model has no
            // activation cost.
            if (telepedaggiPVPocketProcessModel.getContributoAttivazione() != null) {
                List<TorledorOffersModel> itemsObject = offerObject.getItemsObject();
                if (itemsObject != null) {
                    itemsObject.add(new TorledorOffersModel(null, "Costo Attivazione", String.valueOf(concat), "", false));
                }
            }
            List<TorledorOffersModel> itemsObject1 = offerObject.getItemsObject();
            if (itemsObject1 != null) {
                String pricePeriod = telepedaggiPVPocketProcessModel.getPricePeriod();
                // Costo Offerta shows the summed total and the period after a slash; a null period
                // leaves just "/".
                itemsObject1.add(new TorledorOffersModel(null, "Costo Offerta", StringUtils.concat(AmountFormatter.formatAmount(totalPrice.toString()), " €"), StringUtils.concat("/", pricePeriod == null ? "" : pricePeriod), false));
            }
            List<TorledorOffersModel> itemsObject2 = offerObject.getItemsObject();
            if (itemsObject2 != null) {
                String price2 = telepedaggiPVPocketProcessModel.getPrice();
                String pricePeriod = telepedaggiPVPocketProcessModel.getPricePeriod();
                // Canone servizio shows the raw base price, not the total, so in the example above
                // it reflects 9.90 while Costo Offerta reflects 13.40.
                itemsObject2.add(new TorledorOffersModel(null, "Canone servizio", StringUtils.concat(AmountFormatter.formatAmount(price2 == null ? "" : price2), " €"), StringUtils.concat("/", pricePeriod == null ? "" : pricePeriod), false));
            }
            List<TorledorServiziAggiuntiviModel> additionalServiceList = telepedaggiPVPocketProcessModel.getAdditionalServiceList();
            if (additionalServiceList != null) {
                // The non-automatic filter is recomputed from the list, so the per-service rows
                // match the services summed above, each with its own unit price and period.
                ArrayList<TorledorServiziAggiuntiviModel> arrayList2 = new ArrayList<>();
                for (Object obj : additionalServiceList) {
                    if (!Intrinsics.areEqual(((TorledorServiziAggiuntiviModel) obj).getAutomatico(), Boolean.TRUE)) {
                        arrayList2.add((TorledorServiziAggiuntiviModel) obj);
                    }
                }
                Iterator<TorledorServiziAggiuntiviModel> it = arrayList2.iterator();
                while (it.hasNext()) {
                    TorledorServiziAggiuntiviModel next2 = it.next();
                    List<TorledorOffersModel> itemsObject3 = offerObject.getItemsObject();
                    if (itemsObject3 != null) {
                        String title = next2.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        // A null title is formatted as an empty string here, whereas the later
                        // paths leave a null title null.
                        String formatTitle = PhoneValidator.formatTitle(title);
                        String price3 = next2.getPrice();
                        String pricePeriod = next2.getPricePeriod();
                        itemsObject3.add(new TorledorOffersModel(null, formatTitle, StringUtils.concat(AmountFormatter.formatAmount(price3 == null ? "" : price3), " €"), StringUtils.concat("/", pricePeriod == null ? "" : pricePeriod), false));
                    }
                }
            }
            offerSelectedSummary.setStandardOfferObject(offerObject);
            return offerSelectedSummary;
        } else {
            OfferSelectedSummary offerSelectedSummary2 = new OfferSelectedSummary(null, null);
            String price4 = telepedaggiPVPocketProcessModel.getPrice();
            // Despite the name, priceBusiness holds the regular price when present and falls back
            // to getPriceBusiness only when that is null.
            String priceBusiness = price4 == null ? telepedaggiPVPocketProcessModel.getPriceBusiness() : price4;
            List<ScontiModelPV> sconti = telepedaggiPVPocketProcessModel.getSconti();
            // getOrNull yields null for an empty list or a null first entry, so the discount block
            // needs a non-empty list whose first discount is not null.
            if ((sconti == null ? null : CollectionsKt.getOrNull(sconti, 0)) != null) {
                DiscountObject discountObject = new DiscountObject(null, null, null, null);
                List<ScontiModelPV> sconti2 = telepedaggiPVPocketProcessModel.getSconti();
                if (sconti2 != null) {
                    BigDecimal bigDecimal = new BigDecimal(0);
                    // Without scontiModelPV the title counts months from the first discount's
                    // periodo, e.g. "Primi 6 mesi" for periodo 6; with it, the title names its end
                    // date, and a null end date is formatted from an empty string.
                    if (scontiModelPV == null) {
                        discountObject.setTitle("Primi " + sconti2.get(0).getPeriodo() + " mesi");
                    } else {
                        String dataFineValidita = scontiModelPV.getDataFineValidita();
                        discountObject.setTitle("Fino al " + DateUtils.formatDate(dataFineValidita == null ? "" : dataFineValidita) + " ");
                    }
                    ScontiModelPV firstSconto = CollectionsKt.getOrNull(sconti2, 0);
                    Integer percentualeSconto = firstSconto == null ? null : firstSconto.getPercentualeSconto();
                    // The base fee is discounted by the first discount's percentage, 0 when that
                    // percentage is null, and the result seeds the running total add.
                    BigDecimal calculateDiscount = AmountFormatter.applyDiscount(priceBusiness, percentualeSconto == null ? 0 : percentualeSconto.intValue());
                    BigDecimal add = bigDecimal.add(calculateDiscount);
                    String bigDecimal2 = calculateDiscount.toString();
                    String concat2 = StringUtils.concat(AmountFormatter.formatAmount(bigDecimal2), " €");
                    String pricePeriod = telepedaggiPVPocketProcessModel.getPricePeriod();
                    discountObject.setItemsObject(ArraysKt.toList(new TorledorOffersModel[]{new TorledorOffersModel(null, "Canone servizio", concat2, StringUtils.concat("/", pricePeriod == null ? "" : pricePeriod), false)}));
                    List<TorledorServiziAggiuntiviModel> additionalServiceList2 = telepedaggiPVPocketProcessModel.getAdditionalServiceList();
                    if (additionalServiceList2 != null) {
                        // Services added automatically or being removed are not listed
                        ArrayList<TorledorServiziAggiuntiviModel> arrayList3 = new ArrayList<>();
                        for (Object obj2 : additionalServiceList2) {
                            TorledorServiziAggiuntiviModel torledorServiziAggiuntiviModel = (TorledorServiziAggiuntiviModel) obj2;
                            if (!Intrinsics.areEqual(torledorServiziAggiuntiviModel.getAutomatico(), Boolean.TRUE) && !Intrinsics.areEqual(torledorServiziAggiuntiviModel.getModifica(), "DEL")) {
                                arrayList3.add(torledorServiziAggiuntiviModel);
                            }
                        }
                        Iterator<TorledorServiziAggiuntiviModel> it2 = arrayList3.iterator();
                        while (it2.hasNext()) {
                            TorledorServiziAggiuntiviModel next3 = it2.next();
                            Integer quantitaSelezionata = next3.getQuantitaSelezionata();
                            // A null selected quantity counts as 1, both for the amount and for
                            // the title suffix below.
                            BigDecimal valueOf = BigDecimal.valueOf((long) (quantitaSelezionata == null ? 1 : quantitaSelezionata.intValue()));
                            String price5 = next3.getPrice();
                            if (price5 == null) {
                                price5 = "";
                            }
                            List<ScontiModel> scontiModel2 = next3.getScontiModel();
                            ScontiModel firstServiceSconto = scontiModel2 == null ? null : CollectionsKt.getOrNull(scontiModel2, 0);
                            Integer percentualeSconto1 = firstServiceSconto == null ? null : firstServiceSconto.getPercentualeSconto();
                            // Each service is discounted by the percentage of its own first
                            // ScontiModel, 0 when missing, then multiplied by quantity; e.g. a
                            // discounted unit of 1.50 with quantity 2 gives 3.00.
                            BigDecimal calculateDiscount2 = AmountFormatter.applyDiscount(price5, percentualeSconto1 == null ? 0 : percentualeSconto1.intValue()).multiply(valueOf);
                            Integer quantitaSelezionata1 = next3.getQuantitaSelezionata();
                            String concat3;
                            // Only quantities above 1 get an " xN" suffix, e.g. "Title x2"; a null
                            // title with quantity 2 becomes the text "null x2" through string
                            // concatenation.
                            if ((quantitaSelezionata1 == null ? 1 : quantitaSelezionata1.intValue()) > 1) {
                                String title = next3.getTitle();
                                concat3 = (title == null ? null : PhoneValidator.formatTitle(title)) + " x" + next3.getQuantitaSelezionata();
                            } else {
                                String title = next3.getTitle();
                                concat3 = title == null ? null : PhoneValidator.formatTitle(title);
                            }
                            List<TorledorOffersModel> itemsObject4 = discountObject.getItemsObject();
                            if (itemsObject4 != null) {
                                // The "+ " prefix marks the service amount as coming on top of the
                                // discounted fee.
                                String concat4 = StringUtils.concat("+ ", DecimalFormatter.format(calculateDiscount2, "priceDiscountAs.toString()", ".", ",", false, 4), " €");
                                String pricePeriod2 = next3.getPricePeriod();
                                itemsObject4.add(new TorledorOffersModel(null, concat3, concat4, StringUtils.concat("/", pricePeriod2 == null ? "" : pricePeriod2), false));
                            }
                            // The running total is fee plus each service amount; with a discounted
                            // fee of 5.00 and the 3.00 above it reaches 8.00.
                            add = add.add(calculateDiscount2);
                        }
                    }
                    // signum ignores scale, so 0.00 counts as zero just like 0.
                    String discountPrice;
                    // A zero total is shown as free
                    if (add.signum() == 0) {
                        discountPrice = "Gratis";
                    } else {
                        String bigDecimal4 = add.toString();
                        discountPrice = StringUtils.concat(AmountFormatter.formatAmount(StringsKt.replace(bigDecimal4, ",", ".", false)), " €");
                    }
                    discountObject.setPrice(discountPrice);
                    String price6 = discountObject.getPrice();
                    // A free price gets an empty period so no "/period" appears beside it; any
                    // other price keeps the model's period, or empty when that is null.
                    if (price6 != null && StringsKt.contains(price6, "Gratis", false)) {
                        discountObject.setPricePeriod("");
                    } else {
                        String pricePeriod3 = telepedaggiPVPocketProcessModel.getPricePeriod();
                        discountObject.setPricePeriod(pricePeriod3 == null ? "" : pricePeriod3);
                    }
                }
                offerSelectedSummary2.setDiscountOfferObject(discountObject);
            }
            // This block always shows the undiscounted fee and services and becomes the standard
            // offer object.
            BigDecimal bigDecimal5 = new BigDecimal(0);
            OfferObject offerObject2 = new OfferObject(null, null, null, null);
            if (scontiModelPV == null) {
                // Without scontiModelPV the title reads "Mesi successivi" when a discount block
                // precedes it and "Costo offerta" otherwise; with it, the title names the date
                // after which this price applies.
                offerObject2.setTitle(offerSelectedSummary2.getDiscountOfferObject() == null ? "Costo offerta" : "Mesi successivi");
            } else {
                String dataFineValidita2 = scontiModelPV.getDataFineValidita();
                offerObject2.setTitle("Dopo il " + DateUtils.formatDate(dataFineValidita2 == null ? "" : dataFineValidita2) + " ");
            }
            // A zero percentage is passed so the fee enters the total undiscounted.
            BigDecimal add3 = bigDecimal5.add(AmountFormatter.applyDiscount(priceBusiness, 0));
            String pricePeriod4 = telepedaggiPVPocketProcessModel.getPricePeriod();
            offerObject2.setPricePeriod(pricePeriod4 == null ? "" : pricePeriod4);
            // The price starts as the fee alone and is overwritten after every kept service by the
            // running total, so with no services it stays the fee.
            offerObject2.setPrice(AmountFormatter.formatAmount(AmountFormatter.applyDiscount(priceBusiness == null ? "" : priceBusiness, 0).toString()) + " €");
            String bigDecimal6 = add3.toString();
            String concat5 = StringUtils.concat(AmountFormatter.formatAmount(bigDecimal6), " €");
            String pricePeriod5 = telepedaggiPVPocketProcessModel.getPricePeriod();
            offerObject2.setItemsObject(ArraysKt.toList(new TorledorOffersModel[]{new TorledorOffersModel(null, "Canone servizio", concat5, StringUtils.concat("/", pricePeriod5 == null ? "" : pricePeriod5), false)}));
            List<TorledorServiziAggiuntiviModel> additionalServiceList3 = telepedaggiPVPocketProcessModel.getAdditionalServiceList();
            if (additionalServiceList3 != null) {
                ArrayList<TorledorServiziAggiuntiviModel> arrayList4 = new ArrayList<>();
                for (Object obj3 : additionalServiceList3) {
                    TorledorServiziAggiuntiviModel torledorServiziAggiuntiviModel2 = (TorledorServiziAggiuntiviModel) obj3;
                    if (!Intrinsics.areEqual(torledorServiziAggiuntiviModel2.getAutomatico(), Boolean.TRUE) && !Intrinsics.areEqual(torledorServiziAggiuntiviModel2.getModifica(), "DEL")) {
                        arrayList4.add(torledorServiziAggiuntiviModel2);
                    }
                }
                Iterator<TorledorServiziAggiuntiviModel> it3 = arrayList4.iterator();
                while (it3.hasNext()) {
                    TorledorServiziAggiuntiviModel next4 = it3.next();
                    Integer quantitaSelezionata = next4.getQuantitaSelezionata();
                    BigDecimal valueOf2 = BigDecimal.valueOf((long) (quantitaSelezionata == null ? 1 : quantitaSelezionata.intValue()));
                    String price7 = next4.getPrice();
                    if (price7 == null) {
                        price7 = "";
                    }
                    // Services here ignore their own discounts but still scale by quantity, e.g.
                    // unit 2.00 with quantity 3 gives 6.00.
                    BigDecimal multiply = AmountFormatter.applyDiscount(price7, 0).multiply(valueOf2);
                    Integer quantitaSelezionata1 = next4.getQuantitaSelezionata();
                    String concat6;
                    if ((quantitaSelezionata1 == null ? 1 : quantitaSelezionata1.intValue()) > 1) {
                        String title = next4.getTitle();
                        concat6 = (title == null ? null : PhoneValidator.formatTitle(title)) + " x" + next4.getQuantitaSelezionata();
                    } else {
                        String title = next4.getTitle();
                        concat6 = title == null ? null : PhoneValidator.formatTitle(title);
                    }
                    List<TorledorOffersModel> itemsObject5 = offerObject2.getItemsObject();
                    if (itemsObject5 != null) {
                        // Unlike the discount block, service amounts carry no "+ " prefix.
                        String concat7 = StringUtils.concat(DecimalFormatter.format(multiply, "priceDiscountAs.toString()", ".", ",", false, 4), " €");
                        String pricePeriod6 = next4.getPricePeriod();
                        itemsObject5.add(new TorledorOffersModel(null, concat6, concat7, StringUtils.concat("/", pricePeriod6 == null ? "" : pricePeriod6), false));
                    }
                    add3 = add3.add(multiply);
                    String bigDecimal7 = add3.toString();
                    offerObject2.setPrice(AmountFormatter.formatAmount(bigDecimal7) + " €");
                }
            }
            // The first policy whose id contains "Furto", matched case-sensitively, triggers one
            // included-coverage row; rows built for inclusions pass true as the last argument,
            // unlike the price rows.
            List<TorledorPolizzaModel> policyList = telepedaggiPVPocketProcessModel.getPolicyList();
            TorledorPolizzaModel torledorPolizzaModel2 = null;
            if (policyList != null) {
                for (Object next5 : policyList) {
                    String id = ((TorledorPolizzaModel) next5).getId();
                    if (id != null && StringsKt.contains(id, "Furto", false)) {
                        torledorPolizzaModel2 = (TorledorPolizzaModel) next5;
                        break;
                    }
                }
            }
            if (torledorPolizzaModel2 != null) {
                List<TorledorOffersModel> itemsObject6 = offerObject2.getItemsObject();
                if (itemsObject6 != null) {
                    itemsObject6.add(new TorledorOffersModel(null, ListUtils.getString(this, R.string.telepedaggipv_copertura_smarrimento), ListUtils.getString(this, R.string.telepedaggipv_incluso), null, true));
                }
            }
            // The loyalty search scans the full service list, so an automatic service or one
            // marked DEL still triggers the inclusion row; the match on "loyalty" is
            // case-sensitive.
            List<TorledorServiziAggiuntiviModel> additionalServiceList4 = telepedaggiPVPocketProcessModel.getAdditionalServiceList();
            TorledorServiziAggiuntiviModel torledorServiziAggiuntiviModel3 = null;
            if (additionalServiceList4 != null) {
                for (Object next : additionalServiceList4) {
                    String id2 = ((TorledorServiziAggiuntiviModel) next).getId();
                    if (id2 != null && StringsKt.contains(id2, "loyalty", false)) {
                        torledorServiziAggiuntiviModel3 = (TorledorServiziAggiuntiviModel) next;
                        break;
                    }
                }
            }
            if (torledorServiziAggiuntiviModel3 != null) {
                List<TorledorOffersModel> itemsObject7 = offerObject2.getItemsObject();
                if (itemsObject7 != null) {
                    itemsObject7.add(new TorledorOffersModel(null, ListUtils.getString(this, R.string.telepedaggipv_sconto_azienda), ListUtils.getString(this, R.string.telepedaggipv_incluso), null, true));
                }
            }
            // On this path the full-price block is always set, while the discount object stays
            // unset when the model has no first discount.
            offerSelectedSummary2.setStandardOfferObject(offerObject2);
            return offerSelectedSummary2;
        }
    }
}
