// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name checks.ClassRefs; hands on to kotlin-stdlib.
package checks;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {
    private ClassRefs() {
    }

    /** The Kotlin class reference of a Java class. */
    public static ClassRef of(Class<?> javaClass) {
        return new Reference(Reflection.getOrCreateKotlinClass(javaClass));
    }

    private static final class Reference implements ClassRef {
        private final KClass<?> kotlinClass;

        Reference(KClass<?> kotlinClass) {
            this.kotlinClass = kotlinClass;
        }
    }
}
