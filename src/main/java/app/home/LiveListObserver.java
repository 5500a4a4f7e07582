/*
 * Observes LiveData for a LiveFragment, with kind picking one of four reactions. Kind 0 rebuilds
 * the live recycler from a list of models. It counts service items and torledor items, appends a
 * head or placeholder row for each section, maps every model to an ItemDescriptor bound to one of
 * the fragment's listeners, and sorts the descriptors by view type. It then refills the adapter's
 * items and view-type tables. Kind 1 refreshes items on a one-shot event; every other kind takes a
 * product's first pocket, sets the initial plan from its title and subtitle, and selects it as the
 * offer.
 */
package app.home;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.ListBinding;
import app.click.BookingItem;
import app.click.ExitItem;
import app.click.HeadItemDescriptor;
import app.click.ItemDescriptor;
import app.click.NoServiceItemFactory;
import app.click.NoTlpdItemFactory;
import app.click.NotLoggedItemFactory;
import app.click.NotificationItem;
import app.click.ParkingStrisceBluItem;
import app.click.ParkingStrutturaItem;
import app.click.RefuelingItem;
import app.click.TlpdLiveItem;
import app.core2.SingleEvent;
import app.torledor.TorledorRepository;
import app.torledor.viewmodel.TorledorViewModel;


import it.nornevel.move.R;
import it.nornevel.move.core.home.model.LiveItem;
import it.nornevel.move.core.home.model.LiveItemHead;
import it.nornevel.move.core.home.model.LiveItemNoService;
import it.nornevel.move.core.home.model.LiveItemNoTlpd;
import it.nornevel.move.core.home.model.LiveItemNotLogged;
import it.nornevel.move.core.home.model.LiveItemNotification;
import it.nornevel.move.core.home.model.LiveItemParkingStrisceBlu;
import it.nornevel.move.core.home.model.LiveItemParkingStruttura;
import it.nornevel.move.core.home.model.LiveItemParkingStrutturaBooking;
import it.nornevel.move.core.home.model.LiveItemParkingStrutturaExit;
import it.nornevel.move.core.home.model.LiveItemRefueling;
import it.nornevel.move.core.home.model.TlpdLive;
import it.nornevel.move.core.home.ui.LiveItemAdapter;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;




import ui2.UiUtils;

import extensions.ViewExtensions;

public final class LiveListObserver implements Observer {
    /**
     * Fixed at construction: 0 handles the live list, 1 a SingleEvent, and 2 and any other value
     * an offer-and-product Pair.
     */
    public final int kind;
    public final LiveFragment fragment;

