/*
 * Provides one shared Firebase ObjectEncoder for zzdw values. Class initialization assigns zza,
 * then the static block chains f1_2 calls over the numbers 1 to 4, with a new HashMap at each
 * step.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzfn implements ObjectEncoder
{
  /**
   * Assigned before the static block runs. If that block throws, class initialization fails and
   * this instance cannot be reached.
   */
  static final zzfn zza = new zzfn();

  // Builds the descriptor chain; the results are not kept.
  static
  {
    // h(1) starts the chain. i with 2, 3 and 4 each takes the prior zzce result and its map, and o
    // receives descriptor4.
    zzce descriptor1 = f1_2.h(1);
    HashMap map1 = new HashMap<>();
    zzce descriptor2 = f1_2.i(descriptor1, map1, descriptor1, map1, 2);
    HashMap map2 = new HashMap<>();
    zzce descriptor3 = f1_2.i(descriptor2, map2, descriptor2, map2, 3);
    HashMap map3 = new HashMap<>();
    zzce descriptor4 = f1_2.i(descriptor3, map3, descriptor3, map3, 4);
    HashMap map4 = new HashMap<>();
    f1_2.o(descriptor4, map4, descriptor4, map4);
  }

  private zzfn() {}

  @Override
  public final void encode(Object subject, Object objectEncoderContext)
  {
    zzdw record = (zzdw) subject;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
