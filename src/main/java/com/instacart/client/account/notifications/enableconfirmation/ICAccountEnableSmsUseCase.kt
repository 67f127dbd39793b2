/*
 * Exposes the logged-in configuration and wraps the user's display phone in Data.
 */
package com.instacart.client.account.notifications.enableconfirmation

import com.instacart.client.loggedin.ICLoggedInConfigurationFormula

class ICAccountEnableSmsUseCase(
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula
) {
    data class Data(val phone: String)
}
