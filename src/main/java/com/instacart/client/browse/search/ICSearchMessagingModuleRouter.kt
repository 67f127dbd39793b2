/*
 * Declares one callback receiving the ICAction for a selected original search term.
 */
package com.instacart.client.browse.search

import com.instacart.client.api.action.ICAction

interface ICSearchMessagingModuleRouter {
    fun onSearchOriginalTermSelected(linkAction: ICAction)
}
