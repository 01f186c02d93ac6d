/*
 * Groups unrelated helpers behind one class: static utilities locate native libraries inside the
 * installed APK files, classify camera surface sizes into SurfaceConfig tiers, decode hex strings,
 * and build AES-GCM ciphers backed by the Android keystore. Instances implement several callback
 * and factory interfaces at once, and the kind value fixed at construction picks the branch that
 * apply, onDiagnostic, selectModule, onResultReceived and provideSummary take. Both library
 * lookups read their APK list from getApkPaths, and selectStreamSpec finishes through
 * createStreamSpec, which checks its arguments. The two cipher methods share keys by alias:
 * createEncryptCipher creates the key that createDecryptCipher later loads.
 */
package app.support;

import androidx.preference.Preference.SummaryProvider;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceSizeDefinition;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.cylenia.pearlpass.R;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.play_billing.x1_2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

final public class StreamHelper implements com.google.android.gms.common.api.internal.RemoteCall, com.google.android.gms.common.internal.PendingResultUtil.ResultConverter, app.function.Mapper, app.inject.InstanceFactory, com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions, com.google.android.gms.dynamite.DynamiteModule.VersionPolicy, SummaryProvider, androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback, app.lazy.InstanceSupplier {

    public static StreamHelper cachedInstance;
    public static StreamHelper fallbackInstance;
    /**
     * Set at construction and never changed; methods switch on it, for example 19 and 20 choose a
     * module-version preference and 23 silences profile-installer logging.
     */
    public final int kind;

    public StreamHelper(int kind) {
        this.kind = kind;
    }

    public StreamHelper(Object owner, int kind) {
        this.kind = kind;
    }

    /**
     * Closes a possibly null stream and discards any IOException, so cleanup cannot replace the
     * outcome of the caller's work.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * 根据给出的参数创建一个stream
     * @param type   规定了StreamSpec的的图像格式
     * @param size   规定了StreamSpec的尺寸
     * @param streamUseCase An indicator of the operation mode of the stream.
     * @return 初始化后的 StreamSpec
     */
    public static SurfaceConfig createStreamSpec(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size, StreamUseCase streamUseCase) {
        // All three arguments are checked before the SurfaceConfig is built, so a null never reaches
        // its constructor.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(streamUseCase, "streamUseCase");
        return new SurfaceConfig(type, size, streamUseCase);
    }

    /**
     * 使用默认的 streamUseCase 创建一个stream
     * @param type   规定了StreamSpec的的图像格式
     * @param size   规定了StreamSpec的尺寸
     * @return 初始化后的 StreamSpec
     */
    public static SurfaceConfig createDefaultStreamSpec(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size) {
        // Same as createStreamSpec with SurfaceConfig.defaultSpec as the use case, so the null
        // checks still apply to type and size.
        return createStreamSpec(type, size, SurfaceConfig.defaultSpec);
    }

    /**
     * Finds and opens the first library in the APK, if any.
     * @param context context to use.
     * @param abis list of ABIs to look in.
     * @param libraryName library file name to look for.
     * @param log logger for the lookup messages.
     * @return If found, the APK and entry it was found in.
     */
    public static app.common.Holder findLibraryInApk(Context context, String[] abis, String libraryName, app.logging.ChannelCall log) {
        // The base APK is searched before split APKs, so a library present in both is taken from
        // the base.
        String[] apks = getApkPaths(context);
        for (String apk : apks) {
            ZipFile zipFile = null;
            // Attempt to open the ZIP file up to 5 times.
            for (int zipIter = 0; zipIter < 5; zipIter++) {
                try {
                    // A failed open is retried; if all five attempts throw, zipFile stays null and
                    // this APK is skipped.
                    zipFile = new ZipFile(new File(apk), ZipFile.OPEN_READ);
                    break;
                } catch (IOException iOException) {
                }
            }
            if (zipFile != null) {
                // Try each library and ABI in the ZIP File up to 5 times.
                for (int libIter = 0; libIter < 5; libIter++) {
                    // ABIs are tried in array order, so the first listed ABI that contains the
                    // library wins.
                    for (String abi : abis) {
                        // The directory structure within the APK.
                        String path = ("lib" + File.separatorChar + abi + File.separatorChar + libraryName);
                        // With abi arm64-v8a and libraryName libfoo.so, path is
                        // lib/arm64-v8a/libfoo.so, since separatorChar is '/' on Android.
                        log.debug("Looking for %s in APK %s...", new Object[]{path, apk});
                        ZipEntry library = zipFile.getEntry(path);
                        if (library != null) {
                            // The zip file is left open and handed over inside the holder, so the
                            // caller owns closing it.
                            app.common.Holder result = new app.common.Holder(17, false);
                            result.zipFile = zipFile;
                            result.zipEntry = library;
                            return result;
                        }
                    }
                }
                try {
                    // Reached only when no ABI matched; the file is closed before the next APK is
                    // tried.
                    zipFile.close();
                } catch (IOException iOException) {
                }
            }
        }
        // Null means no APK contained the library under any given ABI, or none could be opened.
        return null;
    }

