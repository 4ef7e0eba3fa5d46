package com.renvolia.templateapp;

/**
 * The data binding variable ids under the name the bindings use; the table itself is
 * {@link BindingIds}, so both names give the same id for a variable.
 */
public class BR extends BindingIds {
}
