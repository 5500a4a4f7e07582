package app.core2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import functions.TransformFunction2
import functions.TransformFunction4

/** Replaces the held value with [block]'s copy of it (nothing happens while no value is held). */
fun <T> MutableLiveData<T>.update(block: T.() -> T) {
    val current = value ?: return
    value = current.block()
}

/** The fiscal code's name letters (characters 3 to 5) are the ones [name] gives. */
fun String.matchesFirstName(name: String): Boolean = FiscalCodeUtils.matchesFirstName(this, name)

/** The fiscal code's first three letters are the ones [surname] gives. */
fun String.matchesSurname(surname: String): Boolean = FiscalCodeUtils.matchesSurname(this, surname)

/**
 * A value made from this source and [other], computed again whenever either changes: each source
 * feeds the mediator through MediatorTransformObserver2, its changed value in its own place.
 */
fun <A, B, R> LiveData<A>.combineWith(other: LiveData<B>, combine: (A?, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    val transform = TransformFunction2<A?, B?, R> { a, b -> combine(a, b) }
    result.addSource(this, MediatorTransformObserver2(result, transform, other, 0))
    result.addSource(other, MediatorTransformObserver2(result, transform, this, 1))
    return result
}

/** The same with three other sources (MediatorTransformObserver3). */
fun <A, B, C, D, R> LiveData<A>.combineWith(
    second: LiveData<B>,
    third: LiveData<C>,
    fourth: LiveData<D>,
    combine: (A?, B?, C?, D?) -> R,
): LiveData<R> {
    val result = MediatorLiveData<R>()
    val transform = TransformFunction4<A?, B?, C?, D?, R> { a, b, c, d -> combine(a, b, c, d) }
    result.addSource(this, MediatorTransformObserver3(result, transform, second, third, fourth, 0))
    result.addSource(second, MediatorTransformObserver3(result, transform, this, third, fourth, 1))
    result.addSource(third, MediatorTransformObserver3(result, transform, this, second, fourth, 2))
    result.addSource(fourth, MediatorTransformObserver3(result, transform, this, second, third, 3))
    return result
}
