/*
 * Creates a separate ICReplacementChoiceDoNotReplaceBuilder on each get call, so no builder is
 * shared, while the factory itself can be reused through InstanceHolder.INSTANCE.
 */
package com.instacart.client.replacements.choice;

import javax.inject.Provider;

public final class ICReplacementChoiceDoNotReplaceBuilder_Factory implements Provider {
  @Override
  public Object get() {
    return new ICReplacementChoiceDoNotReplaceBuilder();
  }

  public static final class InstanceHolder {
    public static final ICReplacementChoiceDoNotReplaceBuilder_Factory INSTANCE = new ICReplacementChoiceDoNotReplaceBuilder_Factory();
  }
}
