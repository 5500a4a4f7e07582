@file:JvmName("OutcomeUtils")

package outcomes

/** The value of a kotlin.Result that Java code holds boxed; null when it is a failure. */
fun valueOrNull(outcome: Any?): Any? = if (outcome is Result<*>) outcome.getOrNull() else outcome
