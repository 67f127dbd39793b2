/*
 * Abstracts reading and writing one flag that records whether search location permissions have
 * been seen.
 */
package com.instacart.client.location.search

interface ICLocationSearchPermissionsStore {
    fun setSeenSearchLocationPermissions(seen: Boolean)

    fun hasSeenSearchLocationPermissions(): Boolean
}
