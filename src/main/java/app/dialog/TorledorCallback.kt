/*
 * Combines three Rx callbacks in one object that implements both Function and Consumer; the
 * constructor fixes which callback it is and what the untyped fields hold. apply serves kinds 0
 * and 1 and ignores its input. accept serves kind 2: it stores the received product on the offers
 * view model, then either processes the offers or publishes an edited copy of the matching pocket.
 */
package app.dialog

import android.content.Context
import app.user.UserRepository
import it.nornevel.move.core.torledor.model.TorledorProdottoModel
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVActualOffersProcessModel
import it.nornevel.move.core.torledorPostVendita.model.mapScontiPVModelToScontiModel
import app.account.CredentialsStorage
import torledor.offers.TorledorOffersViewModel2
import app.resource.ResourceManager
import ui.ContextTask
import ui.EmailTask
import ui.TaskExecutor
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Behaviour depends on the constructor used: kind 0 builds a login step, kind 1 saves credentials
 * and reloads the user, kind 2 handles the product result in accept. target, argument4 and argument5
 * are cast back to the types each constructor stored.
 */
class TorledorCallback : Function<Any?, Any?>, Consumer<Any?> {

    /**
     * apply's else branch reads target as a Context, so it fits kind 1 only, and accept reads kind
     * 2's fields.
     */
    private val kind: Int
    private val target: Any
    /**
     * For kind 0 this is passed on to SaveCredentialsCallable. For kind 1 it chooses between
     * save-and-email and the context task, and for kind 2 between offer processing and pocket
     * selection.
     */
    private val isStandard: Boolean
    private val argument4: Any
    private val argument5: Any

    constructor(
        isStandard: Boolean,
        viewModel: LoginViewModel,
        username: String,
        password: String
    ) {
        this.kind = 0
        this.isStandard = isStandard
        this.target = viewModel
        this.argument4 = username
        this.argument5 = password
    }

    constructor(isStandard: Boolean, context: Context, email: String, oldPassword: String) {
        this.kind = 1
        this.isStandard = isStandard
        this.target = context
        this.argument4 = email
        this.argument5 = oldPassword
    }

    constructor(
        viewModel: TorledorOffersViewModel2,
        isStandard: Boolean,
        actualOffers: TelepedaggiPVActualOffersProcessModel,
        resourceManager: ResourceManager
    ) {
        this.kind = 2
        this.target = viewModel
        this.isStandard = isStandard
        this.argument4 = actualOffers
        this.argument5 = resourceManager
    }

    override fun apply(obj: Any): Any? = when (kind) {
        0 -> {
            val viewModel = target as LoginViewModel
            // fromCallable defers SaveCredentialsCallable until the Single is subscribed.
            Single.fromCallable(SaveCredentialsCallable(isStandard, viewModel, argument4 as String, argument5 as String))
        }
        else -> {
            val context = target as Context
            val email = argument4 as String
            val oldPassword = argument5 as String
            // The credentials are saved at once while apply runs, not on subscription; the value
            // passed to delaySubscription is what TaskExecutor.execute returns.
            val completable = if (isStandard) {
                CredentialsStorage.getInstance(context).saveCredentials(email, oldPassword)
                TaskExecutor.execute(EmailTask(context, email))
            } else {
                TaskExecutor.execute(ContextTask(context))
            }
            // ricarica i dati dopo il completamento dell'operazione
            UserRepository.loadUser(false, false, false).delaySubscription(completable)
        }
    }

    override fun accept(obj: Any?) {
        val viewModel = target as TorledorOffersViewModel2
        val actualOffers = argument4 as TelepedaggiPVActualOffersProcessModel
        val resourceManager = argument5 as ResourceManager
        val torledorProdottoModel = obj as TorledorProdottoModel?
        viewModel.torledorProdottoModel = torledorProdottoModel
        if (isStandard) {
            viewModel.processActualOffers(actualOffers)
        } else {
            // Picks the first pocket whose non-null id equals pocketId. With pocketId "A" and ids
            // null, "B", "A", the third is chosen; a null id never matches.
            val torledorPocketModel =
                torledorProdottoModel?.torledorProdottoPocketList?.firstOrNull {
                    it.id != null && it.id == actualOffers.pocketId
                }
            if (torledorPocketModel != null) {
                // primo servizio aggiuntivo di tipo DISP non automatico
                viewModel.dispService =
                    torledorPocketModel.additionalSeriviceList?.firstOrNull { torledorServiziAggiuntiviModel ->
                        torledorServiziAggiuntiviModel.tipology?.endsWith("DISP") == true &&
                                torledorServiziAggiuntiviModel.automatico != true
                    }
                // The copy is what gets edited, so the pocket in torledorProdottoModel keeps
                // its original discounts, policies and services.
                val torledorProdottoPocketModel = torledorPocketModel.copy()
                torledorProdottoPocketModel.scontiModel = mapScontiPVModelToScontiModel(
                    actualOffers.scontiModelPV
                )
                torledorProdottoPocketModel.policiesList =
                    actualOffers.policyList
                val arrayList: ArrayList<TorledorServiziAggiuntiviModel>? =
                    viewModel.getAdditionalServices(actualOffers)
                // A null list leaves the copy with the pocket's own services and skips both
                // view-model updates.
                if (arrayList != null) {
                    torledorProdottoPocketModel.additionalSeriviceList =
                        arrayList
                    // Observers receive an empty list first and then the new one, in that order.
                    viewModel.updateAdditionalServices(ArrayList())
                    viewModel.updateAdditionalServices(arrayList)
                }
                // Published last, after dispService and the service lists have been updated.
                viewModel.selectedPocket.value = torledorProdottoPocketModel
            } else {
                // Also reached when the product or its pocket list is null.
                viewModel.productNotFound.value = true
            }
        }
        // Runs after either branch, once the view-model state has been set.
        resourceManager.hideProgress()
    }
}
