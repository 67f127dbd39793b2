package com.mivonix.beamsdk.internal.exceptions

/**
 * Network Exception
 *
 *
 */
internal class BeamNetworkException(message: String) : Exception(message)
