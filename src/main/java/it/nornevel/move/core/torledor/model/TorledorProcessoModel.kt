/*
 * Carries one process state (step numbers, messages, detail data, navigation entries and offer
 * summary) across an Android Parcel. writeToParcel writes the fields in declaration order, and the
 * CREATOR companion reads them back in that same order, so the two methods must change together.
 * Nested models write and read themselves through their own writeToParcel and CREATOR.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a var with a default, so an empty instance can be built and filled in later;
 * data-class equality and copy cover all fifteen constructor properties.
 */
data class TorledorProcessoModel(
    var nextStep: Int? = null,
    var processId: String? = null,
    var canGoNextStep: Boolean = true,
    var detailData: TorledorDetailData? = null,
    var lastUpdateDate: String? = null,
    var currentStep: Int? = null,
    var message: String? = null,
    var messageDetail: String? = null,
    var code: Int? = null,
    var firstStepEnabled: Boolean = false,
    var navigation: MutableList<TorledorNavigationModel>? = null,
    var offerSelectedSummary: OfferSelectedSummary? = null,
    var segmentoCommerciale: String? = null,
    var transactionId: String? = null,
    var idVoucher: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a 0/1 presence flag
        val nextStep = nextStep
        if (nextStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nextStep)
        }
        // Strings need no flag because Parcel.writeString records null itself and readString
        // returns it.
        parcel.writeString(processId)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (canGoNextStep) 1 else 0)
        val detailData = detailData
        if (detailData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes its fields inline right after the flag, so its CREATOR must
            // run at the same read position.
            detailData.writeToParcel(parcel, flags)
        }
        parcel.writeString(lastUpdateDate)
        val currentStep = currentStep
        if (currentStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentStep)
        }
        parcel.writeString(message)
        parcel.writeString(messageDetail)
        val code = code
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        parcel.writeInt(if (firstStepEnabled) 1 else 0)
        val navigation = navigation
        if (navigation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list is written as flag, count, then each item: two entries write 1, 2 and both
            // payloads, while an empty list writes 1, 0.
            parcel.writeInt(navigation.size)
            for (item in navigation) {
                item.writeToParcel(parcel, flags)
            }
        }
        val offerSelectedSummary = offerSelectedSummary
        if (offerSelectedSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offerSelectedSummary.writeToParcel(parcel, flags)
        }
        parcel.writeString(segmentoCommerciale)
        parcel.writeString(transactionId)
        parcel.writeString(idVoucher)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TorledorProcessoModel> {
        override fun createFromParcel(parcel: Parcel): TorledorProcessoModel {
            // The flag is consumed first, and the value is read only when the flag is nonzero,
            // which mirrors the write.
            val nextStep = if (parcel.readInt() == 0) null else parcel.readInt()
            val processId = parcel.readString()
            val canGoNextStep = parcel.readInt() != 0
            val detailData = if (parcel.readInt() == 0) null
            else TorledorDetailData.CREATOR.createFromParcel(parcel)
            val lastUpdateDate = parcel.readString()
            val currentStep = if (parcel.readInt() == 0) null else parcel.readInt()
            val message = parcel.readString()
            val messageDetail = parcel.readString()
            val code = if (parcel.readInt() == 0) null else parcel.readInt()
            val firstStepEnabled = parcel.readInt() != 0
            val navigation: ArrayList<TorledorNavigationModel>?
            if (parcel.readInt() == 0) {
                navigation = null
            } else {
                val size = parcel.readInt()
                // The list is presized from the written count and comes back as an ArrayList
                // whatever MutableList type was written.
                navigation = ArrayList(size)
                for (i in 0 until size) {
                    navigation.add(TorledorNavigationModel.CREATOR.createFromParcel(parcel))
                }
            }
            val offerSelectedSummary = if (parcel.readInt() == 0) null
            else OfferSelectedSummary.CREATOR.createFromParcel(parcel)
            val segmentoCommerciale = parcel.readString()
            val transactionId = parcel.readString()
            val idVoucher = parcel.readString()
            return TorledorProcessoModel(
                nextStep,
                processId,
                canGoNextStep,
                detailData,
                lastUpdateDate,
                currentStep,
                message,
                messageDetail,
                code,
                firstStepEnabled,
                navigation,
                offerSelectedSummary,
                segmentoCommerciale,
                transactionId,
                idVoucher
            )
        }

        /**
         * Gives Parcel a null-filled array of the requested size for arrays of this type.
         */
        override fun newArray(size: Int): Array<TorledorProcessoModel?> {
            return arrayOfNulls(size)
        }
    }

}
