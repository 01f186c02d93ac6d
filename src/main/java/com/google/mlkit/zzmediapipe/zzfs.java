/*
 * Provides one shared Firebase ObjectEncoder for zzec values. Class initialization assigns zza,
 * then the static block makes a single h(1) call and passes its zzce result, with a new HashMap,
 * to o.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzfs implements ObjectEncoder
{
  /**
   * The private constructor makes this the only instance. It is assigned before the static block
   * runs.
   */
  static final zzfs zza = new zzfs();

  // Builds the descriptor; the result is not kept.
  static
  {
    zzce descriptor1 = f1_2.h(1);
    HashMap map1 = new HashMap<>();
    f1_2.o(descriptor1, map1, descriptor1, map1);
  }

  private zzfs() {}

  @Override
  public final void encode(Object subject, Object objectEncoderContext)
  {
    zzec record = (zzec) subject;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
