/*
 * A data class holding one nullable menuKey string, compared by value.
 */
package com.instacart.client.contactsupportprompt.actions

data class ICNavigateToChat(val menuKey: String?)
