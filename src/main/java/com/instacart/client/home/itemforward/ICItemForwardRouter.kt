package com.instacart.client.home.itemforward

/**
 * Marker interface with no members.
 */
interface ICItemForwardRouter
