package com.mivonix.beamsdk.internal.exceptions

/**
 * Generic Exception
 *
 *  */
internal class BeamGenericException(message: String) : Exception(message)
