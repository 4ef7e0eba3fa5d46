package autolockscreen;

/**
 * The data binding variable ids under the name this package's bindings use; one table serves the
 * whole app, so the ids are those of {@link com.renvolia.templateapp.BindingIds}.
 */
public class BR extends com.renvolia.templateapp.BindingIds {
}
