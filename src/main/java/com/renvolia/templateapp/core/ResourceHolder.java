/*
 * Declares ResourceHolder, a final class with no fields or methods.
 */
package com.renvolia.templateapp.core;

public final class ResourceHolder {
}
