/*
 * Holds one read-only Boolean, isEnabled, wrapped in its own type.
 */
package com.instacart.client.modules.items.details

class ICArePriceUpdatesEnabledFlag(val isEnabled: Boolean)
