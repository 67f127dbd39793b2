package com.mivonix.beamsdk.internal.exceptions

/**
 * Invalid Beam Store
 * */
internal class BeamInvalidStoreException(message: String): Exception(message)
