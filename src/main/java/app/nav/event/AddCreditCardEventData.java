/*
 * Parcelable navigation payload that carries a single boolean; equality, hashing, text form and
 * parcel form all depend on that flag alone.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;


public final class AddCreditCardEventData extends NavEventData {

    public final boolean isFirstMethod;

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, and uses
     * newArray for typed arrays.
     */
    public static final Parcelable.Creator<AddCreditCardEventData> CREATOR = new AddCreditCardCreator();

    public AddCreditCardEventData(boolean isFirstMethod) {
        this.isFirstMethod = isFirstMethod;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddCreditCardEventData)) {
            return false;
        }
        AddCreditCardEventData addCreditCardEventData = (AddCreditCardEventData) other;
        if (this.isFirstMethod != addCreditCardEventData.isFirstMethod) {
            return false;
        }
        return true;
    }

    /**
     * The hash is 1 for true and 0 for false, so it follows equals.
     */
    public int hashCode() {
        boolean z = this.isFirstMethod;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return "AddCreditCardNavEventData(isFirstMethod=" + this.isFirstMethod + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The flag travels as an int, 1 or 0; on reading, any nonzero value becomes true.
        parcel.writeInt(this.isFirstMethod ? 1 : 0);
    }

    static final class AddCreditCardCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            return new AddCreditCardEventData(in.readInt() != 0);
        }

        public Object[] newArray(int size) {
            return new AddCreditCardEventData[size];
        }
    }
}
