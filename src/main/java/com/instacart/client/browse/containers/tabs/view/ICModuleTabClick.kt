/*
 * Describes a tab click by the module id of the tapped tab.
 */
package com.instacart.client.browse.containers.tabs.view

data class ICModuleTabClick(
    val moduleId: String
)
