/*
 * Empty class whose Class object the home pickup flow passes as nextDeliveryOption.
 */
package com.instacart.client.main.integrations.home

class ICHomeNavigationTag {
}
