package com.mivonix.beamsdk.internal.exceptions

/**
 * Invalid Configuration
 *
 *  */
internal class BeamInvalidConfigurationException(message: String) : Exception(message)
