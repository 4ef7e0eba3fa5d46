/*
 * Constraint validator that rejects a map with no entries; its message comes from initialize().
 */
package app.validation;

import java.util.Map;

import validation.Described;
import validation4.ConstraintValidator;
import util.MessageResolver;

/**
 * Null passes; only an empty map fails.
 */
public class NotEmptyMapValidator implements ConstraintValidator<Described, Map> {
    /**
     * Null before initialize() runs.
     */
    public String message;

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void initialize(String fieldName, Described gvConstraint) {
        message = MessageResolver.replaceIfEmptyForNotEmpty(gvConstraint, fieldName);
    }

    @Override
    public boolean isValid(Map map) {
        if (map == null) {
            return true;
        } else {
            // A map with one entry, even one whose value is null, has size 1 and passes.
            return map.size() > 0;
        }
    }
}
