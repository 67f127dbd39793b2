/*
 * Distinguishes a suggestion first appearing on screen from a substantive view of it.
 */
package com.instacart.client.autosuggest.analytics

enum class ICAutosuggestDisplayEventType {
  FIRST_PIXEL,
  SUBSTANTIVE
}
