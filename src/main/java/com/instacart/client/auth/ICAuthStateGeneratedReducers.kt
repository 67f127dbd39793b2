package com.instacart.client.auth

import com.instacart.formula.Reducers
import com.instacart.formula.dialog.ICDialogRenderModel

/**
 * Reducers of ICAuthState that are written the same way for every field.
 */
class ICAuthStateGeneratedReducers<Effect> :
  Reducers<ICAuthState, Effect>() {

  /**
   * Replaces only the error dialog and emits no effects.
   */
  fun onErrorDialogChanged(model: ICDialogRenderModel<*>) = withoutEffects { state -> state.copy(errorDialog = model) }
}
