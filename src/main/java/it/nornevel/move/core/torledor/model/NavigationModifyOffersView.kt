/*
 * Lists navigation target views as plain constants, with no fields or behaviour.
 */
package it.nornevel.move.core.torledor.model

enum class NavigationModifyOffersView {
    VIEW_MODIDY_OFFERS_FROM_PROFILE_BUSINESS,
    VIEW_MODIDY_OFFERS_FROM_PROFILE,
    VIEW_ADD_DEVICE,
    VIEW_MODIFY_POCKET,
    VIEW_PROCESS_STEP,
    VIEW_ADD_VOUCHER;
}
