/*
 * Marker intent with no data, signalling that the expanded filter should close.
 */
package com.instacart.client.modules.filters.screen.state

class ICCloseExpandedFilterIntent
