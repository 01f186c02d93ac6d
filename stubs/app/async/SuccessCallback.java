// Stand-in for a success callback interface of ValueAdapter (owner not known); ValueAdapter has no methods, so it declares none.
package app.async;

public interface SuccessCallback {
}
