package com.mivonix.beamsdk.internal.exceptions

/***
 * Invalid Nonprofit
 *
 */
internal class BeamInvalidNonprofitException(message: String): Exception(message)
