package com.instacart.client.automaticsmsverification

/**
 * Marker type with no members.
 */
@Suppress("unused")
interface ICAutomaticSmsBroadcastReceiverUseCase
