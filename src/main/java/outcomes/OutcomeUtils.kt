@file:JvmName("OutcomeUtils")

package outcomes

/** The value of a kotlin.Result that Java code holds boxed; null when it is a failure. */
fun valueOrNull(outcome: Any?): Any? = if (outcome is Result<*>) outcome.getOrNull() else outcome

/** The value as an outcome: a failure (NoSuchElementException) when it is null, else the value itself. */
fun outcomeOf(value: Any?): Any = value ?: Result.failure<Any>(NoSuchElementException())

/** The value of an outcome; a failure throws its error (so a stream ends with it). */
fun valueOrThrow(outcome: Any?): Any? = if (outcome is Result<*>) outcome.getOrThrow() else outcome
