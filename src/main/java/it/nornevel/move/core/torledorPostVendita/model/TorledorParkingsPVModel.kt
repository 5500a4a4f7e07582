/*
 * Declares five device result codes and a helper that checks whether every device in a list has
 * one status.
 */
package it.nornevel.move.core.torledorPostVendita.model

const val P_DEVICE_CODE_KO_1 = "409001"
const val P_DEVICE_CODE_KO_2 = "409002"
const val P_DEVICE_CODE_KO_3 = "409003"
const val P_DEVICE_CODE_KO_4 = "409004"
const val P_DEVICE_CODE_KO_5 = "409005"

/**
 * An empty list returns true, because both counts are 0.
 */
fun isAllDeviceInStatus(list: List<TLPDDeviceModel>, status: TLPDDeviceModelStatus): Boolean {
    val totalCount = list.size
    val statusCount = list.filter { it.status == status }.size
    return totalCount == statusCount
}
