/*
 * Provides one shared Firebase ObjectEncoder for zzmb values. Class initialization assigns zza,
 * then the static block chains f1_2 calls over the numbers 1 and 2, with a new HashMap at each
 * step.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzfz implements ObjectEncoder
{
  static final zzfz zza = new zzfz();

  // Builds the descriptor chain; the results are not kept.
  static
  {
    // h(1) starts the chain. i with 2 takes that zzce result and its map, and o receives
    // descriptor2.
    zzce descriptor1 = f1_2.h(1);
    HashMap map1 = new HashMap<>();
    zzce descriptor2 = f1_2.i(descriptor1, map1, descriptor1, map1, 2);
    HashMap map2 = new HashMap<>();
    f1_2.o(descriptor2, map2, descriptor2, map2);
  }

  private zzfz() {}

  @Override
  public final void encode(Object subject, Object objectEncoderContext)
  {
    zzmb record = (zzmb) subject;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
