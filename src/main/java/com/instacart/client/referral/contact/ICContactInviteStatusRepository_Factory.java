/*
 * Supplies ICContactInviteStatusRepository through the javax.inject Provider interface, building a
 * new instance on every get; InstanceHolder keeps one shared factory.
 */
package com.instacart.client.referral.contact;

import javax.inject.Provider;

public final class ICContactInviteStatusRepository_Factory implements Provider {

  @Override
  public Object get() {
    return new ICContactInviteStatusRepository();
  }

  public static final class InstanceHolder {
    public static final ICContactInviteStatusRepository_Factory INSTANCE = new ICContactInviteStatusRepository_Factory();
  }
}
