/*
 * Mutable box around one float that starts at 0 unless the constructor is given a value; reads and
 * writes apply no checks.
 */
package animation;

public final class FloatValueHolder {
    private float value = 0f;

    public FloatValueHolder(float value) {
        setValue(value);
    }

    public FloatValueHolder() {
    }
    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
