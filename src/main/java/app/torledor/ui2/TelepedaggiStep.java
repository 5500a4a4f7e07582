/*
 * Three steps kept as Parcelable enum constants, so a step can be placed in a Bundle. A step is
 * written as its constant name and read back with valueOf.
 */
package app.torledor.ui2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum TelepedaggiStep implements Parcelable {
    STEP_SMS,
    STEP_OTP,
    STEP_OTP_VALID;

    public static final Parcelable.Creator<TelepedaggiStep> CREATOR = new Parcelable.Creator<TelepedaggiStep>() {
        @Override // android.os.Parcelable.Creator
        public TelepedaggiStep createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException for a name matching no constant, such as
            // after a constant is renamed, and NullPointerException for a null string.
            return TelepedaggiStep.valueOf(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public TelepedaggiStep[] newArray(int i11) {
            return new TelepedaggiStep[i11];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i11) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The name is stored rather than the ordinal, so reordering the constants does not change
        // how stored steps are read.
        parcel.writeString(name());
    }
}
