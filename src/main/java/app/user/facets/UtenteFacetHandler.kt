/*
 * Fetches the user record on ProviderHolders.e2Provider and writes two of its values, a numeric
 * version and a label, onto the root User.
 */
package app.user.facets

import com.EldaZa.us.core.network.adapter.user.User
import com.EldaZa.us.core.network.model.UserContextResponse
import com.EldaZa.us.core.network.model.UtenteResponse
import context.FacetContext
import di.providers.ProviderHolders
import io.reactivex.Single
/**
 * Handler per risultati Utente (UtenteResponse)
 *
 * Mapping:
 * - Relazione 1:1
 * - Mappatura a User (version, label)
 */
class UtenteFacetHandler(context: FacetContext) :
    BaseFacetHandler<UserContextResponse>(context) {

    override fun createQueries(): Array<Single<out UserContextResponse>> {
        return arrayOf(
            context.getUtente()
                .subscribeOn(ProviderHolders.e2Provider),
        )
    }

    override fun selectResponses(results: Array<out UserContextResponse>): Array<out UserContextResponse> {
        // Only UtenteResponse results pass, matching the cast in handleResults.
        return results.filterIsInstance<UtenteResponse>().toTypedArray()
    }

    override fun handleResults(root: Any, responses: Array<out UserContextResponse>) {
        val currentUser = root as User
        // An empty array makes the [0] access throw, so the user query must have produced a
        // result.
        val response = (responses as Array<UtenteResponse>)[0]
        response.username
        // A null partyId gives version 0; otherwise version is whatever partyId.toInt() returns.
        currentUser.version = response.partyId?.toInt() ?: 0
        response.idQuisque
        response.codiceFiscale
        // label takes the service level as given, including null if the field allows it.
        currentUser.label = response.livelloDiServizio
    }
}
