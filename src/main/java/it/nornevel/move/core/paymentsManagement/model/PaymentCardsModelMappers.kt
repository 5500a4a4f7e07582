/*
 * Converts billing addresses between the network request and response types and the app's
 * BillingAddress model. toBillingAddress flattens a response and its nested address detail into
 * one object. toUserBillingAddressRequest rebuilds a request from that object.
 * mapBillingAddressList returns a shared list mapper cast to the function type that reactive map
 * steps expect.
 */
package it.nornevel.move.core.paymentsManagement.model

import com.EldaZa.us.mobility.network.model.UserBillingAddressDetail
import com.EldaZa.us.mobility.network.model.UserBillingAddressListResponse
import com.EldaZa.us.mobility.network.model.UserBillingAddressRequest
import com.EldaZa.us.mobility.network.model.UserBillingAddressResponse
import app.dispatch.ResponseMapper
import it.nornevel.move.core.common.user.model.BillingAddress
import io.reactivex.functions.Function
fun UserBillingAddressResponse.toBillingAddress(): BillingAddress {
    return BillingAddress(
        id = this.addressId,
        name = this.businessName,
        addressAndNum = "${userAddressDetail?.address}, ${userAddressDetail?.city} ${userAddressDetail?.province}",
        isDefault = this.favourite == 1,
        vatNumber = this.vatCode,
        fiscalCode = this.taxCode,
        codiceDestinatario = this.destinataryCode,
        indirizzoPec = this.mailPec,
        addressComposed = userAddressDetail?.address,
        city = userAddressDetail?.city,
        province = userAddressDetail?.province,
        postalCode = userAddressDetail?.postalCode,
        state = userAddressDetail?.state
    )
}

fun mapBillingAddressList(): Function<UserBillingAddressListResponse, List<BillingAddress>> {
    // The generic cast is unchecked, so a type mismatch shows up only when the mapper is applied.
    return ResponseMapper.BILLING_ADDRESS_LIST_MAPPER as Function<UserBillingAddressListResponse, List<BillingAddress>>
}

fun BillingAddress.toUserBillingAddressRequest(): UserBillingAddressRequest {
    val wmBillingRequest = UserBillingAddressRequest()
    // The request fields receive empty strings in place of nulls, and alias is always empty.
    wmBillingRequest.alias = ""
    wmBillingRequest.taxCode = fiscalCode ?: ""
    wmBillingRequest.vatCode = vatNumber ?: ""
    wmBillingRequest.recipientCode = codiceDestinatario ?: ""
    wmBillingRequest.pec = indirizzoPec ?: ""
    wmBillingRequest.businessName = name ?: ""
    wmBillingRequest.favourite = if (isDefault) 1 else 0
    val wmAddressDetailFill = UserBillingAddressDetail()
    // The address is set from the combined addressAndNum and not from addressComposed, so after a
    // round trip through toBillingAddress it holds the comma-joined text.
    wmAddressDetailFill.address = addressAndNum
    wmAddressDetailFill.city = city
    wmAddressDetailFill.province = province
    wmAddressDetailFill.postalCode = postalCode
    wmAddressDetailFill.state = state
    // The id is set on the nested detail, and the request itself gets none.
    wmAddressDetailFill.addressId = id
    wmBillingRequest.userAddress = wmAddressDetailFill
    return wmBillingRequest
}
