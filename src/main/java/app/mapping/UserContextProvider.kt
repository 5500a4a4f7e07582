/*
 * Turns a list of requested user sections into one Rx Single that fills in a User. Each section
 * maps to a facet handler that shares one Retrofit-backed service. Each handler's queries are
 * zipped into a SectionResult. All SectionResults are then zipped, and each handler writes its
 * selected responses into the same User object.
 */
package app.mapping

import app.user.facets.AgenzieFacetHandler
import app.user.facets.AnagraficaFacetHandler
import app.user.facets.BaseFacetHandler
import app.user.facets.ClienteFacetHandler
import app.user.facets.PolizzeFacetHandler
import app.user.facets.RecapitiFacetHandler
import app.user.facets.UtenteFacetHandler
import com.EldaZa.us.core.network.adapter.user.User
import com.EldaZa.us.core.network.model.UserContextResponse
import retrofit2.Retrofit
import client.PolicyBuilder
import app.api.ApiConfig
import context.FacetContext
import io.reactivex.Single
import io.reactivex.functions.Function

class UserContextProvider(policySettings: ApiConfig)
    : PolicyBuilder(policySettings) {

    /**
     * Built once from the retrofit instance inherited from PolicyBuilder and passed to every
     * handler that buildSources creates.
     */
    private val userApi: FacetContext =
        retrofit.create(FacetContext::class.java)

    enum class UserSection {
        UTENTE,
        RECAPITI,
        POLIZZE,
        ANAGRAFICA_RECAPITI,
        CLIENTE,
        AGENZIA
    }

    /**
     * Keeps each handler next to the responses of its own queries, so the final zip can hand them
     * back to the handler that asked for them.
     */
    class SectionResult(
        val source: BaseFacetHandler<UserContextResponse>,
        val responses: Array<UserContextResponse>
    )

    /**
     * For example, [UTENTE, POLIZZE] gives two handlers and two inner zips, and the outer zip
     * emits the given user once both have been applied.
     */
    fun buildSources(sections: Array<out UserSection>, user: User): Single<*> {
        val userHandlers = ArrayList<BaseFacetHandler<UserContextResponse>>(sections.size)
        for (section in sections) {
            // Each entry gets a new handler, so a section listed twice runs its queries twice.
            val handler: BaseFacetHandler<UserContextResponse> = when (section) {
                UserSection.UTENTE              -> UtenteFacetHandler(userApi)
                UserSection.RECAPITI            -> RecapitiFacetHandler(userApi)
                UserSection.POLIZZE             -> PolizzeFacetHandler(userApi)
                UserSection.ANAGRAFICA_RECAPITI -> AnagraficaFacetHandler(userApi)
                UserSection.CLIENTE             -> ClienteFacetHandler(userApi)
                UserSection.AGENZIA             -> AgenzieFacetHandler(userApi)
            }
            userHandlers.add(handler)
        }
        /**
         * Zips all of a handler's query Singles through ResultMapper.USER_CONTEXTS, then casts the
         * combined result to a list of responses.
         */
        val sectionResultSingles = userHandlers.map { handler ->
            Single.zip(handler.createQueries().toList(), ResultMapper.USER_CONTEXTS).map { response ->
                SectionResult(handler, (response as List<UserContextResponse>).toTypedArray())
            }
        }
        /**
         * With no sections, the untouched user is emitted at once instead of zipping an empty
         * list.
         */
        if (sectionResultSingles.isEmpty()) return Single.just(user)
        return Single.zip(sectionResultSingles, Function<Array<Any?>, User> { results ->
            // Each section's responses are filtered and merged into the user in array order.
            for (item in results) {
                if (item is SectionResult) {
                    item.source.handleResults(user, item.source.selectResponses(item.responses))
                }
            }
            // The same instance passed in is emitted, after the handlers have changed it.
            user
        })
    }
}
