// Stand-in for androidx.lifecycle's MutableLiveData (an AAR) under its obfuscated name C_2: holds a value.
package androidx.lifecycle;

public class C_2 {
    public Object value;

    public C_2(Object value) {
        this.value = value;
    }
}
