/*
 * Stores values in a SharedPreferences file under CryptoKeys.hash of each key name. Strings are
 * also encrypted with CryptoUtil using CryptoKeys.getKey(), while ints, longs and booleans are
 * stored in plain form. Each put applies at once through the single editor made in the
 * constructor. Reads hash the name the same way, so values are found only through this hashing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public abstract class EncryptedPrefs {
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public EncryptedPrefs(Context context, String str) {
        // Mode 4 is Context.MODE_MULTI_PROCESS.
        SharedPreferences sharedPreferences = context.getSharedPreferences(str, 4);
        this.prefs = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    public void putInt(String str, int i) {
        this.editor.putInt(CryptoKeys.hash(str), i);
        this.editor.apply();
    }

    public void putLong(String str, long j) {
        this.editor.putLong(CryptoKeys.hash(str), j);
        this.editor.apply();
    }

    /**
     * bool is unboxed, so a null argument throws NullPointerException.
     */
    public void putBoolean(String str, Boolean bool) {
        this.editor.putBoolean(CryptoKeys.hash(str), bool.booleanValue());
        this.editor.apply();
    }

    public void putString(String str, String str2) {
        this.editor.putString(CryptoKeys.hash(str), CryptoUtil.encrypt(str2, CryptoKeys.getKey()));
        this.editor.apply();
    }

    public boolean getBoolean(String str, boolean z) {
        return this.prefs.getBoolean(CryptoKeys.hash(str), z);
    }

    public int getInt(String str, int i) {
        return this.prefs.getInt(CryptoKeys.hash(str), i);
    }

    public String getStringOrDefault(String str, String str2) {
        // An empty stored string is treated like a missing key: the default is returned and
        // nothing is decrypted.
        String string = this.prefs.getString(CryptoKeys.hash(str), "");
        if (TextUtils.isEmpty(string)) {
            return str2;
        }
        return CryptoUtil.decrypt(string, CryptoKeys.getKey());
    }

    public long getLong(String str) {
        // A missing key reads as 0.
        return this.prefs.getLong(CryptoKeys.hash(str), 0);
    }

    public String getString(String str) {
        String string = this.prefs.getString(CryptoKeys.hash(str), "");
        // Missing or empty values give "" without calling decrypt.
        return TextUtils.isEmpty(string) ? "" : CryptoUtil.decrypt(string, CryptoKeys.getKey());
    }
}
