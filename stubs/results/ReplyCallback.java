// Stand-in for the callback a Pigeon host API method is given: receives the method's result.
package results;

public interface ReplyCallback {
    void reply(Object result);
}
