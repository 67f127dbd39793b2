package com.instacart.client.modules.filters.screen.delegates

/**
 * This is just a marker.
 */
internal object ICFilterSelectionChanged
