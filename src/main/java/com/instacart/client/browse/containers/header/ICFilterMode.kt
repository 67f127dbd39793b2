/*
 * Of the four filter modes, only TOPICON keeps the filter out of the app-bar extension.
 */
package com.instacart.client.browse.containers.header

enum class ICFilterMode(val showInAppBarExtension: Boolean) {
    NONE(showInAppBarExtension = true),
    DEFAULT(showInAppBarExtension = true),
    AUTOHIDE(showInAppBarExtension = true),
    TOPICON(showInAppBarExtension = false)
}
