package app.nav.event;

import android.os.Parcel;

import com.EldaZa.us.mobility.network.model.PaymentMethodType;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the payment methods screen for one payment type, with the methods already known.
 */
public final class PaymentMethodsNavEventData extends NavEventData {

    public final PaymentMethodType paymentMethodType;
    public final boolean selectable;
    public final List<?> methods;

    public PaymentMethodsNavEventData(PaymentMethodType paymentMethodType, boolean selectable, List<?> methods) {
        this.paymentMethodType = paymentMethodType;
        this.selectable = selectable;
        this.methods = methods;
    }

    public static final Creator<PaymentMethodsNavEventData> CREATOR = new Creator<PaymentMethodsNavEventData>() {
        @Override
        public PaymentMethodsNavEventData createFromParcel(Parcel in) {
            PaymentMethodType type = PaymentMethodType.valueOf(in.readString());
            boolean selectable = in.readInt() != 0;
            ArrayList<Object> methods = new ArrayList<>();
            in.readList(methods, PaymentMethodsNavEventData.class.getClassLoader());
            return new PaymentMethodsNavEventData(type, selectable, methods);
        }

        @Override
        public PaymentMethodsNavEventData[] newArray(int size) {
            return new PaymentMethodsNavEventData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(paymentMethodType.name());
        out.writeInt(selectable ? 1 : 0);
        out.writeList(methods);
    }
}
