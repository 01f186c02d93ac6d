// Stand-in for an unidentified library holder whose manager keeps registered entries.
package registration;

import java.util.LinkedHashSet;
import java.util.Set;

public class Registrar {
    public final Manager manager = new Manager();

    public static class Manager {
        public final Set<Entry> entries = new LinkedHashSet<>();

        public void remove(Entry entry) {
            entries.remove(entry);
        }
    }
}
