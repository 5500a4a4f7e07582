package app.user.facets

import context.FacetContext
import io.reactivex.Single

/**
 * One section of the user's context: the calls that fetch it (on [context]), which of the answers
 * belong to it, and how they fill in the user.
 */
abstract class BaseFacetHandler<T>(protected val context: FacetContext) {
    abstract fun createQueries(): Array<Single<out T>>

    abstract fun selectResponses(results: Array<out T>): Array<out T>

    abstract fun handleResults(root: Any, responses: Array<out T>)
}
