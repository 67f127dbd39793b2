package com.mivonix.beamsdk.internal.exceptions

/***
 * Invalid Font
 *
 */
internal class BeamInvalidFontException(message: String): Exception(message)
