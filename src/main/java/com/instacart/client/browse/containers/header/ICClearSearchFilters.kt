/*
 * Declares a singleton object with no data, usable as a marker value.
 */
package com.instacart.client.browse.containers.header

object ICClearSearchFilters
