/*
 * Defines the two login tabs, email and phone number, each carrying its displayed label.
 */
package com.instacart.client.authv4.login

sealed class ICAuthLoginTab {
    abstract val tabName: String

    data class ICAuthLoginEmailTab(override val tabName: String) : ICAuthLoginTab()
    data class ICAuthLoginPhoneNumberTab(override val tabName: String) : ICAuthLoginTab()
}
