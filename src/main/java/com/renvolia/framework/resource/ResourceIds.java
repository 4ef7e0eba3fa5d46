/*
 * Two int ids: dynamic_hosts is inlined into callers, while resource_map is set at class
 * initialization.
 */
package com.renvolia.framework.resource;

public final class ResourceIds {
	public static final int dynamic_hosts = 2131886087;

	public static final int resource_map;

	static {
		resource_map = 2131886108;
	}
}
