/*
 * Enumerates seven account navigation actions as plain constants with no data.
 */
package com.instacart.client.account

enum class ICAccountAction {
    NavigateToMyAccount,
    NavigateToPersonalInfo,
    NavigateToPayments,
    NavigateToLoyalty,
    NavigateToNotifications,
    NavigateToLicenses,
    NavigateToSnapEbt
}
