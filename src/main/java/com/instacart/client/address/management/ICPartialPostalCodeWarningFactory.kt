/*
 * Declares a factory that builds a dialog render model from a postal code and a finish callback.
 */
package com.instacart.client.address.management

import com.instacart.formula.dialog.ICDialogRenderModel

interface ICPartialPostalCodeWarningFactory {
  fun create(postalCode: String, finish: () -> Unit): ICDialogRenderModel<*>
}
