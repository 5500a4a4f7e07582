/*
 * Carries one legal notes string as navigation event data and round-trips it through a Parcel as a
 * single string. The constructor rejects null and reports the name "noteLegali" in the exception
 * message.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

public class LegalNotesNavEventData extends NavEventData {

    /**
     * Public and not final, so code may replace it after the constructor's null check.
     */
    public String legalNotes;

    public static final Creator<LegalNotesNavEventData> CREATOR = new Creator<LegalNotesNavEventData>() {
        @Override
        public LegalNotesNavEventData createFromParcel(Parcel in) {
            return new LegalNotesNavEventData(in.readString());
        }

        @Override
        public LegalNotesNavEventData[] newArray(int size) {
            return new LegalNotesNavEventData[size];
        }
    };

    public LegalNotesNavEventData(String legalNotes) {
        Objects.requireNonNull(legalNotes, "noteLegali");
        this.legalNotes = legalNotes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        out.writeString(legalNotes);
    }
}
