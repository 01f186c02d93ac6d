// Stand-in for kotlinx-coroutines-guava's ListenableFuture.await(): suspends until the future completes; hands on to kotlinx-coroutines' CompletionStage.await.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.await

object e7 {
    suspend fun a(future: CompletableFuture<*>): Any? = future.await()
}
