package com.mivonix.beamsdk.api

/**
 * Used to initiate the tutorial flow
 *
 * @param isoLanguage the language the tutorial is displayed in
 * @param beamTutorialListener optional callback for the tutorial dialog
 */
data class BeamTutorialRequest(
    val isoLanguage: String,
    val beamTutorialListener: BeamTutorialDialogListener? = null
)
