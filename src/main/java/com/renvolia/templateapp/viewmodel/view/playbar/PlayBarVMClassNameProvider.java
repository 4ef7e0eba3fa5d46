/*
 * Returns the fully qualified name of PhoneAndTabletPlayBarVM as a constant.
 */
package com.renvolia.templateapp.viewmodel.view.playbar;

public final class PlayBarVMClassNameProvider  {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM";
  }
}
