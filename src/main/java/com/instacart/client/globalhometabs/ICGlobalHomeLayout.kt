/*
 * Home layout result: tab lists, optional hints and a storefront-on-launch flag.
 */
package com.instacart.client.globalhometabs

data class ICGlobalHomeLayout(
    val showStorefrontOnLaunch: Boolean,
    val tabLists: List<GlobalHomeLayoutQuery.TabList>,
    val hints: GlobalHomeLayoutQuery.Hints?
)
