// Stand-in for CameraX's Config, for its Option: an option key (its id), the class of its value and
// an optional token.
package androidx.camera.core.impl;

public interface Config {
    final class Option {
        public final String id;

        public Option(String id, Class valueClass, Object token) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "Option{" + id + "}";
        }
    }
}
