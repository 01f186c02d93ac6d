/*
 * Tests ChannelHandler in two roles. As a ContentInfoCompat builder, it takes clip and source in
 * the constructor and flags, link URI and extras through setters. build then exposes the platform
 * ContentInfo as compat.target. As a DataStore delegate, built with an inner store and 0, it
 * forwards getData and updateData to that store.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import app.coroutines.Resumable;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;
import androidx.datastore.core.DataStore;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ChannelHandler as androidx.core's ContentInfoCompat builder and as a DataStore delegate. */
@RunWith(RobolectricTestRunner.class)
public class ContentInfoAndDataStoreTest {
    @Test
    public void contentInfoBuilderBuildsPlatformContentInfo() {
        ClipData clip = ClipData.newPlainText("label", "text");
        Uri uri = Uri.parse("content://images/1");
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        ChannelHandler builder = new ChannelHandler(clip, ContentInfo.SOURCE_CLIPBOARD);
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.setLinkUri(uri);
        builder.setExtras(extras);

        // Each value given to the builder is read back from the platform object, which shows every
        // setter reaches the built ContentInfo.
        ContentInfo info = (ContentInfo) builder.build().compat.target;
        assertSame(clip, info.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals(uri, info.getLinkUri());
        assertEquals("value", info.getExtras().getString("key"));
    }

    @Test
    public void dataStoreDelegateReadsDataAndUpdatesThroughInnerStore() {
        // The flow never emits. Only its identity is compared later.
        Flow<Object> data = (collector, continuation) -> null;
        DataStore inner = new DataStore() {
            // current carries the value between updates. updateData replaces it with the
            // transform's result and returns that result.
            Object current = "old";

            @Override
            public Flow<Object> getData() {
                return data;
            }

            @Override
            public Object updateData(Function2<Object, Object, Object> transform, Resumable continuation) {
                current = transform.invoke(current, continuation);
                return current;
            }
        };
        // A continuation with an empty context whose resumeWith does nothing. The inner store
        // answers directly and never resumes it.
        Resumable continuation = new Resumable() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        ChannelHandler store = new ChannelHandler(inner, 0);
        // getData hands back the inner store's flow object itself.
        assertSame(data, store.getData());
        Function2<Object, Object, Object> append = (value, c) -> value + "+new";
        // updateData passes the transform and continuation through to the inner store: "old"
        // becomes "old+new".
        assertEquals("old+new", store.updateData(append, continuation));
    }
}
