/*
 * Shows an active blue-lines parking item: an address found by reverse geocoding, an expiry day
 * label, an expiry time, and two click targets. The constructor resolves the five views once. bind
 * starts an asynchronous geocode when the active stop has both coordinates and tags the address
 * view with that task. showAddress later accepts a result only if the tag still matches, which
 * drops lookups started for an item the holder no longer shows. The click listeners are
 * StrisceBluClickListener instances with action 0 for assistance and 1 for detail.
 */
package app.click;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.location.Address;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import app.location.ReverseGeocodeTask;
import app.resource.DateUtils;
import extensions.ViewExtensions;

import it.nornevel.move.R;
import it.nornevel.move.core.home.model.LiveItemParkingStrisceBlu;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public final class ParkingStrisceBluViewHolder extends LiveViewHolder {
    /**
     * Receives the item from StrisceBluClickListener on either click.
     */
    public final ParkingStrisceBluListener callback;
    public final View assistanceView;
    public final View detailView;
    /**
     * Its tag holds the geocode task currently allowed to write the address; null means no lookup
     * is pending.
     */
    public final TextView addressView;
    public final TextView expireDayView;
    public final TextView expireTimeView;

    public ParkingStrisceBluViewHolder(ViewGroup parent, ParkingStrisceBluListener cb) {
        super(parent, R.layout.item_live_parking_sctrisce_blu);
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.callback = cb;
        // checkNotNullExpressionValue throws at construction if the layout lacks any of these ids.
        View findViewById = this.itemView.findViewById(R.id.itemLiveParkingStrisceBluAssistance_textView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.itemLiveParkingStrisceBluAssistance_textView)");
        this.assistanceView = findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.itemLiveParkingStrisceBluDetail_textView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.itemLiveParkingStrisceBluDetail_textView)");
        this.detailView = findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.itemLiveParkingStrisceBluAddress_textView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.itemLiveParkingStrisceBluAddress_textView)");
        this.addressView = (TextView) findViewById3;
        View findViewById4 = this.itemView.findViewById(R.id.itemLiveParkingStrisceBluExpireDay_textView);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.itemLiveParkingStrisceBluExpireDay_textView)");
        this.expireDayView = (TextView) findViewById4;
        View findViewById5 = this.itemView.findViewById(R.id.itemLiveParkingStrisceBluExpireTime_textView);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.itemLiveParkingStrisceBluExpireTime_textView)");
        this.expireTimeView = (TextView) findViewById5;
    }

    @Override // app.click.LiveViewHolder
    public void bind(Object item, Object context) {
        LiveItemParkingStrisceBlu blu;
        Address address;
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof LiveItemParkingStrisceBlu) {
            blu = (LiveItemParkingStrisceBlu) item;
        } else {
            blu = null;
        }
        Context context2 = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
        BluLinesActiveParkingItem activeStop = blu == null ? null : blu.getActiveStop();
        // The tag is cleared first, so a lookup started by an earlier bind of this recycled holder
        // no longer matches and its result is ignored.
        this.addressView.setTag(null);
        // Both latitude and longitude must be non-null to start a lookup; otherwise the address
        // shows "--".
        if ((activeStop == null ? null : activeStop.getLatitude()) != null && activeStop.getLongitude() != null) {
            String latitude = activeStop.getLatitude();
            // The coordinate strings go through Double.parseDouble, so non-numeric text throws
            // NumberFormatException from bind.
            double latitudeValue = ViewExtensions.orZero(latitude == null ? null : Double.valueOf(Double.parseDouble(latitude)));
            String longitude = activeStop.getLongitude();
            double longitudeValue = ViewExtensions.orZero(longitude == null ? null : Double.valueOf(Double.parseDouble(longitude)));
            ReverseGeocodeTask geocodeTask = new ReverseGeocodeTask(context2, latitudeValue, longitudeValue);
            // Runs the reverse geocode off the main thread; the address is shown when the lookup returns.
            this.addressView.setTag(geocodeTask);
            // Both outcomes post back to the address view, so the text is written on that view's
            // thread. A failed lookup shows "--", the same as an empty result.
            Single.create(geocodeTask).subscribeOn(Schedulers.io()).subscribe(
                    list -> this.addressView.post(() -> showAddress(geocodeTask, (List) list)),
                    error -> this.addressView.post(() -> showAddress(geocodeTask, null)));
            address = null;
        } else {
            address = null;
        }
        // The placeholder "--" is shown right away; a successful lookup replaces it later.
        if (address == null) {
            this.addressView.setText("--");
        }
        if (address != null) {
            if (address.getMaxAddressLineIndex() >= 0) {
                this.addressView.setText(address.getAddressLine(0));
            } else {
                this.addressView.setText("--");
            }
        }
        String expireDay;
        if (blu == null) {
            expireDay = null;
        } else {
            long endDate = blu.getEndDate();
            Resources resources = this.expireDayView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "expireDayTextView.resources");
            DateUtils rule = DateUtils.INSTANCE;
            Calendar now = Calendar.getInstance();
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(endDate);
            // The day label compares day of year and year. The same day reads today; an end one
            // day after now reads tomorrow; one day before reads yesterday. For example, now on
            // day 100 and an end on day 101 of the same year gives tomorrow. Any other gap,
            // including one across a new year, uses the dd-MM form.
            if (now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) && now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                expireDay = resources.getString(R.string.today);
                Intrinsics.checkNotNullExpressionValue(expireDay, "resources.getString(R.string.today)");
            } else if (now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) - 1 && now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                expireDay = resources.getString(R.string.tomorrow);
                Intrinsics.checkNotNullExpressionValue(expireDay, "resources.getString(R.string.tomorrow)");
            } else if (now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) + 1 && now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                expireDay = resources.getString(R.string.yesterday);
                Intrinsics.checkNotNullExpressionValue(expireDay, "resources.getString(R.string.yesterday)");
            } else {
                // Two-digit day and month separated by a dash, in the device's default zone.
                expireDay = new SimpleDateFormat("dd-MM", Locale.ITALY).format(new Date(endDate));
                Intrinsics.checkNotNullExpressionValue(expireDay, "SimpleDateFormat(\"dd-MM\", Locale.ITALY).format(Date(millis))");
            }
        }
        this.expireDayView.setText(expireDay);
        TextView textView = this.expireTimeView;
        String expireTime = null;
        if (blu != null) {
            long endDate = blu.getEndDate();
            DateUtils defaultFormat = DateUtils.INSTANCE;
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(endDate);
            // Formats the end time as a 24-hour HH:mm in the device's default zone. A null item
            // leaves both the time and the day empty.
            expireTime = new SimpleDateFormat("HH:mm", Locale.ITALY).format(instance.getTime());
        }
        textView.setText(expireTime);
        // These listeners are set even when the item is null; they then do nothing on click,
        // because each checks the item first.
        this.assistanceView.setOnClickListener(new StrisceBluClickListener(blu, this, 0));
        this.detailView.setOnClickListener(new StrisceBluClickListener(blu, this, 1));
    }

    private void showAddress(Object task, List list) {
        // Compared by identity: only the task set by the latest bind may update the text.
        if (this.addressView.getTag() != task) {
            return;
        }
        Address address = list == null ? null : (Address) CollectionsKt.firstOrNull(list);
        this.addressView.setText(address != null && address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "--");
    }
}
