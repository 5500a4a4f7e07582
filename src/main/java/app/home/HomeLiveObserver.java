/*
 * Reacts to three kinds of LiveData payload for a HomeActivity, with the constructor's kind
 * choosing the branch. Kind 0 takes the live list and uses it twice: it schedules the next home
 * refresh at the earliest positive item expiration, and it sets or clears the live tab's badge
 * with a count. In that count a TlpdLive stands for its inner items and read notifications are
 * left out. Kind 1 stores the active contract list on the post-sale view model and then reloads
 * contracts. Any other kind consumes a one-shot boolean event and refreshes torledor and home
 * data.
 */
package app.home;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.core2.SingleEvent;
import app.resource.SequenceHolder;
import app.torledor.vm.PostSaleViewModel;


import it.nornevel.move.R;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.home.model.LiveItem;
import it.nornevel.move.core.home.model.LiveItemNotification;
import it.nornevel.move.core.home.model.TlpdLive;
import it.nornevel.move.widget.TabBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;


public final class HomeLiveObserver implements Observer {
    /**
     * Fixed at construction; 0 and 1 pick their own branches and every other value falls to the
     * single-event branch.
     */
    public final int kind;
    public final HomeActivity activity;

    public HomeLiveObserver(HomeActivity homeActivity, int i2) {
        this.kind = i2;
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each branch casts obj to its own payload type, so a kind paired with the wrong LiveData
        // fails with ClassCastException.
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = this.activity;
                List list = (List) obj;
                int i2 = HomeActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The badge count starts from every element of the list, whether or not it is a
                // LiveItem, and is adjusted below.
                int iIntValue = list.size();
                ArrayList liveItems = new ArrayList();
                for (Object obj2 : list) {
                    if (obj2 instanceof LiveItem) {
                        liveItems.add(obj2);
                    }
                }
                ArrayList expirations = new ArrayList(CollectionsKt.collectionSizeOrDefault(liveItems, 10));
                for (Object obj2 : liveItems) {
                    expirations.add(Long.valueOf(((LiveItem) obj2).getItemExpiration()));
                }
                // Expirations of zero or less are dropped, so items without an expiry never drive
                // the schedule; for example, [5000, 0, 3000] keeps [5000, 3000] and the minimum
                // picked next is 3000.
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : expirations) {
                    if (((Number) obj2).longValue() > 0) {
                        arrayList.add(obj2);
                    }
                }
                // earliest positive expiration
                Iterator it2 = arrayList.iterator();
                if (!it2.hasNext()) {
                    obj = null;
                } else {
                    Comparable comparable = (Comparable) it2.next();
                    while (it2.hasNext()) {
                        Comparable next = (Comparable) it2.next();
                        if (comparable.compareTo(next) > 0) {
                            comparable = next;
                        }
                    }
                    obj = comparable;
                }
                // Null when no live item has a positive expiration; then nothing is scheduled, and
                // a refresh posted by an earlier list stays pending.
                Number number = (Number) obj;
                if (number != null) {
                    long jLongValue = number.longValue();
                    // The current time is shifted back by SequenceHolder.sequence before the delay
                    // is taken. For example, expiration 10000, current time 9000 and sequence 500
                    // give a now of 8500 and a delay of 1500 ms. A past expiration gives a
                    // negative delay, which Handler treats as zero and runs as soon as possible.
                    long jCurrentTimeMillis = System.currentTimeMillis() - SequenceHolder.sequence;
                    long j2 = jLongValue - jCurrentTimeMillis;
                    Date date = new Date(jCurrentTimeMillis);
                    StringBuilder sb = new StringBuilder();
                    sb.append(date);
                    sb.append(" Schedule refresh in %s ms");
                    Timber.d(sb.toString(), String.valueOf(j2));
                    // Removing before posting means each new list replaces the earlier pending
                    // homeRefresher post instead of stacking a second one.
                    homeActivity.handler.removeCallbacks(homeActivity.homeRefresher);
                    homeActivity.handler.postDelayed(homeActivity.homeRefresher, j2);
                }
                // Only the first TlpdLive in the list is found and used for the count adjustment.
                Iterator it3 = list.iterator();
                Object tlpdItem;
                while (true) {
                    if (!it3.hasNext()) {
                        tlpdItem = null;
                        break;
                    }
                    tlpdItem = it3.next();
                    if (tlpdItem instanceof TlpdLive) {
                        break;
                    }
                }
                // A TlpdLive counts as its inner items rather than as one element, hence the minus
                // one. For example, 4 elements including a TlpdLive with 3 items give 4 + 3 - 1 =
                // 6; a TlpdLive with a null list subtracts 1.
                int size = iIntValue;
                if (tlpdItem != null) {
                    TlpdLive tlpdLive = tlpdItem instanceof TlpdLive ? (TlpdLive) tlpdItem : null;
                    List<LiveItem> tlpdItems = tlpdLive != null ? tlpdLive.getList() : null;
                    size += (tlpdItems == null ? EmptyList.INSTANCE : tlpdItems).size() - 1;
                }
                // Each notification whose letta is TRUE is removed from the count; a null or FALSE
                // letta still counts.
                for (Object obj3 : list) {
                    if ((obj3 instanceof LiveItemNotification) && Intrinsics.areEqual(((LiveItemNotification) obj3).getLetta(), Boolean.TRUE)) {
                        size--;
                    }
                }
                // The count can reach zero or go below it; for example, a list holding only an
                // empty TlpdLive gives 1 + 0 - 1 = 0. At zero or below the badge is cleared rather
                // than shown.
                try {
                    if (size <= 0) {
                        TabBar tabBar = homeActivity.tabBar;
                        if (tabBar != null) {
                            TabBar.Tab tab = tabBar.getTab(R.id.tab_bar_live);
                            if (tab != null) {
                                tab.clearBadge();
                            }
                        }
                    } else {
                        TabBar tabBar2 = homeActivity.tabBar;
                        if (tabBar2 != null) {
                            TabBar.Tab tab2 = tabBar2.getTab(R.id.tab_bar_live);
                            if (tab2 != null) {
                                tab2.setBadge(String.valueOf(size));
                            }
                        }
                    }
                    return;
                } catch (Exception e2) {
                    Timber.e(e2, "setTabBadge error ");
                    return;
                }
            case 1:
                HomeActivity homeActivity2 = this.activity;
                List list3 = (List) obj;
                int i3 = HomeActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(homeActivity2, "this$0");
                // A null list throws NullPointerException here, before anything reaches the view
                // model.
                Intrinsics.checkNotNullExpressionValue(list3, "it");
                PostSaleViewModel postSaleViewModel = homeActivity2.getHomeViewModel();
                Objects.requireNonNull(postSaleViewModel);
                // Set at once (this runs on the main thread), so the reload, which reads it on the IO thread, sees it.
                postSaleViewModel.activeDetailContractList.setValue(list3);
                postSaleViewModel.loadContracts(false);
                return;
            default:
                HomeActivity homeActivity3 = this.activity;
                SingleEvent singleEvent = (SingleEvent) obj;
                int i4 = HomeActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(homeActivity3, "this$0");
                // A null content and a FALSE content both skip the refreshes; only TRUE refreshes
                // torledor first and then home, both with true.
                Boolean contentIfNotHandled = (Boolean) singleEvent.getContentIfNotHandled();
                if (contentIfNotHandled != null && contentIfNotHandled.booleanValue()) {
                    homeActivity3.refreshTorledor(true);
                    homeActivity3.refreshHome(true);
                    return;
                }
                return;
        }
    }
}
