/*
 * Holds a contract's detail (credits, balance, bills, IBAN payment data, devices, promiscuous-use
 * flags, end date) as nullable mutable fields. CONTRACT_DETAIL_MAPPER builds it from a
 * ContrattoDetailResponse, and Parcelable support moves it between Android components.
 * writeToParcel and CREATOR.createFromParcel share one layout: the fields in constructor-parameter
 * order, with every nullable object, list or Boolean preceded by an int flag. Any change to one
 * side must be made to the other, or every later field is read out of step.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.ContrattoDetailResponse
import io.reactivex.functions.Function

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

/**
 * Every one of the 18 parameters defaults to null, which lets the mapper start from the empty
 * constructor. Their order is also the parcel order.
 */
data class TelepedaggiContractDetailModel(

    var credit : String? = null,

    var creditPrivate : String? = null,

    var contractId : String? = null,

    var contractList : MutableList<String>? = null,

    var balance : String? = null,

    var lastBillPrivate : TelepedaggiPVInvoceModel? = null,

    var lastBill : TelepedaggiPVInvoceModel? = null,

    var paymentIban : TelepedaggiPaymentIbanModel? = null,

    var paymentIbanPrivate : TelepedaggiPaymentIbanModel? = null,

    var deviceList : MutableList<TelepedaggiPVDeviceModel>? = null,

    var chargeBalance : TelepedaggiPVChargeBalanceDetailModel? = null,

    var chargeBalancePrivate : TelepedaggiPVChargeBalanceDetailModel? = null,

    var codeDiscount : String? = null,

    var lastBills : MutableList<TelepedaggiPVInvoceModel>? = null,

    var usoPromiscuoAttivo : Boolean? = null,
    
    var usoPromiscuoAcquistato : Boolean? = null,

    var dataCessazione : String? = null,

    var bloccoValidaIban : Boolean? = null

) : Parcelable {
    
    companion object {
        /** Maps a contract's detail; the bill, IBAN and balance parts go through their own mappers. */
        @JvmField
        val CONTRACT_DETAIL_MAPPER = Function<ContrattoDetailResponse, TelepedaggiContractDetailModel> { resp ->
            TelepedaggiContractDetailModel().apply {
                // Amounts and ids are copied as the response's strings, with no parsing or
                // formatting.
                balance = resp.saldo
                contractId = resp.idContratto
                // toMutableList makes a new list, so later edits to contractList leave the
                // response untouched.
                contractList = resp.listaContratti?.toMutableList()
                credit = resp.creditoAmministrativo
                creditPrivate = resp.creditoAmministrativoPrivato
                codeDiscount = resp.codiceSconto
                // The private and the main variant of each part go through the same mapper.
                lastBillPrivate = mapUltimaFatturaResponseToLastBill(resp.ultimaFatturaPrivata)
                lastBill = mapUltimaFatturaResponseToLastBill(resp.ultimaFattura)
                // The safe call keeps deviceList null when the mapper returns null.
                deviceList = mapDispositivoResponseToTelepedaggiDeviceModel(resp.dispositivi)?.toMutableList()
                paymentIban = mapPagamentoIbanResponseToTelepedaggiPaymentIbanModel(resp.pagamentoIban)
                paymentIbanPrivate = mapPagamentoIbanResponseToTelepedaggiPaymentIbanModel(resp.pagamentoIbanSecondario)
                chargeBalance = mapSaldoDaAddebitareDettaglioResponseToTelepedaggiPVChargeBalanceDetailModel(resp.saldoDaAddebitare)
                chargeBalancePrivate = mapSaldoDaAddebitareDettaglioResponseToTelepedaggiPVChargeBalanceDetailModel(resp.saldoDaAddebitarePrivato)
                usoPromiscuoAttivo = resp.usoPromiscuoAttivo
                // a missing bill list stays null rather than empty
                lastBills = resp.ultimeFatture?.map { mapUltimaFatturaResponseToLastBill(it) }?.toMutableList()
                usoPromiscuoAcquistato = resp.usoPromiscuoAcquistato
                dataCessazione = resp.dataCessazione
                bloccoValidaIban = resp.bloccoValidaIban
            }
        }


        /**
         * Reads values in exactly the order writeToParcel wrote them.
         */
        @JvmField val CREATOR: Parcelable.Creator<TelepedaggiContractDetailModel> = object :

            Parcelable.Creator<TelepedaggiContractDetailModel> {

            override fun createFromParcel(parcel: Parcel): TelepedaggiContractDetailModel {

                // Arguments are positional and match the constructor order. A flag of 0 yields
                // null and reads nothing more for that field.
                return TelepedaggiContractDetailModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readInt().let { v: Int -> if (v == 0) null else TelepedaggiPVInvoceModel.CREATOR.createFromParcel(parcel) }, 
                    parcel.readInt().let { v: Int -> if (v == 0) null else TelepedaggiPVInvoceModel.CREATOR.createFromParcel(parcel) }, 
                    parcel.readInt().let { v: Int -> if (v == 0) null else TelepedaggiPaymentIbanModel.CREATOR.createFromParcel(parcel) }, 
                    parcel.readInt().let { v: Int -> if (v == 0) null else TelepedaggiPaymentIbanModel.CREATOR.createFromParcel(parcel) }, 
                    parcel.readInt().let { v: Int ->
                        if (v == 0) null else {
                            // null flag, then element count, then the elements
                            val size = parcel.readInt()
                            // Each element is read with the device creator directly, because
                            // writeToParcel writes devices inline without a per-element flag or
                            // class name.
                            val list = ArrayList<TelepedaggiPVDeviceModel>(size)
                            repeat(size) { list.add(TelepedaggiPVDeviceModel.CREATOR.createFromParcel(parcel)) }
                            list
                        }
                    }, 
                    parcel.readInt().let { v: Int -> if (v == 0) null else parcelableCreator<TelepedaggiPVChargeBalanceDetailModel>().createFromParcel(parcel) }, 
                    parcel.readInt().let { v: Int -> if (v == 0) null else parcelableCreator<TelepedaggiPVChargeBalanceDetailModel>().createFromParcel(parcel) }, 
                    parcel.readString(), 
                    parcel.readInt().let { v: Int ->
                        if (v == 0) null else {
                            val size = parcel.readInt()
                            val list = ArrayList<TelepedaggiPVInvoceModel>(size)
                            repeat(size) { list.add(TelepedaggiPVInvoceModel.CREATOR.createFromParcel(parcel)) }
                            list
                        }
                    }, 
                    parcel.readInt().let { val v: Int = it; if (v == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { val v: Int = it; if (v == 0) null else parcel.readInt() != 0 }, 
                    parcel.readString(), 
                    parcel.readInt().let { val v: Int = it; if (v == 0) null else parcel.readInt() != 0 },
                )
            }
            // Returns an array of the requested size filled with nulls, as the Creator contract
            // expects.
            override fun newArray(size: Int): Array<TelepedaggiContractDetailModel?> {

                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes the fields in constructor order so that createFromParcel can rebuild them
     * positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(this.credit)

        dest.writeString(this.creditPrivate)

        dest.writeString(this.contractId)

        // writeStringList keeps a null list distinct from an empty one when read back with
        // createStringArrayList.
        dest.writeStringList(this.contractList)

        dest.writeString(this.balance)

        // For nested objects, the flag is followed by the object's own writeToParcel output
        // inline. No class name is written, so the reader must know the type.
        this.lastBillPrivate.let {
            dest.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(dest, flags)
        }

        this.lastBill.let {
            dest.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(dest, flags)
        }

        this.paymentIban.let {
            dest.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(dest, flags)
        }

        this.paymentIbanPrivate.let {
            dest.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(dest, flags)
        }

        // Lists write the flag, the size, then each element. For example, two devices give 1, 2,
        // device, device; a null list gives a single 0; an empty list gives 1, 0.
        this.deviceList.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null) {
                dest.writeInt(it.size)
                for (device in it) device.writeToParcel(dest, flags)
            }
        }

        this.chargeBalance.let {
            dest.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(dest, flags)
        }

        this.chargeBalancePrivate.let {
            dest.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(dest, flags)
        }

        dest.writeString(this.codeDiscount)

        this.lastBills.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null) {
                dest.writeInt(it.size)
                for (bill in it) bill.writeToParcel(dest, flags)
            }
        }

        // Booleans are written as a flag and then 1 or 0, because Parcel writes no nullable
        // Boolean here.
        this.usoPromiscuoAttivo.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null) dest.writeInt(if (it) 1 else 0)
        }

        this.usoPromiscuoAcquistato.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null) dest.writeInt(if (it) 1 else 0)
        }

        dest.writeString(this.dataCessazione)

        this.bloccoValidaIban.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null) dest.writeInt(if (it) 1 else 0)
        }
    }
    /**
     * Returns 0 because nothing written holds a file descriptor.
     */
    override fun describeContents(): Int {

        return 0
    }
}
