/*
 * Value type whose only state is the symbol string; the other generator settings exist only as
 * constants inside hashCode and toString.
 */
package app.autofill;

/**
 * Fixed generator settings: length 20, lower, upper, digits and symbols enabled, ambiguous
 * characters excluded. Only the symbol set is stored.
 */
public final class PasswordGeneratorOptions {

    public final String symbolSet = "!@#$%^&*()-_=+[]{};:,.?/~";

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PasswordGeneratorOptions)) return false;
        PasswordGeneratorOptions options = (PasswordGeneratorOptions) other;
        // Equality depends only on symbolSet, since the other settings are the same for every
        // instance.
        if (symbolSet.equals(options.symbolSet)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 20*31 = 620; each true flag then adds Boolean.hashCode(true), which is 1231,
        // before multiplying by 31, so only symbolSet can make two hashes differ.
        int result = Integer.hashCode(20) * 31;
        result = (result + Boolean.hashCode(true)) * 31; // lower
        result = (result + Boolean.hashCode(true)) * 31; // upper
        result = (result + Boolean.hashCode(true)) * 31; // digits
        result = (result + Boolean.hashCode(true)) * 31; // symbols
        result = (result + Boolean.hashCode(true)) * 31; // excludeAmbiguous
        return this.symbolSet.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PearlPassGeneratorOptions(length=20, lower=true, upper=true, digits=true, symbols=true, excludeAmbiguous=true, symbolSet=" + this.symbolSet + ")";
    }
}
