/*
 * Collects static helpers for the UI layer: shared date formats that are built lazily, the
 * date-formatting calls that use them, conversion from ISO to Italian dates, expiry labels, access
 * to Calendar fields, an HMAC-SHA256 payload signer, and small helpers for spinners, scroll views
 * and clickable text. The three public date wrappers replace a null date with the current time.
 * They then pass one of the lazy formats to formatDate, which builds that format on its first
 * getValue and reuses it afterwards. signPayload renders its digest through HexByteFormatter, and
 * setOnItemSelectedCallback installs an ItemSelectedListener.
 */
package app.ui.util;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;

import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;


import kotlin.LazyThreadSafetyMode;




/**
 * Format utilities [Date, Time, Crypto ..]
 *
 */
public final class FormatUtils {

    /**
     * Date (dd/MM/yyyy) format for GMT
     */
    public static final Lazy defaultDateFormat = LazyKt.lazy(LazyThreadSafetyMode.NONE, GmtDateFormatHolder.INSTANCE);

    /**
     * Italian date format
     */
    public static final Lazy italianDateFormat = LazyKt.lazy(LazyThreadSafetyMode.NONE, ItalianDateFormatHolder.INSTANCE);

    /**
     * Short Italian date format (dd/MM/yy)
     */
    public static final Lazy shortDateFormat = LazyKt.lazy(LazyThreadSafetyMode.NONE, ShortItalianDateFormatHolder.INSTANCE);

    /**
     * Time format (HH:mm)
     */
    public static final Lazy timeFormat = LazyKt.lazy(LazyThreadSafetyMode.NONE, TimeFormatHolder.INSTANCE);

    /**
     * Month year format (MMMM yyyy) for GMT
     */
    public static final Lazy monthYearFormat = LazyKt.lazy(LazyThreadSafetyMode.NONE, MonthYearFormatHolder.INSTANCE);

