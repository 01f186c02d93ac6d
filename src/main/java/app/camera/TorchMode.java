package app.camera;

/**
 * Compared by its int value only, and equal values hash equally, so it works as a map or set key.
 */
public final class TorchMode {
    public final int value;
    public TorchMode(int value) {
        this.value = value;
    }
    
    @Override
    public final boolean equals(Object other) {
        if(other instanceof TorchMode) {
            return value == ((TorchMode)other).value;
        }else{
            return false;
        }
            
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return "TorchMode(value="+value+")";
    }
}
