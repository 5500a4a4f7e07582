/*
 * Holds an address and an ordered list of tracking steps, built from a TrackingDeviceResponse by
 * the RxJava mapper and passed between Android components as a Parcelable. A Parcel stores no
 * field names, so the Parcel constructor must read values in exactly the order writeToParcel
 * writes them. That order is the address then the steps. Each step is written and read through
 * TelepedaggiPVTrackingStepModel's own parcel methods, and the address is read back through the
 * parcelize-generated creator.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.TrackingDeviceResponse
import io.reactivex.functions.Function

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class TelepedaggiPVTrackingDeviceModel(
    var address: TelepedaggiPVAddressModel? = null,
    var stepList: List<TelepedaggiPVTrackingStepModel>? = null
) : Parcelable {

    // Each value is preceded by a presence flag (0 = null); the list also carries its size.
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else parcelableCreator<TelepedaggiPVAddressModel>().createFromParcel(source),
        if (source.readInt() == 0) null else ArrayList(List(source.readInt()) {
            TelepedaggiPVTrackingStepModel.CREATOR.createFromParcel(source)
        })
    )

    override fun describeContents() = 0

    /**
     * The write order (address flag, address, list flag, size, steps) must match the Parcel
     * constructor. A new field has to be added at the same position in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Copied to a local so the null check can smart-cast the mutable property.
        val currentAddress = address
        if (currentAddress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            currentAddress.writeToParcel(this, flags)
        }
        // Local copy for the same smart-cast reason; the size written next must be the count of
        // steps that follow.
        val currentStepList = stepList
        if (currentStepList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(currentStepList.size)
            for (step in currentStepList) {
                step.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        /** The step list is always set, empty when the response has no tracking steps. */
        @JvmField
        val TRACKING_DEVICE_MAPPER = Function<TrackingDeviceResponse, TelepedaggiPVTrackingDeviceModel> { resp ->
            TelepedaggiPVTrackingDeviceModel().apply {
                address = mapIndirizzoResponseToTelepedaggiPVAddressModel(resp.indirizzoSpedizione)
                stepList = resp.stepTracciamento.orEmpty().map {
                    TelepedaggiPVTrackingStepModel(it.codiceStepSpedizione, it.descrizioneStepSpedizione, it.stepCorrente)
                }
            }
        }

        /**
         * Parcelable requires this field; it delegates to the Parcel constructor so all reading
         * logic stays in one place.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TelepedaggiPVTrackingDeviceModel> =
            object : Parcelable.Creator<TelepedaggiPVTrackingDeviceModel> {
                override fun createFromParcel(parcel: Parcel): TelepedaggiPVTrackingDeviceModel =
                    TelepedaggiPVTrackingDeviceModel(parcel)

                override fun newArray(size: Int): Array<TelepedaggiPVTrackingDeviceModel?> =
                    arrayOfNulls(size)
            }
    }
}
