/*
 * Filters the zone list as the user types. A non-empty query keeps every item whose name, or
 * failing that whose id, contains the text, ignoring case, and then shows either the matches or
 * the empty state. An empty query restores the full list from the fragment's arguments. Only
 * onTextChanged does any work; the other two callbacks are empty.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import app.parking.ui.BluLinesAdapter;
import app.nav.event.BluZoneListEventData;

import it.nornevel.move.core.parking.model.BluLinesItem;

import java.util.ArrayList;
import java.util.List;

public final class ZoneSearchTextWatcher implements TextWatcher {
    public final List items;
    public final ZoneListFragment fragment;

    public ZoneSearchTextWatcher(List items, ZoneListFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence counts as length 0 and takes the restore branch.
        int length = s == null ? 0 : s.length();
        BluZoneListEventData zoneListEventData = null;
        if (length > 0) {
            Iterable<BluLinesItem> iterable = items;
            List items = new ArrayList();

            for (Object element : iterable) {
                BluLinesItem item = (BluLinesItem) element;
                String str = item.getName();
                // Case-insensitive substring match: the query "gate" matches the name "North
                // Gate".
                boolean test = str != null && StringsKt.contains(str, String.valueOf(s), true);
                if (!test) {
                    // The id is checked only when the name is null or does not match.
                    str = item.getId();
                    test = str != null && StringsKt.contains(str, String.valueOf(s), true);
                }

                if (test) {
                    items.add(element);
                }
            }

            if (!items.isEmpty()) {
                BluLinesAdapter adapter = this.fragment.zoneListAdapter;
                // The adapter must already be set on the fragment; otherwise the Kotlin
                // uninitialized-property exception is thrown.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("zoneListAdapter");
                    throw null;
                }

                // The filtered list replaces the adapter's items in full, followed by a full
                // refresh.
                adapter.items = items;
                adapter.notifyDataSetChanged();
                this.fragment.showList();
            } else {
                // When nothing matches, the empty state is shown and the adapter keeps its
                // previous items.
                this.fragment.showEmptyState();
            }

        } else {
            Bundle bundle = this.fragment.getArguments();
            // A missing bundle, or anything other than a BluZoneListEventData under the key,
            // leaves eventData null, and nothing changes.
            Object data = bundle == null ? null : bundle.get(ZoneListFragment.bundleKeyData);
            BluZoneListEventData eventData;
            if (data instanceof BluZoneListEventData) {
                eventData = (BluZoneListEventData) data;
            } else {
                eventData = zoneListEventData;
            }

            if (eventData != null) {
                if (!eventData.zoneList.isEmpty()) {
                    this.fragment.showList();
                } else {
                    this.fragment.showEmptyState();
                }

                // The adapter is reset with the unfiltered zone list after choosing between the
                // list and the empty state.
                this.fragment.setupAdapter(eventData.zoneList);
            }
        }
    }
}
