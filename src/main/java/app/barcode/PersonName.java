package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelable set of seven name strings.
public final class PersonName extends j5.a_2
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
        // All seven strings are written under ids 2 to 8; a reader must use the same ids.
        final int start = j5.d_2.l(parcel, 20293);
        // Null strings are accepted, since the last argument is false.
        j5.d_2.h(parcel, 2, name, false);
        j5.d_2.h(parcel, 3, organization, false);
        j5.d_2.h(parcel, 4, title, false);
        j5.d_2.h(parcel, 5, phoneNumber, false);
        j5.d_2.h(parcel, 6, emailAddress, false);
        j5.d_2.h(parcel, 7, website, false);
        j5.d_2.h(parcel, 8, postalAddress, false);
        j5.d_2.o(parcel, start);
    }
    
    static {
        CREATOR = new PersonNameCreator();
    }
}
