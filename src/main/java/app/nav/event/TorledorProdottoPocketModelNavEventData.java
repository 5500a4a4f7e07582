/*
 * Parcelable payload pairing a required TorledorProcessoModel with an optional
 * TorledorProdottoPocketModel. The first model is written directly with no marker, while the
 * second follows an int presence flag, and the creator reads the two back in that order. Equality
 * tolerates nulls in both fields, while hashing dereferences the first.
 */
package app.nav.event;

import android.os.Parcel;

import it.nornevel.move.core.torledor.model.TorledorProcessoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;

import java.util.Objects;

public final class TorledorProdottoPocketModelNavEventData extends NavEventData {

    public final TorledorProcessoModel torledorProcessoModel;
    public final TorledorProdottoPocketModel torledorProdottoPocketModel;

    public TorledorProdottoPocketModelNavEventData(TorledorProcessoModel torledorProcessoModel,
                                                       TorledorProdottoPocketModel torledorProdottoPocketModel) {
        this.torledorProcessoModel = torledorProcessoModel;
        this.torledorProdottoPocketModel = torledorProdottoPocketModel;
    }

    public static final Creator<TorledorProdottoPocketModelNavEventData> CREATOR = new Creator<TorledorProdottoPocketModelNavEventData>() {
        @Override
        public TorledorProdottoPocketModelNavEventData createFromParcel(Parcel in) {
            // The first argument is read with no marker, then the int decides whether a second
            // model follows; a 0 yields null and stops reading.
            return new TorledorProdottoPocketModelNavEventData(
                TorledorProcessoModel.CREATOR.createFromParcel(in),
                in.readInt() == 0 ? null : TorledorProdottoPocketModel.CREATOR.createFromParcel(in)
            );
        }

        @Override
        public TorledorProdottoPocketModelNavEventData[] newArray(int size) {
            return new TorledorProdottoPocketModelNavEventData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written without a null marker, so torledorProcessoModel must be non-null.
        torledorProcessoModel.writeToParcel(out, flags);

        TorledorProdottoPocketModel value = torledorProdottoPocketModel;

        // For a null pocket model only the 0 marker is written and the method returns early;
        // otherwise 1 precedes the model's own fields.
        if (value == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        value.writeToParcel(out, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TorledorProdottoPocketModelNavEventData)) return false;

        TorledorProdottoPocketModelNavEventData that = (TorledorProdottoPocketModelNavEventData) other;

        if (!Objects.equals(torledorProcessoModel, that.torledorProcessoModel)) return false;
        return Objects.equals(torledorProdottoPocketModel, that.torledorProdottoPocketModel);
    }

    @Override
    public int hashCode() {
        // A null pocket model contributes 0, so the result is then 31 times the first model's
        // hash.
        int result = torledorProcessoModel.hashCode();
        result = 31 * result + (torledorProdottoPocketModel != null ? torledorProdottoPocketModel.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TorledorProdottoPocketModelNavEventData(torledorProcessoModel=" +
            torledorProcessoModel + ", torledorProdottoPocketModel=" +
            torledorProdottoPocketModel + ")";
    }
}
