/*
 * Holds a single public int constant, dynamic_hosts, for referencing code.
 */
package com.renvolia.framework.core;

public final class CoreResourceIds {

	public static final int dynamic_hosts = 2131886087;

}
