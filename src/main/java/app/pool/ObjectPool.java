/*
 * Keeps released items in a fixed-size array, filling slots 0 to size-1 in order.
 */
package app.pool;

import items.PoolItem;

public final class ObjectPool {
    public final Object[] items;
    public int size = 0;

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxPoolSize];
    }

    public ObjectPool() {
        this.items = new Object[256];
    }

    public void release(PoolItem item) {
        int size = this.size;
        Object[] items = this.items;
        // Once the pool is full, for example at 256 items in the default pool, a released item is
        // simply not kept.
        if (size < items.length) {
            items[size] = item;
            this.size = size + 1;
        }
    }
}
