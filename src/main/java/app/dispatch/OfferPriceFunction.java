/*
 * Two RxJava BiFunctions share one class, told apart by an int variant. Variant 0 only pairs an
 * Integer with a PaymentMethods value. Every other variant takes an offer page model and a product
 * model and rewrites the "%price" and "%secondDevice" placeholders in place, in the offer's steps,
 * advantages, promo steps and promo advantages. It then returns both models as a Pair. Each
 * substituted value comes from the first pocket of the product's pocket list, either its price or
 * the price of a chosen additional service; a missing pocket, service or price turns the
 * placeholder into an empty string.
 */
package app.dispatch;


import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import it.nornevel.move.core.common.user.model.PaymentMethods;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoOffertaModel;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoOffertaPromoModel;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoStepModel;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoVantaggiModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.BiFunction;

/**
 * apply reads no field but variant. The substitution branch changes only the models passed to it,
 * never this object.
 */
public final class OfferPriceFunction implements BiFunction {

    /**
     * Variant 0 zips an Integer with a PaymentMethods into a Pair(Integer, PaymentMethods).
     */
    public static final OfferPriceFunction PAIR_BUILDER = new OfferPriceFunction(0);
    /**
     * Variant 1 selects the placeholder substitution branch. Any non-zero variant value would
     * select it too.
     */
    public static final OfferPriceFunction OFFER_PRICE_SUBSTITUTER = new OfferPriceFunction(1);

    public final int variant;

    /**
     * Any int is accepted. Only 0 is told apart in apply.
     */
    public OfferPriceFunction(int variant) {
        this.variant = variant;
    }

