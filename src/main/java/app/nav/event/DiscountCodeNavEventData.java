/*
 * Carries one discount code string, written to a Parcel as a single string and read back through
 * the constructor, which rejects null with the message "codiceSconto".
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

/**
 * Navigation event used to transmit a "codiceSconto" string as argument.
 */
public class DiscountCodeNavEventData extends NavEventData {

    /**
     * Public and not final; the null check covers only the value passed to the constructor.
     */
    public String discountCode;

    public static final Creator<DiscountCodeNavEventData> CREATOR = new Creator<DiscountCodeNavEventData>() {
        @Override
        public DiscountCodeNavEventData createFromParcel(Parcel in) {
            return new DiscountCodeNavEventData(in.readString());
        }

        @Override
        public DiscountCodeNavEventData[] newArray(int size) {
            return new DiscountCodeNavEventData[size];
        }
    };

    public DiscountCodeNavEventData(String codiceSconto) {
        Objects.requireNonNull(codiceSconto, "codiceSconto");
        discountCode = codiceSconto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        // This single string is the only thing CREATOR reads back.
        out.writeString(discountCode);
    }
}
