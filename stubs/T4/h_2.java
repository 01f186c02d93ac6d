// Stand-in for an unidentified class of the kotlin package under its obfuscated name T4.h_2; MultiFunction kinds 6 to 9 only cast their argument to it.
package T4;

public final class h_2 {
}