    /**
     * Finds all ABIs with libraryName.
     * @param context context to use
     * @param libraryName the library to find
     * @return a list of strings corresponding to the ABIs supported by the library.
     */
    public static String[] findSupportedAbis(Context context, String libraryName) {
        // The pattern captures the single directory between lib and the library name; for
        // lib/x86_64/libfoo.so with libraryName libfoo.so, group 1 is x86_64.
        Pattern pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libraryName);
        // A set, so an ABI found in several APKs is reported once; the returned order follows the
        // set's iteration, not the APK order.
        HashSet abis = new HashSet();
        for (String apk : getApkPaths(context)) {
            ZipFile zipFile;
            try {
                zipFile = new ZipFile(new File(apk), 1);
            } catch (IOException iOException) {
                // An APK that cannot be opened is skipped rather than failing the whole scan.
                continue;
            }
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                Matcher matcher = pattern.matcher(entries.nextElement().getName());
                if (!matcher.matches()) continue;
                String group = matcher.group(1);
                abis.add(group);
            }
            closeQuietly(zipFile);
        }
        return (String[]) abis.toArray(new String[abis.size()]);
    }

    public static String[] getApkPaths(Context context) {
        // Returns the base APK path first, followed by any split APK paths; with two splits the
        // result has three entries.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] split = new String[splitSourceDirs.length + 1];
            split[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, split, 1, splitSourceDirs.length);
            return split;
        }
        return new String[]{applicationInfo.sourceDir};
    }

    /**
     * Classifies size by pixel area against the thresholds in sizeDefinitions. When cameraMode is 1, only
     * the 720p and 1440p classes apply. The feature-combination table needs an exact size.
     * Otherwise the tiers go VGA, PREVIEW, RECORD, MAXIMUM, ULTRA_MAXIMUM, and anything larger
     * stays NOT_SUPPORT.
     */
    public static SurfaceConfig selectStreamSpec(int type, Size size, SurfaceSizeDefinition sizeDefinitions, int cameraMode, SurfaceConfig.ConfigSource configSource, StreamUseCase streamUseCase){
        LinkedHashMap<Integer, Size> defaultMaxResolutionMap = sizeDefinitions.maximumSizes;

        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(configSource, "configSource");
        Intrinsics.checkNotNullParameter(streamUseCase, "streamUseCase");

        //选取对应 SurfaceConfig.ConfigType
        SurfaceConfig.ConfigType imageFormat = (SurfaceConfig.ConfigType) SurfaceConfig.FORMATS.get(type);
        // Format codes missing from SurfaceConfig.FORMATS fall back to PRIV instead of failing.
        if(imageFormat == null) {
            imageFormat = SurfaceConfig.ConfigType.PRIV;
        }

        //检查分辨率
        SurfaceConfig.ConfigSize videoResolution = SurfaceConfig.ConfigSize.NOT_SUPPORT;
        // Tiers compare pixel areas rather than sides, so 1000x500 and 500x1000 land in the same
        // tier.
        int area = size.getWidth() * size.getHeight();
        if(cameraMode == 1) {
            // For example, if the 720p entry for this format is 1280x720 (921600 pixels), a
            // 1280x960 size (1228800) fails this test and moves on to the 1440p check.
            if (area <= androidx.camera.core.internal.utils.SizeUtil.getArea((Size) sizeDefinitions.s720pSizes.get(type))) {
                videoResolution = SurfaceConfig.ConfigSize.S720P_16_9;
            }else if (area <= androidx.camera.core.internal.utils.SizeUtil.getArea((Size) sizeDefinitions.s1440pSizes.get(type))) {
                videoResolution = SurfaceConfig.ConfigSize.S1440P_4_3;
            }
        }else if(configSource == SurfaceConfig.ConfigSource.FEATURE_COMBINATION_TABLE){
            Size maxCombinationSize = (Size)defaultMaxResolutionMap.get(type);
            for (SurfaceConfig.ConfigSize vs : SurfaceConfig.RESOLUTIONS) {
                if(size.equals(vs.getSize())) {
                    videoResolution = vs;
                    break;
                }
            }
            if ((videoResolution == SurfaceConfig.ConfigSize.NOT_SUPPORT) && size.equals(maxCombinationSize)) {
                videoResolution = SurfaceConfig.ConfigSize.MAXIMUM;
            }
        }else if(area <= androidx.camera.core.internal.utils.SizeUtil.getArea(sizeDefinitions.vgaSize)) {
            videoResolution = SurfaceConfig.ConfigSize.VGA;
        }else if(area <= sizeDefinitions.previewSize.getWidth() * sizeDefinitions.previewSize.getHeight()) {
            videoResolution = SurfaceConfig.ConfigSize.PREVIEW;
        }else if(area <= sizeDefinitions.recordSize.getWidth() * sizeDefinitions.recordSize.getHeight()) {
            videoResolution = SurfaceConfig.ConfigSize.RECORD;
        }else {
            Size maxSize = (Size) defaultMaxResolutionMap.get(type);
            Size ultraMaxSize = (Size) sizeDefinitions.ultraMaximumSizes.get(type);
            // A missing maximum for the format counts as no limit. When cameraMode is 2, MAXIMUM is never
            // chosen and only the ultra-maximum check runs.
            if ((maxSize == null || area <= maxSize.getWidth() * maxSize.getHeight()) && (cameraMode != 2)) {
                videoResolution = SurfaceConfig.ConfigSize.MAXIMUM;
            }else if ((ultraMaxSize != null) && (area <= ultraMaxSize.getWidth() * ultraMaxSize.getHeight())) {
                videoResolution = SurfaceConfig.ConfigSize.ULTRA_MAXIMUM;
            }
        }
        // Every path builds the result through createStreamSpec, so NOT_SUPPORT is returned as a
        // config rather than as null.
        return createStreamSpec(imageFormat, videoResolution, streamUseCase);
    }

    /**
     * Decodes two hex digits per byte, high digit first; returns null for an odd length or for a
     * pair that Integer.parseInt rejects.
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString.length() % 2 != 0) {
            return null;
        }
        try {
            byte[] result = new byte[hexString.length() / 2];
            for (int i = 0; i < result.length; ++i) {
                int index = i * 2;
                String sub = hexString.substring(index, index + 2);
                Intrinsics.checkNotNullExpressionValue(sub, "substring(...)");
                CharsKt.checkRadix(16);
                int value = Integer.parseInt(sub, 16);
                // The cast keeps the low eight bits, so "ff" parses to 255 and is stored as -1,
                // while "0a7f" gives {10, 127}.
                result[i] = (byte) value;
            }
            return result;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void clearState() {
    }

    private void onEvent(int i, Object param) {
    }

    @Override
    public Object convert(com.google.android.gms.common.api.Result result){
        return null;
    }

    @Override
    public void accept(Object clientObject, Object completionObject) {
        try {
            // The casts fix the expected arguments: an AppSetServiceClient and the
            // TaskCompletionSource that the callback binder is built around.
            com.google.android.gms.common.internal.GmsClient client = (app.appset.AppSetServiceClient) clientObject;
            com.google.android.gms.tasks.TaskCompletionSource taskSource = (com.google.android.gms.tasks.TaskCompletionSource) completionObject;
            app.appset.AppSetServiceProxy service = (app.appset.AppSetServiceProxy) client.getService();
            app.appset.AppSetCallback callback = new app.appset.AppSetCallback(taskSource);
            // The request parcel holds, in this order, the interface token, the int 1 marking a
            // non-null parcelable, an empty safe-parcel object, and the callback binder.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            data.writeInt(1);
            SafeParcelWriter.finishObjectHeader(data, SafeParcelWriter.beginObjectHeader(data));
            data.writeStrongBinder(callback);

            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 is a blocking call; readException rethrows any
                // exception the remote side wrote into the reply.
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled even when the call throws, since they came from
                // Parcel.obtain.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            // Any failure, checked or not, leaves through rethrow unchanged, because accept
            // declares no checked exceptions.
            throw rethrow(th);
        }
    }

    @Override
    public Object apply(Object object) {
        // Only kind 5 transforms its input, by casting it to x1_2 and returning a(); every other
        // kind returns the object unchanged.
        switch (kind) {
            case 5:
                return ((x1_2) object).a();

            default:
                return object;
        }
    }

    @Override
    public int queryVersion(Context context, String name, boolean updateCache) {
        // Delegates to ModuleVersions, so this object can itself serve as the resolver that
        // selectModule receives.
        return app.modules.ModuleVersions.queryVersion(context, name, updateCache);
    }

    @Override
    public void onDiagnostic() {
        // Kind 23 drops the diagnostic; every other kind logs it at debug level.
        switch (kind) {
            case 23:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        }
    }

    @Override
    public SelectionResult selectModule(Context context, String name, com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions resolver) {
        switch (kind) {
            // Kind 19 prefers the remote version: readVersion is consulted only when queryVersion
            // returns 0, and if both are 0 selection is left unset.
            case 19:
                SelectionResult result = new SelectionResult();
                result.remoteVersion = resolver.queryVersion(context, name, true);
                if (result.remoteVersion != 0) {
                    result.selection = 1;
                } else {
                    result.localVersion = resolver.readVersion(context, name);
                    if (result.localVersion != 0) {
                        result.selection = -1;
                    }
                }
                return result;
            // Kind 20 is the mirror image: a non-zero local version from readVersion wins, and
            // queryVersion runs only as a fallback.
            case 20:
                result = new SelectionResult();
                result.localVersion = resolver.readVersion(context, name);
                if (result.localVersion != 0) {
                    result.selection = -1;
                } else {
                    result.remoteVersion = resolver.queryVersion(context, name, true);
                    if (result.remoteVersion != 0) {
                        result.selection = 1;
                    }
                }
                return result;
        }
        // Other kinds always query both sources, even when the local one is found.
        SelectionResult result = new SelectionResult();
        result.localVersion = resolver.readVersion(context, name);
        result.remoteVersion = resolver.queryVersion(context, name, true);
        if (result.localVersion == 0 && result.remoteVersion == 0) {
            result.selection = 0;
            return result;
        }
        // Both versions are read, and the larger one wins. A tie favors readVersion; for example,
        // localVersion=3 and remoteVersion=3 give -1.
        result.selection = result.localVersion >= result.remoteVersion ? -1 : 1;
        return result;
    }

    @Override
    public void onResultReceived(int code, Object param) {
        // Kind 23 discards every result; other kinds translate the code into its profile-installer
        // name before logging.
        switch (kind) {
            case 23:
                break;
            default:
                String message = "";
                switch (code) {
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                }
                // Codes 6, 7 and 8 are the failure results and are logged as errors with param as
                // the cause, so for them param must be a Throwable or null; other codes go to
                // debug and ignore param.
                if ((code == 6) || (code == 7) || (code == 8)) {
                    Log.e("ProfileInstaller", message, (Throwable) param);
                } else {
                    Log.d("ProfileInstaller", message);
                }
                break;
        }
    }

    @Override
    public int readVersion(Context context, String name) {
        // Shares the ModuleVersions backing with queryVersion, so both halves of the resolver come
        // from the same source.
        return app.modules.ModuleVersions.readVersion(context, name);
    }

    @Override
    public Object get() {
        // Every call creates a new single-thread executor wrapped in SafeLoggingExecutor, so
        // repeated calls yield separate threads.
        return new com.google.android.datatransport.runtime.SafeLoggingExecutor(Executors.newSingleThreadExecutor());
    }

    public Cipher createDecryptCipher(String alias, byte[] iv)
            throws
            app.keys.KeyInvalidatedException,
            app.keys.KeyNotFoundException,
            IOException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            KeyStoreException,
            NoSuchAlgorithmException,
            UnrecoverableKeyException,
            CertificateException,
            NoSuchPaddingException {
        // Loads the key stored under alias by createEncryptCipher; iv must be the one the encrypt
        // cipher produced for the same data, or the GCM tag check fails when the data is
        // decrypted.
        Intrinsics.checkNotNullParameter(alias, "alias");
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load((KeyStore.LoadStoreParameter) null);
        Key key = keyStore.getKey(alias, (char[]) null);
        SecretKey secretKey = null;
        // A missing alias gives a null key and a non-secret entry fails the instanceof; both end
        // in KeyNotFoundException.
        if (key instanceof SecretKey) {
            secretKey = (SecretKey) key;
        }
        if (secretKey == null) {
            throw new app.keys.KeyNotFoundException();
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128 is the GCM tag length in bits and must match the tag written during
            // encryption.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
            return cipher;
        } catch (KeyPermanentlyInvalidatedException e) {
            throw new app.keys.KeyInvalidatedException(e);
        }
    }

    public Cipher createEncryptCipher(String alias)
            throws
            IOException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            KeyStoreException,
            NoSuchAlgorithmException,
            NoSuchProviderException,
            CertificateException,
            NoSuchPaddingException {

        // Any key already under alias is deleted first, so data encrypted with the old key can no
        // longer be decrypted after this call.
        KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
        androidKeyStore.load((KeyStore.LoadStoreParameter)null);
        if (androidKeyStore.containsAlias(alias)) {
            androidKeyStore.deleteEntry(alias);
        }
        // Purpose 3 combines encrypt and decrypt, and the 256-bit AES key is restricted to GCM
        // with no padding, matching the transformation used below and in createDecryptCipher.
        KeyGenParameterSpec.Builder specBuilder = new KeyGenParameterSpec.Builder(alias, 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(true);
        Intrinsics.checkNotNullExpressionValue(specBuilder, "setInvalidatedByBiometricEnrollment(...)");

        // Every use of the key requires device credential authentication.
        specBuilder.setUserAuthenticationParameters(0, 2);

        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(specBuilder.build());
        SecretKey secretKey = keyGenerator.generateKey();
        Cipher encryptCipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is encrypt; no IV is passed, so the keystore picks a random one, and the caller
        // must save cipher.getIV() to pass to createDecryptCipher later.
        encryptCipher.init(1, secretKey);
        return encryptCipher;
    }

    public CharSequence provideSummary(Preference p) {
        switch (kind) {
            case 12:
                // Kind 12 expects an EditTextPreference and other kinds a ListPreference; a
                // mismatched type throws ClassCastException.
                EditTextPreference editTextPreference = (EditTextPreference) p;
                // Null or empty text shows the not_set string instead of a blank summary.
                return TextUtils.isEmpty(editTextPreference.getText()) ? editTextPreference.getContext().getString(R.string.not_set) : editTextPreference.getText();

            default:
                ListPreference listPreference = (ListPreference) p;
                // For a list, the summary is the visible entry of the selected value, or not_set
                // when nothing is selected.
                return TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.getContext().getString(R.string.not_set) : listPreference.getEntry();
        }
    }

    // Rethrows any throwable without wrapping it, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(th) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
