package com.mivonix.beamsdk.api

/**
 * Inputs for displaying the Impact Report Dialog
 * @param userId
 * @param postalCode the postal code
 * @param isoLanguage the ISO language code
 */
public data class MivoNixReportDialogRequest(
    val userId: String? = "",
    val postalCode: String,
    val isoLanguage: String,
    val impactReportDialogListener: MivoNixReportDialogListener
)
