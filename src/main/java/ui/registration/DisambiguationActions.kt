package ui.registration

import app.dialog.NavigableFragment
import app.nav.event.AssistanceNavEventData
import app.nav.event.MandatoryStepList
import app.nav.event.MarkerNavEventData
import app.nav.event.NavigationEvent
import app.origin.Origin
import flow.OriginFlow
import it.nornevel.move.R
import it.nornevel.move.core.missing.mandatory.data.MandatoryDataHost
import timber.log.Timber

/** The disambiguation wall's choices (DetailFragment's buttons). */
enum class AuthenticationDisambiguationEvent {
    AccediAndRegister,
    PrivateFirstRegistration,
    CompanyFirstRegistration,
    FAQ,
}

/**
 * A choice goes to the host's navigator as a navigation event: sign-in, the private or the company
 * registration, or the assistance pages with the frequent questions.
 */
fun NavigableFragment.action(event: AuthenticationDisambiguationEvent) =
    dispatchNavEvent(
        when (event) {
            AuthenticationDisambiguationEvent.AccediAndRegister -> NavigationEvent.AuthActivityLogin(MarkerNavEventData())
            AuthenticationDisambiguationEvent.PrivateFirstRegistration -> NavigationEvent.Registration
            AuthenticationDisambiguationEvent.CompanyFirstRegistration -> NavigationEvent.RegistrationBusinessStep1
            AuthenticationDisambiguationEvent.FAQ -> NavigationEvent.ServizioAssistenza(AssistanceNavEventData(Origin.FROM_LOGIN, null))
        },
    )

/** The registration screens' debug log line. */
internal fun String.log() = Timber.d(this)

/** The wall's title for the service that sent the user to sign in (null: the generic title). */
val OriginFlow.titleRes: Int?
    get() =
        when (this) {
            OriginFlow.TORLEDOR, OriginFlow.SALE_TORLEDOR, OriginFlow.POST_SALE_TORLEDOR -> R.string.unlogged_torledor_main_title
            OriginFlow.STRISCE_BLU -> R.string.unlogged_strisce_blu_main_title
            OriginFlow.RIFORNIMENTI -> R.string.unlogged_rifornimenti_main_title
            OriginFlow.PARCHEGGI_STRUTTURA -> R.string.unlogged_parcheggi_struttura_main_title
            OriginFlow.BOLLO -> R.string.unlogged_bollo_main_title
            OriginFlow.BOLLETTINI -> R.string.unlogged_bollettini_main_title
            else -> null
        }

/** The steps page's buttons in the mandatory-data flow (ScreenFragment's first variant). */
enum class ScreenClickEvent {
    Start,
    End,
}

/** The steps page's buttons before a registration (ScreenFragment's registration variant). */
enum class RegistrationStepsEvent {
    Start,
    BackClick,
    EndClick,
}

/**
 * Start hands the flow's steps to the mandatory-data host, which opens the first; elsewhere (the
 * authentication host) it opens the registration. End cancels the flow (or closes the host).
 */
fun ScreenFragment.action(event: ScreenClickEvent) {
    val host = activity
    when (event) {
        ScreenClickEvent.Start ->
            if (host is MandatoryDataHost) {
                navigateMandatorySteps(MandatoryStepList(navEventData.steps.toMutableList()))
            } else {
                startRegistration(navEventData.originFlow)
            }
        ScreenClickEvent.End -> if (host is MandatoryDataHost) host.cancelAndFinish() else host?.finish()
    }
}

/** Start opens the private or the company registration; back goes back; end closes the host. */
fun ScreenFragment.action(event: RegistrationStepsEvent) {
    when (event) {
        RegistrationStepsEvent.Start -> startRegistration(registrationStepsData.originFlow)
        RegistrationStepsEvent.BackClick -> activity?.onBackPressedDispatcher?.onBackPressed()
        RegistrationStepsEvent.EndClick -> activity?.finish()
    }
}

private fun NavigableFragment.startRegistration(flow: OriginFlow) =
    dispatchNavEvent(
        if (flow == OriginFlow.BUSINESS_REGISTRATION || flow == OriginFlow.BUSINESS_REGISTRATION_TORLEDOR) {
            NavigationEvent.RegistrationBusinessStep1
        } else {
            NavigationEvent.Registration
        },
    )

/** The steps page's title for the flow that opened it (%1$s: the user's name, where the text has it). */
val OriginFlow.labelRes: Int
    get() =
        when (this) {
            OriginFlow.PRIVATE_REGISTRATION -> R.string.bullets_title_private_registration
            OriginFlow.BUSINESS_REGISTRATION, OriginFlow.BUSINESS_REGISTRATION_TORLEDOR -> R.string.bullets_title_business_registration
            OriginFlow.DATA_ENRICHMENT -> R.string.bullets_title_data_enrichment
            OriginFlow.TORLEDOR, OriginFlow.SALE_TORLEDOR, OriginFlow.POST_SALE_TORLEDOR -> R.string.bullets_title_torledor
            else -> R.string.bullets_title_services
        }
