/*
 * Finds a verification code in a notification's title and text, and reports it with a strength
 * flag, a payment flag and, when exactly one is named, a target domain. extract joins the
 * non-blank parts and caps them at 2000 characters. It first tries a trailing "@domain #code"
 * line. Otherwise it turns keyword matches into inclusive character ranges, sorted into code
 * labels, non-code attributes and rejected spans. Digit runs become Candidate objects that
 * isPlausibleCode screens, that hasCodeMarkerBefore and minGapTo filter against those ranges, and
 * that a comparator ranks, with a labelled mixed letter-digit code as the fallback. Every method
 * is static, and the range helpers assume all ranges index into the same combined string.
 */
package app.autofill;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Extracts one-time passwords and other verification codes from notification text.
 */
public abstract class OtpExtractor {

    /**
     * Words that mark a one-time or verification code; like most regexes here it is wrapped in
     * lookarounds that forbid a Unicode letter or digit on either side, so it only matches whole
     * words. Its match ranges become otpKeywordRanges, the only labels that can make a result
     * strong.
     */
    public static final Regex otpKeywords = new Regex(
            "(?iu)(?<![\\p{L}\\p{N}])(?:otp|one[\\s\\-]?time|verif\\p{L}*|pass[\\s\\-]?code|2fa|mfa|"
                    + "two[\\s\\-]?(?:factor|step)|security\\s+code|(?:log|sign)[\\s\\-]?in\\s+code|"
                    + "authenticat\\p{L}*|authori[sz]ation\\s+code|access\\s+code|confirmation\\s+code|"
                    + "securecode|id\\s+check|3-?d\\s*secure|f[ií]or\\p{L}*)(?![\\p{L}\\p{N}])"
    );
    /**
     * Bare code words; in extract each match becomes a code label unless it overlaps a rejected
     * span or an OTP keyword, or directly follows a tracking word.
     */
    public static final Regex codeWords = new Regex("(?iu)(?<![\\p{L}\\p{N}])(?:codes?|ch?ód)(?![\\p{L}\\p{N}])");
    /**
     * Weaker labels that extract adds to pinRanges for distance checks only; they never make a
     * code strong and never start the search on their own, since extract needs at least one code
     * range first.
     */
    public static final Regex pinTokenWords = new Regex("(?iu)(?<![\\p{L}\\p{N}])(?:pin|token|confirm\\p{L}*|log[\\s\\-]?in|sign[\\s\\-]?in)(?![\\p{L}\\p{N}])");
    /**
     * Words for orders, references and similar identifiers; their ranges go into nonCodeRanges,
     * and one within three blank characters before a code word turns the pair into a single
     * non-code label such as "order code".
     */
    public static final Regex trackingWords = new Regex("(?iu)(?<![\\p{L}\\p{N}])(?:orders?|tracking|track|reference|ref|invoice|booking|ticket|parcel|shipment|receipt|transaction|policy|claim|sort|iban|promo|discount|voucher|coupon)(?![\\p{L}\\p{N}])");
    /**
     * Account, room and location words; their ranges join nonCodeRanges so that a number right
     * after them is attributed to them rather than to a code label.
     */
    public static final Regex accountWords = new Regex("(?iu)(?<![\\p{L}\\p{N}])(?:account|acct|customer|member(?:ship)?|room|rm|flat|apt|apartment|unit|suite|floor|desk|ext|extension|locker|door|gate|table|seat|platform|bay)(?![\\p{L}\\p{N}])");
    /** A numeric access code attributed to its place ("door code", "wifi password 1234",
     *  "the alarm pin"): the place identifies it as an access credential, not an OTP. */
    public static final Regex accessCodeContext = new Regex(
            "(?iu)(?<![\\p{L}\\p{N}])(?:(?:front|back|side|main|garage)\\s+)?"
                    + "(?:doors?|gates?|garage|wi[\\s\\-]?fi|wireless|router|hotspot|alarm|lockers?|lock[\\s\\-]?box|"
                    + "key[\\s\\-]?(?:box|safe|pad)|keypad|safe|rooms?|gym|building|entry|entrance|house|apartment|flat|shed|bike|padlock)"
                    + "(?:\\s+(?:entry|access|security|lock|pass))?\\s+"
                    + "(?:codes?|pins?|pass[\\s\\-]?codes?|passwords?|combination|ch?ód)(?![\\p{L}\\p{N}])"
                    + "|(?<![\\p{L}\\p{N}])(?:codes?|pins?|pass[\\s\\-]?codes?|passwords?|combination|ch?ód)\\s+"
                    + "(?:for|to|of|into)\\s+(?:(?:the|your|my|our|this)\\s+)?(?:(?:front|back|side|main|garage)\\s+)?"
                    + "(?:doors?|gates?|garage|wi[\\s\\-]?fi|wireless|router|hotspot|alarm|lockers?|lock[\\s\\-]?box|"
                    + "key[\\s\\-]?(?:box|safe|pad)|keypad|safe|rooms?|gym|building|entry|entrance|house|apartment|flat|shed|bike|padlock)(?![\\p{L}\\p{N}])"
    );
    /**
     * Comma, semicolon, exclamation or question mark, or a period not between two digits, so the
     * period in 1.5 is no clause break; used by the short-distance test in hasSeparatorGap.
     */
    public static final Regex clausePunctuation = new Regex("[,;!?]|(?<!\\d)\\.|\\.(?!\\d)");
    /**
     * The same as clausePunctuation plus a newline, used by the longer is-or-colon test in
     * hasSeparatorGap, so that test stops at line breaks while the 30-character test does not.
     */
    public static final Regex sentenceBreak = new Regex("[,;!?\\n]|(?<!\\d)\\.|\\.(?!\\d)");
    /**
     * Anchored at the end of the text between a label and a code: that text must end with "is",
     * "are", "was", ":" or "=", then optional whitespace.
     */
    public static final Regex precedingIsOrColon = new Regex("(?iu)(?:(?<![\\p{L}\\p{N}])(?:is|are|was)|[:=])\\s*\\z");
    /**
     * Phrases such as "previous code" or "expired OTP", with at most one extra word in between;
     * their spans are rejected, so neither the keyword inside them nor a labelled code overlapping
     * them counts.
     */
    public static final Regex previousCodePattern = new Regex(
            "(?iu)(?<![\\p{L}\\p{N}])(?:previous|old|older|earlier|expired|former|prior|invalid|last)"
                    + "(?:\\s+\\p{L}+)?\\s+(?:codes?|otp|pass[\\s\\-]?code|pin)(?![\\p{L}\\p{N}])"
    );
    /**
     * Marketing words and "% off"; when one is present and no OTP keyword was found, extract does
     * not look for candidates at all.
     */
    public static final Regex promoWords = new Regex("(?iu)(?<![\\p{L}\\p{N}])(?:promo|promotion|discount|voucher|coupon|sale|offer|off\\s+your)(?![\\p{L}\\p{N}])|%\\s*off(?![\\p{L}\\p{N}])");
    /**
     * Payment verbs, a currency symbol before a digit, or a digit before a currency word; it only
     * sets the hasAmount flag, which is tested on the combined text whether or not a code is
     * found.
     */
    public static final Regex amountPattern = new Regex("(?iu)(?<![\\p{L}\\p{N}])(?:payments?|pay|paying|paid|purchases?|purchasing|approve|approval|transfers?|transaction|spend|spent|charged?)(?![\\p{L}\\p{N}])|[\\x24€£¥₹]\\s?\\d|\\d\\s?(?:eur|euros?|gbp|usd)(?![\\p{L}\\p{N}])");
    public static final Regex senderHandlePattern = new Regex("\\A\\s*@([A-Za-z0-9-]+(?:\\.[A-Za-z0-9-]+)+)\\s+#([A-Za-z0-9]{4,10})(?:\\s+%\\S+)?\\s*\\z");
    /**
     * Dot-joined names ending in 2 to 24 letters; the lookbehind also excludes "@", ".", "_" and
     * "-", so the part of an e-mail address after "@" is never taken as a domain.
     */
    public static final Regex domainPattern = new Regex("(?iu)(?<![\\p{L}\\p{N}@._-])((?:[a-z0-9-]+\\.)+[a-z]{2,24})(?![\\p{L}\\p{N}_-])");
    /**
     * A domain introduced by "for", "on", "at", "to" or "into"; extract uses it to decide which
     * single domain a code is meant for.
     */
    public static final Regex forDomainPattern = new Regex("(?iu)(?<![\\p{L}\\p{N}])(?:for|on|at|to|into)\\s+((?:[a-z0-9-]+\\.)+[a-z]{2,24})(?![\\p{L}\\p{N}_-])");
    /** Whole-string check that a value is a dot-joined domain. */
    public static final Regex domainLikePattern =
            new Regex("[a-z0-9-]+(\\.[a-z0-9-]+)+");
    /**
     * A digit run with an optional leading "+", whose digit groups may be joined by single spaces,
     * no-break spaces, hyphens or dashes, standing as a whole word; extract splits each match back
     * into its digit groups.
     */
    public static final Regex phonePattern = new Regex("(?<![\\p{L}\\p{N}])\\+?\\d+(?:[ \u00a0\u202f\\-\u2010\u2011\u2012\u2013]\\d+)*(?![\\p{L}\\p{N}])");
    public static final Regex digitsPattern = new Regex("\\d+");
    /**
     * A code word, "otp" or "pin", then "is", ":", "=" or "-", then 5 to 8 characters; with the
     * (?i) flag the class [A-Z0-9] also takes lowercase letters. Group 1 is the code, used only by
     * the fallback in extract.
     */
    public static final Regex labeledCodePattern = new Regex(
            "(?iu)(?<![\\p{L}\\p{N}])(?:codes?|ch?ód|pass[\\s\\-]?code|otp|pin)\\s*(?:is\\s*:?|:|=|-)\\s*([A-Z0-9]{5,8})(?![\\p{L}\\p{N}])"
    );

