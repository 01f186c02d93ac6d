package hashing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.Base64;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ads request configuration builder and the app-info JSON. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestOptionsTest {
    @Test
    public void settersKeepOnlyAcceptedValues() {
        AdRequestOptions options = new AdRequestOptions();
        options.setMaxAdContentRating("MA");
        options.setMaxAdContentRating("R");
        assertEquals("MA", options.maxAdContentRating);
        options.setMaxAdContentRating("");
        assertNull(options.maxAdContentRating);

        options.setTagForChildDirectedTreatment(1);
        options.setTagForChildDirectedTreatment(2);
        assertEquals(1, options.tagForChildDirected);
        options.setTagForUnderAgeOfConsent(0);
        options.setTagForUnderAgeOfConsent(-2);
        assertEquals(0, options.underAgeOfConsent);
    }

    @Test
    public void appInfoJsonNamesTheAppAndCarriesItsIconAsPng() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdRequestOptions options = new AdRequestOptions(0);
        options.maxAdContentRating = context;
        options.payload = context.getApplicationInfo();
        options.iconData = "";
        options.tagForChildDirected = 8;
        options.underAgeOfConsent = 6;
        JSONObject json = options.toAppInfoJson();

        assertEquals(context.getPackageName(), json.getString("packageName"));
        assertEquals(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString(), json.getString("name"));
        assertFalse(json.has("adMobAppId"));
        assertEquals(8, json.getInt("iconWidthPx"));
        assertEquals(6, json.getInt("iconHeightPx"));
        byte[] png = Base64.decode(json.getString("icon"), Base64.NO_WRAP);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        Object icon = options.iconData;
        options.toAppInfoJson();
        assertSame(icon, options.iconData);
    }
}
