/*
 * Constraint validator that rejects a collection with no elements, reporting a message prepared by
 * initialize().
 */
package app.validation;

import java.util.Collection;

import validation.Described;
import validation4.ConstraintValidator;
import util.MessageResolver;

/**
 * Null passes; only an empty collection fails.
 */
public class NotEmptyCollectionValidator implements ConstraintValidator<Described, Collection> {
    /**
     * Stays null until initialize() is called; getMessage() returns it as is.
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
    public boolean isValid(Collection collection) {
        if (collection == null) {
            return true;
        } else {
            // Only size matters: a list holding one null element has size 1 and passes.
            return collection.size() > 0;
        }
    }
}
