/*
 * Immutable value holding counts of logins, identities and cards plus the otp and generate flags,
 * compared and hashed field by field.
 */
package app.autofill;

public final class DatasetPlan {

    public final int identities;

    public final boolean otp;

    public final boolean generate;

    public final int cards;

    public final int logins;

    /**
     * Parameter order is logins, identities, cards, otp, generate, which differs from the field
     * declaration order, so positional calls must follow this signature.
     */
    public DatasetPlan(int logins, int identities, int cards, boolean otp, boolean generate) {
        this.logins = logins;
        this.identities = identities;
        this.otp = otp;
        this.cards = cards;
        this.generate = generate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DatasetPlan)) return false;
        DatasetPlan datasetPlan = (DatasetPlan) obj;
        if (logins != datasetPlan.logins) return false;
        if (identities != datasetPlan.identities) return false;
        if (otp != datasetPlan.otp) return false;
        if (cards != datasetPlan.cards) return false;
        // All five fields must match; equals and hashCode cover the same fields, so equal plans
        // always hash alike.
        if (generate == datasetPlan.generate) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Booleans add 1231 for true and 1237 for false through Boolean.hashCode, each step
        // multiplying by 31.
        int result = Integer.hashCode(logins) * 31;
        result = (Integer.hashCode(identities) + result) * 31;
        result = (result + Boolean.hashCode(otp)) * 31;
        result = (Integer.hashCode(cards) + result) * 31;
        return Boolean.hashCode(generate) + result;
    }

    @Override
    public final String toString() {
        return "DatasetPlan(logins=" + logins + ", identities=" + identities + ", otp=" + otp + ", cards=" + cards + ", generate=" + generate + ")";
    }
}
