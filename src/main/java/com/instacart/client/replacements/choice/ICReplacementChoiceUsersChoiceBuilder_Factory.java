/*
 * Each get builds a new ICReplacementChoiceUsersChoiceBuilder, while InstanceHolder.INSTANCE holds
 * a static factory object that callers can share.
 */
package com.instacart.client.replacements.choice;

import javax.inject.Provider;

public final class ICReplacementChoiceUsersChoiceBuilder_Factory implements Provider {
  @Override
  public Object get() {
    return new ICReplacementChoiceUsersChoiceBuilder();
  }

  public static final class InstanceHolder {
    public static final ICReplacementChoiceUsersChoiceBuilder_Factory INSTANCE = new ICReplacementChoiceUsersChoiceBuilder_Factory();
  }
}
