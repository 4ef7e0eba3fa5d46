package collections;

import java.util.HashMap;
import java.util.Map;

/**
 * Linked map that also keeps a HashMap index of its nodes by key.
 * 
 * @param <K>
 *            key
 * @param <V>
 *            value
 */
public class HashBackedMap<K, V> extends IterableLinkedMap<K, V> {

    /**
     * Maps each key to its node in the linked list, so findNode is a hash lookup instead of a walk
     * along the list.
     */
    private final HashMap<K, IterableLinkedMap.Node<K, V>> map = new HashMap<>();

    @Override
    protected IterableLinkedMap.Node<K, V> findNode(K key) {
        return map.get(key);
    }

    /**
     * Returns the entry added just before the given key, or null if the key is absent.
     */
    public Map.Entry<K, V> ceil(K key) {
        // A key that is present but has no earlier node returns whatever previous holds for the
        // first node.
        if (contains(key))
            return map.get(key).previous;
        else
            return null;
    }

    public boolean contains(K key) {
        return map.containsKey(key);
    }

    @Override
    public V putIfAbsent(K key, V val) {
        // Reuses the indexed lookup. An existing key keeps its value and its position.
        IterableLinkedMap.Node<K, V> node = findNode(key);
        if (node != null)
            return node.value;
        // New nodes go into the list and the index together, so the two stay in step.
        map.put(key, addNode(key, val));
        return null;
    }

    @Override
    public V remove(K key) {
        // The superclass removes the node before the index entry is dropped, so any lookup it
        // makes through findNode still finds the node.
        V ret = super.remove(key);
        map.remove(key);
        return ret;
    }
}
