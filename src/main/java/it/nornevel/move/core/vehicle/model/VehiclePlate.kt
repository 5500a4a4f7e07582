/*
 * Holds one vehicle plate with its tax calendar, stamp and alert settings, and lets it travel
 * between Android components as a Parcelable. writeToParcel writes each nullable type, Int or
 * Boolean field as 0 when null and otherwise as a non-zero flag plus the value. The CREATOR reads
 * the fields back in exactly that order, so any change on one side must be mirrored on the other.
 * The companion also converts between VehicleType and its numeric codes.
 */
package it.nornevel.move.core.vehicle.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BooleanParcelWriter
import app.parcel.IntegerParcelWriter

class VehiclePlate(
    var name: String?,
    var license: String,
    var type: VehicleType? = null,
    var taxCalendarMonth: Int? = null,
    var taxCalendarYear: Int? = null,
    var isStampChecked: Boolean? = false,
    var idPolizza: String? = null,
    var allarmeNotifica: Boolean? = false
) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(name)
        out.writeString(license)
        // The type is stored by its enum constant name and read back with VehicleType.valueOf, so
        // renaming a constant changes what parcels contain.
        if (type != null)
        {
            out.writeInt(1) // is not null
            out.writeString(type!!.name)
        }
        else
        {
            out.writeInt(0) // is null
        }
        if (taxCalendarMonth != null)
        {
            IntegerParcelWriter.write(out, 1, taxCalendarMonth!!)
        }
        else
        {
            out.writeInt(0) // is null
        }
        if (taxCalendarYear != null)
        {
            IntegerParcelWriter.write(out, 1, taxCalendarYear!!)
        }
        else
        {
            out.writeInt(0) // is null
        }
        if (isStampChecked != null)
        {
            BooleanParcelWriter.write(out, 1, isStampChecked!!)
        }
        else
        {
            out.writeInt(0) // is null
        }
        out.writeString(idPolizza)

        if (allarmeNotifica != null)
        {
            BooleanParcelWriter.write(out, 1, allarmeNotifica!!)
        }
        else
        {
            out.writeInt(0) // is null
        }
    }

    // Numeric code of this plate's type, or -1 when type is null.
    fun getTypeInt(): Int
    {
        return getTypeInt(type)
    }

    companion object {
        // numeric codes: 1 = car, 2 = trailer, 4 = motorcycle
        fun getTypeEnum(i: Int): VehicleType?
        {
            // Any code other than 1, 2 or 4, such as 3, leaves this null.
            var enum: VehicleType? = null
            when (i)
            {
                1 -> enum = VehicleType.CAR
                4 -> enum = VehicleType.MOTORCYCLE
                2 -> enum = VehicleType.TRAILER
            }
            return enum
        }

        fun getTypeInt(t: VehicleType?): Int
        {
            // Inverse of getTypeEnum: CAR gives 1, MOTORCYCLE 4 and TRAILER 2, while null gives
            // -1, which getTypeEnum maps back to null.
            return when (t)
            {
                VehicleType.CAR -> 1
                VehicleType.MOTORCYCLE -> 4
                VehicleType.TRAILER -> 2
                else -> -1
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<VehiclePlate>
        {
            override fun createFromParcel(`in`: Parcel): VehiclePlate
            {
                // Each argument consumes parcel values in writeToParcel's order. A leading int of
                // 0 means the field was null; otherwise the next value is read, and for Booleans
                // any non-zero int means true.
                return VehiclePlate(
                    `in`.readString(),
                    `in`.readString()!!,
                    if (`in`.readInt() == 0) null else VehicleType.valueOf(`in`.readString()!!),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<VehiclePlate?>
            {
                return arrayOfNulls<VehiclePlate>(size)
            }
        }
    }
}
