/*
 * Tests several StreamHelper utilities. Kinds 12 and 13 act as preference summary providers.
 * Static methods list the app's APK paths, search them for native libraries, and list the ABIs a
 * library ships for. Kind 0 logs ProfileInstaller results and diagnostics, while kind 23 stays
 * silent. closeQuietly closes a resource and ignores any failure. The apk helper builds small zip
 * files in a temporary folder that the rule deletes after each test.
 */
package app.support;

import androidx.preference.Preference.SummaryProvider;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;

import app.common.Holder;
import app.logging.ChannelCall;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Preference summaries, the native-library lookup in the APKs, ProfileInstaller log lines and closeQuietly. */
@RunWith(RobolectricTestRunner.class)
public class StreamHelperUtilitiesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each APK gets an AndroidManifest.xml entry and then each given entry with a single byte of
     * content.
     */
    private String apk(String name, String... entries) throws IOException {
        File file = folder.newFile(name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(1);
            }
        }
        return file.getPath();
    }

    @Test
    public void summaryOfEditTextAndListPreferenceIsTheValueOrNotSet() {
        Context context = RuntimeEnvironment.getApplication();
        // Kind 12 summarizes text preferences and kind 13 list preferences; with no value set,
        // both give "Not set".
        SummaryProvider editText = new StreamHelper(12);
        SummaryProvider list = new StreamHelper(13);
        EditTextPreference text = new EditTextPreference(context);
        ListPreference choice = new ListPreference(context);
        assertEquals("Not set", editText.provideSummary(text));
        assertEquals("Not set", list.provideSummary(choice));
        text.setText("ann");
        choice.setEntries(new CharSequence[]{"Short", "Long"});
        choice.setEntryValues(new CharSequence[]{"s", "l"});
        choice.setValue("l");
        assertEquals("ann", editText.provideSummary(text));
        // For a list, the summary is the entry label for the selected value, so "l" shows as
        // "Long".
        assertEquals("Long", list.provideSummary(choice));
    }

    @Test
    public void libraryIsFoundInBaseOrSplitApkAndAbisAreListed() throws IOException {
        ApplicationInfo info = new ApplicationInfo();
        // The base APK has libfoo for two ABIs and libbar only for arm64-v8a.
        info.sourceDir = apk("base.apk", "lib/x86_64/libfoo.so", "lib/arm64-v8a/libfoo.so", "lib/arm64-v8a/libbar.so");
        String split = apk("split.apk", "lib/armeabi-v7a/libfoo.so");
        // The first split path points to a file that was never created, to check that a missing
        // APK is handled.
        info.splitSourceDirs = new String[]{new File(folder.getRoot(), "missing.apk").getPath(), split};
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return info;
            }
        };
        // Three paths: the base APK plus both split entries, including the missing one.
        assertEquals(3, StreamHelper.getApkPaths(context).length);

        // armeabi-v7a comes first in the ABI list but only exists in the split, yet the base match
        // is returned, so each APK is searched with every ABI before the next APK.
        Holder base = StreamHelper.findLibraryInApk(context, new String[]{"armeabi-v7a", "arm64-v8a"}, "libfoo.so", new ChannelCall());
        assertEquals(info.sourceDir, base.zipFile.getName());
        assertEquals("lib/arm64-v8a/libfoo.so", base.zipEntry.getName());
        // The returned zip file stays open for the caller to close.
        StreamHelper.closeQuietly(base.zipFile);
        // The missing split is passed over without error, and the search goes on to the real
        // split.
        Holder inSplit = StreamHelper.findLibraryInApk(context, new String[]{"armeabi-v7a"}, "libfoo.so", new ChannelCall());
        assertEquals(split, inSplit.zipFile.getName());
        StreamHelper.closeQuietly(inSplit.zipFile);
        // No APK has an x86 copy, so the result is null.
        assertNull(StreamHelper.findLibraryInApk(context, new String[]{"x86"}, "libfoo.so", new ChannelCall()));

        String[] abis = StreamHelper.findSupportedAbis(context, "libfoo.so");
        // Sorting here keeps the check independent of the order the ABIs are returned in.
        Arrays.sort(abis);
        assertArrayEquals(new String[]{"arm64-v8a", "armeabi-v7a", "x86_64"}, abis);
        assertArrayEquals(new String[]{"arm64-v8a"}, StreamHelper.findSupportedAbis(context, "libbar.so"));
    }

    @Test
    public void profileInstallerResultsAreLoggedUnlessSilent() {
        // Clearing first keeps log lines from earlier work out of the count below.
        ShadowLog.clear();
        IOException failure = new IOException("disk");
        StreamHelper logging = new StreamHelper(0);
        logging.onResultReceived(1, null);
        // A failing result is logged at error level with its exception attached; the success
        // result above is logged at debug level.
        logging.onResultReceived(7, failure);
        logging.onDiagnostic();
        // Kind 23 logs neither results nor diagnostics, which is why only three lines appear in
        // total.
        StreamHelper silent = new StreamHelper(23);
        silent.onResultReceived(1, null);
        silent.onDiagnostic();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals(3, logs.size());
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals(failure, logs.get(1).throwable);
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(2).msg);
    }

    @Test
    public void closeQuietlySwallowsIoExceptionAndIgnoresNull() {
        boolean[] closed = {false};
        // close is still called even though it throws; the IOException does not escape.
        StreamHelper.closeQuietly(() -> {
            closed[0] = true;
            throw new IOException("close");
        });
        // A null resource is skipped without error.
        StreamHelper.closeQuietly(null);
        assertTrue(closed[0]);
    }
}
