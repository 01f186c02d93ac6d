/*
 * Tests ObjectPool's capacity limit and ObjectPair's equality, hash code and string form.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import items.PoolItem;

import org.junit.Test;

public class ObjectPoolTest {
    @Test
    public void poolDropsReleaseWhenFull() {
        ObjectPool pool = new ObjectPool(1);
        PoolItem first = new PoolItem();
        // With a capacity of 1, the first release fills the pool and the second is dropped, not
        // stored.
        pool.release(first);
        pool.release(new PoolItem());
        assertEquals(1, pool.size);
        // The item kept is the first one released.
        assertSame(first, pool.items[0]);
        // A capacity of 0 is refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
    }

    @Test
    public void pairComparesMembersNullSafe() {
        // Members are compared null-safely, so pairs with a null second member are still equal.
        assertEquals(new ObjectPair("a", null), new ObjectPair("a", null));
        assertEquals(new ObjectPair("a", null).hashCode(), new ObjectPair("a", null).hashCode());
        // Order matters: swapping the members gives an unequal pair.
        assertNotEquals(new ObjectPair("a", "b"), new ObjectPair("b", "a"));
        assertEquals("Pair{a b}", new ObjectPair("a", "b").toString());
    }
}
