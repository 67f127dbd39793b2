package com.mivonix.beamsdk.api

/**
 * Interface used to handle callbacks from the MivoNixReportDialog
 */
public interface MivoNixReportDialogListener {

    /**
     * Callback that will be invoked when an error occurs.
     * @param error
     */
    public fun onError(error: Throwable)

    /**
     * Callback that will be invoked when the impact report data loads. Does nothing by default.
     * @param isLoaded - true when the data has loaded
     */
    public fun onDataLoaded(isLoaded: Boolean = false) {}

    /**
     * Callback that will be invoked when the select non-profit action is clicked.
     */
    public fun onSelectNonprofitClick()

    /**
     * Callback that will be invoked when the review national impact action is clicked.
     */
    public fun onReviewNationalImpactClick()
}