    // --- Masked-number / payment-context guards ---
    public static final Regex currencySuffixPattern = new Regex("(?iu)(?:[\\x24€£¥₹]|(?<![\\p{L}])(?:eur|euros?|gbp|usd|inr|rs\\.?))\\s?\\z");
    /**
     * Checked at the start of the 20 characters after a candidate: a separator followed by a
     * digit, as in a decimal, time or fraction, or a unit, currency or clock word, marks the
     * number as a quantity.
     */
    public static final Regex unitAfterPattern = new Regex("(?iu)\\A(?:[.,:/]\\d|\\s?(?:%|[\\x24€£¥₹]|(?:eur|euros?|gbp|usd|pounds?|dollars?|am|pm|a\\.m|p\\.m|hrs?|hours?|mins?|minutes?|secs?|seconds?|days?|kg|km|mb|gb|points?|pts|miles?)(?![\\p{L}\\p{N}])))");
    /**
     * The text before a candidate ends with "last 4" or "last four", optionally followed by
     * "digits", by "of", "are" or "is", and by ":", "#" or "-".
     */
    public static final Regex lastDigitsPattern = new Regex("(?iu)(?<![\\p{L}])last\\s+(?:4|four)(?:\\s+digits)?(?:\\s+(?:of|are|is))?\\s*[:#\\-]?\\s*\\z");
    /**
     * Card words and card-ending words; isPlausibleCode looks for the last of them in the 40
     * characters before a candidate.
     */
    public static final Regex cardWordPattern = new Regex("(?iu)(?<![\\p{L}])(?:card|visa|mastercard|amex|maestro|ending|ends|ended)(?![\\p{L}])");
    /**
     * The text before a candidate ends with two or more mask characters, which may include x, or
     * with one mask symbol, optionally followed by a space, as in a masked card or phone number.
     */
    public static final Regex maskCharPattern = new Regex("(?iu)(?:[x•·*…∙●◦‧]{2,}|[•·*…∙●◦‧])\\s?\\z");
    /**
     * Text ending in ")" and an optional space, so a number right after a parenthesised prefix is
     * skipped.
     */
    public static final Regex closingParenPattern = new Regex("\\)\\s?\\z");
    /**
     * The text before a candidate ends with a reply, call or preposition word such as "to",
     * "until" or "from", an optional ":" or "-", and an optional area code of up to four digits in
     * parentheses.
     */
    public static final Regex replyContextPattern = new Regex("(?iu)(?<![\\p{L}])(?:reply|replying|text|txt|sms|to|call|calling|ring|dial|phone|tel|at|on|for|until|before|from)\\s*[:\\-]?\\s*(?:\\(\\d{1,4}\\)\\s*)?\\z");
    /**
     * A month name or abbreviation, an optional day with ordinal suffix, an optional comma and
     * required whitespace at the end of the preceding text; isPlausibleCode pairs it with a
     * four-digit check.
     */
    public static final Regex monthDatePattern = new Regex("(?iu)(?<![\\p{L}])(?:jan|feb|mar|apr|may|jun|jul|aug|sep|sept|oct|nov|dec)\\p{L}*\\.?(?:\\s+\\d{1,2}(?:st|nd|rd|th)?)?,?\\s+\\z");

