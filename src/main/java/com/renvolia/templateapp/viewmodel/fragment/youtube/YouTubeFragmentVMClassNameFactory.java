/*
 * A singleton factory hands out the class-name string: get and the static provide both return
 * YouTubeFragmentVMClassName.provide's value after Dagger's null check for provides methods, and
 * create always returns the one shared instance.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the YouTubeFragmentVM class name, the key HiltViewModelFactory looks the model up by.
 */
public final class YouTubeFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YouTubeFragmentVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(YouTubeFragmentVMClassName.provide());
  }

  /**
   * The JVM creates the instance when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final YouTubeFragmentVMClassNameFactory INSTANCE = new YouTubeFragmentVMClassNameFactory();
  }
}
