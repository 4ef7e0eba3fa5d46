/*
 * Gathers the constrained fields of a class and its superclasses into a list once, at
 * construction, and validate() later walks that list against an object. Each field's metadata is
 * built with the bean's dotted name.
 */
package validation3;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BeanConstraintMeta<T> {
    public final String beanName;

    public final List<FieldConstraintMeta> allConstraintFieldMetaData = new ArrayList<>();

    public BeanConstraintMeta(Class<T> clazz) throws KfsValidationException {
        this(null, clazz);
    }

    public BeanConstraintMeta(String parentName, Class<?> clazz) throws KfsValidationException {
        // With parent name Order and class Address the name is Order.Address. A null parent gives
        // just Address.
        this.beanName = parentName != null ? parentName + "." + clazz.getSimpleName() : clazz.getSimpleName();

        collectConstraintFields(clazz);
    }

    /*
     * collect the field-level constraints of the class and its superclasses recursively
     */
    private void collectConstraintFields(Class<?> clazz) throws KfsValidationException {
        // The walk stops once getSuperclass() returns null. Because the parent call runs before
        // the loop, superclass fields come first in the list.
        if (null == clazz) {
            return;
        }

        // recursively collect from parent class
        collectConstraintFields(clazz.getSuperclass());

        // collect field-level annotation
        for (Field field : clazz.getDeclaredFields()) {
            FieldConstraintMeta fieldMeta = new FieldConstraintMeta(beanName, field);
            if (fieldMeta.hasConstraints()) {
                allConstraintFieldMetaData.add(fieldMeta);
            }
        }
    }

    public boolean hasConstraints() {
        return allConstraintFieldMetaData.size() > 0;
    }

    public void validate(T obj) throws KfsValidationException {
        // a null object has nothing to validate
        if (null == obj) {
            return;
        }

        // An exception from any field's check ends the loop, so the remaining fields go unchecked
        // for that call.
        for (FieldConstraintMeta fieldMeta : allConstraintFieldMetaData) {
            if (fieldMeta.hasConstraints()) {
                fieldMeta.validate(obj);
            }
        }
    }
}
