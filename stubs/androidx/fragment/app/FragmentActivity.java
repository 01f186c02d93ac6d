// Stand-in for androidx.fragment.app.FragmentActivity: a plain Activity (the auth activity's base).
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
