/*
 * Wraps the pageAnalytics() accessor of the mini store selector's Dependencies as a javax.inject
 * Provider. Each get() call reads the accessor again rather than caching it, and throws
 * NullPointerException if it returns null.
 */
package com.instacart.client.ministoreselector;

import com.instacart.client.page.analytics.ICPageAnalytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerICMiniStoreSelectorDI_Component$com_instacart_client_ministoreselector_ICMiniStoreSelectorDI_Dependencies_pageAnalytics implements Provider<ICPageAnalytics> {
  public final ICMiniStoreSelectorDI.Dependencies dependencies;

  public DaggerICMiniStoreSelectorDI_Component$com_instacart_client_ministoreselector_ICMiniStoreSelectorDI_Dependencies_pageAnalytics(ICMiniStoreSelectorDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public ICPageAnalytics get() {
    return Preconditions.checkNotNullFromComponent(dependencies.pageAnalytics());
  }
}
