/*
 * Turns profile, process and firm models into a TorledorUrlDataFirmModel whose data is one
 * &-joined string of key=value pairs. Each function fills a TLP_ADESIONE XML template by chained
 * placeholder replacement and escapes ampersands. It then encodes the XML as URL-safe Base64 under
 * the frd0 key and adds a §-joined list of TorledorFirmModel fields under frsk. The post-sale
 * function reads TelepedaggiProfileModel and TelepedaggiPVProcessModel and picks a private-person
 * or a business template from isBusinessUser. The other reads TorledorProcessoModel and builds
 * only the private-person template. Neither keeps state between calls, but both read the clock and
 * SequenceHolder.sequence for the subscription date.
 */
package it.nornevel.move.core.torledor.model

import android.util.Base64
import android.util.Log

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVProcessModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel

import app.resource.DateUtils
import app.resource.SequenceHolder

/**
 * Builds the request data for a post-sale process. The XML body depends on isBusinessUser, and
 * both branches then share the same Base64 encoding and key=value packing at the end. process
 * defaults to null; with no process every offer, device and shipping value falls back to empty
 * text, and the flags take the single-device case.
 */
fun mapTorledorFirmDataModelPostSaleToDataString(
    torledorFirmDataModel: TorledorFirmDataModel,
    torledorFirmModel: TorledorFirmModel,
    process: TelepedaggiPVProcessModel? = null,
    totalPrice: String? = null,
    telepedaggiProfileModel: TelepedaggiProfileModel,
    isBusinessUser: Boolean = false,
): TorledorUrlDataFirmModel {
    // frd0 is assigned exactly once in each branch, so it can stay a val even though the XML shape
    // differs by customer type.
    val frd0: String
    // false builds the private-person template with client type P and service name Mezzi Leggeri;
    // true builds the business template with client type B and service name Professionisti.
    if (!isBusinessUser) {
        //PERSONE FISICHE
        val selectedOffer = process?.dataDetail?.datiOfferta?.offerta?.pocket
        // userData feeds the residence, phone, mail and IBAN fields, while the name and tax code
        // come from torledorFirmModel instead.
        val userData = telepedaggiProfileModel.userData
        // Device 0 supplies TPD_DISPOSITIVO1 and TPD_TARGA1, and device 1 supplies TPD_TARGA2. In
        // each case only the first plate is read, and later devices or plates are not written to
        // this template.
        val deviceData = process?.dataDetail?.datiDispositivi
        // Only the first four entries are read, by position, for TPD_CONSENSO_1 to 4; an entry is
        // S only when its valore is true, and a missing entry or null valore gives N.
        val listaConsensiAnagrafica = telepedaggiProfileModel.userData?.consensiPrivacy
        var questionario = ""
        val spedizionedevice = process?.dataDetail?.datiDispositivi?.shippingAddress
        // Formats the shipping line as "address, civic - city (province)- state", and a missing
        // address yields empty text. Example: Via Roma, 3, Milano, MI, Italia gives "Via Roma, 3 -
        // Milano (MI)- Italia". With no civic it gives "Via Roma  - Milano (MI)- Italia", with two
        // spaces, because the civic slot is filled with empty text. This value is inserted without
        // uppercasing.
        val shippingAddress = when {
            spedizionedevice?.address == null -> ""
            spedizionedevice?.civic == null -> (spedizionedevice?.address ?: "") + " " + (spedizionedevice?.civic ?: "") + " - " + (spedizionedevice?.city ?: "") + " (" + (spedizionedevice?.province ?: "") + ")- " + (spedizionedevice?.state ?: "")
            else -> (spedizionedevice?.address ?: "") + ", " + (spedizionedevice?.civic ?: "") + " - " + (spedizionedevice?.city ?: "") + " (" + (spedizionedevice?.province ?: "") + ")- " + (spedizionedevice?.state ?: "")
        }
        val domandeList = ArrayList<String>()
        // Exactly one of these four flags ends up S. The subtitle1 test picks the PPU pair or the
        // AB pair, and a device count above one picks the plus member of that pair.
        var flagAbb: String
        var flagAbPlus: String
        var flagPpu: String
        var flagPpUPlus: String
        // The match is exact and case-sensitive. Example: subtitle1 "payPerUse" with 2 devices
        // gives flagPpUPlus S and the other three N. Any other subtitle, null included, with 1
        // device gives flagAbb S. A null device list counts as 0 devices.
        if (selectedOffer?.subtitle1 == "payPerUse") {
            if (((deviceData?.indentifyDeviceList?.size ?: 0) > 1)) {
                flagAbb = "N"
                flagAbPlus = "N"
                flagPpu = "N"
                flagPpUPlus = "S"
            } else {
                flagAbb = "N"
                flagAbPlus = "N"
                flagPpu = "S"
                flagPpUPlus = "N"
            }
        } else {
            if (((deviceData?.indentifyDeviceList?.size ?: 0) > 1)) {
                flagAbb = "N"
                flagAbPlus = "S"
                flagPpu = "N"
                flagPpUPlus = "N"
            } else {
                flagAbb = "S"
                flagAbPlus = "N"
                flagPpu = "N"
                flagPpUPlus = "N"
            }
        }
        if (domandeList.isNotEmpty()) {
            questionario =
                "<field name=\"OPZ_ADEG\">N</field>" +
                        "<field name=\"TPD_FL_DANNI_BAG\">N</field>" +
                        "<field name=\"TPD_FL_SPESE_RECU_PUNTI\">N</field>" +
                        "<field name=\"TPD_FL_PULIZIA_SERB\">N</field>" +
                        "<field name=\"TPD_FL_CATENE\">N</field>" +
                        "<field name=\"TPD_FL_RIPRIST_DOTAZ\">N</field>" +
                        "<field name=\"TPD_FL_FAUNA\">N</field>" +
                        "<field name=\"TPD_FL_SPESE_VET\">N</field>" +
                        "<field name=\"TPD_FL_SEQUESTRO\">N</field>" +
                        "<field name=\"TPD_FL_MAX_SOMME\">N</field>" +
                        "<field name=\"TPD_FL_LIMITI_TERR\">N</field>"
        }
        // Each XXX_PLACEHOLDER token is swapped by a later replace call, so a token renamed in the
        // template must also be renamed in its replace call, or it stays in the output word for
        // word. Names, residence, phone, mail, plates and mode are uppercased, while the shipping
        // line, IBAN, contract code and device id go in as they are. TPD_DT_SOTTOSCR is the
        // current time minus SequenceHolder.sequence, formatted dd/MM/yyyy. The ampersand escape
        // must stay the last call so it covers every value inserted before it.
        frd0 = ("""<?xml version="1.0" encoding="UTF-8"?><form_job><form_section><form name="TLP_ADESIONE" action="0"></form>""" +
"""<field name="TPD_TIPO_CLIENTE">TPD_TIPO_CLIENTE_PLACEHOLDER</field>""" +
"""<field name="TPD_NOME_SERVIZIO">TPD_NOME_SERVIZIO_PLACEHOLDER</field>""" +
"""<field name="TPD_NOME">TPD_NOME_PLACEHOLDER</field>""" +
"""<field name="TPD_CODFIS">TPD_CODFIS_PLACEHOLDER</field>""" +
"""<field name="TPD_INDIRIZZO">TPD_INDIRIZZO_PLACEHOLDER</field>""" +
"""<field name="TPD_CITTA">TPD_CITTA_PLACEHOLDER</field>""" +
"""<field name="TPD_PROV">TPD_PROV_PLACEHOLDER</field>""" +
"""<field name="TPD_CAP">TPD_CAP_PLACEHOLDER</field>""" +
"""<field name="TPD_STATO">TPD_STATO_PLACEHOLDER</field>""" +
"""<field name="TPD_TEL">TPD_TEL_PLACEHOLDER</field>""" +
"""<field name="TPD_MAIL">TPD_MAIL_PLACEHOLDER</field>""" +
"""<field name="TPD_SPED_DEVICE">TPD_SPED_DEVICE_PLACEHOLDER</field>""" +
"""<field name="TPD_MODALITA">TPD_MODALITA_PLACEHOLDER</field>""" +
"""<field name="TPD_FL_ABB">TPD_FL_ABB_PLACEHOLDER</field>""" +
"""<field name="TPD_FL_AB_PLUS">TPD_FL_AB_PLUS_PLACEHOLDER</field>""" +
"""<field name="TPD_FL_PPU">TPD_FL_PPU_PLACEHOLDER</field>""" +
"""<field name="TPD_FL_PPU_PLUS">TPD_FL_PPU_PLUS_PLACEHOLDER</field>""" +
"""<field name="TPD_COD_CONTRA">TPD_COD_CONTRA_PLACEHOLDER</field>""" +
"""<field name="TPD_DISPOSITIVO1">TPD_DISPOSITIVO1_PLACEHOLDER</field>""" +
"""<field name="TPD_TARGA1">TPD_TARGA1_PLACEHOLDER</field>""" +
"""<field name="TPD_TARGA2">TPD_TARGA2_PLACEHOLDER</field>""" +
"""<field name="TPD_FL_GAR_PRM">TPD_FL_GAR_PRM_PLACEHOLDER</field>""" +
"""TPD_QUESTIONARIO_ADEGUATEZZA_PLACEHOLDER""" +
"""<field name="TPD_IBAN">TPD_IBAN_PLACEHOLDER</field>""" +
"""<field name="TPD_CONSENSO_1">TPD_CONSENSO_1_PLACEHOLDER</field>""" +
"""<field name="TPD_CONSENSO_2">TPD_CONSENSO_2_PLACEHOLDER</field>""" +
"""<field name="TPD_CONSENSO_3">TPD_CONSENSO_3_PLACEHOLDER</field>""" +
"""<field name="TPD_CONSENSO_4">TPD_CONSENSO_4_PLACEHOLDER</field>""" +
"""<field name="TPD_DT_SOTTOSCR">TPD_DT_SOTTOSCR_PLACEHOLDER</field>""" +
"""<field name="TPD_FLAG_VES">TPD_FLAG_VES_PLACEHOLDER</field>""" +
"""</form_section></form_job>""").replace("TPD_TIPO_CLIENTE_PLACEHOLDER", "P", false)
            .replace("TPD_NOME_SERVIZIO_PLACEHOLDER", "Mezzi Leggeri Persone fisiche consumatori")
            .replace("TPD_NOME_PLACEHOLDER", (torledorFirmModel.nominativo ?: "").uppercase())
            .replace("TPD_CODFIS_PLACEHOLDER", (torledorFirmModel.codFis ?: "").uppercase())
            .replace("TPD_INDIRIZZO_PLACEHOLDER", (userData?.residenceAddress?.address ?: "").uppercase() + " " + (userData?.residenceAddress?.civic ?: "").uppercase())
            .replace("TPD_CITTA_PLACEHOLDER", (userData?.residenceAddress?.city ?: "").uppercase())
            .replace("TPD_PROV_PLACEHOLDER", (userData?.residenceAddress?.province ?: "").uppercase())
            .replace("TPD_CAP_PLACEHOLDER", (userData?.residenceAddress?.cap ?: "").uppercase())
            .replace("TPD_STATO_PLACEHOLDER", (userData?.residenceAddress?.state ?: "").uppercase())
            .replace("TPD_TEL_PLACEHOLDER", (userData?.cellulare ?: "").uppercase())
            .replace("TPD_MAIL_PLACEHOLDER", (userData?.email ?: "").uppercase())
            .replace("TPD_SPED_DEVICE_PLACEHOLDER", shippingAddress)
            .replace("TPD_MODALITA_PLACEHOLDER", (selectedOffer?.type ?: "").uppercase())
            .replace("TPD_COD_CONTRA_PLACEHOLDER", torledorFirmModel.nctr ?: "")
            .replace("TPD_DISPOSITIVO1_PLACEHOLDER", deviceData?.indentifyDeviceList?.getOrNull(0)?.id ?: "")
            .replace("TPD_TARGA1_PLACEHOLDER", (deviceData?.indentifyDeviceList?.getOrNull(0)?.platesList?.getOrNull(0)?.numberVehicle ?: "").uppercase())
            .replace("TPD_TARGA2_PLACEHOLDER", (deviceData?.indentifyDeviceList?.getOrNull(1)?.platesList?.getOrNull(0)?.numberVehicle ?: "").uppercase())
            .replace("TPD_FL_ABB_PLACEHOLDER", flagAbb)
            .replace("TPD_FL_AB_PLUS_PLACEHOLDER", flagAbPlus)
            .replace("TPD_FL_PPU_PLACEHOLDER", flagPpu)
            .replace("TPD_FL_PPU_PLUS_PLACEHOLDER", flagPpUPlus)
            .replace("TPD_FL_GAR_PRM_PLACEHOLDER", if (domandeList.isNotEmpty()) "S" else "N")
            .replace("TPD_IBAN_PLACEHOLDER", userData?.paymentIban?.iban ?: "")
            .replace("TPD_DT_SOTTOSCR_PLACEHOLDER", DateUtils.format(System.currentTimeMillis() - SequenceHolder.sequence, "dd/MM/yyyy"))
            .replace("TPD_CONSENSO_1_PLACEHOLDER", if (listaConsensiAnagrafica?.getOrNull(0)?.valore?: false) "S" else "N" )
            .replace("TPD_CONSENSO_2_PLACEHOLDER", if (listaConsensiAnagrafica?.getOrNull(1)?.valore?: false) "S" else "N" )
            .replace("TPD_CONSENSO_3_PLACEHOLDER", if (listaConsensiAnagrafica?.getOrNull(2)?.valore?: false) "S" else "N" )
            .replace("TPD_CONSENSO_4_PLACEHOLDER", if (listaConsensiAnagrafica?.getOrNull(3)?.valore?: false) "S" else "N" )
            .replace("TPD_QUESTIONARIO_ADEGUATEZZA_PLACEHOLDER", questionario)
            .replace("TPD_FLAG_VES_PLACEHOLDER", "N")
            // The template holds no '&', so each one is a value's, escaped for the XML.
            .replace("&", "&amp;")
        // The isLoggable guard keeps the XML out of the log unless the xmlprova tag is enabled at
        // DEBUG level.
        if (Log.isLoggable("xmlprova", Log.DEBUG)) Log.d("xmlprova", frd0)
    } else {
        //PERSONE GIURIDICHE
        val selectedPocket = ""
        // selectedPocket, opzionali, questionario and contractCode are all empty, so the three
        // subform_group slots and the questionnaire slot are replaced with nothing. Because
        // opzionali is empty, TPD_FL_GAR_PRM is written as N.
        val opzionali = ""
        val questionario = ""
        // The offer and device data come from the same process paths as in the private branch, and
        // the company data comes from userBusinessData.
        val selectedOffer = process?.dataDetail?.datiOfferta?.offerta?.pocket
        val userData = telepedaggiProfileModel.userBusinessData
        val deviceData = process?.dataDetail?.datiDispositivi
        val listaConsensiAnagrafica = telepedaggiProfileModel.userBusinessData?.consensiPrivacy
        // splittingToken is the fallback when the business IBAN is null, so a missing IBAN leaves
        // TPD_IBAN empty.
        val splittingToken = ""
        val contractCode = ""
        // Only the first referent is used. Its name is written surname first, so with no referent
        // TPD_NOME_LR becomes a single space and TPD_CODFIS_LR becomes empty.
        val referents = telepedaggiProfileModel.userBusinessData?.referenti?.firstOrNull()
        val domandeList = ArrayList<String>()
        // Uses the same layout as the private shipping line, built from the first referent's
        // residence. Inside the later branches referents is smart-cast to non-null, because the
        // first branch already catches a null referent or a null address.
        val residenzaReferentePlaceholder = when {
            referents?.residenceAddress == null -> ""
            referents.residenceAddress?.civic == null -> (referents.residenceAddress?.address
                ?: "") + " " + "" + " - " + (referents.residenceAddress?.city
                ?: "") + " (" + (referents.residenceAddress?.province
                ?: "") + ")- " + (referents.residenceAddress?.state ?: "")

            else -> (referents.residenceAddress?.address
                ?: "") + ", " + (referents.residenceAddress?.civic
                ?: "") + " - " + (referents.residenceAddress?.city ?: "") + " (" + (referents.residenceAddress?.province
                ?: "") + ")- " + (referents.residenceAddress?.state ?: "")
        }


        // Collects the first plate of each device and skips devices without one. Example: devices
        // with plates [AB123CD], none and [EF456GH] give finalPlates "AB123CD, EF456GH", and no
        // devices give empty text.
        val platesList = ArrayList<String>()
        val totalPlates =
            process?.dataDetail?.datiDispositivi?.indentifyDeviceList?.map { it.platesList }
        totalPlates?.forEach {
            val plate = it?.firstOrNull()?.numberVehicle
            if (plate != null) {
                platesList.add(plate)
            }
        }
        val finalPlates = platesList.joinToString(", ")

        // A null device list falls back to -1, so it counts as not more than one device.
        val isMoreThanOneDevice =
            (process?.dataDetail?.datiDispositivi?.indentifyDeviceList?.size ?: -1) > 1

        // True when any additional service id contains "Promiscuo"; a null id, a null list or an
        // empty list gives false.
        val containsPromiscuo = process?.dataDetail?.datiOfferta?.offerta?.pocket?.additionalServiceList?.any{ it ->
            it.id?.contains("Promiscuo") ?: false
        } ?: false


        // Exactly one of these four flags ends up S, chosen by the Promiscuo test and the device
        // count.
        val flagAbb: String
        val flagAbb_Prom: String
        val flagAbPlus: String
        val flagAbPlusProm: String
        // Promiscuo is checked before the device count. Example: 3 devices with a Promiscuo
        // service set only flagAbPlusProm. 1 device with one sets only flagAbb_Prom. 3 devices
        // without one set only flagAbPlus. 1 device without one sets only flagAbb.
        if (isMoreThanOneDevice && containsPromiscuo) {
            flagAbb = "N"
            flagAbb_Prom = "N"
            flagAbPlus = "N"
            flagAbPlusProm = "S"
        } else if(containsPromiscuo) {
            flagAbb = "N"
            flagAbb_Prom = "S"
            flagAbPlus = "N"
            flagAbPlusProm = "N"
        } else {
            if (isMoreThanOneDevice) {
                flagAbb = "N"
                flagAbb_Prom = "N"
                flagAbPlus = "S"
                flagAbPlusProm = "N"
            } else {
                flagAbb = "S"
                flagAbb_Prom = "N"
                flagAbPlus = "N"
                flagAbPlusProm = "N"
            }
        }



        if (domandeList.isNotEmpty()) {
        }
        // The template opens a subform_group whose three slots the empty strings above fill with
        // nothing. Unlike the private branch, company and contact values go in without
        // uppercasing. TPD_TARGHE gets the comma-joined plate list, and TPD_NDISP_ABP and
        // TPD_NDISP_ABPP both get the same device-list size. Replace keys must match the template
        // text exactly, including the spellings TPD_CODFIS_LRPLACEHOLDER and PLACEHORDER.
        frd0 = ("""<?xml version="1.0" encoding="UTF-8"?><form_job><form_section><form name="TLP_ADESIONE" action="0"><subform_group>""" +
"""TPD_SERVIZI_PLACEHORDER""" +
"""TPD_POLIZZE_PLACEHORDER""" +
"""TPD_DISPOSITIVI_BUSINESS_PLACEHOLDER""" +
"""</subform_group></form>""" +
"""<field name="TPD_TIPO_CLIENTE">TPD_TIPO_CLIENTE_PLACEHOLDER</field>""" +
"""<field name="TPD_NOME_SERVIZIO">TPD_NOME_SERVIZIO_PLACEHOLDER</field>""" +
"""<field name="TPD_RAG_SOC">TPD_RAG_SOC_PLACEHOLDER</field>""" +
"""<field name="TPD_INDIR_SOC">TPD_INDIR_SOC_PLACEHOLDER</field>""" +
"""<field name="TPD_CODFIS_SOC">TPD_CODFIS_SOC_PLACEHOLDER</field>""" +
"""<field name="TPD_NOME_LR">TPD_NOME_LR_PLACEHOLDER</field>""" +
"""<field name="TPD_CODFIS_LR">TPD_CODFIS_LRPLACEHOLDER</field>""" +
"""<field name="TPD_CITTA_SOC">TPD_CITTA_SOC_PLACEHOLDER</field>""" +
"""<field name="TPD_PROV_SOC">TPD_PROV_SOC_PLACEHOLDER</field>""" +
"""<field name="TPD_CAP_SOC">TPD_CAP_SOC_PLACEHOLDER</field>""" +
"""<field name="TPD_STATO_SOC">TPD_STATO_SOC_PLACEHOLDER</field>""" +
"""<field name="TPD_TEL">TPD_TEL_PLACEHOLDER</field>""" +
"""<field name="TPD_MAIL">TPD_MAIL_PLACEHOLDER</field>""" +
"""<field name="TPD_ALDOC">TPD_ALDOC_PLACEHOLDER</field>""" +
"""<field name="TPD_COD_CONTRA">TPD_COD_CONTRA_PLACEHOLDER</field>""" +
"""<field name="TPD_DISPOSITIVO1">TPD_DISPOSITIVO1_PLACEHOLDER</field>""" +
"""<field name="TPD_FL_ABB">TPD_FL_ABB_PLACEHOLDER</field>""" +
"""<field name="TPD_FL_ABPROM">TPD_FL_ABPROM_PLACEHOLDER</field>""" +
"""<field name="TPD_FL_AB_PLUS">TPD_FL_AB_PLUS_PLACEHOLDER</field>""" +
"""<field name="TPD_NDISP_ABP">TPD_NDISP_ABP_PLACEHOLDER</field>""" +
"""<field name="TPD_FL_ABPLUSPROM">TPD_FL_ABPLUSPROM_PLACEHOLDER</field>""" +
"""<field name="TPD_NDISP_ABPP">TPD_NDISP_ABPP_PLACEHOLDER</field>""" +
"""<field name="TPD_TARGHE">TPD_TARGHE_PLACEHOLDER</field>""" +
"""<field name="TPD_FL_GAR_PRM">TPD_FL_GAR_PRM_PLACEHOLDER</field>""" +
"""<field name="TPD_IBAN">TPD_IBAN_PLACEHOLDER</field>""" +
"""TPD_QUESTIONARIO_ADEGUATEZZA_PLACEHOLDER""" +
"""<field name="TPD_CONSENSO_1">TPD_CONSENSO_1_PLACEHOLDER</field>""" +
"""<field name="TPD_CONSENSO_2">TPD_CONSENSO_2_PLACEHOLDER</field>""" +
"""<field name="TPD_CONSENSO_3">TPD_CONSENSO_3_PLACEHOLDER</field>""" +
"""<field name="TPD_CONSENSO_4">TPD_CONSENSO_4_PLACEHOLDER</field>""" +
"""<field name="TPD_DT_SOTTOSCR">TPD_DT_SOTTOSCR_PLACEHOLDER</field>""" +
"""<field name="TPD_FLAG_VES">TPD_FLAG_VES_PLACEHOLDER</field>""" +
"""</form_section></form_job>""").replace("TPD_NOME_SERVIZIO_PLACEHOLDER", "Professionisti")
            .replace("TPD_TIPO_CLIENTE_PLACEHOLDER", "B")
            .replace("TPD_RAG_SOC_PLACEHOLDER", userData?.denominazione ?: "")
            .replace("TPD_CODFIS_SOC_PLACEHOLDER", userData?.codiceFiscale ?: "")
            .replace("TPD_PIVA_PLACEHOLDER", userData?.partitaIva ?: "")
            .replace("TPD_INDIR_SOC_PLACEHOLDER", (userData?.indirizzoSedeLegale?.address ?: "") + " " + (userData?.indirizzoSedeLegale?.civic ?: ""))
            .replace("TPD_CITTA_SOC_PLACEHOLDER", userData?.indirizzoSedeLegale?.city ?: "")
            .replace("TPD_PROV_SOC_PLACEHOLDER", userData?.indirizzoSedeLegale?.province ?: "")
            .replace("TPD_CAP_SOC_PLACEHOLDER", userData?.indirizzoSedeLegale?.cap ?: "")
            .replace("TPD_STATO_SOC_PLACEHOLDER", userData?.indirizzoSedeLegale?.state ?: "")
            .replace("TPD_TEL_PLACEHOLDER", userData?.cellulare ?: "")
            .replace("TPD_MAIL_PLACEHOLDER", userData?.email ?: "")
            .replace("TPD_ALDOC_PLACEHOLDER", "")
            .replace("TPD_NOME_LR_PLACEHOLDER", (referents?.cognome ?: "") + " " + (referents?.nome ?: ""))
            .replace("TPD_CODFIS_LRPLACEHOLDER", referents?.codiceFiscale ?: "")
            .replace("TPD_RESDOM_LR_PLACEHOLDER", residenzaReferentePlaceholder)
            .replace("TPD_COD_CONTRA_PLACEHOLDER", torledorFirmModel.nctr ?: "")
            .replace("TPD_DISPOSITIVO1_PLACEHOLDER", deviceData?.indentifyDeviceList?.getOrNull(0)?.id ?: "")
            .replace("TPD_TARGA1_PLACEHOLDER", (deviceData?.indentifyDeviceList?.getOrNull(0)?.platesList?.getOrNull(0)?.numberVehicle ?: "").uppercase())
            .replace("TPD_FL_ABB_PLACEHOLDER", flagAbb)
            .replace("TPD_FL_ABPROM_PLACEHOLDER", flagAbb_Prom)
            .replace("TPD_FL_AB_PLUS_PLACEHOLDER", flagAbPlus)
            .replace("TPD_NDISP_ABP_PLACEHOLDER", (process?.dataDetail?.datiDispositivi?.indentifyDeviceList?.size ?: -1).toString())
            .replace("TPD_FL_ABPLUSPROM_PLACEHOLDER", flagAbPlusProm)
            .replace("TPD_NDISP_ABPP_PLACEHOLDER", (process?.dataDetail?.datiDispositivi?.indentifyDeviceList?.size ?: -1).toString())
            .replace("TPD_TARGHE_PLACEHOLDER", finalPlates)
            .replace("TPD_FL_GAR_PRM_PLACEHOLDER", if (opzionali.isNotEmpty()) "S" else "N")
            .replace("TPD_DT_DAL_PLACEHOLDER", DateUtils.format(System.currentTimeMillis() - SequenceHolder.sequence, "dd/MM/yyyy"))
            .replace("PR_TOTALE_PLACEHOLDER", (totalPrice?: "").replace(".", ","))
            .replace("TPD_IBAN_PLACEHOLDER", userData?.ibanAziendaleDati?.ibanAziendale ?: splittingToken)
            .replace("TPD_DT_SOTTOSCR_PLACEHOLDER", DateUtils.format(System.currentTimeMillis() - SequenceHolder.sequence, "dd/MM/yyyy"))
            .replace("TPD_CONSENSO_1_PLACEHOLDER", if (listaConsensiAnagrafica?.getOrNull(0)?.valore?: false) "S" else "N" )
            .replace("TPD_CONSENSO_2_PLACEHOLDER", if (listaConsensiAnagrafica?.getOrNull(1)?.valore?: false) "S" else "N" )
            .replace("TPD_CONSENSO_3_PLACEHOLDER", if (listaConsensiAnagrafica?.getOrNull(2)?.valore?: false) "S" else "N" )
            .replace("TPD_CONSENSO_4_PLACEHOLDER", if (listaConsensiAnagrafica?.getOrNull(3)?.valore?: false) "S" else "N" )
            .replace("TPD_SERVIZI_PLACEHORDER", selectedPocket)
            .replace("TPD_POLIZZE_PLACEHORDER", opzionali)
            .replace("TPD_QUESTIONARIO_ADEGUATEZZA_PLACEHOLDER", questionario)
            .replace("TPD_DISPOSITIVI_BUSINESS_PLACEHOLDER", contractCode)
            .replace("TPD_FLAG_VES_PLACEHOLDER", "N")
            // The template holds no '&', so each one is a value's, escaped for the XML.
            .replace("&", "&amp;")
    }
    // toByteArray uses UTF-8, which matches the encoding named in the XML declaration. URL_SAFE
    // writes - and _ in place of + and /, and the Base64 alphabet keeps the markup's quotes and
    // angle brackets out of the joined data.
    val xmlb64 = Base64.encodeToString(frd0.toByteArray(), Base64.URL_SAFE)
    val filePrefix = "NCTR="
    // frdk0 carries NCTR= followed by the contract number; a null nctr is concatenated as the text
    // null.
    val filePrefixNctr0 = filePrefix + torledorFirmModel.nctr
    // Lists sixteen TorledorFirmModel fields in a fixed order as NAME=value. A string template
    // prints a null field as the text null instead of leaving the entry out.
    val signature = mutableListOf<String>()
    signature.add("AGEN=${torledorFirmModel.agen}")
    signature.add("NCTR=${torledorFirmModel.nctr}")
    signature.add("IDPROC=${torledorFirmModel.idProc}")
    signature.add("TIPOP=${torledorFirmModel.tipop}")
    // dataRif alone is passed through DateUtils.formatDate; every other entry is the raw field
    // value.
    signature.add("DATARIF=${DateUtils.formatDate(torledorFirmModel.dataRif)}")
    signature.add("NTRG=${torledorFirmModel.ntrg}")
    signature.add("CODFIS=${torledorFirmModel.codFis}")
    signature.add("TIPOPERSONA=${torledorFirmModel.tipoPersona}")
    signature.add("NOMINATIVO=${torledorFirmModel.nominativo}")
    signature.add("EMAIL=${torledorFirmModel.email}")
    signature.add("CELL=${torledorFirmModel.cell}")
    signature.add("CANALE=${torledorFirmModel.canale}")
    signature.add("IDPRODOTTO=${torledorFirmModel.idProdotto}")
    signature.add("SOC=${torledorFirmModel.soc}")
    signature.add("UPLDSYS=${torledorFirmModel.upldSys}")
    signature.add("SMSSNDKEY=${torledorFirmModel.smsSndKey}")

    // Joining with § puts the whole list into the single frsk entry, shaped like
    // AGEN=a§NCTR=b§…§SMSSNDKEY=p.
    val model_signature = signature.joinToString(separator = "§")
    // Holds twenty-one key=value entries in a fixed order. frd0, frsk and frdk0 are computed here,
    // and the other eighteen copy TorledorFirmDataModel fields as they are.
    val firmList: MutableList<String?> = mutableListOf()
    firmList.add("fosp=${torledorFirmDataModel.fosp}")
    firmList.add("fpht=${torledorFirmDataModel.fpht}")
    firmList.add("fka=${torledorFirmDataModel.fka}")
    firmList.add("fpst=${torledorFirmDataModel.fpst}")
    firmList.add("fkp=${torledorFirmDataModel.fkp}")
    firmList.add("fosm=${torledorFirmDataModel.fosm}")
    firmList.add("fofp=${torledorFirmDataModel.fofp}")
    firmList.add("frd0=${xmlb64}")
    firmList.add("frdc=${torledorFirmDataModel.frdc}")
    firmList.add("frdt0=${torledorFirmDataModel.frdt0}")
    firmList.add("fasa=${torledorFirmDataModel.fasa}")
    firmList.add("fadac=${torledorFirmDataModel.fadac}")
    firmList.add("fosms=${torledorFirmDataModel.fosms}")
    firmList.add("fkc=${torledorFirmDataModel.fkc}")
    firmList.add("fama=${torledorFirmDataModel.fama}")
    firmList.add("frsk=${model_signature}")
    firmList.add("frdk0=${filePrefixNctr0}")
    firmList.add("fosc=${torledorFirmDataModel.fosc}")
    firmList.add("fasaf=${torledorFirmDataModel.fasaf}")
    firmList.add("foss=${torledorFirmDataModel.foss}")
    firmList.add("fpct=${torledorFirmDataModel.fpct}")
    // Logs the raw XML, not the Base64 form, and only when the XMLFIRMA tag is enabled at DEBUG
    // level.
    if (Log.isLoggable("XMLFIRMA", Log.DEBUG)) Log.d("XMLFIRMA", frd0)
    // The result reads fosp=…&fpht=…&…&fpct=…, in the order the entries were added.
    val data = firmList.joinToString("&")
    // successUrl and failedUrl reuse the fasa and fasaf values that are also sent inside data, and
    // contract repeats nctr.
    return TorledorUrlDataFirmModel().apply {
        url = torledorFirmModel.url
        this.data = data
        successUrl = torledorFirmDataModel.fasa
        failedUrl = torledorFirmDataModel.fasaf
        contract = torledorFirmModel.nctr
    }
}
/**
 * Builds the same request data from a TorledorProcessoModel, for the private-person template only.
 * Personal data, consents and IBAN come from process.detailData. The pay-per-use test compares
 * subTitle with "payperUse", TPD_MODALITA is the uppercased subTitle, and TPD_FLAG_VES is S. With
 * a null process every process-derived field is empty, and the flags take the single-device
 * branch.
 */
