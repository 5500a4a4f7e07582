/*
 * Builds an RxJava Function that turns each RefuelingItemV2 into a LiveItemRefueling, in list
 * order. An empty list gives an empty list.
 */
@file:JvmName("LiveModelsKt")

package it.nornevel.move.core.home.model

import it.nornevel.move.core.parking.model.RefuelingItemV2
import io.reactivex.functions.Function

/**
 * Six fields are copied positionally into the LiveItemRefueling constructor, so their order must
 * match its parameters.
 */
fun mapRefuelingActiveService(): Function<List<RefuelingItemV2>, List<LiveItemRefueling>> =
        Function { refuelings ->
            refuelings.map { LiveItemRefueling(it.idDistributore, it.idRifornitore, it.token, it.prezzoPerUnita, it.providerId, it.stato) }
        }
