/*
 * Holds the home load id, which may be null, for a change-location navigation.
 */
package com.instacart.client.home.actions

import com.instacart.client.home.analytics.ICHomeLoadId

data class ICNavigateToChangeLocation(val homeLoadId: ICHomeLoadId?)
