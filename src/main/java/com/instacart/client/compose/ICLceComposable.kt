package com.instacart.client.compose

/**
 * Marker type with no members.
 */
interface ICLceComposable
