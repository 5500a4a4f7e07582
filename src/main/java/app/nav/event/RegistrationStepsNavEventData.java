/*
 * Carries an origin flow and an ordered list of auth steps for navigation. The parcel holds the
 * enum name, a step count, then each step written with writeParcelable. The Creator reads that
 * same sequence and rebuilds the list. Equality compares the enum by identity and the lists
 * element by element.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;


import app.auth.AuthEvent;
import flow.OriginFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RegistrationStepsNavEventData extends NavEventData {
    public static final Parcelable.Creator<RegistrationStepsNavEventData> CREATOR = new Creator();
    public final OriginFlow originFlow;
    public final List<AuthEvent> steps;

    private static final class Creator implements Parcelable.Creator<RegistrationStepsNavEventData> {
        Creator() {
        }

        @NonNull
        public RegistrationStepsNavEventData createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws if the written name has no matching constant.
            OriginFlow originFlow = OriginFlow.valueOf(parcel.readString());
            int size = parcel.readInt();

            ArrayList steps = new ArrayList(size);
            int i = 0;

            while (i != size) {
                ++i;
                // Uses this class's loader to resolve each step's recorded class. Incrementing
                // before the read still gives exactly size reads, and none when size is 0.
                steps.add((AuthEvent)parcel.readParcelable(RegistrationStepsNavEventData.class.getClassLoader()));
            }

            return new RegistrationStepsNavEventData(originFlow, (List<? extends AuthEvent>)steps);
        }

        @NonNull
        public RegistrationStepsNavEventData[] newArray(int size) {
            return new RegistrationStepsNavEventData[size];
        }
    }

    public RegistrationStepsNavEventData(@NonNull OriginFlow originFlow, @NonNull List<? extends AuthEvent> steps) {
        Intrinsics.checkNotNullParameter(originFlow, "originFlow");
        this.originFlow = originFlow;
        // The list is kept by reference, so later changes to the caller's list show through this
        // field.
        this.steps = (List<AuthEvent>) steps;
    }

    @NonNull
    public String toString() {
       return "RegistrationStepsNavEventData(originFlow="+ this.originFlow + ", steps=" + this.steps + ")";
    }

    public int hashCode() {
        // For example, originFlow hash 4 and steps hash 7 give 4*31+7 = 131.
        return this.originFlow.hashCode() * 31 + this.steps.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegistrationStepsNavEventData)) {
            return false;
        }
        RegistrationStepsNavEventData o = (RegistrationStepsNavEventData) other;
        if (this.originFlow != o.originFlow) {
            return false;
        } else {
            return Intrinsics.areEqual(this.steps, o.steps);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.originFlow.name());
        List<AuthEvent> steps = this.steps;

        // The count lets the reader stop after exactly this many steps; an empty list writes only
        // 0.
        out.writeInt(steps.size());
        Iterator itr = steps.iterator();

        while (itr.hasNext()) {
            out.writeParcelable((Parcelable) itr.next(), flags);
        }
    }
}
