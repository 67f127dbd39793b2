/*
 * Pairs a logged-in app configuration with a v2 user bundle as one immutable value.
 */
package com.instacart.client.core.user

import com.instacart.client.api.v2.ICUserBundle
import com.instacart.client.configuration.ICLoggedInAppConfiguration

data class ICV2Bundle(val config: ICLoggedInAppConfiguration, val bundle: ICUserBundle)
