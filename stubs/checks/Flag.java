// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the name checks.Flag (DispatchLambda kind 2); the same thing as runtime.Flag.
package checks;

public final class Flag extends runtime.Flag {
}
