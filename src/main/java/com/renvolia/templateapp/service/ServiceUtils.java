/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.renvolia.templateapp.service;

public final class ServiceUtils {
}
