/*
 * Holds one shared MultiFormatWriter, built lazily on first access and then reused.
 */
package com.instacart.client.barcodebuilder

import com.google.zxing.MultiFormatWriter

object ICBarcodeUtil {
  val writer: MultiFormatWriter by lazy {
    MultiFormatWriter()
  }
}
