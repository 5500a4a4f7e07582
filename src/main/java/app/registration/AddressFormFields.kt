package app.registration

import app.auth.viewmodel.AddressFormViewModel
import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress
import it.nornevel.move.core.authentication.model.UserResidentialAddress
import it.nornevel.move.core.common.places.model.StateItem

/** The address form's fields under the address step's names (AddressFormViewModel.updateField). */
var AddressFormViewModel.via: String?
    get() = address.value?.via
    set(value) = updateField { copy(via = value) }
var AddressFormViewModel.civico: String?
    get() = address.value?.civico
    set(value) = updateField { copy(civico = value) }
var AddressFormViewModel.interno: String?
    get() = address.value?.interno
    set(value) = updateField { copy(interno = value) }
var AddressFormViewModel.cap: String?
    get() = address.value?.cap
    set(value) = updateField { copy(cap = value) }
var AddressFormViewModel.provincia: String?
    get() = address.value?.provincia
    set(value) = updateField { copy(provincia = value) }
var AddressFormViewModel.citta: String?
    get() = address.value?.comune
    set(value) = updateField { copy(comune = value) }
var AddressFormViewModel.stato: String?
    get() = address.value?.stato
    set(value) = updateField { copy(stato = value) }

/** The picked address's street and town under the address step's names. */
val NormalizedResidentialAddress.address: String? get() = via
val NormalizedResidentialAddress.citta: String? get() = comune

/** A state as the address keeps it: its name ("Italia"), which the form's state lists compare. */
val StateItem.stringResponse: String get() = nome

/** The saved residence's inner number (interno). */
val UserResidentialAddress.civico_int: String? get() = interno

/** The saved residence's house number: RegistrationViewModel.toUserAddress writes "via civico[/interno]". */
val UserResidentialAddress.civico: String?
    get() = indirizzo?.substringBefore("/")?.substringAfterLast(" ", "")?.takeIf { it.isNotEmpty() }
