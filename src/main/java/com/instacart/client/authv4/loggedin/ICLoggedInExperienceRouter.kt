/*
 * Declares the two exits from authentication into the logged-in app: full and guest.
 */
package com.instacart.client.authv4.loggedin

interface ICLoggedInExperienceRouter {
    fun proceedToLoggedInExperience()

    fun proceedGuestToLoggedInExperience()
}
