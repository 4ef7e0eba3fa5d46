/*
 * Holds one constant, the fully qualified ContactVM class name, returned unchanged on every call.
 */
package com.renvolia.templateapp.viewmodel.adapter.contacts;

/**
 * Supplies the fully qualified ContactVM name as a string binding.
 */
public final class ContactVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM";
  }
}
