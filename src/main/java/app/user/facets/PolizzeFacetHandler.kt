/*
 * Fetches the policy list on ProviderHolders.e2Provider, keeps only PolizzeResponse results and
 * iterates over the first response's policies, creating one User.Policies object per entry in a
 * local list.
 */
package app.user.facets

import com.EldaZa.us.core.network.adapter.user.User
import com.EldaZa.us.core.network.model.PolizzeResponse
import com.EldaZa.us.core.network.model.UserContextResponse
import context.FacetContext
import di.providers.ProviderHolders
import io.reactivex.Single
/**
 * Handler per risultati Polizze (PolizzeResponse)
 *
 * Mapping:
 * - Dati polizza e veicolo
 */
class PolizzeFacetHandler(context: FacetContext) :
    BaseFacetHandler<UserContextResponse>(context) {

    override fun createQueries(): Array<Single<out UserContextResponse>> {
        return arrayOf(
            context.getPolizze()
                .subscribeOn(ProviderHolders.e2Provider)
        )
    }

    override fun selectResponses(results: Array<out UserContextResponse>): Array<out UserContextResponse> {
        // Other response types are dropped here so the array cast in handleResults matches the
        // runtime element type.
        return results.filterIsInstance<PolizzeResponse>().toTypedArray()
    }

    override fun handleResults(root: Any, responses: Array<out UserContextResponse>) {
        // An empty array makes the [0] access throw ArrayIndexOutOfBoundsException.
        val response = (responses as Array<PolizzeResponse>)[0]
        val mappedPolicies = mutableListOf<User.Policies>()
        // A null polizze list is treated as empty, so no Policies objects are created.
        val policyItems = response.polizze ?: emptyList()
        val iterator = policyItems.iterator()
        while (iterator.hasNext()) {
            val policyEntry = iterator.next()
            // Each policy entry gets its own new Policies instance.
            val mapped = User.Policies()
            mapped.apply {
                policyEntry.comparto?.let { it }
                policyEntry.famigliaId?.let { it }
                policyEntry.dataScadenza?.let { it }

                policyEntry.targaVeicolo
                policyEntry.flagArretrato?.let { it }
                policyEntry.descrizione
                policyEntry.polizza
                policyEntry.ramo
                policyEntry.agenzia
                policyEntry.exdivisione
                policyEntry.compagnia
                policyEntry.comparto?.let { it }
                policyEntry.chiaveContratto
                policyEntry.sistemaContratto
                policyEntry.ruoloContraente
                policyEntry.valoreSegmento
                policyEntry.dataEmissione?.let { it }
                policyEntry.dataValiditaPremio?.let { it }
            }
            mappedPolicies.add(mapped)
        }
    }
}
