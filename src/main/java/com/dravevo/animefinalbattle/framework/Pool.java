/*
 * Reuses objects from a free list and creates new ones through the factory only when that list is
 * empty.
 */
package com.dravevo.animefinalbattle.framework;

import java.util.ArrayList;
import java.util.List;

public class Pool<T> {

    private final List<T> freeObjects;
    private final ObjectFactory<T> factory;
    private final int maxSize;

    public Pool(ObjectFactory<T> factory, int maxSize) {
        this.factory = factory;
        this.maxSize = maxSize;
        this.freeObjects = new ArrayList<>(maxSize);
    }

    public T newObject() {
        if (freeObjects.isEmpty()) return factory.create();

        // Takes from the end, so the most recently freed object is handed out first.
        return freeObjects.remove(freeObjects.size() - 1);
    }

    public void free(T object) {
        // Once maxSize objects are waiting, further freed objects are not kept; with maxSize 2,
        // freeing three keeps the first two.
        if (freeObjects.size() < maxSize)
            freeObjects.add(object);
    }

    public interface ObjectFactory<T> {

        T create();
    }
}
