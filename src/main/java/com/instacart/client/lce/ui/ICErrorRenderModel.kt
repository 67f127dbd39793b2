/*
 * Holds an error message and an optional retry action for showing an error.
 */
package com.instacart.client.lce.ui

import com.instacart.design.atoms.Text

data class ICErrorRenderModel(val errorMessage: Text, val onRetrySelected: (() -> Unit)?)
