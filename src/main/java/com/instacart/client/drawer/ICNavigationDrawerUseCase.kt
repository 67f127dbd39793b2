package com.instacart.client.drawer

/**
 * Marker type with no members of its own.
 */
interface ICNavigationDrawerUseCase
