/*
 * Loads a properties table of endpoint paths from assets in the constructor and answers every
 * later lookup from memory. Its three getters all perform the same lookup.
 */
package app.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The endpoint table: each API_* key (and GETCUSTOMERSERVICE) maps to a path relative to
 * ApiClient.baseUrl. The table is read once from the app's assets file api_paths.properties
 * (KEY=relative/path). One process-wide instance is kept in {@link #instance} (ApiClient builds it).
 */
public class PrefsStore {

    public static final String ASSET_NAME = "api_paths.properties";

    public static PrefsStore instance;

    private final Properties paths = new Properties();

    public PrefsStore(Context context) {
        // Reading through a UTF-8 Reader lets the file hold non-Latin text, which Properties.load
        // on a raw stream would read as ISO-8859-1.
        try (InputStream in = context.getAssets().open(ASSET_NAME);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            paths.load(reader);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The path for the key, or null when the table has no such key.
     */
    public String getString(String key) {
        return paths.getProperty(key);
    }

    /**
     * Same lookup as getString.
     */
    public String getUrl(String key) {
        return getString(key);
    }

    public String getApiUrl(String key) {
        return getString(key);
    }
}
