/*
 * Picks the residence entry from a list of policy details and exposes the User-to-MobUser mapping
 * function.
 */
package it.nornevel.move.core.common.user.model

import app.mapping.ResponseMapper2
import com.EldaZa.us.core.network.adapter.user.User
import io.reactivex.functions.Function
/**
 * Returns the first entry whose premiumCode is 1, because the loop returns as soon as the flag is
 * set. A null list, an empty list or a list with no match gives null.
 */
fun getUserResidenceAddress(addresses: List<User.PolicyDetails>?): User.PolicyDetails? {
    if (addresses != null && !addresses.isEmpty()) {
        var residenceAddressFound = false
        for (policyDetails in addresses) {
            if (policyDetails.premiumCode == 1) {
                residenceAddressFound = true
            }
            if (residenceAddressFound) {
                return policyDetails
            }
        }
    }
    return null
}

// The User -> MobUser lambda is kind 15 of the merged lambda class ResponseMapper2.
@Suppress("UNCHECKED_CAST")
fun mapMobUser(): Function<User, MobUser> = ResponseMapper2.MAPPER_15 as Function<User, MobUser>