    public static final Set messagingPackages = ArraysKt.toSet(new String[]{"com.whatsapp", "com.whatsapp.w4b",
            "com.google.android.apps.messaging", "com.google.android.gm", "com.microsoft.office.outlook",
            "org.thoughtcrime.securesms", "org.telegram.messenger", "org.telegram.messenger.web"});
    public static final Set chatPackages = ArraysKt.toSet(new String[]{"com.whatsapp", "com.whatsapp.w4b", "org.telegram.messenger",
            "org.telegram.messenger.web", "org.thoughtcrime.securesms", "com.facebook.orca", "com.instagram.android",
            "com.viber.voip", "com.discord"});
    public static final Set chatAppNames = ArraysKt.toSet(new String[]{"telegram", "whatsapp", "signal", "viber", "messenger", "instagram",
            "discord"});

    /**
     * Returns null when the input is blank, when there is no code label, when the promo gate
     * blocks the search, when no candidate or labelled code survives, or when requireStrong is set
     * and the chosen code is not tied to an OTP keyword. A matching handle line returns first,
     * always strong, before any of these filters run.
     */
    public static DetectionResult extract(String title,
                                          String text,
                                          boolean requireStrong
    ) {
        // A null title or text is dropped here and blank parts are dropped below, so a
        // notification with only a title or only a text still works.
        ArrayList parts = ArraysKt.filterNotNullTo(new CharSequence[]{title, text}, new ArrayList());
        int partCapacity = CollectionsKt.collectionSizeOrDefault(parts, 10);
        ArrayList partStrings = new ArrayList<>(partCapacity);
        int partCount = parts.size();
        int partIndex = 0;
        while (partIndex < partCount) {
            Object part = parts.get(partIndex);
            partIndex++;
            partStrings.add(((CharSequence) part).toString());
        }
        ArrayList nonBlankParts = new ArrayList<>();
        int stringCount = partStrings.size();
        int stringIndex = 0;
        while (stringIndex < stringCount) {
            Object partString = partStrings.get(stringIndex);
            stringIndex++;
            if (!StringsKt.isBlank((String) partString)) {
                nonBlankParts.add(partString);
            }
        }
        // Parts are joined with a newline, which sentenceBreak treats as a boundary; the limit of
        // -1 means joinToString never truncates.
        String joined = CollectionsKt.joinToString(nonBlankParts, "\n", "", "", -1, "...", null);
        if (StringsKt.isBlank(joined)) {
            return null;
        }
        // All later match ranges index into this capped copy, so every range check and substring
        // below must use combined, not title or text.
        String combined = joined.substring(0, Math.min(2000, joined.length()));
        boolean hasAmount = amountPattern.containsMatchIn(combined);

        // Last non-blank line of the text
        String lastTextLine;
        // Found from text alone, not from combined, so the handle line is searched in the full
        // text even past the 2000-character cap, and a title never counts as the last line.
        if (text != null) {
            Iterator lines = StringsKt.lineSequence(text).iterator();
            List lineList;
            if (!lines.hasNext()) {
                lineList = CollectionsKt.emptyList();
            } else {
                Object firstLine = lines.next();
                if (!lines.hasNext()) {
                    lineList = CollectionsKt.listOf(firstLine);
                } else {
                    ArrayList allLines = new ArrayList<>();
                    allLines.add(firstLine);
                    while (lines.hasNext()) {
                        allLines.add(lines.next());
                    }
                    lineList = allLines;
                }
            }
            // Walks backwards from the end; if every line is blank, the loop leaves line null and
            // the handle check is skipped.
            ListIterator lineIterator = lineList.listIterator(lineList.size());
            Object line;
            do {
                if (!lineIterator.hasPrevious()) {
                    line = null;
                    break;
                }
                line = lineIterator.previous();
            } while (StringsKt.isBlank((String) line));
            lastTextLine = (String) line;
        } else {
            lastTextLine = null;
        }
        if (lastTextLine != null) {
            // senderHandlePattern is anchored at both ends, so find only succeeds when the whole
            // line is the handle; e.g. "@Login.Example.com #A1B2C3" gives code "A1B2C3" and domain
            // "login.example.com".
            MatchResult handleMatch = senderHandlePattern.find(lastTextLine, 0);
            if (handleMatch != null) {
                String handleDomain = handleMatch.getGroupValues().get(1)
                        .toLowerCase(Locale.ROOT);
                // Regex.matches requires the whole lowercased value to be a dot-joined domain, not
                // just a part of it.
                if (domainLikePattern.matches(handleDomain)) {
                    return new DetectionResult(
                            true,
                            hasAmount,
                            handleMatch.getGroupValues().get(2),
                            handleDomain
                    );
                }
            }
        }

        // Superseded codes and access codes for places are never candidates
        Sequence<MatchResult>[] rejectedSources = new Sequence[]{
                previousCodePattern.findAll(combined, 0),
                accessCodeContext.findAll(combined, 0)
        };
        // Flattened into one list; isNotInRanges tests OTP keywords, code words, pin words and
        // labelled matches against it, and the same ranges also join nonCodeRanges.
        List rejectedRanges = SequencesKt.toList(
                SequencesKt.map(
                        SequencesKt.flatten(
                                ArraysKt.asSequence(rejectedSources)
                        ),
                        match -> match.getRange()
                ));
        // An OTP keyword inside a rejected phrase is dropped here, e.g. "verification" in "expired
        // verification code".
        List otpKeywordRanges = SequencesKt.toList(
                SequencesKt.filter(
                        SequencesKt.map(
                                otpKeywords.findAll(
                                        combined,
                                        0
                                ),
                                match -> match.getRange()
                        ),
                        range -> isNotInRanges(rejectedRanges, range)
                ));
        // Tracking ranges are kept apart from account ranges because the code-word loop below
        // looks for a tracking word right before each code word.
        List trackingRanges = SequencesKt.toList(
                SequencesKt.map(
                        trackingWords.findAll(
                                combined,
                                0
                        ),
                        match -> match.getRange()
                )
        );
        Sequence<MatchResult> accountMatches = accountWords.findAll(combined, 0);
        // The capacity is only a sizing hint; the list holds the tracking ranges followed by every
        // account-word range.
        ArrayList attributeRanges = new ArrayList<>(trackingRanges.size() + 10);
        attributeRanges.addAll(trackingRanges);
        for (Iterator<MatchResult> accountIterator = accountMatches.iterator(); accountIterator.hasNext();) {
            attributeRanges.add(accountIterator.next().getRange());
        }
        // Must be mutable, because the code-word loop appends combined "order code" style spans to
        // it.
        List nonCodeRanges = CollectionsKt.toMutableList(
                CollectionsKt.plus(
                        attributeRanges,
                        rejectedRanges
                )
        );

        // A "code" word counts as a code label unless it belongs to a tracking/order label
        ArrayList explicitCodeRanges = new ArrayList<>();
        codeWordLoop:
        for (Iterator<MatchResult> codeWordIterator = codeWords.findAll(combined, 0).iterator(); codeWordIterator.hasNext();) {
            IntRange codeRange = codeWordIterator.next().getRange();
            // A code word inside a rejected span, such as "door code", is neither a label nor a
            // separate non-code label, since the rejected span already covers it.
            if (!isNotInRanges(rejectedRanges, codeRange)) {
                continue;
            }
            // A code word overlapping an OTP keyword, as in "security code", is already
            // represented by that keyword range and would only duplicate it.
            for (Object otpKeywordRange : otpKeywordRanges) {
                if (rangesOverlap((IntRange) otpKeywordRange, codeRange)) {
                    continue codeWordLoop;
                }
            }
            IntRange trackingLabel = null;
            for (Object trackingRange : trackingRanges) {
                IntRange range = (IntRange) trackingRange;
                // Only a tracking word ending before the code word, with at most three characters
                // in between, qualifies; the gap is code start minus tracking end minus one, so
                // "order code" has a gap of 1.
                if (range.getLast() >= codeRange.getFirst() || codeRange.getFirst() - range.getLast() - 1 > 3) {
                    continue;
                }
                // The characters in between must all be whitespace, so "ref: code" with a colon in
                // between does not join.
                if (!StringsKt.isBlank(combined.substring(range.getLast() + 1, codeRange.getFirst()))) {
                    continue;
                }
                trackingLabel = range;
                break;
            }
            if (trackingLabel != null) {
                // "order code" and the like: the whole label is a non-code attribute
                nonCodeRanges.add(new IntRange(trackingLabel.getFirst(), codeRange.getLast()));
            } else {
                // Any other code word becomes a label that can attract a candidate but cannot make
                // it strong.
                explicitCodeRanges.add(
                        codeRange
                );
            }
        }
        List codeRanges = CollectionsKt.plus(
                otpKeywordRanges,
                explicitCodeRanges
        );
        Pair primaryCode = null;
        // With no code label, the candidate search is skipped and extract returns null even if the
        // text holds a number.
        if (!codeRanges.isEmpty()) {
            // pinRanges always contains codeRanges, so it is non-empty inside this branch, as
            // minGapTo requires; pin and token words are added only where they overlap neither a
            // code label nor a rejected span.
            List pinRanges = CollectionsKt.plus(
                    codeRanges,
                    SequencesKt.toList(
                            SequencesKt.filter(
                                    SequencesKt.map(
                                            pinTokenWords.findAll(
                                                    combined,
                                                    0
                                            ),
                                            match -> match.getRange()
                                    ),
                                    range -> isNotInRanges(codeRanges, range)
                                            && isNotInRanges(rejectedRanges, range)
                            )
                    )
            );
            // The search runs when there is an OTP keyword, or when there is only a code word and
            // no promotional wording; e.g. "use code 48213 for 20% off" has a code word and "%
            // off" but no OTP keyword, so nothing is searched.
            if (!otpKeywordRanges.isEmpty()
                    || !promoWords.containsMatchIn(
                    combined
            )
            ) {
                ArrayList candidates = new ArrayList<>();
                Iterator<MatchResult> phoneMatches = phonePattern.findAll(
                        combined,
                        0
                ).iterator();
                while (phoneMatches.hasNext()) {
                    MatchResult phone = phoneMatches.next();
                    String phoneText = phone.getValue();
                    // A run with a leading plus is skipped whole, as an international phone
                    // number.
                    if (StringsKt.startsWith(phoneText, "+", false)) {
                        continue;
                    }
                    // Each digit group is mapped to its absolute range in combined by adding the
                    // match start to its local range; e.g. "123 456" at offset 10 gives 10..12 and
                    // 14..16.
                    List phoneDigits = SequencesKt.toList(
                            SequencesKt.map(
                                    digitsPattern.findAll(
                                            phone.getValue(),
                                            0
                                    ),
                                    digitMatch -> {
                                        IntRange localRange = digitMatch.getRange();
                                        int phoneStart = phone.getRange().getFirst();
                                        return new Pair(
                                                new IntRange(phoneStart + localRange.getFirst(), phoneStart + localRange.getLast()),
                                                digitMatch.getValue()
                                        );
                                    }
                            )
                    );
                    int length = 0;
                    for (Object digitGroup : phoneDigits) {
                        length += ((String) ((Pair) digitGroup).getSecond()).length();
                    }
                    // More than eight digits in total rules out the whole match, including each of
                    // its groups.
                    if (length > 8) {
                        continue;
                    }
                    // Three or more groups are skipped too, even when the total fits, e.g. "12 345
                    // 678".
                    if (phoneDigits.size() > 2) {
                        continue;
                    }
                    // Two groups of three or four digits each, e.g. "123 456" or "1234-5678", are
                    // read as one code split for readability.
                    boolean isSplitCode = phoneDigits.size() == 2;
                    if (isSplitCode) {
                        for (Object digitGroup : phoneDigits) {
                            int groupLength = ((String) ((Pair) digitGroup).getSecond()).length();
                            if (!(3 <= groupLength && groupLength < 5)) {
                                isSplitCode = false;
                                break;
                            }
                        }
                    }
                    if (isSplitCode) {
                        // The split code's value is the two groups concatenated without the
                        // separator, while its range spans the whole match, separator included, so
                        // distance checks measure from the full text.
                        String joinedDigits = "" + ((Pair) phoneDigits.get(0)).getSecond() + ((Pair) phoneDigits.get(1)).getSecond();
                        Candidate candidate = new Candidate(
                                joinedDigits,
                                phone.getRange(),
                                0
                        );
                        if (isPlausibleCode(
                                combined,
                                candidate
                        )
                        ) {
                            candidates.add(
                                    candidate
                            );
                        }
                    } else {
                        for (Object digitGroup : phoneDigits) {
                            IntRange digitRange = (IntRange) ((Pair) digitGroup).getFirst();
                            String digits = (String) ((Pair) digitGroup).getSecond();
                            // Otherwise each group of 4 to 8 digits is a separate candidate and
                            // shorter groups are ignored, so in "12 345678" only "345678" is
                            // considered.
                            if (4 <= digits.length() && digits.length() < 9) {
                                // four digits starting with 19 or 20 may be a year
                                int penalty = (
                                        digits.length() == 4 &&
                                                (
                                                        StringsKt.startsWith(
                                                                digits,
                                                                "19",
                                                                false
                                                        ) ||
                                                                StringsKt.startsWith(
                                                                        digits,
                                                                        "20",
                                                                        false
                                                                )
                                                )
                                ) ? 60 : 0;
                                // The penalty of 60 does not drop the candidate here; a later
                                // filter keeps it only when an OTP keyword is tied to it, and the
                                // comparator ranks it below an unpenalised candidate at the same
                                // distance.
                                Candidate candidate = new Candidate(
                                        digits,
                                        digitRange,
                                        penalty
                                );
                                // Only candidates that pass the context checks are collected, and
                                // they keep the order of their matches in the text.
                                if (isPlausibleCode(
                                        combined,
                                        candidate
                                )
                                ) {
                                    candidates.add(
                                            candidate
                                    );
                                }
                            }
                        }
                    }
                }
                ArrayList attributedCandidates = new ArrayList<>();
                for (Object candidate : candidates) {
                    // A true result from hasCodeMarkerBefore means a tracking, account or rejected
                    // label sits closer before the number than any code label does, so such
                    // candidates are dropped.
                    if (!hasCodeMarkerBefore(nonCodeRanges, pinRanges, combined, ((Candidate) candidate).range)) {
                        attributedCandidates.add(candidate);
                    }
                }
                ArrayList labelCandidates = new ArrayList<>();
                for (Object candidate : attributedCandidates) {
                    // A candidate more than 120 characters from every code, pin or token label is
                    // not attributed to any of them.
                    if (minGapTo(pinRanges, ((Candidate) candidate).range) <= 120) {
                        labelCandidates.add(candidate);
                    }
                }
                ArrayList unpenalizedCandidates = new ArrayList<>();
                for (Object candidate : labelCandidates) {
                    Candidate labelCandidate = (Candidate) candidate;
                    // Unpenalised candidates pass; a four-digit value starting with 19 or 20 stays
                    // only when hasSeparatorGap ties it to an OTP keyword, e.g. "OTP: 2048" keeps
                    // 2048.
                    if (labelCandidate.penalty < 60
                            || hasSeparatorGap(otpKeywordRanges, combined, labelCandidate.range)) {
                        unpenalizedCandidates.add(candidate);
                    }
                }
                // Nearest to a code label first, then lowest penalty
                Comparator rangeComparator = ComparisonsKt.compareBy(
                        candidate -> minGapTo(pinRanges, ((Candidate) candidate).range),
                        candidate -> ((Candidate) candidate).penalty
                );
                // A manual minimum: only a strictly smaller key replaces best, so at equal gap and
                // penalty the earlier candidate in the text wins, and an empty list leaves best
                // null.
                Iterator candidateIterator = unpenalizedCandidates.iterator();
                Object best;
                if (!candidateIterator.hasNext()) {
                    best = null;
                } else {
                    best = candidateIterator.next();
                    while (candidateIterator.hasNext()) {
                        Object next = candidateIterator.next();
                        if (rangeComparator.compare(best, next) > 0) {
                            best = next;
                        }
                    }
                }
                Candidate verificationCodeWinner = (Candidate) best;
                if (verificationCodeWinner != null) {
                    // The second element is the strong flag: true only when an OTP keyword, not
                    // just a code or pin word, is tied to the winner by hasSeparatorGap.
                    primaryCode = new Pair(
                            verificationCodeWinner.value,
                            Boolean.valueOf(
                                    hasSeparatorGap(
                                            otpKeywordRanges,
                                            combined,
                                            verificationCodeWinner.range
                                    )
                            )
                    );
                } else {
                    // Fall back to a labelled alphanumeric code that mixes letters and digits
                    Iterator<MatchResult> labeledMatches = labeledCodePattern.findAll(
                            combined,
                            0
                    ).iterator();
                    while (labeledMatches.hasNext()) {
                        MatchResult labeledMatch = labeledMatches.next();
                        MatchGroup capturedCode = labeledMatch.getGroups().get(
                                1
                        );
                        if (capturedCode == null) {
                            continue;
                        }
                        IntRange verificationCodeMatchRange = capturedCode.getRange();
                        String verificationCodeValueText = capturedCode.getValue();
                        // The whole labelled match, label included, must lie outside rejected
                        // spans, so the value in "old code: AB12CD" is never used.
                        if (!isNotInRanges(
                                rejectedRanges,
                                labeledMatch.getRange()
                        )
                        ) {
                            continue;
                        }
                        // Both a digit and a letter are required, which keeps out plain words and
                        // pure numbers; pure numbers were already tried as digit candidates above.
                        boolean hasDigit = false;
                        for (int digitIndex = 0; digitIndex < verificationCodeValueText.length(); digitIndex++) {
                            if (Character.isDigit(verificationCodeValueText.charAt(digitIndex))) {
                                hasDigit = true;
                                break;
                            }
                        }
                        if (!hasDigit) {
                            continue;
                        }
                        boolean hasLetter = false;
                        for (int letterIndex = 0; letterIndex < verificationCodeValueText.length(); letterIndex++) {
                            if (Character.isLetter(verificationCodeValueText.charAt(letterIndex))) {
                                hasLetter = true;
                                break;
                            }
                        }
                        // The same non-code label test as for digit candidates applies to the
                        // captured code's range, and the break means the first match that passes
                        // every check wins.
                        if (hasLetter && !hasCodeMarkerBefore(
                                nonCodeRanges,
                                pinRanges,
                                combined,
                                verificationCodeMatchRange
                        )
                        ) {
                            primaryCode = new Pair(
                                    verificationCodeValueText,
                                    Boolean.valueOf(
                                            hasSeparatorGap(
                                                    otpKeywordRanges,
                                                    combined,
                                                    verificationCodeMatchRange
                                            )
                                    )
                            );
                            break;
                        }
                    }
                }
            }
        }
        // primaryCode is still null when there was no code label, the promo gate blocked the
        // search, or nothing survived the filters.
        if (primaryCode == null) {
            return null;
        }
        String code = (String) primaryCode.getFirst();
        boolean strong = (Boolean) primaryCode.getSecond();
        // With requireStrong set, a code tied only to a plain code or pin word is discarded.
        if (requireStrong && !strong) {
            return null;
        }
        // Collects the distinct domains in first-seen order, lowercased; the three branches only
        // avoid building a set for zero or one match.
        Iterator<MatchResult> domainMatches = domainPattern.findAll(combined, 0).iterator();
        Set targetDomains = SetsKt.emptySet();
        Set foundDomains;
        if (!domainMatches.hasNext()) {
            foundDomains = targetDomains;
        } else {
            String firstDomain = domainMatches.next().getGroupValues().get(1).toLowerCase(
                    Locale.ROOT
            );
            if (!domainMatches.hasNext()) {
                foundDomains = SetsKt.setOf(firstDomain);
            } else {
                LinkedHashSet domains = new LinkedHashSet<>();
                domains.add(firstDomain);
                while (domainMatches.hasNext()) {
                    domains.add(domainMatches.next().getGroupValues().get(1).toLowerCase(
                            Locale.ROOT
                    ));
                }
                foundDomains = domains;
            }
        }
        String domain = null;
        // A domain is reported only when the text names exactly one distinct domain; with none or
        // several, it stays null.
        if (foundDomains.size() == 1) {
            // Target domains follow "for", "on", "at", "to" or "into", and they are only collected
            // when exactly one domain appears in the text.
            Iterator<MatchResult> targetMatches = forDomainPattern.findAll(combined, 0).iterator();
            if (targetMatches.hasNext()) {
                String firstTarget = targetMatches.next().getGroupValues().get(1).toLowerCase(
                        Locale.ROOT
                );
                if (!targetMatches.hasNext()) {
                    targetDomains = SetsKt.setOf(firstTarget);
                } else {
                    LinkedHashSet targets = new LinkedHashSet<>();
                    targetDomains = targets;
                    targets.add(firstTarget);
                    while (targetMatches.hasNext()) {
                        targets.add(targetMatches.next().getGroupValues().get(1).toLowerCase(
                                Locale.ROOT
                        ));
                    }
                }
            }
            // The single target domain, or null when there is none or more than one
            Object singleTarget;
            // Reduces targetDomains to its only element, or to null when it is empty or holds two
            // or more.
            if (targetDomains instanceof List) {
                List targetList = (List) targetDomains;
                singleTarget = targetList.size() == 1 ? targetList.get(0) : null;
            } else {
                Iterator targetIterator = targetDomains.iterator();
                if (targetIterator.hasNext()) {
                    singleTarget = targetIterator.next();
                    if (targetIterator.hasNext()) {
                        singleTarget = null;
                    }
                } else {
                    singleTarget = null;
                }
            }
            String candidate = (String) singleTarget;
            // The one target must equal the one found domain and be a whole dot-joined domain;
            // e.g. "Code 123456 for example.com" reports example.com.
            if (
                    candidate != null
                            && candidate.equals(
                            CollectionsKt.first(
                                    foundDomains
                            ))
                            && domainLikePattern.matches(
                            candidate
                    )
            ) {
                domain = candidate;
            }
        }
        // strong is the flag from hasSeparatorGap, so with requireStrong false a weak code can
        // still be returned.
        return new DetectionResult(
                strong,
                hasAmount,
                code,
                domain
        );
    }

