package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 操作SharedPreference的工具类
 */
public final class PreferenceStore {
    /**
     * Set only by init(); stays null until init() runs, and every later init() call replaces it
     * with a new wrapper over the default preferences.
     */
    public static PreferenceStore defaultInstance;
    public SharedPreferences mPreferences;

    /**
     * 私有化构造方法。只能通过init方法进行初始化。
     * @param prefs 实际操作SharedPreference的对象
     */
    private PreferenceStore(SharedPreferences prefs) {
        mPreferences = prefs;
    }

    /**
     * 以int保存key-value值。
     * @param key 要保存的key
     * @param value 要保存的value
     */
    public void putInt(String key, int value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // following getInt already sees the new value.
        mPreferences.edit().putInt(key, value).apply();
    }

    /**
     * 获取已存入的key对应的值。
     * @param key 要获取的key
     * @param defValue 如果不存在key，则返回此默认值
     * @return 存放在SharedPreference中的值
     */
    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    /**
     * 调用此函数后，可用{@link PreferenceStore#getInstance()}取得SharePreference实例。
     * <pre>
     *     调用样例
     *     {@code
     *     PreferenceStore.init(getApplicationContext())
     *     }
     * </pre>
     * @param context 上下文
     * @see PreferenceStore#getInstance()
     */
    public static void init(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        defaultInstance = new PreferenceStore(prefs);
    }

    /**
     * 获取操作SharePreference实例。
     * <pre>
     *     调用样例
     *     {@code
     *     PreferenceStore.getInstance().getInt("ID", defaultValue)
     *     }
     * </pre>
     * 注意：必须先调用{@link PreferenceStore#init(Context)}方法后才能调用此函数。
     * @return SharePreference实例
     * @see PreferenceStore#init(Context)
     */
    public static PreferenceStore getInstance() {
        // Returns null if init() has not run yet, so the caller's first method call fails.
        return defaultInstance;
    }
}
