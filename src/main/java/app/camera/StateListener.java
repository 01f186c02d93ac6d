/*
 * Declares one callback that receives a changed state as an int.
 */
package app.camera;

public interface StateListener {

    void onChanged(int i);
}
