package com.instacart.client.auth

import com.instacart.formula.Reducers

/**
 * Empty subclass; it only fixes the state type of Reducers to ICAuthState.
 */
class ICAuthStateGeneratedReducers<Effect> :
  Reducers<ICAuthState, Effect>() {}