fun mapTorledorFirmDataModelToDataString(
    torledorFirmDataModel: TorledorFirmDataModel,
    torledorFirmModel: TorledorFirmModel,
    process: TorledorProcessoModel?= null,
    totalPrice: String? = null
): TorledorUrlDataFirmModel {
    // Every read goes through the nullable process, so each value can be null independently of the
    // others.
    val selectedOffer = process?.detailData?.offersData?.selectedOffer
    val userData = process?.detailData?.userData
    val deviceData = process?.detailData?.deviceData
    val listaConsensiAnagrafica = process?.detailData?.summaryData?.listaConsensiAnagrafica
    var questionario = ""
    val spedizionedevice = process?.detailData?.deviceData?.shippingAddress
    // Example: Via Roma, 3, Milano, MI, Italia gives "Via Roma, 3 - Milano (MI)- Italia". With no
    // civic it gives "Via Roma - Milano (MI)- Italia" with a single space, and with no address it
    // gives empty text.
    val shippingAddress = when {
        spedizionedevice?.address == null  -> ""
        spedizionedevice?.civic == null -> (spedizionedevice?.address ?: "")+" - "+(spedizionedevice?.city ?: "")+" ("+(spedizionedevice?.province ?: "")+")- "+(spedizionedevice?.state ?: "")
        else -> (spedizionedevice?.address ?: "")+", "+(spedizionedevice?.civic ?: "")+" - "+(spedizionedevice?.city ?: "")+" ("+(spedizionedevice?.province ?: "")+")- "+(spedizionedevice?.state ?: "")
    }
    val domandeList = ArrayList<String>()
    // Exactly one of these four flags ends up S: the subTitle test picks the PPU pair or the AB
    // pair, and more than one identified device picks the plus member.
    var flagAbb: String
    var flagAbPlus : String
    var flagPpu : String
    var flagPpUPlus : String
    // The match is exact and case-sensitive. Example: subTitle "payperUse" with 1 device gives
    // flagPpu S. Any other value with 2 devices gives flagAbPlus S. A null device list counts as
    // 0.
    if(selectedOffer?.subTitle == "payperUse"){
        if((deviceData?.identifyDeviceList?.size ?: 0) > 1){
            flagAbb = "N"
            flagAbPlus = "N"
            flagPpu = "N"
            flagPpUPlus = "S"
        }else{
            flagAbb = "N"
            flagAbPlus = "N"
            flagPpu = "S"
            flagPpUPlus = "N"
        }

    }else{
        if((deviceData?.identifyDeviceList?.size ?: 0) > 1){
            flagAbb = "N"
            flagAbPlus = "S"
            flagPpu = "N"
            flagPpUPlus = "N"
        }else{
            flagAbb = "S"
            flagAbPlus = "N"
            flagPpu = "N"
            flagPpUPlus = "N"
        }
    }

    if(domandeList.isNotEmpty()){
        process?.detailData?.offersData?.survey?.let {
            process?.detailData?.offersData?.survey?.sezioneA?.domande

            questionario = """<field name="TPD_FL_DANNI_BAG">N</field><field name="TPD_FL_SPESE_RECU_PUNTI">N</field><field name="TPD_FL_PULIZIA_SERB">N</field>""" +
                    """<field name="TPD_FL_CATENE">N</field><field name="TPD_FL_RIPRIST_DOTAZ">N</field><field name="TPD_FL_FAUNA">N</field><field name="TPD_FL_SPESE_VET">N</field>""" +
                    """ <field name="TPD_FL_SEQUESTRO">N</field><field name="TPD_FL_MAX_SOMME">N</field><field name="TPD_FL_LIMITI_TERR">N</field>"""

        }
    }
    // Uses the same field set and placeholder mechanism as the post-sale private template. The
    // street is uppercased but the civic number after it is not. TPD_IBAN reads
    // ibanData.privateIban, and TPD_DT_SOTTOSCR is the current time minus SequenceHolder.sequence,
    // formatted dd/MM/yyyy.
    val frd0= ("""<?xml version="1.0" encoding="UTF-8"?><form_job><form_section><form name="TLP_ADESIONE" action="0"></form>""" +
                                        """<field name="TPD_TIPO_CLIENTE">TPD_TIPO_CLIENTE_PLACEHOLDER</field>""" +
                                        """<field name="TPD_NOME_SERVIZIO">TPD_NOME_SERVIZIO_PLACEHOLDER</field>""" +
                                        """<field name="TPD_NOME">TPD_NOME_PLACEHOLDER</field>""" +
                                        """<field name="TPD_CODFIS">TPD_CODFIS_PLACEHOLDER</field>""" +
                                        """<field name="TPD_INDIRIZZO">TPD_INDIRIZZO_PLACEHOLDER</field>""" +
                                        """<field name="TPD_CITTA">TPD_CITTA_PLACEHOLDER</field>""" +
                                        """<field name="TPD_PROV">TPD_PROV_PLACEHOLDER</field>""" +
                                        """<field name="TPD_CAP">TPD_CAP_PLACEHOLDER</field>""" +
                                        """<field name="TPD_STATO">TPD_STATO_PLACEHOLDER</field>""" +
                                        """<field name="TPD_TEL">TPD_TEL_PLACEHOLDER</field>""" +
                                        """<field name="TPD_MAIL">TPD_MAIL_PLACEHOLDER</field>""" +
                                        """<field name="TPD_SPED_DEVICE">TPD_SPED_DEVICE_PLACEHOLDER</field>""" +
                                        """<field name="TPD_MODALITA">TPD_MODALITA_PLACEHOLDER</field>""" +
                                        """<field name="TPD_FL_ABB">TPD_FL_ABB_PLACEHOLDER</field>""" +
                                        """<field name="TPD_FL_AB_PLUS">TPD_FL_AB_PLUS_PLACEHOLDER</field>""" +
                                        """<field name="TPD_FL_PPU">TPD_FL_PPU_PLACEHOLDER</field>""" +
                                        """<field name="TPD_FL_PPU_PLUS">TPD_FL_PPU_PLUS_PLACEHOLDER</field>""" +
                                        """<field name="TPD_COD_CONTRA">TPD_COD_CONTRA_PLACEHOLDER</field>""" +
                                        """<field name="TPD_DISPOSITIVO1">TPD_DISPOSITIVO1_PLACEHOLDER</field>""" +
                                        """<field name="TPD_TARGA1">TPD_TARGA1_PLACEHOLDER</field>""" +
                                        """<field name="TPD_TARGA2">TPD_TARGA2_PLACEHOLDER</field>""" +
                                        """<field name="TPD_FL_GAR_PRM">TPD_FL_GAR_PRM_PLACEHOLDER</field>""" +
                                        """TPD_QUESTIONARIO_ADEGUATEZZA_PLACEHOLDER""" +
                                        """<field name="TPD_IBAN">TPD_IBAN_PLACEHOLDER</field>""" +
                                        """<field name="TPD_CONSENSO_1">TPD_CONSENSO_1_PLACEHOLDER</field>""" +
                                        """<field name="TPD_CONSENSO_2">TPD_CONSENSO_2_PLACEHOLDER</field>""" +
                                        """<field name="TPD_CONSENSO_3">TPD_CONSENSO_3_PLACEHOLDER</field>""" +
                                        """<field name="TPD_CONSENSO_4">TPD_CONSENSO_4_PLACEHOLDER</field>""" +
                                        """<field name="TPD_DT_SOTTOSCR">TPD_DT_SOTTOSCR_PLACEHOLDER</field>""" +
                                        """<field name="TPD_FLAG_VES">TPD_FLAG_VES_PLACEHOLDER</field>""" +
                                        """</form_section></form_job>""").replace("TPD_TIPO_CLIENTE_PLACEHOLDER", "P").replace("TPD_NOME_SERVIZIO_PLACEHOLDER", "Mezzi Leggeri Persone fisiche consumatori").replace(
            "TPD_NOME_PLACEHOLDER", ((torledorFirmModel.nominativo) ?: "").uppercase()).replace(
            "TPD_CODFIS_PLACEHOLDER",((torledorFirmModel.codFis) ?: "").uppercase()).replace(
            "TPD_INDIRIZZO_PLACEHOLDER", ((userData?.residentialAddress?.address) ?: "").uppercase() + " " + ((userData?.residentialAddress?.civic) ?: "") ).replace(
            "TPD_CITTA_PLACEHOLDER",((userData?.residentialAddress?.city) ?: "").uppercase()).replace(
            "TPD_PROV_PLACEHOLDER", ((userData?.residentialAddress?.province) ?: "").uppercase()).replace(
            "TPD_CAP_PLACEHOLDER",((userData?.residentialAddress?.cap) ?: "").uppercase()).replace(
            "TPD_STATO_PLACEHOLDER", ((userData?.residentialAddress?.state) ?: "").uppercase()).replace(
            "TPD_TEL_PLACEHOLDER", ((userData?.phoneNumber) ?: "").uppercase()).replace(
            "TPD_MAIL_PLACEHOLDER", ((userData?.mail) ?: "").uppercase()).replace(
            "TPD_SPED_DEVICE_PLACEHOLDER", shippingAddress).replace(
            "TPD_MODALITA_PLACEHOLDER", (selectedOffer?.subTitle?: "").uppercase()).replace(
            "TPD_COD_CONTRA_PLACEHOLDER", (torledorFirmModel.nctr ?: "")).replace(
            "TPD_DISPOSITIVO1_PLACEHOLDER", (deviceData?.identifyDeviceList?.getOrNull(0)?.id ?: "")).replace(
            "TPD_TARGA1_PLACEHOLDER", ((deviceData?.identifyDeviceList?.getOrNull(0)?.platesList?.getOrNull(0)?.numberVehicle?: "").uppercase())).replace(
            "TPD_TARGA2_PLACEHOLDER", ((deviceData?.identifyDeviceList?.getOrNull(1)?.platesList?.getOrNull(0)?.numberVehicle?: "").uppercase())).replace(
            "TPD_FL_ABB_PLACEHOLDER",   flagAbb).replace(
            "TPD_FL_AB_PLUS_PLACEHOLDER", flagAbPlus).replace(
            "TPD_FL_PPU_PLACEHOLDER", flagPpu).replace(
            "TPD_FL_PPU_PLUS_PLACEHOLDER", flagPpUPlus).replace(
            "TPD_FL_GAR_PRM_PLACEHOLDER",   if (domandeList.isNotEmpty()) "S" else "N").replace(
            "TPD_IBAN_PLACEHOLDER",  process?.detailData?.ibanData?.privateIban ?: "").replace(
            "TPD_DT_SOTTOSCR_PLACEHOLDER", DateUtils.format(System.currentTimeMillis() - SequenceHolder.sequence, "dd/MM/yyyy")).replace(
            "TPD_CONSENSO_1_PLACEHOLDER",if (listaConsensiAnagrafica?.getOrNull(0)?.valore?: false) "S" else "N" ).replace(
            "TPD_CONSENSO_2_PLACEHOLDER", if (listaConsensiAnagrafica?.getOrNull(1)?.valore?: false) "S" else "N" ).replace(
            "TPD_CONSENSO_3_PLACEHOLDER", if (listaConsensiAnagrafica?.getOrNull(2)?.valore?: false) "S" else "N" ).replace(
            "TPD_CONSENSO_4_PLACEHOLDER", if (listaConsensiAnagrafica?.getOrNull(3)?.valore?: false) "S" else "N" ).replace(
            "TPD_QUESTIONARIO_ADEGUATEZZA_PLACEHOLDER", questionario ).replace(
            "TPD_FLAG_VES_PLACEHOLDER", "S")
        // The template holds no '&', so each one is a value's, escaped for the XML.
        .replace("&", "&amp;")
    // Logged here, before encoding, only when the XMLFIRMA tag allows DEBUG.
    if (Log.isLoggable("XMLFIRMA", Log.DEBUG)) Log.d("XMLFIRMA", frd0)
    // UTF-8 bytes, which match the encoding named in the XML declaration, are encoded with the
    // URL-safe Base64 alphabet.
    val frd0bytes = frd0.toByteArray()
    var xmlb64 = Base64.encodeToString(frd0bytes, Base64.URL_SAFE)
    val filePrefix = "NCTR="
    // frdk0 is NCTR= followed by the contract number, and a null nctr appears as the text null.
    val filePrefixNctr0 = filePrefix + torledorFirmModel.nctr
    // Holds the same sixteen NAME=value entries in the same order as in the post-sale path; a null
    // field prints as the text null.
    var signature = mutableListOf<String>()
    signature.add("AGEN=${torledorFirmModel.agen}")
    signature.add("NCTR=${torledorFirmModel.nctr}")
    signature.add("IDPROC=${torledorFirmModel.idProc}")
    signature.add("TIPOP=${torledorFirmModel.tipop}")
    signature.add("DATARIF=${DateUtils.formatDate(torledorFirmModel.dataRif)}")
    signature.add("NTRG=${torledorFirmModel.ntrg}")
    signature.add("CODFIS=${torledorFirmModel.codFis}")
    signature.add("TIPOPERSONA=${torledorFirmModel.tipoPersona}")
    signature.add("NOMINATIVO=${torledorFirmModel.nominativo}")
    signature.add("EMAIL=${torledorFirmModel.email}")
    signature.add("CELL=${torledorFirmModel.cell}")
    signature.add("CANALE=${torledorFirmModel.canale}")
    signature.add("IDPRODOTTO=${torledorFirmModel.idProdotto}")
    signature.add("SOC=${torledorFirmModel.soc}")
    signature.add("UPLDSYS=${torledorFirmModel.upldSys}")
    signature.add("SMSSNDKEY=${torledorFirmModel.smsSndKey}")

    // Joining with § puts the whole list into the single frsk entry.
    val model_signature = signature.joinToString(separator = "§")
    // Holds twenty-one entries in a fixed order, and only frd0, frsk and frdk0 are computed in
    // this function.
    var firmList: MutableList<String?> = mutableListOf()
    firmList.add("fosp=${torledorFirmDataModel.fosp}")
    firmList.add("fpht=${torledorFirmDataModel.fpht}")
    firmList.add("fka=${torledorFirmDataModel.fka}")
    firmList.add("fpst=${torledorFirmDataModel.fpst}")
    firmList.add("fkp=${torledorFirmDataModel.fkp}")
    firmList.add("fosm=${torledorFirmDataModel.fosm}")
    firmList.add("fofp=${torledorFirmDataModel.fofp}")
    firmList.add("frd0=${xmlb64}")
    firmList.add("frdc=${torledorFirmDataModel.frdc}")
    firmList.add("frdt0=${torledorFirmDataModel.frdt0}")
    firmList.add("fasa=${torledorFirmDataModel.fasa}")
    firmList.add("fadac=${torledorFirmDataModel.fadac}")
    firmList.add("fosms=${torledorFirmDataModel.fosms}")
    firmList.add("fkc=${torledorFirmDataModel.fkc}")
    firmList.add("fama=${torledorFirmDataModel.fama}")
    firmList.add("frsk=${model_signature}")
    firmList.add("frdk0=${filePrefixNctr0}")
    firmList.add("fosc=${torledorFirmDataModel.fosc}")
    firmList.add("fasaf=${torledorFirmDataModel.fasaf}")
    firmList.add("foss=${torledorFirmDataModel.foss}")
    firmList.add("fpct=${torledorFirmDataModel.fpct}")

    // Produces fosp=…&…&fpct=… in insertion order.
    val data = firmList.joinToString(separator = "&")
    // The success and failure addresses repeat fasa and fasaf from data, and contract repeats
    // nctr.
    return TorledorUrlDataFirmModel().apply {
        url = torledorFirmModel.url
        this.data = data
        successUrl = torledorFirmDataModel.fasa
        failedUrl = torledorFirmDataModel.fasaf
        contract = torledorFirmModel.nctr
    }
}
