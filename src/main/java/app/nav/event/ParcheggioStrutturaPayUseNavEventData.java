/*
 * Parcelable payload wrapping one ActiveStopItem, written and read by delegating straight to that
 * item's own parcel methods with no header of its own.
 */
package app.nav.event;

import android.os.Parcel;

import it.nornevel.move.core.parking.model.ActiveStopItem;

import java.util.Objects;

public final class ParcheggioStrutturaPayUseNavEventData extends NavEventData {

    public final ActiveStopItem sosta;

    public ParcheggioStrutturaPayUseNavEventData(ActiveStopItem sosta) {
        this.sosta = sosta;
    }

    public static final Creator<ParcheggioStrutturaPayUseNavEventData> CREATOR = new Creator<ParcheggioStrutturaPayUseNavEventData>() {
        @Override
        public ParcheggioStrutturaPayUseNavEventData createFromParcel(Parcel in) {
            // There is no null marker before the item, so writeToParcel needs a non-null sosta and
            // the read path calls the item creator unconditionally.
            return new ParcheggioStrutturaPayUseNavEventData(ActiveStopItem.CREATOR.createFromParcel(in));
        }

        @Override
        public ParcheggioStrutturaPayUseNavEventData[] newArray(int size) {
            return new ParcheggioStrutturaPayUseNavEventData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        sosta.writeToParcel(out, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParcheggioStrutturaPayUseNavEventData)) return false;

        ParcheggioStrutturaPayUseNavEventData that = (ParcheggioStrutturaPayUseNavEventData) other;

        // Equality rests entirely on ActiveStopItem.equals.
        return Objects.equals(sosta, that.sosta);
    }

    @Override
    public int hashCode() {
        // Delegates to the item's hashCode, so sosta must be non-null here.
        return sosta.hashCode();
    }

    @Override
    public String toString() {
        return "ParcheggioStrutturaPayUseNavEventData(sosta=" + sosta + ")";
    }
}
