/*
 * Groups the header and menu modules into one object mapped by Jackson annotations, each
 * defaulting to its EMPTY instance.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonProperty

data class ICAppModules(
    @JsonProperty("header")
    val header: ICAppModuleHeader = ICAppModuleHeader.EMPTY,

    @JsonProperty("menu")
    val menu: ICAppModuleMenu = ICAppModuleMenu.EMPTY
) {
    companion object {
        val EMPTY = ICAppModules()
    }
}
