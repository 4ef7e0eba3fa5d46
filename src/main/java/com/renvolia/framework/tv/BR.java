package com.renvolia.framework.tv;

/**
 * The data binding variable ids under the name this package's bindings use; one table serves the
 * whole app, so the ids are those of {@link BindingIds}.
 */
public class BR extends BindingIds {
}
