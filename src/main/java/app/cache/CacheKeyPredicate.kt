package app.cache

import app.model.CacheKey
import app.model.CallableMemberKind
import app.util.computeKey
import kotlin.jvm.internal.Lambda

/**
 * Matches any argument, since only the captured key is checked against CacheRegistry.
 */
class CacheKeyPredicate(private val key: CacheKey) : Lambda<Boolean>(1), (CallableMemberKind) -> Boolean {
    override fun invoke(it: CallableMemberKind): Boolean {
        // The input is ignored; the result depends only on the registry holding the computed key.
        return CacheRegistry.entries.containsKey(key.computeKey())
    }
}
