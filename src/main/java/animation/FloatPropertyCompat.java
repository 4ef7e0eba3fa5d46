/*
 * Abstract accessor that reads and writes one float attribute on a target of type T and carries a
 * name for it; the static factory adapts a platform FloatProperty by forwarding both reads and
 * writes to it.
 */
package animation;

import android.util.FloatProperty;

public abstract class FloatPropertyCompat<T> {
    final String name;

    public FloatPropertyCompat(String name) {
        this.name = name;
    }

    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);

    public static <T> FloatPropertyCompat<T>  createFloatPropertyCompat(
            final FloatProperty<T> property) {
        // The name is taken from the property once, at creation, while every getValue and setValue
        // call goes straight through to the wrapped property.
        return new FloatPropertyCompat<T>(property.getName()) {
            @Override
            public float getValue(T object) {
                return property.get(object);
            }

            @Override
            public void setValue(T object, float value) {
                property.setValue(object, value);
            }
        };
    }
}
