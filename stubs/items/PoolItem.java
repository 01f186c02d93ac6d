// Stand-in for the item type the object pool holds (its user is not in the project).
package items;

public class PoolItem {
}
