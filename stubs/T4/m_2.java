// Stand-in for kotlin.Unit under its obfuscated name T4.m_2 (the instance is field a).
package T4;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }
}
