package com.instacart.client.contactsupportprompt.actions

/**
 * Asks the host to open the phone dialer with the support number filled in.
 */
data class ICOpenPhoneDialer(val phoneNumber: String)
