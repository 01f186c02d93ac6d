package app.autofill;

import kotlin.text.Regex;

/** A keyword rule: a field is of [kind] if [pattern] matches its hint text. */
public final class FieldRule {

    public final FieldKind kind;

    public final Regex pattern;

    /**
     * patterns holds one regex whose alternatives are joined with "|", and it is compiled once
     * here.
     */
    public FieldRule(FieldKind kind, String patterns) {
        this.kind = kind;
        pattern = new Regex(patterns);
    }
}
