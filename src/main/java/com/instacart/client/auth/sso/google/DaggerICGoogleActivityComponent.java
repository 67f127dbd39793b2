/*
 * Builds the injector for ICGoogleConnectActivity from one Dependencies object, with no cached
 * providers: every inject() call asks Dependencies afresh for the accessibility service and the
 * Google sign-in option provider and stores them on the activity.
 */
package com.instacart.client.auth.sso.google;

import com.instacart.client.accessibility.ICAccessibilityManager;
import com.instacart.client.core.di.shared.ICSubcomponentBuilder;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerICGoogleActivityComponent implements ICGoogleActivityComponent {
  public final ICGoogleActivityDI.Dependencies dependencies;

  /**
   * The second argument is ignored; the builder passes null.
   */
  public DaggerICGoogleActivityComponent(ICGoogleActivityDI.Dependencies dependenciesParam,
      Object unused) {
    this.dependencies = dependenciesParam;
  }

  @Override
  public void inject(ICGoogleConnectActivity activity) {
    // If the accessibility service is null, a NullPointerException is thrown before any field is
    // set; a null option provider leaves the accessibility field already assigned.
    ICAccessibilityManager accessibilityService = dependencies.accessibilityService();
    Objects.requireNonNull(accessibilityService, "Cannot return null from a non-@Nullable component method");
    activity.accessibilityService = accessibilityService;
    ICGoogleSignInOptionProvider signInOptionProvider = dependencies.googleSignInOptionProvider();
    Objects.requireNonNull(signInOptionProvider, "Cannot return null from a non-@Nullable component method");
    activity.signInOptionProvider = signInOptionProvider;
  }

  public static Builder builder() {
    return new Builder(null);
  }

  public static final class Builder implements ICSubcomponentBuilder {
    public ICGoogleActivityDI.Dependencies dependencies;

    public Builder(Object unused) {}

    public Builder dependencies(ICGoogleActivityDI.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Object build() {
      // Throws IllegalStateException when dependencies() was never called.
      Preconditions.checkBuilderRequirement(dependencies, ICGoogleActivityDI.Dependencies.class);
      return new DaggerICGoogleActivityComponent(dependencies, null);
    }
  }
}