    public LiveListObserver(LiveFragment liveFragment, int i2) {
        this.kind = i2;
        this.fragment = liveFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Object tlpdLive;
        switch (this.kind) {
            case 0:
                LiveFragment liveFragment = this.fragment;
                List list = (List) obj;
                LiveFragment.Companion companion = LiveFragment.COMPANION;
                Intrinsics.checkNotNullParameter(liveFragment, "this$0");
                ((ListBinding) liveFragment.getBinding()).recyclerView.setAdapter(null);
                liveFragment.setupAdapter();
                LiveItemAdapter liveItemAdapter = liveFragment.adapter;
                // adapter is a late-initialized property, so if it is still unset this throws
                // UninitializedPropertyAccessException instead of going on without an adapter.
                if (liveItemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(list, "liveItems");
                // The service count is every element that is neither a TlpdLive nor a
                // notification; for example, [refueling, parking, TlpdLive, notification] gives 2.
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : list) {
                    if (!(obj2 instanceof TlpdLive) && !(obj2 instanceof LiveItemNotification)) {
                        arrayList.add(obj2);
                    }
                }
                int size = arrayList.size();
                // Only the first TlpdLive is used for the torledor count; any later one still
                // becomes a row of its own in the mapping below.
                Iterator it2 = list.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        tlpdLive = null;
                        break;
                    } else {
                        tlpdLive = it2.next();
                        if (tlpdLive instanceof TlpdLive) {
                            break;
                        }
                    }
                }
                int size2;
                // Without a TlpdLive the torledor count is 0; a TlpdLive with a null list also
                // counts 0.
                if (tlpdLive == null) {
                    size2 = 0;
                } else {
                    TlpdLive tlpdLive2 = tlpdLive instanceof TlpdLive ? (TlpdLive) tlpdLive : null;
                    List<LiveItem> tlpdItems = tlpdLive2 == null ? null : tlpdLive2.getList();
                    size2 = (tlpdItems == null ? EmptyList.INSTANCE : tlpdItems).size();
                }
                // Exactly one service-section row is appended: a head with the count, a no-service
                // row for a logged user, or a not-logged row for a guest.
                if (size != 0) {
                    // The title shows above the head, also after a guest's list hid it (the branch below).
                    ViewExtensions.show(((ListBinding) liveFragment.getBinding()).homeLiveTitleTextView);
                    // CollectionsKt.plus returns a new list, so the observed list itself is not
                    // modified; every later append reassigns list.
                    list = CollectionsKt.plus(list, new LiveItemHead(size, R.string.live_head_service_in_use, 0));
                } else if (liveFragment.getNotificationViewModel().logged) {
                    TextView textView = ((ListBinding) liveFragment.getBinding()).homeLiveTitleTextView;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.homeLiveTitleTextView");
                    ViewExtensions.show(textView);
                    TextView titleTextView = ((ListBinding) liveFragment.getBinding()).homeLiveTitleTextView;
                    Intrinsics.checkNotNullExpressionValue(titleTextView, "binding.homeLiveTitleTextView");
                    UiUtils.applyInsets(titleTextView, new ActivityStoreAccess(liveFragment));
                    // The logged-without-service branch turns light status bars on and applies
                    // insets to the title, while the guest branch turns them off; both then update
                    // the header.
                    UiUtils.setLightStatusBarsFragment(liveFragment, true);
                    liveFragment.updateHeader();
                    list = CollectionsKt.plus(list, LiveItemNoService.INSTANCE);
                } else {
                    TextView textView2 = ((ListBinding) liveFragment.getBinding()).homeLiveTitleTextView;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.homeLiveTitleTextView");
                    ViewExtensions.hide(textView2);
                    UiUtils.setLightStatusBarsFragment(liveFragment, false);
                    liveFragment.updateHeader();
                    list = CollectionsKt.plus(list, LiveItemNotLogged.INSTANCE);
                }
                // The no-torledor placeholder is added only for a logged user whose repository
                // has not loaded yet.
                if (size2 > 0) {
                    // The torledor head carries size2 as its count; for example, a TlpdLive
                    // holding 3 items appends a head with count 3.
                    list = CollectionsKt.plus(list, new LiveItemHead(size2, R.string.live_head_torledor_action, 5));
                } else if (liveFragment.getNotificationViewModel().logged) {
                    Objects.requireNonNull(liveFragment.getNotificationViewModel());
                    TorledorRepository torledorRepository = TorledorRepository.INSTANCE;
                    // This flag is static on the repository and is not taken from the view model
                    // checked above. A guest with no torledor items gets no torledor row at all.
                    if (!TorledorRepository.loaded) {
                        list = CollectionsKt.plus(list, LiveItemNoTlpd.INSTANCE);
                    }
                }
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Object liveItem2 : list) {
                    // Each model becomes its descriptor; an unknown type falls back to a
                    // no-torledor descriptor, so every element yields an entry.
                    ItemDescriptor liveItemNotLoggedFactory = liveItem2 instanceof LiveItemNotLogged ? new NotLoggedItemFactory((LiveItemNotLogged) liveItem2, liveFragment.authListener) : liveItem2 instanceof LiveItemNoService ? new NoServiceItemFactory((LiveItemNoService) liveItem2, liveFragment.navigationListener) : liveItem2 instanceof LiveItemHead ? new HeadItemDescriptor((LiveItemHead) liveItem2) : liveItem2 instanceof LiveItemRefueling ? new RefuelingItem((LiveItemRefueling) liveItem2, liveFragment.refuelingListener) : liveItem2 instanceof LiveItemParkingStrisceBlu ? new ParkingStrisceBluItem((LiveItemParkingStrisceBlu) liveItem2, liveFragment.parkingStrisceListener) : liveItem2 instanceof LiveItemParkingStrutturaBooking ? new BookingItem((LiveItemParkingStrutturaBooking) liveItem2, liveFragment.parkingBookingListener) : liveItem2 instanceof LiveItemParkingStruttura ? new ParkingStrutturaItem((LiveItemParkingStruttura) liveItem2, liveFragment.parkingStrutturaListener) : liveItem2 instanceof LiveItemParkingStrutturaExit ? new ExitItem((LiveItemParkingStrutturaExit) liveItem2, liveFragment.parkingExitListener) : liveItem2 instanceof LiveItemNotification ? new NotificationItem((LiveItemNotification) liveItem2, liveFragment.notificationListener) : liveItem2 instanceof TlpdLive ? new TlpdLiveItem((TlpdLive) liveItem2, liveFragment.torledorListener) : liveItem2 instanceof LiveItemNoTlpd ? new NoTlpdItemFactory((LiveItemNoTlpd) liveItem2, liveFragment.tlpdListener) : new NoTlpdItemFactory(LiveItemNoTlpd.INSTANCE, liveFragment.tlpdListener);
                    arrayList2.add(liveItemNotLoggedFactory);
                }
                // sortedWith is a stable sort, so descriptors with equal viewType keep the order
                // they had in the list.
                List listC0 = CollectionsKt.sortedWith(arrayList2, new ItemOrderComparator());
                // items, viewTypeProviders and positionViewTypes are cleared and rebuilt together;
                // a stale table would map positions to the types or providers of the previous
                // list.
                liveItemAdapter.items.clear();
                liveItemAdapter.items.addAll(listC0);
                liveItemAdapter.viewTypeProviders.clear();
                liveItemAdapter.positionViewTypes.clear();
                // one view type per distinct descriptor class, in order of first appearance
                Map<Class<?>, Integer> linkedHashMap = new LinkedHashMap<>();
                Iterator<ItemDescriptor> it3 = liveItemAdapter.items.iterator();
                // i2 is the next unused view-type number and i3 is the current adapter position.
                int i2 = 0;
                int i3 = 0;
                while (it3.hasNext()) {
                    Object next = it3.next();
                    int i4 = i3 + 1;
                    // If the position counter wraps below zero, this throws rather than storing a
                    // negative position.
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ItemDescriptor itemDescriptor = (ItemDescriptor) next;
                    if (!linkedHashMap.containsKey(itemDescriptor.getClass())) {
                        linkedHashMap.put(itemDescriptor.getClass(), Integer.valueOf(i2));
                        i2++;
                    }
                    // View types are numbered by descriptor class in order of first appearance;
                    // for example, [Head, Refueling, Head] gives types 0, 1, 0 at positions 0, 1,
                    // 2.
                    Integer num = linkedHashMap.get(itemDescriptor.getClass());
                    Intrinsics.checkNotNull(num);
                    int iIntValue = num.intValue();
                    liveItemAdapter.positionViewTypes.put(i3, iIntValue);
                    // Every position rewrites the provider for its type, so the provider kept for
                    // a type comes from the last descriptor of that class.
                    liveItemAdapter.viewTypeProviders.put(iIntValue, itemDescriptor.viewHolderProvider);
                    i3 = i4;
                }
                // A full data-set change is signalled because both the items and the view-type
                // numbering may differ from the previous list.
                liveItemAdapter.notifyDataSetChanged();
                return;
            case 1:
                LiveFragment liveFragment2 = this.fragment;
                SingleEvent singleEvent = (SingleEvent) obj;
                LiveFragment.Companion companion2 = LiveFragment.COMPANION;
                Objects.requireNonNull(liveFragment2);
                // Any non-null content, TRUE or FALSE, triggers refreshItems; the booleanValue
                // call only unboxes it. A null content, as returned for an event already handled,
                // does nothing.
                Boolean contentIfNotHandled = (Boolean) singleEvent.getContentIfNotHandled();
                if (contentIfNotHandled != null) {
                    contentIfNotHandled.booleanValue();
                    liveFragment2.refreshItems();
                    return;
                }
                return;
            case 2:
                LiveFragment liveFragment3 = this.fragment;
                Pair offerAndProduct = (Pair) obj;
                LiveFragment.Companion companion3 = LiveFragment.COMPANION;
                Intrinsics.checkNotNullParameter(liveFragment3, "this$0");
                // Only the pocket list of the product in the pair's second slot is read; a null
                // pocket list leaves the view model untouched.
                ArrayList<TorledorProdottoPocketModel> torledorProdottoPocketList = ((TorledorProdottoModel) offerAndProduct.getSecond()).getTorledorProdottoPocketList();
                if (torledorProdottoPocketList != null) {
                    // getOrNull returns null for an empty list instead of throwing, so an empty
                    // pocket list also ends the branch with no change.
                    TorledorProdottoPocketModel torledorProdottoPocketModel = CollectionsKt.getOrNull(torledorProdottoPocketList, 0);
                    if (torledorProdottoPocketModel != null) {
                        TorledorViewModel liveViewModel = liveFragment3.getLiveViewModel();
                        String title = torledorProdottoPocketModel.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        // A missing title becomes an empty string, and lowercasing uses the
                        // device's default locale, so the result can vary by locale; in a Turkish
                        // locale, for instance, "I" becomes dotless "ı".
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        String lowerCase = title.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        TorledorViewModel liveViewModel2 = liveFragment3.getLiveViewModel();
                        String subTitle2 = torledorProdottoPocketModel.getSubTitle();
                        if (subTitle2 == null) {
                            subTitle2 = "";
                        }
                        // The plan is the lowercased title, one space, then getPlanType of the
                        // subtitle, with a null subtitle passed as "". It is set before
                        // selectOffer is called with the same pocket.
                        liveViewModel.setInitialPlan(lowerCase + " " + liveViewModel2.getPlanType(subTitle2));
                        liveFragment3.getLiveViewModel().selectOffer(liveFragment3, torledorProdottoPocketModel);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any kind other than 0, 1 and 2 lands here and runs the same steps as kind 2 on
                // its pair.
                LiveFragment liveFragment4 = this.fragment;
                Pair resumedOfferAndProduct = (Pair) obj;
                Intrinsics.checkNotNullParameter(liveFragment4, "this$0");
                ArrayList<TorledorProdottoPocketModel> torledorProdottoPocketList2 = ((TorledorProdottoModel) resumedOfferAndProduct.getSecond()).getTorledorProdottoPocketList();
                if (torledorProdottoPocketList2 != null) {
                    TorledorProdottoPocketModel torledorProdottoPocketModel2 = CollectionsKt.getOrNull(torledorProdottoPocketList2, 0);
                    if (torledorProdottoPocketModel2 != null) {
                        LiveFragment.Companion companion4 = LiveFragment.COMPANION;
                        TorledorViewModel liveViewModel3 = liveFragment4.getLiveViewModel();
                        String title2 = torledorProdottoPocketModel2.getTitle();
                        if (title2 == null) {
                            title2 = "";
                        }
                        Locale locale2 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                        String lowerCase2 = title2.toLowerCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                        TorledorViewModel liveViewModel4 = liveFragment4.getLiveViewModel();
                        String subTitle3 = torledorProdottoPocketModel2.getSubTitle();
                        if (subTitle3 == null) {
                            subTitle3 = "";
                        }
                        liveViewModel3.setInitialPlan(lowerCase2 + " " + liveViewModel4.getPlanType(subTitle3));
                        liveFragment4.getLiveViewModel().selectOffer(liveFragment4, torledorProdottoPocketModel2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
