/*
 * Declares an empty class with no members or behavior.
 */
package com.renvolia.templateapp.core

class Placeholder
