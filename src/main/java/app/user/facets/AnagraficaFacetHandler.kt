/*
 * Requests personal data and contact details together, both subscribed on
 * ProviderHolders.e2Provider, and merges them into the User passed as root. handleResults needs
 * one AnagraficaResponse and one RecapitiResponse and finds each by type, so their order in the
 * array does not matter. Contacts reach the user through RecapitiUserMapper, addresses become
 * User.PolicyDetails, and personal fields fill a new User.UserProfile that is assigned to
 * user.profile last.
 */
package app.user.facets

import com.EldaZa.us.core.network.adapter.user.User
import com.EldaZa.us.core.network.model.AnagraficaResponse
import com.EldaZa.us.core.network.model.RecapitiResponse
import com.EldaZa.us.core.network.model.UserContextResponse
import context.FacetContext
import di.providers.ProviderHolders
import mapper.RecapitiUserMapper
import io.reactivex.Single
/**
 * Handler per anagrafica + recapiti (AnagraficaResponse, RecapitiResponse)
 *
 * Mapping:
 * - Recapiti -> User (RecapitiUserMapper)
 * - Indirizzi -> PolicyDetails
 * - UserProfile2 anagrafica
 */
class AnagraficaFacetHandler(context: FacetContext) :
    BaseFacetHandler<UserContextResponse>(context) {

    override fun createQueries(): Array<Single<out UserContextResponse>> {
        return arrayOf(
            context.getAnagrafica()
                .subscribeOn(ProviderHolders.e2Provider),
            context.getRecapiti()
                .subscribeOn(ProviderHolders.e2Provider)
        )
    }

    override fun selectResponses(results: Array<out UserContextResponse>): Array<out UserContextResponse> {
        // The element type already is UserContextResponse, so this keeps every result and both
        // responses reach handleResults.
        return results.filterIsInstance<UserContextResponse>().toTypedArray()
    }

    override fun handleResults(root: Any, responses: Array<out UserContextResponse>) {
        val user = root as User
        // If either response is absent, firstOrNull returns null and the cast to a non-null type
        // throws, so both queries must have produced a result.
        val anagraficaResponse = responses.firstOrNull { it is AnagraficaResponse } as AnagraficaResponse
        val recapitiResponse = responses.firstOrNull { it is RecapitiResponse } as RecapitiResponse


        // The profile is built fresh and assigned only at the end, so any earlier user.profile is
        // replaced, not merged.
        val userProfile = User.UserProfile()

        // Recapiti
        RecapitiUserMapper.mapToUser(recapitiResponse, user)

        // Opt-out SMS/Email
        anagraficaResponse.otpOutSms?.let { it }
        anagraficaResponse.optOutEmail?.let { it }

        // Recapiti agenzia
        val agencyPhoneEntries = mutableListOf<User.Policy>()
        // A null recapiti list skips the whole agency-contact block.
        recapitiResponse.recapiti?.let { recapitiList ->
            // Filtra solo origine "2"
            val agencyRecapiti = recapitiList.filter { it.origine?.id == "2" }
            agencyRecapiti.forEach { detail ->
                User.Policy().apply {
                    detail.descrizioneAgenzia
                    detail.chiaveAgenzia
                    title = detail.valore
                    detail.origine?.id?.toInt()
                    // A null tipo gives sequence 0.
                    sequence = detail.tipo?.toInt() ?: 0
                }.also(agencyPhoneEntries::add)
            }
        }

        // Indirizzi -> PolicyDetails
        val addressStates = mutableListOf<User.PolicyDetails>()
        // A null indirizzi list leaves addressStates empty, and that empty list is still assigned
        // to the profile.
        anagraficaResponse.indirizzi?.forEach { address ->
            User.PolicyDetails().apply {
                policyNumber = address.stato
                address.provincia
                productName = address.cap
                status = address.comune
                address.localita
                startDate = address.indirizzo
                address.descAgenzia
                address.chiaveAgenzia
                // premiumCode falls back to 0 when tipoIndirizzo is null.
                premiumCode = address.tipoIndirizzo?.toInt() ?: 0
                address.indirizzoId
            }.also(addressStates::add)
        }
        userProfile.policyDetails = addressStates

        // Anagrafica -> UserProfile2
        anagraficaResponse.let { anagrafica ->
            anagrafica.clienteConvenzionato
            anagrafica.clienteBanca
            userProfile.firstName = anagrafica.privacyCommerciale
            // If nascitaDt is null, Kotlin's Any?.toString() returns the text "null" instead of
            // throwing.
            userProfile.lastName = anagrafica.nascitaDt.toString()
            userProfile.email = anagrafica.sesso
            userProfile.phone = anagrafica.cfPiva
            userProfile.fiscalCode = anagrafica.ragioneSociale
            userProfile.address = anagrafica.nome
            userProfile.city = anagrafica.cognome
            userProfile.zipCode = anagrafica.tipo
            // A null flagAutorizzazioneFea leaves verified false.
            userProfile.verified = anagrafica.flagAutorizzazioneFea ?: false
        }

        user.profile = userProfile
    }
}
