package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcelable
import bb.q_2
import kotlinx.parcelize.Parcelize

/**
 * Unlike the sibling models these properties are var, so instances can be changed after parsing;
 * idImmagine stays null when absent.
 */
@Parcelize
data class TorledorPaginaProdottoVantaggiResponse(
        @q_2(name = "titolo")      var titolo : String? = null,
        @q_2(name = "descrizione") var descrizione : String? = null,
        @q_2(name = "idImmagine")  var idImmagine : Int? = null
) : Parcelable
