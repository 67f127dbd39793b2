package com.instacart.client.contactsupportprompt.actions

/**
 * menuKey is nullable, so a chat can be opened without a menu key.
 */
internal data class ICNavigateToChat(val menuKey: String?)
