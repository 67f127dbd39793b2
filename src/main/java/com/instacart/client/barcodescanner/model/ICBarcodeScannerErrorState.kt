/*
 * These are the errors the scanner screen can show; NONE means no error.
 */
package com.instacart.client.barcodescanner.model

enum class ICBarcodeScannerErrorState {
  NETWORK, NOT_FOUND, PERMISSIONS, NONE
}
