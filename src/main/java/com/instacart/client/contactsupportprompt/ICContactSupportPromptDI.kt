/*
 * Lists what the contact-support prompt needs injected: an Apollo API and an analytics interface.
 */
package com.instacart.client.contactsupportprompt

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.apollo.ICApolloApi

interface ICContactSupportPromptDI {
    interface Dependencies {
        fun apolloApi(): ICApolloApi
        fun analyticsInterface(): ICAnalyticsInterface
    }
}