    /**
     * Formats the date. Bit 2 of the mask selects the default placeholder,
     * bit 4 the default date format.
     */
    public static String formatDate(Date date, String str, DateFormat dateFormat, int mask) {
        // Only bit 2 (value 2) supplies the "--" placeholder. With that bit clear, the placeholder
        // stays null and the null check below throws. Apart from that check, neither the
        // placeholder nor str affects the result, which is always the formatted date.
        String placeholder = (mask & 2) != 0 ? "--" : null;
        // Bit 4 (value 4) replaces the given format with the shared GMT dd/MM/yyyy format. For
        // example, mask 6 sets both bits, while mask 2 keeps the caller's format.
        if ((mask & 4) != 0) {
            dateFormat = (DateFormat) defaultDateFormat.getValue();
        }
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        // The public wrappers never reach this line with null, because they substitute new Date()
        // first.
        String format = dateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "{\n" +
                "        dateFormat.format(date)\n" +
                "    }");
        return format;
    }

    public static final String formatItalianDate(Date date) {
        Date dateOrNow;
        // A null date means now, so the label shows the current date instead of failing.
        if (date == null) {
            dateOrNow = new Date();
        } else {
            dateOrNow = date;
        }
        // italianDateFormat is built on the first call and then shared. LazyThreadSafetyMode.NONE
        // takes no lock and SimpleDateFormat keeps mutable state, so these wrappers should be
        // called from a single thread.
        return formatDate(dateOrNow, null, (SimpleDateFormat) italianDateFormat.getValue(), 2);
    }

    public static final String formatTime(Date date) {
        Date dateOrNow;
        if (date == null) {
            dateOrNow = new Date();
        } else {
            dateOrNow = date;
        }
        // HH:mm is a 24-hour clock in the device's default time zone, so five past two in the
        // afternoon prints as 14:05.
        return formatDate(dateOrNow, null, (SimpleDateFormat) timeFormat.getValue(), 2);
    }

    public static final String formatShortDate(Date date) {
        Date dateOrNow;
        if (date == null) {
            dateOrNow = new Date();
        } else {
            dateOrNow = date;
        }
        // dd/MM/yy keeps only the last two digits of the year. It uses the default time zone, not
        // GMT like defaultDateFormat, so near midnight the two can show different days.
        return formatDate(dateOrNow, null, (SimpleDateFormat) shortDateFormat.getValue(), 2);
    }

    public static final String formatExpiry(String expiry, boolean compact) {
        // A null or empty expiry gives a dash, with the SCADENZA prefix unless compact is set.
        if (expiry == null || expiry.length() == 0) {
            return compact ? "-" : "SCADENZA -";
        }
        // Keeps the text before the first space and splits it on hyphens. A yyyy-MM-dd value
        // therefore becomes the label MM/yy, taken from parts[1] and characters 2 to 3 of the
        // year. A token with no hyphen, or a year shorter than four characters, throws an index
        // exception.
        List parts = StringsKt.split((CharSequence) StringsKt.split(expiry, new String[]{" "}, false, 0).get(0), new String[]{"-"}, false, 0);
        if (compact) {
            return parts.get(1) + "/" + ((String) parts.get(0)).substring(2, 4);
        }
        return "SCADENZA " + ((String) parts.get(1)) + "/" + ((String) parts.get(0)).substring(2, 4);
    }

    /**
     * Convert the date from ISO format (yyyy-MM-dd) to italian format (dd/MM/yyyy).
     * Returns an empty string if the date can't be parsed.
     * */
    public static String formatDate(String isoDate) { return isoToItalianDate(isoDate); }

    /** isoToItalianDate under the name the support form calls it (DateFormatter.format). */
    public static String format(String isoDate) { return isoToItalianDate(isoDate); }

    /**
     * Both formats are built on every call, so no state is shared. Any parse failure, including a
     * null argument, is caught and returns an empty string. SimpleDateFormat is lenient by
     * default, so out-of-range fields roll over instead of failing, and any text after a valid
     * date is ignored.
     */
    public static final String isoToItalianDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");
        String str = "";
        try {
            str = sdfDate.format(sdf.parse(date));
            Intrinsics.checkNotNullExpressionValue(str, "sdfDate.format(sdf.parse(date))");
        } catch (Exception e) {
            str = "";
        }
        return str;
    }

    /**
     * Reads Calendar.YEAR (1), MONTH (2) and DAY_OF_MONTH (5). MONTH counts from zero, so March
     * comes back as 2.
     */
    public static final Triple<Integer, Integer, Integer> getYearMonthDay(Calendar date) {
        return new Triple<>(date.get(1), date.get(2), date.get(5));
    }

    /**
     * Fields 11 and 12 are HOUR_OF_DAY (0 to 23) and MINUTE, so 9 PM gives (21, 0).
     */
    public static final Pair<Integer, Integer> getTimeOfDay(Calendar calendar) {
        return new Pair<>(calendar.get(11), calendar.get(12));
    }

    /**
     * Changes the given Calendar and returns that same instance, leaving seconds and milliseconds
     * as they were. Calendar is lenient by default, so hour 24 or minute 60 rolls into the next
     * day or hour when the fields are recomputed.
     */
    public static final Calendar setTimeOfDay(Calendar calendar, int hour, int minute) {
        calendar.set(11, hour);
        calendar.set(12, minute);
        return calendar;
    }

    /**
     * Never returns null: a null Editable gives an empty string.
     */
    public static final <T extends EditText> String getTextOrEmpty(T t) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        Editable text = t.getText();
        String EMPTY = "";
        if (text != null) {
            String value = text.toString();
            if (value != null) {
                EMPTY = value;
            }
        }
        return EMPTY;
    }

    /**
     * Signs the text id|payload with HMAC-SHA256, keyed by the UTF-8 bytes of signKey, and returns
     * id|payload|hexDigest so the receiver can recompute the digest over the first two fields. For
     * example, id 7 and payload abc sign the text 7|abc.
     */
    public static final String signPayload(String payload, int id, String signKey) {
        try {
            String text = id + "|" + payload;
            String key = signKey;
            Charset charset = Charsets.UTF_8;
            byte[] bytes = key.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(bytes, "HmacSHA256"));
            byte[] textBytes = text.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(textBytes, "this as java.lang.String).getBytes(charset)");
            byte[] signature = mac.doFinal(textBytes);
            Intrinsics.checkNotNullExpressionValue(signature, "mac.doFinal(text.toByteArray())");
            // A limit of -1 means no truncation, so all 32 digest bytes are joined without
            // separators, each one rendered by HexByteFormatter.
            return id + "|" + payload + "|" + ArraysKt.joinToString(signature, "", "", "", -1, "...", (Function1) HexByteFormatter.INSTANCE);
        } catch (Throwable thrown) {
            // Any failure, such as a missing algorithm or a rejected key, is rethrown unchanged.
            // sneakyThrow never returns; the throw here only tells the compiler that this branch
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The new listener replaces any listener set before. It is returned so the caller can keep a
     * reference to it.
     */
    public static final AdapterView.OnItemSelectedListener setOnItemSelectedCallback(AppCompatSpinner spinner, Function1<? super Integer, Unit> listener) {
        ItemSelectedListener itemSelectedListener = new ItemSelectedListener(listener);
        spinner.setOnItemSelectedListener(itemSelectedListener);
        return itemSelectedListener;
    }

    public static final void scrollToTop(NestedScrollView nestedScrollView) {
        // Jumps straight to the top without animating.
        nestedScrollView.scrollTo(0, 0);
    }

    /**
     * Turns text[start, end) into a link drawn in the given color and runs listener when the link
     * is tapped. start and end must lie within text with start no greater than end, otherwise
     * setSpan throws.
     */
    public static final void setClickableLink(TextView textView, String text, int start, int end, int color, Function0<Unit> listener) {
        SpannableString spannableString = new SpannableString(text);
        final Function0<Unit> clickListener = listener;
        final int linkColor = color;
        // The flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span
        // does not become part of the link.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                // Cancels pending input events on the widget, such as a queued long press, so only
                // the link action runs.
                view.cancelPendingInputEvents();
                clickListener.invoke();
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                // The parent call applies the default link styling, including the underline; the
                // color is then replaced with linkColor.
                super.updateDrawState(textPaint);
                textPaint.setColor(linkColor);
            }
        }, start, end, 33);
        textView.setText(spannableString);
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Rethrows the given throwable without declaring checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original exception object is thrown. At the call
        // site T is inferred as RuntimeException, which lets checked exceptions escape without a
        // throws clause.
        throw (T) thrown;
    }
}
