/*
 * Holds ad request settings in untyped fields that two other methods reuse for unrelated data. The
 * no-argument constructor sets the defaults, and the setters keep only allowed values, logging the
 * rest. expandHkdfBlock reads the fields as an HMAC, a block length, the bytes produced so far,
 * the info bytes and the previous block; toAppInfoJson reads them as a context, an icon width, an
 * icon height, application info and a cached icon string. Callers must fill the fields with those
 * types first, since each method casts them.
 */
package hashing;

import com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState;

import adutil.AdUtils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import org.bouncycastle.crypto.macs.HMac;

import org.bouncycastle.crypto.DataLengthException;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

import util.StringUtils;

import com.google.android.gms.common.wrappers.Wrappers;

public final class AdRequestOptions {
    public Object maxAdContentRating;
    public int tagForChildDirected;
    public int underAgeOfConsent;
    public Object payload;
    public Serializable iconData;

    public AdRequestOptions() {
        // -1 is the default for both tags and one of the three values their setters accept.
        this.tagForChildDirected = -1;
        this.underAgeOfConsent = -1;
        this.maxAdContentRating = null;
        this.payload = new ArrayList<String>();
        this.iconData = PublisherPrivacyPersonalizationState.DEFAULT;
    }

    /**
     * Produces one HKDF expand block into iconData: HMAC over the previous block (skipped for the
     * first), then the info bytes, then a one-byte counter.
     */
    public void expandHkdfBlock() {
        final HMac hmac = (HMac)maxAdContentRating;

        // The counter is the next 1-based block number, e.g. 64 bytes already produced with a
        // 32-byte block length gives 64 / 32 + 1 = 3.
        final int counter = (underAgeOfConsent / tagForChildDirected) + 1;

        // The counter must fit in one byte and starts at 1, so at most 255 blocks can be produced.
        if (counter >= 256) {
            throw new DataLengthException("HKDF cannot generate more than 255 blocks of HashLen size");
        }

        // With nothing produced yet there is no previous block to feed in.
        if (underAgeOfConsent != 0) {
            final byte[] previousBlock = (byte[])iconData;
            hmac.update(previousBlock, 0, tagForChildDirected);
        }

        final byte[] info = (byte[])payload;
        hmac.update(info, 0, info.length);
        hmac.update((byte)counter);

        // The new block overwrites iconData, which the next call reads as the previous block.
        hmac.doFinal((byte[])iconData, 0);
    }

    public void setMaxAdContentRating(final String rating) {
        // Null or an empty string clears the rating.
        if (rating == null || "".equals(rating)) {
            this.maxAdContentRating = null;
            return;
        }

        // Only G, PG, T and MA are kept; any other value is logged and leaves the current rating
        // unchanged.
        if ("G".equals(rating) || "PG".equals(rating) || "T".equals(rating) || "MA".equals(rating)) {
            this.maxAdContentRating = rating;
        } else {
            StringUtils.warn("Invalid value passed to setMaxAdContentRating: " + rating);
        }
    }

    public void setTagForChildDirectedTreatment(final int tagForChildDirected) {
        // Values other than -1, 0 and 1 are logged and the previous value is kept.
        if (tagForChildDirected == -1 || tagForChildDirected == 0 || tagForChildDirected == 1) {
            this.tagForChildDirected = tagForChildDirected;
        } else {
            StringUtils.warn("Invalid value passed to setTagForChildDirectedTreatment: " + tagForChildDirected);
        }
    }

    public void setTagForUnderAgeOfConsent(final int underAgeOfConsent) {
        if (underAgeOfConsent == -1 || underAgeOfConsent == 0 || underAgeOfConsent == 1) {
            this.underAgeOfConsent = underAgeOfConsent;
        } else {
            StringUtils.warn("Invalid value passed to setTagForUnderAgeOfConsent: " + underAgeOfConsent);
        }
    }

    /**
     * Builds app info JSON with the label, package name, AdMob app id and, when available, a
     * Base64 PNG icon of width by height pixels. An empty iconData renders the icon and caches the
     * string for later calls.
     */
    public JSONObject toAppInfoJson() throws JSONException {
        final int height = underAgeOfConsent;
        final int width = tagForChildDirected;
        final ApplicationInfo applicationInfo = (ApplicationInfo)payload;
        final Context context = (Context)maxAdContentRating;

        final JSONObject jsonObject = new JSONObject();
        try {
            final String packageName = applicationInfo.packageName;
            final Context appContext = Wrappers.packageManager(context).context;
            jsonObject.put("name", appContext.getPackageManager().getApplicationLabel(
                    appContext.getPackageManager().getApplicationInfo(packageName, 0)
            ));
        } catch (PackageManager.NameNotFoundException ex) {}
        jsonObject.put("packageName", applicationInfo.packageName);

        String adMobAppId;
        try {
            // Keeps the catch clause legal; the lookup may still fail with a RemoteException at runtime.
            if (false) {
                throw (RemoteException) null;
            }
            adMobAppId = AdUtils.getAdMobAppId(context);
        } catch (RemoteException ex2) {
            // A null id leaves adMobAppId out of the JSON, since JSONObject.put with a null value
            // removes the key.
            adMobAppId = null;
        }
        jsonObject.put("adMobAppId", adMobAppId);

        if (((String)iconData).isEmpty()) {
            Drawable applicationIcon = null;
            try {
                final PackageManagerWrapper wrapper = Wrappers.packageManager(context);
                final String packageName = applicationInfo.packageName;
                final Context appContext = wrapper.context;
                final ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(packageName, 0);
                appContext.getPackageManager().getApplicationLabel(info);
                applicationIcon = appContext.getPackageManager().getApplicationIcon(info);
            }
            catch (PackageManager.NameNotFoundException ex3) {}

            String encodeToString;
            if (applicationIcon == null) {
                encodeToString = "";
            } else {
                // The icon is drawn scaled to width by height, e.g. 128 and 128 give a 128x128
                // ARGB bitmap.
                applicationIcon.setBounds(0, 0, width, height);
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                applicationIcon.draw(new Canvas(bitmap));
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

                // Flag 2 is Base64.NO_WRAP, so the string has no line breaks.
                encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
            }

            // Cached even when empty, so a missing icon is looked up again on the next call.
            iconData = encodeToString;
        }

        // The icon and its size are added only when an icon string was produced.
        if (!((String)iconData).isEmpty()) {
            jsonObject.put("icon", iconData);
            jsonObject.put("iconWidthPx", width);
            jsonObject.put("iconHeightPx", height);
        }

        return jsonObject;
    }

    /**
     * Leaves every field at its Java default of null or zero, not the -1 defaults set by the
     * no-argument constructor.
     */
    public AdRequestOptions(int ignored) {}
}
