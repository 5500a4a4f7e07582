package app.core2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/** Replaces the held value with [block]'s copy of it (nothing happens while no value is held). */
fun <T> MutableLiveData<T>.update(block: T.() -> T) {
    val current = value ?: return
    value = current.block()
}

/** The fiscal code's name letters (characters 3 to 5) are the ones [name] gives. */
fun String.matchesFirstName(name: String): Boolean = FiscalCodeUtils.matchesFirstName(this, name)

/** The fiscal code's first three letters are the ones [surname] gives. */
fun String.matchesSurname(surname: String): Boolean = FiscalCodeUtils.matchesSurname(this, surname)

/** A value made from this source and [other], computed again whenever either changes. */
fun <A, B, R> LiveData<A>.combineWith(other: LiveData<B>, combine: (A?, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    val update = { result.value = combine(value, other.value) }
    result.addSource(this) { update() }
    result.addSource(other) { update() }
    return result
}

/** The same with three other sources. */
fun <A, B, C, D, R> LiveData<A>.combineWith(
    second: LiveData<B>,
    third: LiveData<C>,
    fourth: LiveData<D>,
    combine: (A?, B?, C?, D?) -> R,
): LiveData<R> {
    val result = MediatorLiveData<R>()
    val update = { result.value = combine(value, second.value, third.value, fourth.value) }
    result.addSource(this) { update() }
    result.addSource(second) { update() }
    result.addSource(third) { update() }
    result.addSource(fourth) { update() }
    return result
}
