/*
 * Wraps a required BolloModel as navigation event data. writeToParcel delegates to the model's
 * writeToParcel and CREATOR reads it back with BolloModel.CREATOR, so the Parcel holds only the
 * model's own encoding. equals, hashCode and toString all go through item.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

import it.nornevel.move.core.payments.model.BolloModel;

public final class BolloNavEventData extends NavEventData {

    public final BolloModel item;

    public static final Creator<BolloNavEventData> CREATOR = new Creator<BolloNavEventData>() {
        @Override
        public BolloNavEventData createFromParcel(Parcel in) {
            // No presence marker is read first, matching writeToParcel.
            return new BolloNavEventData(BolloModel.CREATOR.createFromParcel(in));
        }

        @Override
        public BolloNavEventData[] newArray(int size) {
            return new BolloNavEventData[size];
        }
    };

    public BolloNavEventData(BolloModel item) {
        super();
        // A null item is rejected here, so hashCode and writeToParcel can call it without checks.
        Objects.requireNonNull(item, "item");
        this.item = item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BolloNavEventData)) return false;
        BolloNavEventData that = (BolloNavEventData) o;
        return Objects.equals(this.item, that.item);
    }

    @Override
    public int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public String toString() {
        return "BolloNavEventData(item=" + this.item + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        this.item.writeToParcel(out, i);
    }
}
