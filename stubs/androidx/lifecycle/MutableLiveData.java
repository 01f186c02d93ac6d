// Stand-in for androidx.lifecycle's MutableLiveData (an AAR): holds a value.
package androidx.lifecycle;

public class MutableLiveData {
    public Object value;

    public MutableLiveData(Object value) {
        this.value = value;
    }
}
