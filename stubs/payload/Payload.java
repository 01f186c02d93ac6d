// Stand-in for an unidentified library type that MultiFunction kind 0 (a no-op callback) only casts its argument to.
package payload;

public class Payload {
}
