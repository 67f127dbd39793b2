/*
 * Lists three load states; the tracking formula does nothing on LOADING and reports analytics only
 * on LOADED.
 */
package com.instacart.client.home

enum class ICLatencyStatus {
  LOADING, LOADED, ERROR
}
