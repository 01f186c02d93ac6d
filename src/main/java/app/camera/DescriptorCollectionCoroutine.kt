package app.camera

import androidx.camera.core.impl.DeferrableSurface
import app.futures.FutureUtils
import app.sizes.SizeSelector
import kotlinx.coroutines.future.await
import androidx.camera.core.impl.utils.executor.CameraXExecutors

// Converts the size value of every item, combines them in a SizeSelector and suspends until it completes.
internal suspend fun List<DeferrableSurface>.descriptorCollection(): Any? {
    // Sizes keep the order of the items; an empty list gives the selector an empty list.
    val sizeValues = map { FutureUtils.nonCancellationPropagating(it.sizeValue()) }
    val selector = SizeSelector(ArrayList(sizeValues), false, CameraXExecutors.directExecutor())
    return selector.await()
}