    /**
     * The casts depend on variant: arguments of the other branch's types throw ClassCastException.
     * Each instance must therefore be zipped with sources of the matching types.
     */
    @Override
    public final Object apply(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                Integer num = (Integer) first;
                PaymentMethods paymentMethods = (PaymentMethods) second;
                ParkingCache parkingCache = ParkingCache.NO_INSTANCE;
                // Only the payment method is null-checked and throws. A null Integer still reaches
                // the Pair.
                Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethod");
                return new Pair<>(num, paymentMethods);
            }
            // The offer's nested models are changed through their setters and are not copied.
            // Anything else holding the same objects sees the substituted texts too.
            default: {
                TorledorPaginaProdottoOffertaModel torledorPaginaProdottoOffertaModel = (TorledorPaginaProdottoOffertaModel) first;
                TorledorProdottoModel torledorProdottoModel = (TorledorProdottoModel) second;
                // A null offer or product throws here, before any text is touched.
                Intrinsics.checkNotNullParameter(torledorPaginaProdottoOffertaModel, "offer");
                Intrinsics.checkNotNullParameter(torledorProdottoModel, "productList");

                // Fill the placeholders of the offer steps with the prices of the first product pocket
                Iterable<TorledorPaginaProdottoStepModel> steps = torledorPaginaProdottoOffertaModel.getStep();
                // A null step list skips only this section. The advantages and the promo sections
                // are still processed.
                if (steps != null) {
                    ArrayList<Unit> stepResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));
                    // For each step the order is fixed: descrizione %price, then descrizione2
                    // %price, then descrizione2 %secondDevice. The last check reads descrizione2
                    // as already rewritten by the one before it.
                    for (TorledorPaginaProdottoStepModel stepModel : steps) {
                        String descrizione = stepModel.getDescrizione();
                        // Matching is case-sensitive (ignoreCase false), so "%Price" is left as
                        // is. Kotlin's replace substitutes every occurrence, not just the first.
                        if (descrizione != null && StringsKt.contains(descrizione, "%price", false)) {
                            String currentDescrizione = stepModel.getDescrizione();
                            String replaced;
                            if (currentDescrizione == null) {
                                replaced = null;
                            } else {
                                ArrayList<TorledorProdottoPocketModel> pocketList = torledorProdottoModel.getTorledorProdottoPocketList();
                                String price;
                                TorledorProdottoPocketModel firstPocket;
                                if (pocketList != null && (firstPocket = CollectionsKt.firstOrNull(pocketList)) != null) {
                                    price = firstPocket.getPrice();
                                } else {
                                    price = null;
                                }
                                // descrizione gets the pocket price exactly as stored, with no
                                // zero-decimal trimming: "12,00" stays "12,00". No pocket or a
                                // null price gives "".
                                replaced = StringsKt.replace(currentDescrizione, "%price", price == null ? "" : price, false);
                            }
                            stepModel.setDescrizione(replaced);
                        }
                        String descrizione2 = stepModel.getDescrizione2();
                        // descrizione2 is checked on its own, so one step can show "12,00" in
                        // descrizione and "12" in descrizione2.
                        if (descrizione2 != null && StringsKt.contains(descrizione2, "%price", false)) {
                            ArrayList<TorledorProdottoPocketModel> pocketList = torledorProdottoModel.getTorledorProdottoPocketList();
                            List<String> priceParts;
                            TorledorProdottoPocketModel firstPocket;
                            String price;
                            if (pocketList != null
                                    && (firstPocket = CollectionsKt.firstOrNull(pocketList)) != null
                                    && (price = firstPocket.getPrice()) != null) {
                                // Kotlin split with limit 0 has no limit and keeps trailing empty
                                // parts. "12,00" gives ["12", "00"], "12" gives ["12"] and "12,"
                                // gives ["12", ""].
                                priceParts = StringsKt.split(price, new String[]{","}, false, 0);
                            } else {
                                priceParts = null;
                            }
                            // The whole part is used only when there are exactly two parts and the
                            // second parses as 0, e.g. "12,00" becomes "12". The full price is
                            // used instead for "12,50" (50), "12" (one part), "1,200,00" (three
                            // parts), "12," (empty part, not a number) and "12,ab".
                            Integer decimals;
                            // A price without decimals is shown by its whole part only
                            if (priceParts != null && priceParts.size() == 2
                                    && (decimals = StringsKt.toIntOrNull(priceParts.get(1))) != null
                                    && decimals.intValue() == 0) {
                                String currentDescrizione2 = stepModel.getDescrizione2();
                                stepModel.setDescrizione2(currentDescrizione2 == null ? null
                                        : StringsKt.replace(currentDescrizione2, "%price", priceParts.get(0), false));
                            } else {
                                // The fallback reads the pocket list again and inserts the full
                                // price string unchanged.
                                String currentDescrizione2 = stepModel.getDescrizione2();
                                String replaced;
                                if (currentDescrizione2 == null) {
                                    replaced = null;
                                } else {
                                    ArrayList<TorledorProdottoPocketModel> currentPocketList = torledorProdottoModel.getTorledorProdottoPocketList();
                                    String fullPrice;
                                    TorledorProdottoPocketModel currentFirstPocket;
                                    if (currentPocketList != null
                                            && (currentFirstPocket = CollectionsKt.firstOrNull(currentPocketList)) != null) {
                                        fullPrice = currentFirstPocket.getPrice();
                                    } else {
                                        fullPrice = null;
                                    }
                                    // A missing first pocket or a null price gives "", so the
                                    // placeholder is removed instead of staying visible.
                                    if (fullPrice == null) {
                                        fullPrice = "";
                                    }
                                    replaced = StringsKt.replace(currentDescrizione2, "%price", fullPrice, false);
                                }
                                stepModel.setDescrizione2(replaced);
                            }
                        }
                        // This read comes after the %price rewrite, so it sees the new
                        // descrizione2. If the inserted price text held "%secondDevice", it would
                        // be replaced as well.
                        String descrizioneDevice = stepModel.getDescrizione2();
                        if (descrizioneDevice != null && StringsKt.contains(descrizioneDevice, "%secondDevice", false)) {
                            String currentDescrizione2 = stepModel.getDescrizione2();
                            String replaced;
                            if (currentDescrizione2 == null) {
                                replaced = null;
                            } else {
                                ArrayList<TorledorProdottoPocketModel> pocketList = torledorProdottoModel.getTorledorProdottoPocketList();
                                String devicePrice = null;
                                if (pocketList != null) {
                                    TorledorProdottoPocketModel firstPocket = CollectionsKt.firstOrNull(pocketList);
                                    if (firstPocket != null) {
                                        // The second-device value is the price of an additional
                                        // service of the first pocket, not the pocket price
                                        // itself.
                                        Iterable<TorledorServiziAggiuntiviModel> services = firstPocket.getAdditionalSeriviceList();
                                        if (services != null) {
                                            // First service that is not added automatically
                                            TorledorServiziAggiuntiviModel manualService = null;
                                            for (TorledorServiziAggiuntiviModel service : services) {
                                                // Only an automatico of exactly Boolean.FALSE
                                                // matches; a null automatico is skipped. The first
                                                // match in list order wins.
                                                if (Intrinsics.areEqual(service.getAutomatico(), Boolean.FALSE)) {
                                                    manualService = service;
                                                    break;
                                                }
                                            }
                                            if (manualService != null) {
                                                devicePrice = manualService.getPrice();
                                            }
                                        }
                                    }
                                }
                                // No pocket, no service list, no match or a null service price all
                                // give "".
                                if (devicePrice == null) {
                                    devicePrice = "";
                                }
                                replaced = StringsKt.replace(currentDescrizione2, "%secondDevice", devicePrice, false);
                            }
                            stepModel.setDescrizione2(replaced);
                        }
                        stepResults.add(Unit.INSTANCE);
                    }
                }

                // For advantages only descrizione is handled, and only its %price. descrizione2
                // and %secondDevice are not touched here.
                Iterable<TorledorPaginaProdottoVantaggiModel> vantaggi = torledorPaginaProdottoOffertaModel.getVantaggi();
                if (vantaggi != null) {
                    ArrayList<Unit> vantaggiResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vantaggi, 10));
                    for (TorledorPaginaProdottoVantaggiModel vantaggioModel : vantaggi) {
                        String descrizione = vantaggioModel.getDescrizione();
                        if (descrizione != null && StringsKt.contains(descrizione, "%price", false)) {
                            String currentDescrizione = vantaggioModel.getDescrizione();
                            String replaced;
                            if (currentDescrizione == null) {
                                replaced = null;
                            } else {
                                // In advantages, %price stands for a device price, not the pocket
                                // price.
                                ArrayList<TorledorProdottoPocketModel> pocketList = torledorProdottoModel.getTorledorProdottoPocketList();
                                String devicePrice = null;
                                if (pocketList != null) {
                                    TorledorProdottoPocketModel firstPocket = CollectionsKt.firstOrNull(pocketList);
                                    if (firstPocket != null) {
                                        Iterable<TorledorServiziAggiuntiviModel> services = firstPocket.getAdditionalSeriviceList();
                                        if (services != null) {
                                            // First device service that is not added automatically
                                            TorledorServiziAggiuntiviModel deviceService = null;
                                            for (TorledorServiziAggiuntiviModel service : services) {
                                                String tipology = service.getTipology();
                                                // Unlike the %secondDevice rule, a service matches
                                                // when automatico is anything but Boolean.TRUE, so
                                                // both FALSE and null qualify. The tipology must
                                                // contain "DISP" case-sensitively, so "disp" does
                                                // not match.
                                                if (tipology != null && StringsKt.contains(tipology, "DISP", false)
                                                        && !Intrinsics.areEqual(service.getAutomatico(), Boolean.TRUE)) {
                                                    deviceService = service;
                                                    break;
                                                }
                                            }
                                            if (deviceService != null) {
                                                devicePrice = deviceService.getPrice();
                                            }
                                        }
                                    }
                                }
                                if (devicePrice == null) {
                                    devicePrice = "";
                                }
                                // No zero-decimal trimming here: a device price of "5,00" is
                                // inserted as "5,00".
                                replaced = StringsKt.replace(currentDescrizione, "%price", devicePrice, false);
                            }
                            vantaggioModel.setDescrizione(replaced);
                        }
                        vantaggiResults.add(Unit.INSTANCE);
                    }
                }

                // Promo steps follow the same three rules as the normal steps, in the same order.
                // A null promo or a null promo step list skips only this section.
                TorledorPaginaProdottoOffertaPromoModel promo = torledorPaginaProdottoOffertaModel.getPromo();
                if (promo != null) {
                    Iterable<TorledorPaginaProdottoStepModel> promoSteps = promo.getStep();
                    if (promoSteps != null) {
                        ArrayList<Unit> promoStepResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(promoSteps, 10));
                        for (TorledorPaginaProdottoStepModel stepModel : promoSteps) {
                            String descrizione = stepModel.getDescrizione();
                            // descrizione again gets the full pocket price, or "" when there is
                            // none.
                            if (descrizione != null && StringsKt.contains(descrizione, "%price", false)) {
                                String currentDescrizione = stepModel.getDescrizione();
                                String replaced;
                                if (currentDescrizione == null) {
                                    replaced = null;
                                } else {
                                    ArrayList<TorledorProdottoPocketModel> pocketList = torledorProdottoModel.getTorledorProdottoPocketList();
                                    String price;
                                    TorledorProdottoPocketModel firstPocket;
                                    if (pocketList != null && (firstPocket = CollectionsKt.firstOrNull(pocketList)) != null) {
                                        price = firstPocket.getPrice();
                                    } else {
                                        price = null;
                                    }
                                    if (price == null) {
                                        price = "";
                                    }
                                    replaced = StringsKt.replace(currentDescrizione, "%price", price, false);
                                }
                                stepModel.setDescrizione(replaced);
                            }
                            // descrizione2 uses the same zero-decimal rule as normal steps: "9,00"
                            // gives "9", and "9,90" keeps "9,90".
                            String descrizione2 = stepModel.getDescrizione2();
                            if (descrizione2 != null && StringsKt.contains(descrizione2, "%price", false)) {
                                ArrayList<TorledorProdottoPocketModel> pocketList = torledorProdottoModel.getTorledorProdottoPocketList();
                                List<String> priceParts;
                                TorledorProdottoPocketModel firstPocket;
                                String price;
                                if (pocketList != null
                                        && (firstPocket = CollectionsKt.firstOrNull(pocketList)) != null
                                        && (price = firstPocket.getPrice()) != null) {
                                    priceParts = StringsKt.split(price, new String[]{","}, false, 0);
                                } else {
                                    priceParts = null;
                                }
                                Integer decimals;
                                if (priceParts != null && priceParts.size() == 2
                                        && (decimals = StringsKt.toIntOrNull(priceParts.get(1))) != null
                                        && decimals.intValue() == 0) {
                                    String currentDescrizione2 = stepModel.getDescrizione2();
                                    stepModel.setDescrizione2(currentDescrizione2 == null ? null
                                            : StringsKt.replace(currentDescrizione2, "%price", priceParts.get(0), false));
                                } else {
                                    String currentDescrizione2 = stepModel.getDescrizione2();
                                    String replaced;
                                    if (currentDescrizione2 == null) {
                                        replaced = null;
                                    } else {
                                        ArrayList<TorledorProdottoPocketModel> currentPocketList = torledorProdottoModel.getTorledorProdottoPocketList();
                                        String fullPrice;
                                        TorledorProdottoPocketModel currentFirstPocket;
                                        if (currentPocketList != null
                                                && (currentFirstPocket = CollectionsKt.firstOrNull(currentPocketList)) != null) {
                                            fullPrice = currentFirstPocket.getPrice();
                                        } else {
                                            fullPrice = null;
                                        }
                                        if (fullPrice == null) {
                                            fullPrice = "";
                                        }
                                        replaced = StringsKt.replace(currentDescrizione2, "%price", fullPrice, false);
                                    }
                                    stepModel.setDescrizione2(replaced);
                                }
                            }
                            // This read comes after the %price rewrite above, so it sees the
                            // updated descrizione2.
                            String descrizioneDevice = stepModel.getDescrizione2();
                            if (descrizioneDevice != null && StringsKt.contains(descrizioneDevice, "%secondDevice", false)) {
                                String currentDescrizione2 = stepModel.getDescrizione2();
                                String replaced;
                                if (currentDescrizione2 == null) {
                                    replaced = null;
                                } else {
                                    ArrayList<TorledorProdottoPocketModel> pocketList = torledorProdottoModel.getTorledorProdottoPocketList();
                                    String devicePrice = null;
                                    if (pocketList != null) {
                                        TorledorProdottoPocketModel firstPocket = CollectionsKt.firstOrNull(pocketList);
                                        if (firstPocket != null) {
                                            Iterable<TorledorServiziAggiuntiviModel> services = firstPocket.getAdditionalSeriviceList();
                                            if (services != null) {
                                                TorledorServiziAggiuntiviModel manualService = null;
                                                for (TorledorServiziAggiuntiviModel service : services) {
                                                    // As for normal steps, a null automatico does not
                                                    // count as not automatic here.
                                                    if (Intrinsics.areEqual(service.getAutomatico(), Boolean.FALSE)) {
                                                        manualService = service;
                                                        break;
                                                    }
                                                }
                                                if (manualService != null) {
                                                    devicePrice = manualService.getPrice();
                                                }
                                            }
                                        }
                                    }
                                    if (devicePrice == null) {
                                        devicePrice = "";
                                    }
                                    replaced = StringsKt.replace(currentDescrizione2, "%secondDevice", devicePrice, false);
                                }
                                stepModel.setDescrizione2(replaced);
                            }
                            promoStepResults.add(Unit.INSTANCE);
                        }
                    }
                }

                // Promo advantages follow the advantage rule: the first "DISP" service whose
                // automatico is not TRUE supplies %price, with no trimming.
                TorledorPaginaProdottoOffertaPromoModel promo2 = torledorPaginaProdottoOffertaModel.getPromo();
                if (promo2 != null) {
                    Iterable<TorledorPaginaProdottoVantaggiModel> promoVantaggi = promo2.getVantaggi();
                    if (promoVantaggi != null) {
                        ArrayList<Unit> promoVantaggiResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(promoVantaggi, 10));
                        for (TorledorPaginaProdottoVantaggiModel vantaggioModel : promoVantaggi) {
                            String descrizione = vantaggioModel.getDescrizione();
                            if (descrizione != null && StringsKt.contains(descrizione, "%price", false)) {
                                String currentDescrizione = vantaggioModel.getDescrizione();
                                String replaced;
                                if (currentDescrizione == null) {
                                    replaced = null;
                                } else {
                                    ArrayList<TorledorProdottoPocketModel> pocketList = torledorProdottoModel.getTorledorProdottoPocketList();
                                    String devicePrice = null;
                                    if (pocketList != null) {
                                        TorledorProdottoPocketModel firstPocket = CollectionsKt.firstOrNull(pocketList);
                                        if (firstPocket != null) {
                                            Iterable<TorledorServiziAggiuntiviModel> services = firstPocket.getAdditionalSeriviceList();
                                            if (services != null) {
                                                TorledorServiziAggiuntiviModel deviceService = null;
                                                for (TorledorServiziAggiuntiviModel service : services) {
                                                    String tipology = service.getTipology();
                                                    if (tipology != null && StringsKt.contains(tipology, "DISP", false)
                                                            && !Intrinsics.areEqual(service.getAutomatico(), Boolean.TRUE)) {
                                                        deviceService = service;
                                                        break;
                                                    }
                                                }
                                                if (deviceService != null) {
                                                    devicePrice = deviceService.getPrice();
                                                }
                                            }
                                        }
                                    }
                                    if (devicePrice == null) {
                                        devicePrice = "";
                                    }
                                    // If no qualifying device service exists, the placeholder
                                    // becomes "" and the rest of the text is kept.
                                    replaced = StringsKt.replace(currentDescrizione, "%price", devicePrice, false);
                                }
                                vantaggioModel.setDescrizione(replaced);
                            }
                            promoVantaggiResults.add(Unit.INSTANCE);
                        }
                    }
                }
                // The same two objects come back, now mutated. An offer without placeholders is
                // returned unchanged.
                return new Pair<>(torledorPaginaProdottoOffertaModel, torledorProdottoModel);
            }
        }
    }
}
