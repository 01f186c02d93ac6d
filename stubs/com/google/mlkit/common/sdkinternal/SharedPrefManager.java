// Stand-in for ML Kit's SharedPrefManager: the SDK's preferences for a context.
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

public class SharedPrefManager {
    public SharedPrefManager(Context context) {
    }
}
