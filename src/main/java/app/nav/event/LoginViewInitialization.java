/*
 * Carries a single flag telling the login view whether to prefill the username, parcelled as one
 * int. The reader treats any nonzero int as true, and writeToParcel writes exactly 1 or 0.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

public final class LoginViewInitialization extends NavEventData {
	public static final Parcelable.Creator<LoginViewInitialization> CREATOR = new Parcelable.Creator<LoginViewInitialization>() {
		@Override
		public LoginViewInitialization createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			return new LoginViewInitialization(parcel.readInt() != 0);
		}

		@Override
		public LoginViewInitialization[] newArray(int size) {
			return new LoginViewInitialization[size];
		}
	};
	/**
	 * The only state; equals, hashCode and the parcel form depend on nothing else.
	 */
	public final boolean fillUsername;

	public LoginViewInitialization(boolean fillUsername) {
		this.fillUsername = fillUsername;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LoginViewInitialization)) {
			return false;
		}
		return this.fillUsername == ((LoginViewInitialization) obj).fillUsername;
	}

	public int hashCode() {
		// The hash is 1 for true and 0 for false, the same values the parcel form uses, so equal
		// instances always share a hash.
		boolean fill = this.fillUsername;
		if (fill) {
			return 1;
		}
		return 0;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("LoginViewInitialization(fillUsername=");
		sb.append(this.fillUsername);
		sb.append(")");
		return sb.toString();
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeInt(this.fillUsername ? 1 : 0);
	}
}
