// Stand-in for an activity result (owner not known); only imported (ValueAdapter).
package app.result;

public class ActivityOutcome {
}
