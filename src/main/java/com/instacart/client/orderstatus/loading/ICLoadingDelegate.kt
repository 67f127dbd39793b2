/*
 * Holds the Loading marker object that stands for the loading row.
 */
package com.instacart.client.orderstatus.loading

object ICLoadingDelegate {

  object Loading
}
