/*
 * Supplies one agency query to the base handler, keeps only AgenzieResponse results and walks each
 * agency entry of the first one, creating a fresh User.PlaceholderParcel per agency and a
 * User.Policy per branch contact. handleResults reads index 0 as an AgenzieResponse, the only type
 * selectResponses lets through, so the two overrides must keep agreeing on that type.
 */
package app.user.facets

import app.mapping.ResultMapper
import com.EldaZa.us.core.network.adapter.user.User
import com.EldaZa.us.core.network.model.AgenzieResponse
import com.EldaZa.us.core.network.model.UserContextResponse
import context.FacetContext
import di.providers.ProviderHolders
import io.reactivex.Single
/**
 * Handler per risultati Agenzie (AgenzieResponse)
 *
 * Mapping:
 * - Metadati agenzia (compagnia, comparto, famigliaId)
 * - Indirizzo agenzia (tipo, indirizzo, citta, cap, provincia)
 * - Recapiti agenzia
 */
class AgenzieFacetHandler(context: FacetContext) :
    BaseFacetHandler<UserContextResponse>(context) {

    /**
     * A single query whose result passes through ResultMapper.AGENCIES_WITH_ADDRESS before it
     * reaches selectResponses. Subscription runs on ProviderHolders.e2Provider.
     */
    override fun createQueries(): Array<Single<out UserContextResponse>> {
        return arrayOf(
            context.getAgenzie()
                .map(ResultMapper.AGENCIES_WITH_ADDRESS).cast(AgenzieResponse::class.java)
                .subscribeOn(ProviderHolders.e2Provider),
        )
    }

    /**
     * filterIsInstance drops every result of another type, so if the query produced any other
     * subtype the returned array is empty.
     */
    override fun selectResponses(results: Array<out UserContextResponse>): Array<out UserContextResponse> {
        return results.filterIsInstance<AgenzieResponse>().toTypedArray()
    }

    override fun handleResults(root: Any, responses: Array<out UserContextResponse>) {
        // toTypedArray on the filtered List<AgenzieResponse> creates an AgenzieResponse array at
        // runtime, which is what lets this cast succeed; an empty array makes the [0] access throw
        // ArrayIndexOutOfBoundsException.
        val response = (responses as Array<AgenzieResponse>)[0]
        val mappedAgencies = mutableListOf<User.PlaceholderParcel>()
        // A null agenzie list is treated as empty, so the loop body runs zero times.
        val agencyItems = response.agenzie ?: emptyList()
        val iterator = agencyItems.iterator()
        while (iterator.hasNext()) {
            val agencyEntry = iterator.next()
            // A new parcel per entry means no two agencies share an object.
            val mapped = User.PlaceholderParcel()
            mapped.apply {
                // Metadati agenzia
                agencyEntry.compagnia
                agencyEntry.comparto
                agencyEntry.exdivisione
                agencyEntry.famigliaId
                agencyEntry.indirizzo?.tipoIndirizzo
                agencyEntry.tipo
                agencyEntry.codice
                agencyEntry.descrizione
                agencyEntry.indirizzo?.indirizzo
                agencyEntry.indirizzo?.citta
                agencyEntry.indirizzo?.cap
                agencyEntry.indirizzo?.provincia
                agencyEntry.indirizzo?.nome
                agencyEntry.indirizzo?.gestione
                agencyEntry.indirizzo?.orariApertura
                agencyEntry.indirizzo?.latitudine
                agencyEntry.indirizzo?.longitudine

                val coverageEntries = mutableListOf<User.Policy>()
                // A null recapitiAgenzia list yields no Policy objects for this agency.
                val branchEntries = agencyEntry.recapitiAgenzia ?: emptyList()
                branchEntries.forEach { branch ->
                    User.Policy().apply {
                        agencyEntry.descrizione
                        agencyEntry.codice
                        // The contact value itself becomes the policy title.
                        title = branch.valore
                        branch.funzione?.toInt()
                        // A null tipo gives sequence 0; any other value gives whatever its toInt()
                        // returns.
                        sequence = branch.tipo?.toInt() ?: 0
                    }.also(coverageEntries::add)
                }
            }
            mappedAgencies.add(mapped)
        }
    }
}
