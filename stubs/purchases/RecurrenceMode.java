// Stand-in for in_app_purchase's Pigeon PlatformRecurrenceMode.
package purchases;

public enum RecurrenceMode {
    INFINITE_RECURRING,
    FINITE_RECURRING,
    NON_RECURRING
}
