/*
 * Fetches contact details and passes the single RecapitiResponse, together with the root User, to
 * RecapitiUserMapper.mapToUser, which writes the contacts onto the user.
 */
package app.user.facets

import com.EldaZa.us.core.network.adapter.user.User
import com.EldaZa.us.core.network.model.RecapitiResponse
import com.EldaZa.us.core.network.model.UserContextResponse
import context.FacetContext
import mapper.RecapitiUserMapper
import io.reactivex.Single
/**
 * Handler per recapiti (RecapitiResponse)
 *
 * Mapping:
 * - Relazione 1:1
 * - Mappatura a User tramite RecapitiUserMapper
 */
class RecapitiFacetHandler(context: FacetContext) :
    BaseFacetHandler<UserContextResponse>(context) {

    /**
     * No subscribeOn is applied, so the query runs on whatever scheduler the Single from
     * context.getRecapiti() already uses.
     */
    override fun createQueries(): Array<Single<out UserContextResponse>> {
        return arrayOf(
            context.getRecapiti()
        )
    }

    override fun selectResponses(results: Array<out UserContextResponse>): Array<out UserContextResponse> {
        return results.filterIsInstance<RecapitiResponse>().toTypedArray()
    }

    override fun handleResults(root: Any, responses: Array<out UserContextResponse>) {
        val user = root as User
        // The array cast holds because selectResponses keeps only RecapitiResponse; an empty array
        // makes [0] throw.
        val response = (responses as Array<RecapitiResponse>)[0]
        RecapitiUserMapper.mapToUser(response, user)
    }
}
