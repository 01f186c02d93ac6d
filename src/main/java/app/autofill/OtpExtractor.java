package app.autofill;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * Extracts one-time passwords and other verification codes from notification text.
 */
public abstract class OtpExtractor {

    /**
     * The letter and digit lookarounds keep keywords from matching inside words, such as "otp"
     * inside "hotpot".
     */
    public static final q5.h_2 otpKeywords = new q5.h_2(
            "(?iu)(?<![\\p{L}\\p{N}])(?:otp|one[\\s\\-]?time|verif\\p{L}*|pass[\\s\\-]?code|2fa|mfa|"
                    + "two[\\s\\-]?(?:factor|step)|security\\s+code|(?:log|sign)[\\s\\-]?in\\s+code|"
                    + "authenticat\\p{L}*|authori[sz]ation\\s+code|access\\s+code|confirmation\\s+code|"
                    + "securecode|id\\s+check|3-?d\\s*secure|f[ií]or\\p{L}*)(?![\\p{L}\\p{N}])"
    );
    public static final q5.h_2 codeWords = new q5.h_2("(?iu)(?<![\\p{L}\\p{N}])(?:codes?|ch?ód)(?![\\p{L}\\p{N}])");
    public static final q5.h_2 pinTokenWords = new q5.h_2("(?iu)(?<![\\p{L}\\p{N}])(?:pin|token|confirm\\p{L}*|log[\\s\\-]?in|sign[\\s\\-]?in)(?![\\p{L}\\p{N}])");
    public static final q5.h_2 trackingWords = new q5.h_2("(?iu)(?<![\\p{L}\\p{N}])(?:orders?|tracking|track|reference|ref|invoice|booking|ticket|parcel|shipment|receipt|transaction|policy|claim|sort|iban|promo|discount|voucher|coupon)(?![\\p{L}\\p{N}])");
    public static final q5.h_2 accountWords = new q5.h_2("(?iu)(?<![\\p{L}\\p{N}])(?:account|acct|customer|member(?:ship)?|room|rm|flat|apt|apartment|unit|suite|floor|desk|ext|extension|locker|door|gate|table|seat|platform|bay)(?![\\p{L}\\p{N}])");
    /** A numeric access code attributed to its place ("door code", "wifi password 1234",
     *  "the alarm pin"): the place identifies it as an access credential, not an OTP. */
    public static final q5.h_2 accessCodeContext = new q5.h_2(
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
     * A period counts as punctuation unless a digit sits on both sides, so "1.5" does not split a
     * clause.
     */
    public static final q5.h_2 clausePunctuation = new q5.h_2("[,;!?]|(?<!\\d)\\.|\\.(?!\\d)");
    /**
     * Same as clausePunctuation plus newline, so a line break ends a sentence but not a clause.
     */
    public static final q5.h_2 sentenceBreak = new q5.h_2("[,;!?\\n]|(?<!\\d)\\.|\\.(?!\\d)");
    /**
     * Anchored at the end: the gap must finish with "is", "are", "was", ":" or "=", then optional
     * spaces.
     */
    public static final q5.h_2 precedingIsOrColon = new q5.h_2("(?iu)(?:(?<![\\p{L}\\p{N}])(?:is|are|was)|[:=])\\s*\\z");
    /**
     * One word may sit between qualifier and noun, as in "expired login code" or "last OTP".
     */
    public static final q5.h_2 previousCodePattern = new q5.h_2(
            "(?iu)(?<![\\p{L}\\p{N}])(?:previous|old|older|earlier|expired|former|prior|invalid|last)"
                    + "(?:\\s+\\p{L}+)?\\s+(?:codes?|otp|pass[\\s\\-]?code|pin)(?![\\p{L}\\p{N}])"
    );
    public static final q5.h_2 promoWords = new q5.h_2("(?iu)(?<![\\p{L}\\p{N}])(?:promo|promotion|discount|voucher|coupon|sale|offer|off\\s+your)(?![\\p{L}\\p{N}])|%\\s*off(?![\\p{L}\\p{N}])");
    public static final q5.h_2 amountPattern = new q5.h_2("(?iu)(?<![\\p{L}\\p{N}])(?:payments?|pay|paying|paid|purchases?|purchasing|approve|approval|transfers?|transaction|spend|spent|charged?)(?![\\p{L}\\p{N}])|[\\x24€£¥₹]\\s?\\d|\\d\\s?(?:eur|euros?|gbp|usd)(?![\\p{L}\\p{N}])");
    /**
     * Whole-line match. The domain in group 1 needs at least one dot, the code in group 2 is 4 to
     * 10 ASCII letters or digits, and one trailing "%..." token is allowed.
     */
    public static final q5.h_2 senderHandlePattern = new q5.h_2("\\A\\s*@([A-Za-z0-9-]+(?:\\.[A-Za-z0-9-]+)+)\\s+#([A-Za-z0-9]{4,10})(?:\\s+%\\S+)?\\s*\\z");
    public static final q5.h_2 domainPattern = new q5.h_2("(?iu)(?<![\\p{L}\\p{N}@._-])((?:[a-z0-9-]+\\.)+[a-z]{2,24})(?![\\p{L}\\p{N}_-])");
    public static final q5.h_2 forDomainPattern = new q5.h_2("(?iu)(?<![\\p{L}\\p{N}])(?:for|on|at|to|into)\\s+((?:[a-z0-9-]+\\.)+[a-z]{2,24})(?![\\p{L}\\p{N}_-])");
    /** Whole-string check that a value is a dot-joined domain. */
    public static final q5.h_2 domainLikePattern =
            new q5.h_2("[a-z0-9-]+(\\.[a-z0-9-]+)+");
    /**
     * Groups may be joined by a space, no-break spaces, or hyphen and dash characters. The
     * lookarounds keep digits attached to letters, such as "A1234", out.
     */
    public static final q5.h_2 phonePattern = new q5.h_2("(?<![\\p{L}\\p{N}])\\+?\\d+(?:[ \u00a0\u202f\\-\u2010\u2011\u2012\u2013]\\d+)*(?![\\p{L}\\p{N}])");
    public static final q5.h_2 digitsPattern = new q5.h_2("\\d+");
    /**
     * The case-insensitive flag makes [A-Z0-9] match lowercase too, so "code: ab12cd" is captured.
     * The value is 5 to 8 characters with no letter or digit directly after it.
     */
    public static final q5.h_2 labeledCodePattern = new q5.h_2(
            "(?iu)(?<![\\p{L}\\p{N}])(?:codes?|ch?ód|pass[\\s\\-]?code|otp|pin)\\s*(?:is\\s*:?|:|=|-)\\s*([A-Z0-9]{5,8})(?![\\p{L}\\p{N}])"
    );

    // --- Masked-number / payment-context guards ---
    public static final q5.h_2 currencySuffixPattern = new q5.h_2("(?iu)(?:[\\x24€£¥₹]|(?<![\\p{L}])(?:eur|euros?|gbp|usd|inr|rs\\.?))\\s?\\z");
    /**
     * Anchored at the start of the window after the number: a separator plus digit, or a unit or
     * currency, as in "1500.00" or "1530 hrs".
     */
    public static final q5.h_2 unitAfterPattern = new q5.h_2("(?iu)\\A(?:[.,:/]\\d|\\s?(?:%|[\\x24€£¥₹]|(?:eur|euros?|gbp|usd|pounds?|dollars?|am|pm|a\\.m|p\\.m|hrs?|hours?|mins?|minutes?|secs?|seconds?|days?|kg|km|mb|gb|points?|pts|miles?)(?![\\p{L}\\p{N}])))");
    public static final q5.h_2 lastDigitsPattern = new q5.h_2("(?iu)(?<![\\p{L}])last\\s+(?:4|four)(?:\\s+digits)?(?:\\s+(?:of|are|is))?\\s*[:#\\-]?\\s*\\z");
    public static final q5.h_2 cardWordPattern = new q5.h_2("(?iu)(?<![\\p{L}])(?:card|visa|mastercard|amex|maestro|ending|ends|ended)(?![\\p{L}])");
    /**
     * Two or more mask characters, or one bullet-like symbol, ending right before the number, as
     * in "xxxx1234" or "•1234". A single "x" does not count.
     */
    public static final q5.h_2 maskCharPattern = new q5.h_2("(?iu)(?:[x•·*…∙●◦‧]{2,}|[•·*…∙●◦‧])\\s?\\z");
    public static final q5.h_2 closingParenPattern = new q5.h_2("\\)\\s?\\z");
    /**
     * Ends right before the number and may include a parenthesised area code, as in "text STOP to
     * 12345".
     */
    public static final q5.h_2 replyContextPattern = new q5.h_2("(?iu)(?<![\\p{L}])(?:reply|replying|text|txt|sms|to|call|calling|ring|dial|phone|tel|at|on|for|until|before|from)\\s*[:\\-]?\\s*(?:\\(\\d{1,4}\\)\\s*)?\\z");
    public static final q5.h_2 monthDatePattern = new q5.h_2("(?iu)(?<![\\p{L}])(?:jan|feb|mar|apr|may|jun|jul|aug|sep|sept|oct|nov|dec)\\p{L}*\\.?(?:\\s+\\d{1,2}(?:st|nd|rd|th)?)?,?\\s+\\z");

    public static final Set messagingPackages = ArraysKt.toSet(new String[]{"com.whatsapp", "com.whatsapp.w4b",
            "com.google.android.apps.messaging", "com.google.android.gm", "com.microsoft.office.outlook",
            "org.thoughtcrime.securesms", "org.telegram.messenger", "org.telegram.messenger.web"});
    public static final Set chatPackages = ArraysKt.toSet(new String[]{"com.whatsapp", "com.whatsapp.w4b", "org.telegram.messenger",
            "org.telegram.messenger.web", "org.thoughtcrime.securesms", "com.facebook.orca", "com.instagram.android",
            "com.viber.voip", "com.discord"});
    public static final Set chatAppNames = ArraysKt.toSet(new String[]{"telegram", "whatsapp", "signal", "viber", "messenger", "instagram",
            "discord"});

    public static DetectionResult extract(String title,
                                          String text,
                                          boolean requireStrong
    ) {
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
        String joined = CollectionsKt.joinToString(nonBlankParts, "\n", "", "", -1, "...", null);
        if (StringsKt.isBlank(joined)) {
            return null;
        }
        // All matching below reads only the first 2000 characters, and every range index refers to
        // this string. The sender-handle check alone reads the full text.
        String combined = joined.substring(0, Math.min(2000, joined.length()));
        // Reported with every result, including the sender-handle path. It never blocks a code.
        boolean hasAmount = amountPattern.a(combined);

        // Last non-blank line of the text
        String lastTextLine;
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
        // A final line shaped "@domain #code" returns at once as strong. It bypasses all keyword
        // logic and the requireStrong test. Only the text's last line is looked at, never the
        // title.
        if (lastTextLine != null) {
            Matcher handleMatcher = senderHandlePattern.X.matcher(lastTextLine);
            q5.f_2 handleMatch = handleMatcher.find(0)
                    ? new q5.f_2(
                            handleMatcher,
                            lastTextLine
                    ) : null;
            if (handleMatch != null) {
                // Lower-cased before the whole-string check because domainLikePattern has no
                // case-insensitive flag. Without this, "@Example.COM #1234" would fail.
                String handleDomain = ((String) handleMatch.a().get(1))
                        .toLowerCase(Locale.ROOT);
                if (domainLikePattern.c(handleDomain)) {
                    return new DetectionResult(
                            true,
                            hasAmount,
                            (String) handleMatch.a().get(2),
                            handleDomain
                    );
                }
            }
        }

        // Superseded codes and access codes for places are never candidates
        p5.f_2[] rejectedSources = {
                q5.h_2.b(previousCodePattern, combined),
                q5.h_2.b(accessCodeContext, combined)
        };
        // Ranges of superseded-code phrases and place access-code phrases. OTP keywords, code
        // words and labelled codes that overlap them are ignored, and these ranges also act as
        // non-code labels.
        List rejectedRanges = p5.g_2.a(
                new p5.k_2(
                        new p5.d_2(
                                new U4.l_2(rejectedSources, 0),
                                source -> source,
                                source -> ((p5.f_2) source).iterator()
                        ),
                        match -> ((q5.f_2) match).b()
                ));
        List otpKeywordRanges = p5.g_2.a(
                new p5.c_2(
                        new p5.k_2(
                                q5.h_2.b(
                                        otpKeywords,
                                        combined
                                ),
                                match -> ((q5.f_2) match).b()
                        ),
                        range -> isNotInRanges(rejectedRanges, (n5.c_2) range),
                        0
                ));
        List trackingRanges = p5.g_2.a(
                new p5.k_2(
                        q5.h_2.b(
                                trackingWords,
                                combined
                        ),
                        match -> ((q5.f_2) match).b()
                )
        );
        Collection trackingCollection = (Collection) trackingRanges;
        p5.f_2 accountMatches = q5.h_2.b(accountWords, combined);
        ArrayList attributeRanges = new ArrayList<>(trackingCollection.size() + 10);
        attributeRanges.addAll(trackingCollection);
        for (Iterator accountIterator = accountMatches.iterator(); accountIterator.hasNext();) {
            attributeRanges.add(((q5.f_2) accountIterator.next()).b());
        }
        ArrayList nonCodeRanges = U4.m_2.G(
                U4.m_2.y(
                        attributeRanges,
                        (Iterable) rejectedRanges
                )
        );

        // A "code" word counts as a code label unless it belongs to a tracking/order label
        ArrayList explicitCodeRanges = new ArrayList<>();
        codeWordLoop:
        for (Iterator codeWordIterator = q5.h_2.b(codeWords, combined).iterator(); codeWordIterator.hasNext();) {
            n5.c_2 codeRange = ((q5.f_2) codeWordIterator.next()).b();
            if (!isNotInRanges(rejectedRanges, codeRange)) {
                continue;
            }
            // A code word inside an OTP keyword, such as "code" in "security code", is already in
            // otpKeywordRanges and is not added twice.
            for (Object otpKeywordRange : otpKeywordRanges) {
                if (rangesOverlap((n5.c_2) otpKeywordRange, codeRange)) {
                    continue codeWordLoop;
                }
            }
            n5.c_2 trackingLabel = null;
            for (Object trackingRange : trackingRanges) {
                n5.c_2 range = (n5.c_2) trackingRange;
                // A tracking word joins a following code word only if it ends before it with at
                // most 3 characters between. For "order code", "order" ends at 4 and "code" starts
                // at 6, so the gap is 6 - 4 - 1 = 1.
                if (range.Y >= codeRange.X || codeRange.X - range.Y - 1 > 3) {
                    continue;
                }
                if (!StringsKt.isBlank(combined.substring(range.Y + 1, codeRange.X))) {
                    continue;
                }
                trackingLabel = range;
                break;
            }
            if (trackingLabel != null) {
                // "order code" and the like: the whole label is a non-code attribute
                nonCodeRanges.add(new n5.c_2(trackingLabel.X, codeRange.Y, 1));
            } else {
                explicitCodeRanges.add(
                        codeRange
                );
            }
        }
        ArrayList codeRanges = U4.m_2.y(
                (Collection) otpKeywordRanges,
                explicitCodeRanges
        );
        T4.f_2 primaryCode = null;
        if (!codeRanges.isEmpty()) {
            // Code labels plus pin, token, confirm and login words that no code label or rejected
            // range already covers. codeRanges is non-empty here, so this list is never empty,
            // which minGapTo relies on.
            ArrayList pinRanges = U4.m_2.y(
                    codeRanges,
                    (Iterable) p5.g_2.a(
                            new p5.c_2(
                                    new p5.k_2(
                                            q5.h_2.b(
                                                    pinTokenWords,
                                                    combined
                                            ),
                                            match -> ((q5.f_2) match).b()
                                    ),
                                    range -> isNotInRanges(codeRanges, (n5.c_2) range)
                                            && isNotInRanges(rejectedRanges, (n5.c_2) range),
                                    0
                            )
                    )
            );
            // Promotional wording without any OTP keyword suppresses every candidate. "use code
            // 1234 for 10% off" yields nothing, while "your OTP is 1234, 10% off" still proceeds.
            if (!otpKeywordRanges.isEmpty()
                    || !promoWords.a(
                    combined
            )
            ) {
                ArrayList candidates = new ArrayList<>();
                p5.e_2 phoneMatches = new p5.e_2(q5.h_2.b(
                        phonePattern,
                        combined
                ));
                while (phoneMatches.hasNext()) {
                    q5.f_2 phone = (q5.f_2) phoneMatches.next();
                    String phoneText = phone.a.group();
                    if (StringsKt.startsWith(phoneText, "+", false)) {
                        continue;
                    }
                    List phoneDigits = p5.g_2.a(
                            new p5.k_2(
                                    q5.h_2.b(
                                            digitsPattern,
                                            phone.a.group()
                                    ),
                                    match -> {
                                        q5.f_2 digitMatch = (q5.f_2) match;
                                        n5.c_2 localRange = digitMatch.b();
                                        int phoneStart = phone.b().X;
                                        return new T4.f_2(
                                                new n5.c_2(phoneStart + localRange.X, phoneStart + localRange.Y, 1),
                                                digitMatch.a.group()
                                        );
                                    }
                            )
                    );
                    int length = 0;
                    for (Object digitGroup : phoneDigits) {
                        length += ((String) ((T4.f_2) digitGroup).Y).length();
                    }
                    // Runs with more than 8 digits in total or more than two groups are dropped
                    // whole. "0800 123 4567" gives no candidate, not even from one of its groups.
                    if (length > 8) {
                        continue;
                    }
                    if (phoneDigits.size() > 2) {
                        continue;
                    }
                    // Exactly two groups of 3 or 4 digits are read as one split code. "482 913"
                    // becomes "482913", with the range of the whole match. Other runs fall through
                    // and each group of 4 to 8 digits stands alone, so "12 3456" yields only
                    // "3456".
                    boolean isSplitCode = phoneDigits.size() == 2;
                    if (isSplitCode) {
                        for (Object digitGroup : phoneDigits) {
                            int length2 = ((String) ((T4.f_2) digitGroup).Y).length();
                            if (!(3 <= length2 && length2 < 5)) {
                                isSplitCode = false;
                                break;
                            }
                        }
                    }
                    if (isSplitCode) {
                        String joinedDigits = "" + ((T4.f_2) phoneDigits.get(0)).Y + ((T4.f_2) phoneDigits.get(1)).Y;
                        Candidate candidate = new Candidate(
                                joinedDigits,
                                phone.b(),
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
                        for (Object digitGroup2 : phoneDigits) {
                            n5.c_2 digitRange = (n5.c_2) ((T4.f_2) digitGroup2).X;
                            String digits = (String) ((T4.f_2) digitGroup2).Y;
                            // A 9-digit group never reaches this check, because of the
                            // total-length check above.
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
                                Candidate candidate2 = new Candidate(
                                        digits,
                                        digitRange,
                                        penalty
                                );
                                if (isPlausibleCode(
                                        combined,
                                        candidate2
                                )
                                ) {
                                    candidates.add(
                                            candidate2
                                    );
                                }
                            }
                        }
                    }
                }
                ArrayList attributedCandidates = new ArrayList<>();
                for (Object candidate : candidates) {
                    // Drops candidates claimed by an order, account or similar label, or by a
                    // rejected phrase.
                    if (!hasCodeMarkerBefore(nonCodeRanges, pinRanges, combined, ((Candidate) candidate).range)) {
                        attributedCandidates.add(candidate);
                    }
                }
                ArrayList labelCandidates = new ArrayList<>();
                for (Object candidate : attributedCandidates) {
                    // Candidates more than 120 characters from every code or pin label are
                    // discarded.
                    if (minGapTo(pinRanges, ((Candidate) candidate).range) <= 120) {
                        labelCandidates.add(candidate);
                    }
                }
                ArrayList unpenalizedCandidates = new ArrayList<>();
                for (Object candidate : labelCandidates) {
                    Candidate labelCandidate = (Candidate) candidate;
                    // Year-like candidates (penalty 60) survive only if an OTP keyword relates to
                    // them as hasSeparatorGap defines. A bare "since 2019" is dropped, but "OTP:
                    // 2019" is kept.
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
                Iterator candidateIterator = unpenalizedCandidates.iterator();
                Object best;
                if (!candidateIterator.hasNext()) {
                    best = null;
                } else {
                    best = candidateIterator.next();
                    while (candidateIterator.hasNext()) {
                        Object next = candidateIterator.next();
                        // Only a strictly smaller candidate replaces the current best, so among
                        // equal candidates the one earliest in the text wins.
                        if (rangeComparator.compare(best, next) > 0) {
                            best = next;
                        }
                    }
                }
                Candidate verificationCodeWinner = (Candidate) best;
                if (verificationCodeWinner != null) {
                    // Strength is measured only against OTP keywords, not plain "code" words.
                    // "code: 4821" yields a code that is not strong, and it is dropped when
                    // requireStrong is set.
                    primaryCode = new T4.f_2(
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
                    p5.e_2 labeledMatches = new p5.e_2(q5.h_2.b(
                            labeledCodePattern,
                            combined
                    ));
                    while (labeledMatches.hasNext()) {
                        q5.f_2 labeledMatch = (q5.f_2) labeledMatches.next();
                        q5.d_2 capturedCode = labeledMatch.c.k(
                                1
                        );
                        if (capturedCode == null) {
                            continue;
                        }
                        n5.c_2 verificationCodeMatchRange = capturedCode.b;
                        String verificationCodeValueText = capturedCode.a;
                        // The whole labelled match, label included, must lie outside rejected
                        // ranges, not just the value.
                        if (!isNotInRanges(
                                rejectedRanges,
                                labeledMatch.b()
                        )
                        ) {
                            continue;
                        }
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
                        if (hasLetter && !hasCodeMarkerBefore(
                                nonCodeRanges,
                                pinRanges,
                                combined,
                                verificationCodeMatchRange
                        )
                        ) {
                            primaryCode = new T4.f_2(
                                    verificationCodeValueText,
                                    Boolean.valueOf(
                                            hasSeparatorGap(
                                                    otpKeywordRanges,
                                                    combined,
                                                    verificationCodeMatchRange
                                            )
                                    )
                            );
                            // The first labelled match in text order that passes wins.
                            break;
                        }
                    }
                }
            }
        }
        T4.f_2 pair = primaryCode;
        if (pair == null) {
            return null;
        }
        String pCode = (String) pair.X;
        boolean pStrong = (Boolean) pair.Y;
        if (requireStrong && !pStrong) {
            return null;
        }
        Iterator domainMatches = q5.h_2.b(domainPattern, combined).iterator();
        Set targetDomains = SetsKt.emptySet();
        Set foundDomains;
        if (!domainMatches.hasNext()) {
            foundDomains = targetDomains;
        } else {
            String firstDomain = ((String) ((U4.B_2) ((q5.f_2) domainMatches.next()).a()).get(1)).toLowerCase(
                    Locale.ROOT
            );
            if (!domainMatches.hasNext()) {
                foundDomains = SetsKt.setOf(firstDomain);
            } else {
                LinkedHashSet domains = new LinkedHashSet<>();
                domains.add(firstDomain);
                while (domainMatches.hasNext()) {
                    domains.add(((String) ((U4.B_2) ((q5.f_2) domainMatches.next()).a()).get(1)).toLowerCase(
                            Locale.ROOT
                    ));
                }
                foundDomains = domains;
            }
        }
        String pDomain = null;
        // A domain is reported only if the text holds exactly one distinct domain and exactly one
        // distinct "for/on/at/to/into <domain>" target, and the two agree. Two different domains
        // in the text give no domain.
        if (foundDomains.size() == 1) {
            Iterator targetMatches = q5.h_2.b(forDomainPattern, combined).iterator();
            if (targetMatches.hasNext()) {
                String firstTarget = ((String) ((U4.B_2) ((q5.f_2) targetMatches.next()).a()).get(1)).toLowerCase(
                        Locale.ROOT
                );
                if (!targetMatches.hasNext()) {
                    targetDomains = SetsKt.setOf(firstTarget);
                } else {
                    LinkedHashSet targets = new LinkedHashSet<>();
                    targetDomains = targets;
                    targets.add(firstTarget);
                    while (targetMatches.hasNext()) {
                        targets.add(((String) ((U4.B_2) ((q5.f_2) targetMatches.next()).a()).get(1)).toLowerCase(
                                Locale.ROOT
                        ));
                    }
                }
            }
            // The single target domain, or null when there is none or more than one
            Object singleTarget;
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
            if (
                    candidate != null
                            && candidate.equals(
                            CollectionsKt.first(
                                    foundDomains
                            ))
                            && domainLikePattern.c(
                            candidate
                    )
            ) {
                pDomain = candidate;
            }
        }
        return new DetectionResult(
                pStrong,
                hasAmount,
                pCode,
                pDomain
        );
    }

    public static final boolean hasCodeMarkerBefore(ArrayList<n5.c_2> nonCodeRanges, ArrayList<n5.c_2> pinRanges, String text, n5.c_2 candidateRange) {
        int nearestLabel = minGapTo(pinRanges, candidateRange);
        return nonCodeRanges.stream().anyMatch(
                label -> {
                    int gap = candidateRange.X - label.Y - 1;
                    // A non-code label claims the candidate only if it ends before it, lies at
                    // most 30 characters away, is strictly closer than every code label and has no
                    // digit in between. In "order 48213, your code is 9051", "order" claims
                    // "48213", while the digits between "order" and "9051" keep it from claiming
                    // "9051". On a tie the code label wins.
                    if (label.Y < candidateRange.X
                            && gap <= 30
                            && gap < nearestLabel
                    ) {
                        return text.substring(
                                label.Y + 1,
                                candidateRange.X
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

    public static final int minGapTo(
            ArrayList<n5.c_2> ranges,
            n5.c_2 candidateRange
    ) {
        // Throws NoSuchElementException when ranges is empty, so callers must pass a non-empty
        // list. extract only passes pinRanges, which always holds every code range and is only
        // built once codeRanges is non-empty.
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

    public static final boolean isNotInRanges(
            List<n5.c_2> ranges,
            n5.c_2 candidateRange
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
            List<n5.c_2> ranges,
            String text,
            n5.c_2 candidateRange
    ) {
        // Returns false for an empty list. A message with no OTP keyword is therefore never
        // strong, however close a plain "code" word sits.
        for (n5.c_2 range : ranges) {
            if (!rangesOverlap(range, candidateRange)) {
                boolean before = range.Y < candidateRange.X;
                String between = before
                        ? text.substring(
                                range.Y + 1,
                                candidateRange.X
                        )
                        : text.substring(
                                candidateRange.Y + 1,
                                range.X
                        );
                // A neighbouring range is skipped only if it is far away (over 30 characters) or
                // cut off by clause punctuation, and it also fails the looser rule. That rule
                // needs the range to come before the candidate, lie within 120 characters, have no
                // sentence break in between, and end in "is", "are", "was", ":" or "=". Example:
                // in "Your verification code for signing in to your account is 482913" the gap
                // after "verification" is 40 characters, but it passes the looser rule.
                if ((between.length() > 30 || clausePunctuation.a(between))
                        && (!before
                        || between.length() > 120
                        || sentenceBreak.a(between)
                        || !precedingIsOrColon.a(between))) {
                    continue;
                }
            }
            return true;
        }
        return false;
    }

    public static int gapLength(n5.c_2 first, n5.c_2 second) {
        return first.Y < second.X ? second.X - first.Y - 1 :
                second.Y < first.X ? first.X - second.Y - 1 : 0;
    }

    public static boolean rangesOverlap(n5.c_2 first, n5.c_2 second) {
        return first.X <= second.Y && second.X <= first.Y;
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
        int start = candidate.range.X;
        int end = candidate.range.Y;
        // Both are null near the start of the text, so a candidate at index 0 skips both symbol
        // checks, and one at index 1 skips the digit-separator check.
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
        if (prev != null
                && StringsKt.contains(
                "#/\\=?&@_",
                prev, false
        )
        ) {
            return false;
        }
        // A run after ".", "," or ":" that follows a digit belongs to a larger number, such as
        // "1415" in "3.1415".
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
        // Looks back at most 40 characters and ahead at most 20. The end-anchored patterns test
        // only the text before the number, and unitAfterPattern only the text after it.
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
                maskCharPattern.a(
                        before
                ) ||
                closingParenPattern.a(
                        before
                ) ||
        // money, units, card digits
                currencySuffixPattern.a(
                        before
                ) ||
                        unitAfterPattern.a(
                                after
                        ) ||
                        lastDigitsPattern.a(
                                before
                        ) ||
        // calling a number
                        replyContextPattern.a(
                                before
                        )
        ) {
            return false;
        }
        p5.e_2 cardMatches = new p5.e_2(
                q5.h_2.b(
                        cardWordPattern,
                        before
                )
        );
        Object lastCard = null;
        while (cardMatches.hasNext()) {
            lastCard = cardMatches.next();
        }
        q5.f_2 card = (q5.f_2) lastCard;
        if (card != null) {
            String afterCard = before.substring(
                    card.b().Y + 1
            );
            // The last card word before the number claims it if at most 15 characters follow that
            // word, none of them a digit and none an OTP keyword. "card ending 1234" is rejected,
            // while "card. Your OTP is 1234" is not.
            if (afterCard.length() <= 15 &&
                    afterCard.chars()
                            .noneMatch(
                                    Character::isDigit
                            ) &&
                    !(
                            otpKeywords.a(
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
                        monthDatePattern.a(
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
