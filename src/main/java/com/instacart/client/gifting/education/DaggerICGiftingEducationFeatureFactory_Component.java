/*
 * Implements ICGiftingEducationFeatureFactory.Component; the constructor accepts a Dependencies
 * object and keeps no fields.
 */
package com.instacart.client.gifting.education;

public final class DaggerICGiftingEducationFeatureFactory_Component implements ICGiftingEducationFeatureFactory.Component {
  public DaggerICGiftingEducationFeatureFactory_Component(ICGiftingEducationFeatureFactory.Dependencies dependenciesParam) {

  }
}
