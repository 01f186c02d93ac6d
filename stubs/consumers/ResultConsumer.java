// Stand-in for a consumer of a Play services task result (owner not known).
package consumers;

public interface ResultConsumer {
    void accept(Object result);
}
