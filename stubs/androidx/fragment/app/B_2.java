// Stand-in for androidx.fragment.app.FragmentActivity under its obfuscated name B_2: a plain Activity (the auth activity's base).
package androidx.fragment.app;

import android.app.Activity;

public class B_2 extends Activity {
}
