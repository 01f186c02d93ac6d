// Stand-in for CameraX's Config.Option: an option key (its id), the class of its value and an
// optional token.
package config;

public final class ConfigOption {
    public final String id;

    public ConfigOption(String id, Class valueClass, Object token) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Option{" + id + "}";
    }
}
