// Stand-in for GMS DynamiteModule, for its VersionPolicy.SelectionResult: a local version, a remote version and the choice (-1 local, 0 none, 1 remote).
package com.google.android.gms.dynamite;

public final class DynamiteModule {
    private DynamiteModule() {
    }

    /** The policy itself is app.modules.ModulePolicy here; this only holds its result type. */
    public interface VersionPolicy {
        final class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection;
        }
    }
}
