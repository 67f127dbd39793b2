package com.mivonix.beamsdk.internal.exceptions

/**
 * Invalid Transaction
 *
 *  */
internal class BeamInvalidTransactionException(message: String): Exception(message)
