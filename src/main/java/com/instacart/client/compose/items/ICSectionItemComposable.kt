/*
 * Wraps the view-based SectionView for Compose, keying each item by its section's id and filling
 * the available width.
 */
package com.instacart.client.compose.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.instacart.client.compose.ICItemComposable
import com.instacart.design.molecules.Section
import com.instacart.design.molecules.SectionView

class ICSectionItemComposable : ICItemComposable<Section> {

  override fun key(o: Section): Any {
    return o.id
  }

  @Composable
  override fun Content(model: Section) {
    // AndroidView reruns update when the model changes, so one SectionView is given the new
    // Section through setSection instead of being rebuilt.
    AndroidView(
        factory = { context ->
          SectionView(context)
        },
        modifier = Modifier.fillMaxWidth(),
        update = { view ->
          view.setSection(model)
        }
    )
  }
}
