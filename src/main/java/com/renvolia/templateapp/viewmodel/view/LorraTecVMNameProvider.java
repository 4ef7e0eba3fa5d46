/*
 * Wraps LorraTecVMName.provide() in a Dagger factory, and get() just delegates to the static
 * provide().
 */
package com.renvolia.templateapp.viewmodel.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the LorraTecVM class name as a String binding.
 */
public final class LorraTecVMNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LorraTecVMNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LorraTecVMName.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, which happens in create(). JVM class
     * initialization makes this single creation thread-safe.
     */
    private static final LorraTecVMNameProvider INSTANCE = new LorraTecVMNameProvider();
  }
}
