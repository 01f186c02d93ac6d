// Stand-in for an asynchronous request type (owner not known); only imported (ValueAdapter).
package app.async;

public class AsyncRequest {
}
