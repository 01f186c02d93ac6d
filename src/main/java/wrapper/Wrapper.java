package wrapper;

/**
 * One detected code as the code listener sorts it: the indexed value whose value MultiFunction kind
 * 18 reads.
 */
public final class Wrapper {
    public final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }
}
