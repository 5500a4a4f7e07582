/*
 * Carries seven optional strings describing a person and flattens them into a SafeParcelable
 * object with field ids 2 to 8, one per field in declaration order. CREATOR is assigned in the
 * static block, and whatever it creates must map the same ids back to the same fields.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

// Parcelable set of seven name strings.
public final class PersonName extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<PersonName> CREATOR;
    public String name;
    public String organization;
    public String title;
    public String phoneNumber;
    public String emailAddress;
    public String website;
    public String postalAddress;
    
    public PersonName() {
        super();
    }
    
    /**
     * Strings are stored exactly as passed, and any of them may be null.
     */
    public PersonName(final String name, final String organization, final String title, final String phoneNumber, final String emailAddress, final String website, final String postalAddress) {
        super();
        this.name = name;
        this.organization = organization;
        this.title = title;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.website = website;
        this.postalAddress = postalAddress;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The start offset lets finishObjectHeader write the final length, which a reader needs to
        // find where this object stops.
        final int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null string is left out instead of being written as a null entry.
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeString(parcel, 3, organization, false);
        SafeParcelWriter.writeString(parcel, 4, title, false);
        SafeParcelWriter.writeString(parcel, 5, phoneNumber, false);
        SafeParcelWriter.writeString(parcel, 6, emailAddress, false);
        SafeParcelWriter.writeString(parcel, 7, website, false);
        SafeParcelWriter.writeString(parcel, 8, postalAddress, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
    
    static {
        CREATOR = new PersonNameCreator();
    }
}
