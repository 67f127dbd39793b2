/*
 * Returns a newly built ICReplacementSelectionSavedRelay from every get call, and
 * InstanceHolder.INSTANCE offers a static factory object for reuse.
 */
package com.instacart.client.replacements.choice;

import javax.inject.Provider;

public final class ICReplacementSelectionSavedRelay_Factory implements Provider {
  @Override
  public Object get() {
    return new ICReplacementSelectionSavedRelay();
  }

  public static final class InstanceHolder {
    public static final ICReplacementSelectionSavedRelay_Factory INSTANCE = new ICReplacementSelectionSavedRelay_Factory();
  }
}
