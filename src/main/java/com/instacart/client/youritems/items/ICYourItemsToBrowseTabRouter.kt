/*
 * Lets Your Items navigate to the storefront's browse tab.
 */
package com.instacart.client.youritems.items

interface ICYourItemsToBrowseTabRouter {
    fun routeToBrowseTab()
}
