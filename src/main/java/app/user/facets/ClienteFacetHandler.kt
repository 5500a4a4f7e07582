/*
 * Fetches the client record on ProviderHolders.e2Provider and copies two of its identifiers into a
 * new User.ContactInfo set on the root User.
 */
package app.user.facets

import com.EldaZa.us.core.network.adapter.user.User
import com.EldaZa.us.core.network.model.ClienteResponse
import com.EldaZa.us.core.network.model.UserContextResponse
import context.FacetContext
import di.providers.ProviderHolders
import io.reactivex.Single
/**
 * Handler per risultati Cliente (ClienteResponse)
 *
 * Mapping:
 * - Relazione 1:1
 * - Mappatura a ContactInfo
 */
class ClienteFacetHandler(context: FacetContext) :
    BaseFacetHandler<UserContextResponse>(context) {

    override fun createQueries(): Array<Single<out UserContextResponse>> {
        return arrayOf(
            context.getCliente()
                .subscribeOn(ProviderHolders.e2Provider)
        )
    }

    override fun selectResponses(results: Array<out UserContextResponse>): Array<out UserContextResponse> {
        // Only ClienteResponse results survive, which is the element type the cast in
        // handleResults expects.
        return results.filterIsInstance<ClienteResponse>().toTypedArray()
    }

    override fun handleResults(root: Any, responses: Array<out UserContextResponse>) {
        val user = root as User
        // An empty array makes the [0] access throw, so the client query must have returned a
        // result.
        val response = (responses as Array<ClienteResponse>)[0]
        val userContact = User.ContactInfo()


        userContact.firstValue = response.partyIdCliente
        userContact.secondValue = response.cfPiva
        response.nominativo
        response.dataPreattivazione


        // The new ContactInfo replaces any contactInfo the user already held.
        user.contactInfo = userContact
    }
}
