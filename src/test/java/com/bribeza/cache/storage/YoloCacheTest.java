/*
 * Checks the static cache round trip under Robolectric: ints and booleans under sp_key_ keys, a
 * list under a file_key_ key, removal, and a key with neither prefix, which put rejects.
 */
package com.bribeza.cache.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The key-value cache the app keeps its state in: preference keys, file keys, refused keys. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YoloCacheTest {

    @Test
    public void valuesComeBackAsStored() {
        // The instance is created with the application first, before any of the static calls below
        // use it.
        YoloCache.getInstance(RuntimeEnvironment.getApplication());

        assertTrue(YoloCache.put("sp_key_test_open_count", 3));
        assertEquals(3, YoloCache.getInt("sp_key_test_open_count", 0));
        assertTrue(YoloCache.put("sp_key_test_vip", true));
        assertTrue(YoloCache.getBoolean("sp_key_test_vip", false));

        List<String> names = new ArrayList<>(Arrays.asList("first", "second"));
        assertTrue(YoloCache.put("file_key_test_names", names));
        assertEquals(names, YoloCache.getWithDefault("file_key_test_names", new ArrayList<String>(), String.class));

        assertTrue(YoloCache.remove("sp_key_test_open_count"));
        // After remove, the default passed in, 7, comes back instead of the stored 3.
        assertEquals(7, YoloCache.getInt("sp_key_test_open_count", 7));
        assertFalse(YoloCache.contains("sp_key_test_open_count"));

        // The refusal is an IllegalArgumentException thrown, not a false return.
        assertThrows(IllegalArgumentException.class, () -> YoloCache.put("key_without_store", 1));
    }
}
