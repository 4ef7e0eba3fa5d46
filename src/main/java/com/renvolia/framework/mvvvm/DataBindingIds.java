package com.renvolia.framework.mvvvm;

/**
 * The data binding variable ids under the name this package's bindings use; one table serves the
 * whole app, so the ids are those of {@link com.renvolia.templateapp.BindingIds}.
 */
public class DataBindingIds extends com.renvolia.templateapp.BindingIds {
}
