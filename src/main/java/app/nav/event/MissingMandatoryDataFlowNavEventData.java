/*
 * Carries an origin flow, a logged-in flag and an ordered list of auth steps for navigation.
 * writeToParcel and the Creator share a fixed layout: the enum name, a 0/1 int for the flag, a
 * count, then each step as a Parcelable. Any change to one side must be mirrored in the other or
 * later reads misalign. Equality compares all three fields, with the enum compared by identity.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;


import app.auth.AuthEvent;
import flow.OriginFlow;

import java.util.ArrayList;
import java.util.List;

public final class MissingMandatoryDataFlowNavEventData extends NavEventData {
    public static final Parcelable.Creator<MissingMandatoryDataFlowNavEventData> CREATOR = new Creator();

    public final OriginFlow originFlow;
    public final boolean isUserLogged;
    public final List<AuthEvent> steps;

    public MissingMandatoryDataFlowNavEventData(@NonNull OriginFlow originFlow, boolean isUserLogged, @NonNull List<? extends AuthEvent> steps) {
        Intrinsics.checkNotNullParameter(originFlow, "originFlow");
        Intrinsics.checkNotNullParameter(steps, "steps");
        this.originFlow = originFlow;
        this.isUserLogged = isUserLogged;
        // The list is kept by reference, not copied; the unchecked cast only narrows the declared
        // element type for the field.
        this.steps = (List<AuthEvent>) steps;
    }

    @NonNull
    public String toString() {
       return "MissingMandatoryDataFlowNavEventData(originFlow=" + this.originFlow + ", isUserLogged=" + this.isUserLogged + ", steps=" + this.steps + ")";
    }

    public int hashCode() {
        // Uses the usual 31-multiplier combination; e.g. originFlow hash 10, flag true and steps
        // hash 5 give (10*31+1)*31+5 = 9646.
        return ((this.originFlow.hashCode() * 31 + (this.isUserLogged ? 1 : 0)) * 31) + this.steps.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MissingMandatoryDataFlowNavEventData)) {
            return false;
        }
        MissingMandatoryDataFlowNavEventData n = (MissingMandatoryDataFlowNavEventData) other;
        // Enum constants are singletons, so comparing references is enough here.
        if (this.originFlow != n.originFlow) {
            return false;
        } else if (this.isUserLogged != n.isUserLogged) {
            return false;
        } else {
            return Intrinsics.areEqual(this.steps, n.steps);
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
        out.writeInt(this.isUserLogged ? 1 : 0);
        List<AuthEvent> steps = this.steps;
        // The count comes first so the reader knows how many steps follow; an empty list writes
        // just 0.
        out.writeInt(steps.size());
        for (AuthEvent step : steps) {
            // writeParcelable records each step's class name, which lets the reader rebuild the
            // concrete AuthEvent subtype.
            out.writeParcelable(step, flags);
        }
    }

    private static final class Creator implements Parcelable.Creator<MissingMandatoryDataFlowNavEventData> {
        Creator() {
        }

        @NonNull
        public MissingMandatoryDataFlowNavEventData createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The enum was written by name; valueOf throws if no constant with that name exists.
            OriginFlow originFlow = OriginFlow.valueOf(parcel.readString());
            // Any nonzero int reads as true, matching the 1 written for true.
            boolean isUserLogged = parcel.readInt() != 0;
            int size = parcel.readInt();
            List<AuthEvent> steps = new ArrayList<>(size);

            for (int i = 0; i != size; ++i) {
                // This class's loader is passed so the step classes named in the parcel can be
                // resolved; the loop reads exactly size steps, none for 0.
                steps.add(parcel.readParcelable(MissingMandatoryDataFlowNavEventData.class.getClassLoader()));
            }

            return new MissingMandatoryDataFlowNavEventData(originFlow, isUserLogged, steps);
        }

        @NonNull
        public MissingMandatoryDataFlowNavEventData[] newArray(int size) {
            return new MissingMandatoryDataFlowNavEventData[size];
        }
    }
}
