// Stand-in for an unidentified library factory product (SettingsSupplier kind 5): keeps the parameter it was made with.
package app.params;

public final class ParamHolder<T> {
    public final int param;

    public ParamHolder(int param) {
        this.param = param;
    }
}
