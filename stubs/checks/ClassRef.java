// Stand-in for kotlin.reflect.KClass under the name checks.ClassRef (a class reference used as a metadata key's type).
package checks;

public interface ClassRef {
}
