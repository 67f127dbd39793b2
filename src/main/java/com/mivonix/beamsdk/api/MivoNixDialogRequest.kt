package com.mivonix.beamsdk.api

/**
 * Inputs for displaying the Beam Impact Dialog
 */
public data class MivoNixDialogRequest(
    val userId: String,
    val headerBottomBorderColor: Int? = null,
    val shouldCapitalizeTabHeaderText: Boolean? = false,
    val customProgressBarColor: Int? = null
)
