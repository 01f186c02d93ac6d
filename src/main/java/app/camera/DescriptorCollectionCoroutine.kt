package app.camera

import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.impl.utils.futures.ListFuture
import kotlinx.coroutines.future.await
import androidx.camera.core.impl.utils.executor.CameraXExecutors

// Converts the size value of every item, combines them in a ListFuture and suspends until it completes.
internal suspend fun List<DeferrableSurface>.descriptorCollection(): Any? {
    // Sizes keep the order of the items; an empty list gives the selector an empty list.
    val sizeValues = map { Futures.nonCancellationPropagating(it.sizeValue()) }
    val selector = ListFuture(ArrayList(sizeValues), false, CameraXExecutors.directExecutor())
    return selector.await()
}
