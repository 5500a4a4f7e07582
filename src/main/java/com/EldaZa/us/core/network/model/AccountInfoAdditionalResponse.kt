package com.EldaZa.us.core.network.model

import bb.q_2

data class AccountInfoAdditionalResponse(
    @q_2(name = "indirizzoResidenza") var indirizzoResidenza: Boolean? = null,
    @q_2(name = "privacy") var privacy: Boolean? = null,
    @q_2(name = "statoAccount") var statoAccount: String? = null,
    @q_2(name = "statoDocumento") var statoDocumento: String? = null,
    @q_2(name = "livelloDiServizio") var livelloDiServizio: String? = null,
    @q_2(name = "tipo") var tipo: String? = null,
    @q_2(name = "compagniaPresente") var compagniaPresente: Boolean? = false,
    @q_2(name = "cambiaRecapitiAbilitato") var cambiaRecapitiAbilitato: Boolean? = false
)
