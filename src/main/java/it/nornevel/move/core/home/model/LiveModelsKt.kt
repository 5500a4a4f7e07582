@file:JvmName("LiveModelsKt")

package it.nornevel.move.core.home.model

import io.reactivex.rxjava3.functions.Function
import it.nornevel.move.core.parking.model.RefuelingItemV2

/**
 * Wraps each refueling in order, one to one; an empty list maps to an empty list.
 */
fun mapRefuelingActiveService(): Function<List<RefuelingItemV2>, List<LiveItemRefueling>> =
        Function { refuelings -> refuelings.map { LiveItemRefueling(it) } }
