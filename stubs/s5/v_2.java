// Stand-in for kotlinx.coroutines' CoroutineScope under its obfuscated name s5.v_2.
package s5;

public interface v_2 {
}
