package com.google.mlkit.zzmediapipe;

import encoders.FieldKind;
import encoders.EncoderContext;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzfs implements FieldKind
{
  /**
   * Sole instance, since the constructor is private; assigned before the static block runs.
   */
  static final zzfs zza = new zzfs();

  // Builds the descriptor; the result is not kept.
  static
  {
    // One step only, numbered 1.
    zzce descriptor1 = f1_2.h(1);
    HashMap map1 = new HashMap<>();
    f1_2.o(descriptor1, map1, descriptor1, map1);
  }

  private zzfs() {}

  @Override
  public final void encode(Object subject, Object objectEncoderContext)
  {
    zzec record = (zzec) subject;
    EncoderContext encoderContext = (EncoderContext) objectEncoderContext;
    throw null;
  }
}
