/*
 * Holds five untyped slots that the two constructors fill differently. The SettingsSupplier
 * constructor sets a new Object payload and an empty HashMap store, with timestamp 0 and extra
 * null; the other constructor stores its five arguments as given.
 */
package app.autofill;

import com.google.android.gms.internal.ads.Ga;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.ya;

import app.camera.SettingsSupplier;

import java.util.ArrayList;
import java.util.HashMap;

public final class CacheEntry {

  public final Object source;

  public final Object payload;

  public final Object store;

  public long timestamp;

  public Object extra;

  public CacheEntry(SettingsSupplier source) {
    this.source = source;
    this.payload = new Object();
    this.store = new HashMap<>();
  }

  public CacheEntry(hi source, ArrayList payload, long timestamp, Ga store, ya extra) {
    this.source = source;
    this.payload = payload;
    this.timestamp = timestamp;
    this.store = store;
    this.extra = extra;
  }
}
