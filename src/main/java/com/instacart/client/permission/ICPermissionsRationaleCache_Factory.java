/*
 * Supplies a new ICPermissionsRationaleCache on each get() call, and InstanceHolder keeps one
 * shared factory instance for reuse.
 */
package com.instacart.client.permission;

import javax.inject.Provider;

public final class ICPermissionsRationaleCache_Factory implements Provider {
  @Override
  public Object get() {
    return new ICPermissionsRationaleCache();
  }

  public static final class InstanceHolder {
    public static final ICPermissionsRationaleCache_Factory INSTANCE = new ICPermissionsRationaleCache_Factory();
  }
}
