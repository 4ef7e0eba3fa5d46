/*
 * Walks any array, of object or primitive elements, through reflection in index order. Primitives
 * come back boxed, so int[]{4, 7} yields Integer 4 and then Integer 7.
 */
package util.arrays;

import java.lang.reflect.Array;
import java.util.Iterator;

public class ArrayIterator implements Iterator<Object> {
    private final Object array;
    private int position = 0;

    public ArrayIterator(Object array) {
        if (!array.getClass().isArray())
            throw new IllegalArgumentException("not an array");

        this.array = array;
    }

    public boolean hasNext() {
        return position < Array.getLength(array);
    }

    public Object next() {
        return Array.get(array, position++);
    }

    /**
     * An array's length is fixed, so removing an element is always refused.
     */
    public void remove() {
        throw new UnsupportedOperationException("cannot remove items from an array");
    }
}
