/*
 * Returns one value per call, chosen by the kind fixed at construction; nothing is cached, so
 * system state is read and lists are rebuilt on every call. The secondary constructor always
 * selects kind 18. Kind 18 turns a comma-separated system property into a set of bit indices.
 * Kinds 19 and any unlisted kind build lists of camera stream combinations. Kind 11 looks up
 * framework string resources and yields null when none is found.
 */
package app.camera

import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.camera2.BackportedFixSource
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceCombination
import app.combos.ComboBuilders
import app.params.ParamHolder
import app.resolution.ResolutionPairs
import app.results.ResultHolder
import app.suppliers.IndexedSupplier
import app.support.StreamHelper
import java.util.BitSet
import kotlin.random.Random

// Supplies one of several values, chosen by kind.
class SettingsSupplier(val kind: Int) : () -> Any? {

    /**
     * The source argument is ignored, so every instance built this way parses the backported-fixes
     * property on invoke.
     */
    constructor(@Suppress("UNUSED_PARAMETER") source: BackportedFixSource) : this(18)

    /**
     * Some kinds repeat others: 3 matches 2, and 12 and 13 match 9 and 10. Any value outside 0 to
     * 19, including negatives, takes the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> DefaultSettings()
        1 -> IndexedSupplier<Any?>(0)
        2 -> IndexedSupplier<Any?>(1)
        3 -> IndexedSupplier<Any?>(1)
        4 -> IndexedSupplier<Any?>(2)
        5 -> ParamHolder<Int>(1)
        6 -> IndexedSupplier<Any?>(3)
        7 -> IndexedSupplier<Any?>(4)
        8 -> ResultHolder()
        9 -> Handler(Looper.getMainLooper())
        10 -> SystemClock.elapsedRealtime()
        11 -> {
            // First system string resource that exists, or null
            val names = listOf("redacted_otp_notification_message", "redacted_notification_message")
            // Stops at the first name that yields a string; if neither resolves, the result is
            // null.
            names.firstNotNullOfOrNull { name ->
                try {
                    // getIdentifier returns 0 for a missing resource, so 0 moves on to the next
                    // name, as does any thrown exception.
                    val id = Resources.getSystem().getIdentifier(name, "string", "android")
                    if (id != 0) Resources.getSystem().getString(id) else null
                } catch (e: Exception) { null }
            }
        }
        12 -> Handler(Looper.getMainLooper())
        13 -> SystemClock.elapsedRealtime()
        // Random value from 65536 up to Int.MAX_VALUE
        14 -> Random.nextInt(2147418112) + 65536
        15 -> IndexedSupplier<Any?>(5)
        16 -> 33554432
        17 -> Build.BRAND == "google"
        18 -> {
            // If reflection fails, value stays empty; splitting it gives one empty part, whose
            // toLong throws, so longs ends up empty.
            var value = ""
            try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                value = systemProperties.getMethod("get", String::class.java, String::class.java)
                    .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "") as String
            } catch (e: Exception) {
            }
            // Parse leading numeric entries; stop at the first that is not a number
            val longs = buildList {
                // Parsing keeps only the leading run of numbers, for example "5,3,x,7" gives [5,
                // 3] and 7 is dropped.
                for (part in value.split(',')) {
                    try {
                        add(part.toLong())
                    } catch (e: NumberFormatException) {
                        break
                    }
                }
            }.toLongArray()
            // Each long supplies 64 bits, lowest first, so bit i of longs[k] becomes index 64*k+i;
            // [5, 3] sets indices 0, 2, 64 and 65.
            val bitSet = BitSet.valueOf(longs)
            // size counts allocated bits rather than set bits, and is 0 only when every long is
            // zero, for example when the array is empty.
            val size = bitSet.size()
            if (size != 0) {
                // Indices of all set bits
                buildSet(size) {
                    var index = 0
                    // Index 0 is tested with get because the loop starts there before any
                    // nextSetBit call; nextSetBit returns -1 once no set bit is left, which ends
                    // the loop.
                    while (index >= 0) {
                        if (bitSet.get(index)) {
                            add(index)
                        }
                        // Without this check, index + 1 would overflow past Int.MAX_VALUE.
                        if (index == Int.MAX_VALUE) {
                            break
                        }
                        index = bitSet.nextSetBit(index + 1)
                    }
                }
            } else {
                emptySet<Int>()
            }
        }
        // Two single PRIV streams, 1080p and 720p, come first, followed by whatever
        // resolutionCombos produces for each size pair, in the order listed.
        19 -> mutableListOf<SurfaceCombination>().also { list ->
            val full = SurfaceCombination().also { it.add(StreamHelper.createStreamSpec(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.defaultSpec)) }
            list.add(full)
            val s720 = SurfaceCombination().also { it.add(StreamHelper.createStreamSpec(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S720P_16_9, SurfaceConfig.defaultSpec)) }
            list.add(s720)
            list.addAll(ResolutionPairs.resolutionCombos(SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.ConfigSize.MAXIMUM_16_9))
            list.addAll(ResolutionPairs.resolutionCombos(SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.ConfigSize.UHD))
            list.addAll(ResolutionPairs.resolutionCombos(SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.ConfigSize.S1440P_16_9))
            list.addAll(ResolutionPairs.resolutionCombos(SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.ConfigSize.S1080P_16_9))
            list.addAll(ResolutionPairs.resolutionCombos(SurfaceConfig.ConfigSize.S720P_16_9, SurfaceConfig.ConfigSize.MAXIMUM_16_9))
            list.addAll(ResolutionPairs.resolutionCombos(SurfaceConfig.ConfigSize.S720P_16_9, SurfaceConfig.ConfigSize.UHD))
            list.addAll(ResolutionPairs.resolutionCombos(SurfaceConfig.ConfigSize.S720P_16_9, SurfaceConfig.ConfigSize.S1080P_16_9))
            list.addAll(ResolutionPairs.resolutionCombos(SurfaceConfig.ConfigSize.X_VGA, SurfaceConfig.ConfigSize.MAXIMUM_4_3))
            list.addAll(ResolutionPairs.resolutionCombos(SurfaceConfig.ConfigSize.S1080P_4_3, SurfaceConfig.ConfigSize.MAXIMUM_4_3))
        }
        else -> mutableListOf<SurfaceCombination>().also { list ->
            val s1080 = SurfaceCombination()
            ComboBuilders.addSpecs(s1080, StreamHelper.createStreamSpec(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.defaultSpec), SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.defaultSpec)
            // s1440 is whatever addAndCreate returns for list and s1080. A 1080p and a 1440p PRIV
            // spec are then added to it before it is appended.
            val s1440 = ComboBuilders.addAndCreate(list, s1080)
            s1440.add(StreamHelper.createStreamSpec(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.defaultSpec))
            s1440.add(StreamHelper.createStreamSpec(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1440P_16_9, SurfaceConfig.defaultSpec))
            list.add(s1440)
            val uhd = SurfaceCombination().also { it.add(StreamHelper.createStreamSpec(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.defaultSpec)); it.add(StreamHelper.createStreamSpec(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.UHD, SurfaceConfig.defaultSpec)) }
            list.add(uhd)
            val yuv = SurfaceCombination()
            yuv.add(StreamHelper.createStreamSpec(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.defaultSpec))
            // yuv already holds a PRIV 1080p spec; addSpecs then receives the YUV spec together
            // with PRIV 1080p parameters.
            ComboBuilders.addSpecs(yuv, StreamHelper.createStreamSpec(SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.defaultSpec), SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.defaultSpec)
            list.add(yuv)
        }
    }
}
