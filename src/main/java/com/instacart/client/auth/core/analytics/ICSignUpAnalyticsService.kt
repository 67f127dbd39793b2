/*
 * Wraps an analytics interface, exposed as a public property, with no methods of its own.
 */
package com.instacart.client.auth.core.analytics

import com.instacart.client.api.analytics.ICAnalyticsInterface

class ICSignUpAnalyticsService(val analytics: ICAnalyticsInterface)
