package com.instacart.client.routes

/**
 * The object has no members, so it holds no state or routes.
 */
internal object ICContactSupportRouter
