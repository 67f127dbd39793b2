/*
 * Builds an ICMainAlertDialogFormula from an effect relay and a dialog render model factory, each
 * taken from its own provider.
 */
package com.instacart.client.main.dialog;

import com.instacart.client.core.dialog.ICDialogRenderModelFactory;
import com.instacart.client.main.ICMainEffectRelay;

import javax.inject.Provider;

public final class ICMainAlertDialogFormula_Factory implements Provider {
  public final Provider<ICMainEffectRelay> effectRelayProvider;

  public final Provider<ICDialogRenderModelFactory> dialogFactoryProvider;

  public ICMainAlertDialogFormula_Factory(Provider<ICMainEffectRelay> effectRelayProvider,
      Provider<ICDialogRenderModelFactory> dialogFactoryProvider) {
    this.effectRelayProvider = effectRelayProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public Object get() {
    // Both providers are queried on every call, so each get() returns a new formula holding
    // whatever instances they yield at that moment.
    return new ICMainAlertDialogFormula(effectRelayProvider.get(), dialogFactoryProvider.get());
  }
}
