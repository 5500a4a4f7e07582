/*
 * Hands all Parcel work to the wrapped model. writeToParcel calls the model's own writeToParcel
 * and CREATOR rebuilds it with BeltanoModel.CREATOR, so the wrapper adds no bytes of its own;
 * equals, hashCode and toString all go through the model.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

import it.nornevel.move.core.payments.model.BeltanoModel;

/**
 * Wraps a required BeltanoModel.
 */
public final class BeltanoNavEventData extends NavEventData {

    public final BeltanoModel beltano;

    public static final Creator<BeltanoNavEventData> CREATOR = new Creator<BeltanoNavEventData>() {
        @Override
        public BeltanoNavEventData createFromParcel(Parcel in) {
            // The model is read with no presence marker before it, matching writeToParcel, which
            // writes the model directly.
            return new BeltanoNavEventData(BeltanoModel.CREATOR.createFromParcel(in));
        }

        @Override
        public BeltanoNavEventData[] newArray(int size) {
            return new BeltanoNavEventData[size];
        }
    };

    public BeltanoNavEventData(BeltanoModel beltanoModel) {
        super();
        Objects.requireNonNull(beltanoModel, "beltanoModel");
        this.beltano = beltanoModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BeltanoNavEventData)) return false;
        BeltanoNavEventData that = (BeltanoNavEventData) o;
        return Objects.equals(this.beltano, that.beltano);
    }

    @Override
    public int hashCode() {
        // Calls the model directly, relying on the constructor's null check.
        return this.beltano.hashCode();
    }

    @Override
    public String toString() {
        return "BeltanoModelNavEventData(beltanoModel=" + this.beltano + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        // The flags argument is passed on unchanged to the model.
        this.beltano.writeToParcel(out, i);
    }
}
