/*
 * Holds the id of the module to scroll to.
 */
package com.instacart.client.containers

data class ICScrollToModuleIntent(val moduleId: String)
