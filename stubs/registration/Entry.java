// Stand-in for the entry type that registration.Registrar's manager keeps.
package registration;

public class Entry {
}
