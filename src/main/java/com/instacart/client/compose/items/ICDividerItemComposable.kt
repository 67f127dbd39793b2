/*
 * Hosts the design-system DividerView inside Compose and maps each ICDividerSpec variant onto the
 * view's style or vertical spacing. The factory creates the view once, update reconfigures it
 * whenever the model changes, and the list key comes from the spec's id.
 */
package com.instacart.client.compose.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.instacart.client.compose.ICItemComposable
import com.instacart.design.molecules.DividerView

class ICDividerItemComposable : ICItemComposable<ICDividerSpec> {

  /**
   * Section and CustomSpaceSection default their id to an empty string, so several of those
   * dividers can end up sharing one key.
   */
  override fun key(o: ICDividerSpec): Any {
    return o.id
  }

  @Composable
  override fun Content(model: ICDividerSpec) {
    AndroidView(
        factory = { context ->
          DividerView(context)
        },
        modifier = Modifier.fillMaxWidth(),
        update = { divider ->
          when (model) {
            is ICDividerSpec.Section -> {
              // The when covers every sealed subclass, and each branch sets only the property its
              // own variant carries.
              divider.style = DividerView.Style.ClassicDefault
            }
            is ICDividerSpec.CustomSpaceSection -> {
              divider.setVerticalSpace(
                  top = model.topSpace,
                  bottom = model.bottomSpace
              )
            }
            is ICDividerSpec.CustomStyleSection -> {
              // A null style leaves the view's current style as it is.
              model.style?.let { divider.style = it }
            }
          }
        }
    )
  }
}
