package it.nornevel.move.core.common.user.model

import app.mapping.ResponseMapper2
import com.EldaZa.us.core.network.adapter.user.User
import io.reactivex.functions.Function
/**
 * Returns the first entry whose premiumCode is 1, or null when the list is null, empty or has no
 * such entry.
 */
fun getUserResidenceAddress(addresses: List<User.PolicyDetails>?): User.PolicyDetails? {
    if (addresses != null && !addresses.isEmpty()) {
        var residenceAddressFound = false
        for (policyDetails in addresses) {
            if (policyDetails.premiumCode == 1) {
                residenceAddressFound = true
            }
            // The flag is set on the matching entry, and the return happens on that same
            // iteration.
            if (residenceAddressFound) {
                return policyDetails
            }
        }
    }
    return null
}

fun mapMobUser(): Function<User, MobUser> =
    ResponseMapper2<User, MobUser> { source, _ ->
        MobUser().apply {
            val infoUtente: User.Details? = source.infoUtente
            val contatti: User.Contacts? = source.contatti
            val cliente: Cliente = source.cliente
            val contact: User.Contact? = contatti?.contact
            email = contact?.email
            phone =
                if (contatti?.phone != null) {
                    // Prefix and number are joined with no separator; if either is null the result
                    // contains the text "null".
                    contatti.phone.prefix + contatti.phone.number
                } else {
                    null
                }
            val serviceLevel = source.serviceLevel
            // A missing serviceLevel defaults to "Strong", so such users pass isStrong.
            this.serviceLevel = if (serviceLevel == null) "Strong" else serviceLevel.livello
            idQuisque = cliente.id_quisque
            // A non-numeric partyId becomes 0 rather than failing the mapping.
            partyId = cliente.partyId.toIntOrNull() ?: 0

            // Names come from infoUtente first, then customerDetails, then cliente itself;
            // registry is left null only in the last case, which makes isBusinessUser true.
            if (infoUtente != null) {
                name = infoUtente.nome
                surname = infoUtente.cognome
                registry = Registry(cliente)
            } else if (cliente.customerDetails != null) {
                val customerDetails = cliente.customerDetails
                name = customerDetails.firstName
                surname = customerDetails.lastName
                registry = Registry(cliente)
            } else {
                name = cliente.firstName
                surname = cliente.lastName
                registry = null
            }
        }
    }
