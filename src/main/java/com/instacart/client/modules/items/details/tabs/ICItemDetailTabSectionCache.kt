/*
 * A mutable selected-tab index that outlives formula state through the module caches.
 */
package com.instacart.client.modules.items.details.tabs

class ICItemDetailTabSectionCache {
  var selectedTabIndex: Int = 0
}
