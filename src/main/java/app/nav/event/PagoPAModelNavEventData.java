/*
 * Wraps one payment model as a parcelable navigation payload. Parceling, equality and hashing all
 * delegate to that single model.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import it.nornevel.move.core.payments.model.PagoPAModel;

public final class PagoPAModelNavEventData extends NavEventData {
    public static final Parcelable.Creator<PagoPAModelNavEventData> CREATOR = new Creator();

    public final PagoPAModel pagoPAModel;

    private static final class Creator implements Parcelable.Creator<PagoPAModelNavEventData> {
        Creator() {
        }

        @NonNull
        public PagoPAModelNavEventData createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the model directly with its CREATOR, mirroring writeToParcel, which writes no
            // null marker first.
            return new PagoPAModelNavEventData((PagoPAModel)PagoPAModel.CREATOR.createFromParcel(parcel));
        }

        @NonNull
        public PagoPAModelNavEventData[] newArray(int size) {
            return new PagoPAModelNavEventData[size];
        }
    }

    public PagoPAModelNavEventData(@NonNull PagoPAModel pagoPAModel) {
        Intrinsics.checkNotNullParameter(pagoPAModel, "pagoPAModel");
        this.pagoPAModel = pagoPAModel;
    }

    public String toString() {
        return "PagoPAModelNavEventData(pagoPAModel=" + this.pagoPAModel + ")";
    }

    public int hashCode() {
        // Uses the model's hash alone, which is consistent with equals comparing only the model.
        return this.pagoPAModel.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagoPAModelNavEventData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pagoPAModel, ((PagoPAModelNavEventData)obj).pagoPAModel)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The model's own layout is the whole parcel content here, so any change to how the model
        // parcels itself changes this class's format too.
        this.pagoPAModel.writeToParcel(out, flags);
    }
}