    /**
     * True when some non-code range ends before the candidate with at most 30 characters and no
     * digit in between, and that gap is strictly smaller than the gap to the nearest code or pin
     * label. In "Your verification code is 482913. Order 55521 ships today." the number 55521 is 1
     * character after "Order" but 18 after "code", so the order label claims it. pinRanges must be
     * non-empty because minGapTo runs first.
     */
    public static final boolean hasCodeMarkerBefore(List<IntRange> nonCodeRanges, List<IntRange> pinRanges, String text, IntRange candidateRange) {
        int nearestLabel = minGapTo(pinRanges, candidateRange);
        return nonCodeRanges.stream().anyMatch(
                label -> {
                    int gap = candidateRange.getFirst() - label.getLast() - 1;
                    if (label.getLast() < candidateRange.getFirst()
                            && gap <= 30
                            && gap < nearestLabel
                    ) {
                        // The digit test means a label followed by its own number, such as "Room
                        // 12", cannot also claim a later number.
                        return text.substring(
                                label.getLast() + 1,
                                candidateRange.getFirst()
                        )
                                .chars()
                                .noneMatch(
                                        Character::isDigit
                                );
                    }
                    return false;
                }
        );
    }

    /**
     * The smallest number of characters between the candidate and any range, 0 if one overlaps or
     * touches it; the list must be non-empty, since getAsInt on an empty OptionalInt throws
     * NoSuchElementException.
     */
    public static final int minGapTo(
            List<IntRange> ranges,
            IntRange candidateRange
    ) {
        return ranges.stream()
                .mapToInt(
                        range -> gapLength(
                                range,
                                candidateRange
                        )
                )
                .min()
                .getAsInt();
    }

