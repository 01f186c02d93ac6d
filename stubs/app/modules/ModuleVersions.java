// Stand-in for GMS DynamiteModule's version lookups. No Play services and no bundled modules exist here, so every module has version 0.
package app.modules;

import android.content.Context;

public final class ModuleVersions {
    private ModuleVersions() {
    }

    public static int queryVersion(Context context, String name, boolean updateCache) {
        return 0;
    }

    public static int readVersion(Context context, String name) {
        return 0;
    }
}
