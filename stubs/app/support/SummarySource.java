// Stand-in for androidx.preference's Preference.SummaryProvider.
package app.support;

import androidx.preference.Preference;

public interface SummarySource {
    CharSequence getSummaryText(Preference preference);
}
