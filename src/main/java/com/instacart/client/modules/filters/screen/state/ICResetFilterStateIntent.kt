/*
 * Singleton intent with no data, signalling that filter state should reset.
 */
package com.instacart.client.modules.filters.screen.state

object ICResetFilterStateIntent
