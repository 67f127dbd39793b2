package com.mivonix.beamsdk.internal.exceptions

/**
 * Invalid Credential
 *
 *  */
internal class BeamInvalidCredentialException(message: String): Exception(message)