    /**
     * True when no range overlaps the candidate, so always true for an empty list; touching ranges
     * such as 0..3 and 4..6 do not overlap.
     */
    public static final boolean isNotInRanges(
            List<IntRange> ranges,
            IntRange candidateRange
    ) {
        return ranges.stream()
                .noneMatch(
                        range -> rangesOverlap(
                                range,
                                candidateRange
                        )
                );
    }

    /**
     * Whether a range overlaps the candidate, sits close to it without clause punctuation in
     * between, or precedes it and ends with "is", ":" or "=" in the same sentence.
     */
    public static final boolean hasSeparatorGap(
            List<IntRange> ranges,
            String text,
            IntRange candidateRange
    ) {
        // Returns true at the first range that qualifies and false for an empty list; between
        // holds the characters strictly between the two ranges, on whichever side the range lies.
        for (IntRange range : ranges) {
            if (!rangesOverlap(range, candidateRange)) {
                boolean before = range.getLast() < candidateRange.getFirst();
                String between = before
                        ? text.substring(
                                range.getLast() + 1,
                                candidateRange.getFirst()
                        )
                        : text.substring(
                                candidateRange.getLast() + 1,
                                range.getFirst()
                        );
                // A range is skipped only if both tests fail. The short test needs at most 30
                // characters without clause punctuation, on either side. The long test needs the
                // range before the candidate, at most 120 characters, no sentence break, and a
                // trailing "is", "are", "was", ":" or "=". E.g. "Enter the one-time password we
                // have sent you below: 123456" has 34 characters in between, failing the short
                // test but passing the long one.
                if ((between.length() > 30 || clausePunctuation.containsMatchIn(between))
                        && (!before
                        || between.length() > 120
                        || sentenceBreak.containsMatchIn(between)
                        || !precedingIsOrColon.containsMatchIn(between))) {
                    continue;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Counts the characters strictly between two inclusive ranges in either order, e.g. 0..3 and
     * 5..9 give 1; overlapping or adjacent ranges give 0.
     */
    public static int gapLength(IntRange first, IntRange second) {
        return first.getLast() < second.getFirst() ? second.getFirst() - first.getLast() - 1 :
                second.getLast() < first.getFirst() ? first.getFirst() - second.getLast() - 1 : 0;
    }

    /**
     * Both bounds are inclusive, so 0..3 and 3..5 overlap while 0..3 and 4..5 do not.
     */
    public static boolean rangesOverlap(IntRange first, IntRange second) {
        return first.getFirst() <= second.getLast() && second.getFirst() <= first.getLast();
    }

    /**
     * Screens out digit runs that cannot plausibly be a standalone verification code,
     * without knowing what they are instead.
     *
     * A digit run is rejected when it follows a symbol or a digit separator, is part of a
     * masked number, a money, unit or card context, a reply/call cue, a month-and-day date,
     * or a token that contains a URL or an e-mail address.
     */
    public static boolean isPlausibleCode(
            String text,
            Candidate candidate
    ) {
        // start and end are local ints that the token scan below widens; the candidate's own range
        // stays as it is.
        int start = candidate.range.getFirst();
        int end = candidate.range.getLast();
        // The one or two characters right before the candidate, or null at the start of the text.
        Character prev = start - 1 >= 0
                && start - 1 < text.length() ?
                text.charAt(
                        start - 1
                ) : null;
        Character prev2 = start - 2 >= 0 && start - 2 < text.length() ?
                text.charAt(
                        start - 2
                ) :
                null;
        // A number directly after "#", "/", "\", "=", "?", "&", "@" or "_" is treated as part of
        // an identifier, path or query string.
        if (prev != null
                && StringsKt.contains(
                "#/\\=?&@_",
                prev, false
        )
        ) {
            return false;
        }
        // A ".", "," or ":" with a digit before it makes the candidate the tail of a decimal,
        // grouped number or time, e.g. the 4567 in "12,4567".
        if (prev != null
                && StringsKt.contains(
                ".,:",
                prev, false
        ) && prev2 != null && Character.isDigit(
                prev2.charValue()
        )
        ) {
            return false;
        }
        // Up to 40 characters before and 20 after the candidate, shorter near the ends of the
        // text; every check in the next condition is anchored at the candidate's side of these
        // windows.
        String before = text.substring(
                Math.max(
                        0,
                        start - 40
                ),
                start
        );
        String after = text.substring(
                end + 1,
                Math.min(
                        text.length(),
                        end + 21
                )
        );
        // masked numbers
        if (
                maskCharPattern.containsMatchIn(
                        before
                ) ||
                closingParenPattern.containsMatchIn(
                        before
                ) ||
        // money, units, card digits
                currencySuffixPattern.containsMatchIn(
                        before
                ) ||
                        unitAfterPattern.containsMatchIn(
                                after
                        ) ||
                        lastDigitsPattern.containsMatchIn(
                                before
                        ) ||
        // calling a number
                        replyContextPattern.containsMatchIn(
                                before
                        )
        ) {
            return false;
        }
        // Only the last card word in the window counts; if at most 15 characters without digits or
        // an OTP keyword follow it, as in "card ending in 4821", the number is taken as card
        // digits.
        Iterator cardMatches = cardWordPattern.findAll(
                before,
                0
        ).iterator();
        Object lastCard = null;
        while (cardMatches.hasNext()) {
            lastCard = cardMatches.next();
        }
        MatchResult card = (MatchResult) lastCard;
        if (card != null) {
            String afterCard = before.substring(
                    card.getRange().getLast() + 1
            );
            if (afterCard.length() <= 15 &&
                    afterCard.chars()
                            .noneMatch(
                                    Character::isDigit
                            ) &&
                    !(
                            otpKeywords.containsMatchIn(
                                    afterCard
                            )
                    )
            ) {
                return false;
            }
        }
        // month and day right before a four-digit number
        if (
                candidate.value.length() == 4 &&
                        monthDatePattern.containsMatchIn(
                                before
                        )
        ) {
            return false;
        }
        // the whole token around the number
        while (
                start > 0 &&
                        !CharsKt.isWhitespace(
                                text.charAt(
                                        start - 1
                                )
                        )
        )
            start--;
        // Together with the loop above, this widens the range to the whole run of non-whitespace
        // characters around the number.
        while (
                end + 1 < text.length() && !CharsKt.isWhitespace(
                        text.charAt(
                                end + 1
                        )
                )
        )
            end++;
        String token = text.substring(
                start,
                end + 1
        );
        if (
                StringsKt.contains(
                        token,
                        "://",
                        false
                ) ||
                StringsKt.contains(
                        token,
                        "www.",
                        true
                ) ||
                StringsKt.contains(
                        token,
                        '/', false
                ) ||
                StringsKt.contains(
                        token,
                        '@', false
                )
        ) {
            return false;
        }
        return true;
    }
}
