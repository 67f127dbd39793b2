package com.mivonix.beamsdk.internal.exceptions

/**
 * Invalid User
 *
 *  */
internal class BeamInvalidUserException(message: String): Exception(message)
