package com.instacart.client.pickup.locationpermissions.di

/**
 * What the pickup location permissions screen asks of its host. The main graph serves it; no
 * member is asked of it yet.
 */
interface ICPickupPermissionsDI {
    interface Dependencies
}
