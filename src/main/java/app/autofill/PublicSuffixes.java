package app.autofill;


import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * Small public-suffix approximation, not a full PSL:
 *
 * <ul>
 *   <li>a list of common shared-hosting suffixes (wordpress.com, tumblr.com, …),
 *   <li>a set of second-level labels (co, com, ac, …) recognised under two-letter top-level domains.
 * </ul>
 */
public abstract class PublicSuffixes {

    /**
     * Shared-hosting suffixes. Entries are stored without a leading dot and matched against the
     * trailing labels of the hostname.
     */
    public static final Set<String> HostingSuffixes = ArraysKt.toSet(new String[]{"wordpress.com", "wp.com", "tumblr.com", "blogspot.com", "substack.com", "medium.com", "github.io", "githubusercontent.com", "gitlab.io", "bitbucket.io", "herokuapp.com", "herokussl.com", "appspot.com", "web.app", "firebaseapp.com", "netlify.app", "vercel.app", "now.sh", "pages.dev", "workers.dev", "azurewebsites.net", "azurestaticapps.net", "cloudapp.net", "cloudfront.net", "amazonaws.com", "s3.amazonaws.com", "elasticbeanstalk.com", "onrender.com", "fly.dev", "glitch.me", "repl.co", "replit.app", "surge.sh", "ngrok.io", "ngrok-free.app", "ngrok.app", "trycloudflare.com", "myshopify.com", "wixsite.com", "weebly.com", "squarespace.com", "webflow.io", "duckdns.org", "no-ip.org", "ddns.net", "dyndns.org", "sharepoint.com", "readthedocs.io", "gitbook.io", "neocities.org", "carrd.co", "000webhostapp.com"});

    /**
     * Only counted when the last label has exactly two letters.
     */
    public static final Set<String> SecondLevelSuffixes = ArraysKt.toSet(new String[]{"co", "com", "org", "net", "ac", "gov", "edu", "ltd", "plc", "sch", "nhs", "police", "me", "mil", "nom", "ne", "or", "go", "gv", "id", "info", "biz"});

    /**
     * Number of trailing labels that form the public suffix of the hostname: the span of a matched
     * hosting suffix (foo.wordpress.com → 2), 2 for a second-level label under a two-letter TLD
     * (co.uk), otherwise 1. An IP address returns its label count, an empty host 0.
     */
    public static final int registrableDomainLength(String host) {
        // Trims, lowercases and strips trailing dots, so "Example.COM." is checked as
        // "example.com".
        String normalized = normalizeHost(host);
        // A host that is blank or only dots ends up empty here and gives 0.
        if (normalized.length() == 0) return 0;
        List<String> labels = StringsKt.split(normalized, new char[]{'.'}, false, 0);
        if (isIpAddress(normalized)) return labels.size();
        // Tries the longest trailing span first, so the longest listed suffix wins. For
        // "bucket.s3.amazonaws.com", "s3.amazonaws.com" matches at start 1 and the result is 3,
        // not 2.
        for (int start = 0, size = ((Collection) labels).size(); start < size; start++) {
            String suffix = CollectionsKt.joinToString(labels.subList(start, labels.size()), ".", "", "", -1, "...", null);
            if (HostingSuffixes.contains(suffix)) return labels.size() - start;
            // blogspot.<country> — treat the whole trailing span as the suffix.
            if (Objects.equals(labels.get(start), "blogspot") && 2 <= labels.size() - start && labels.size() - start < 4) {
                return labels.size() - start;
            }
        }
        // Default: [ccsldlabel, toplabel] for a known second-level label under a two-letter
        // top-level domain, otherwise just [toplabel].
        if (labels.size() >= 2 && CollectionsKt.last(labels).length() == 2 && SecondLevelSuffixes.contains(labels.get(labels.size() - 2))) {
            return 2;
        }
        return 1;
    }

    /**
     * Any ':' or a leading '[' counts as IPv6. Otherwise the host must be four dot-separated
     * groups of 1 to 3 digits, and the group values are not range-checked.
     */
    public static final boolean isIpAddress(String host) {
        if (StringsKt.contains(host, ':', false)) return true;
        if (host.length() > 0 && CharsKt.equals(host.charAt(0), '[', false)) return true;
        Pattern compile = Pattern.compile("^\\d{1,3}(\\.\\d{1,3}){3}$");
        return compile.matcher(host).matches();
    }

    public static final String normalizeHost(String host) {
        return StringsKt.trimEnd(StringsKt.trim(host).toString().toLowerCase(Locale.ROOT), '.');
    }
}
