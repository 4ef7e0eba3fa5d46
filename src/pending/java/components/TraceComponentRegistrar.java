/*
 * Returns a new component list in the original order. A named component keeps its metadata but
 * gets a factory that runs the original one between a push and a pop of its name on
 * ComponentTrace. An unnamed component is added as it is.
 */
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import componentregistry.BindingComponent;
import componentregistry.OmsdkErrorType;
import componentregistry.RegistrarProcessor;

// Wraps the factory of every named component so that its creation is traced.
public class TraceComponentRegistrar implements RegistrarProcessor {

  private static Object createWithTrace(
      String componentName, BindingComponent<?> component, OmsdkErrorType container) {
    // The pop is in finally so the trace stays balanced even if the factory throws; the exception
    // still propagates to the caller.
    try {
      ComponentTrace.pushTrace(componentName);
      return component.getFactory().create(container);
    } finally {
      ComponentTrace.popTrace();
    }
  }

  @Override
  public List<BindingComponent<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
    List<BindingComponent<?>> overridden = new ArrayList<>();
    for (BindingComponent<?> component : componentRegistrar.getComponents()) {
      String componentName = component.getName();
      if (componentName != null) {
        BindingComponent<?> wrapped =
            component.withFactory(
                container -> createWithTrace(componentName, component, container));
        overridden.add(wrapped);
      } else {
        overridden.add(component);
      }
    }

    return overridden;
  }
}
