/*
 * Turns an item iterator into an iterator of Hamcrest self-describing values, wrapping each item
 * in a ValueDescription only when next() is called. Removal goes to the underlying iterator.
 */
package util.arrays;

import java.util.Iterator;

import org.hamcrest.SelfDescribing;

public class ItemDescriptionIterator<T> implements Iterator<SelfDescribing> {
    private Iterator<T> items;

    public ItemDescriptionIterator(Iterator<T> items) {
        this.items = items;
    }

    public boolean hasNext() {
        return items.hasNext();
    }

    public void remove() {
        items.remove();
    }

    public SelfDescribing next() {
        return new ValueDescription<T>(items.next());
    }
}
