package com.mivonix.beamsdk.api

//A small interface to provide callbacks to activities after they use the SDK to fetch a dialog.
interface BeamSelectionDialogListener {
    //The onSuccess function will be called when the nonprofit dialog is successfully opened.
    fun onSuccess() {}

    //This will be called to notify the user when the data load is completed.
    //The default Value is set to false.
    fun onDataLoaded(isLoaded : Boolean = false) {}

    //The onError function will be called when the dialog failed to open.
    //It will pass the Throwable error in order for clients to formulate any error messages themselves.
    fun onError(error: Throwable)

    //The onDescriptionClick function will be called when the user clicks on the description icon dialog.
    //This is for any tracking purposes.
    fun onDescriptionClick()
}
