package com.brivinex.cosfun.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.brivinex.cosfun.app.AppContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's SharedPreferences store. init() returns the one instance, bound to the application
 * context, so callers never pass a Context.
 */
public class SPUtils {
    /**
     * Renaming this file makes every stored value unreachable.
     */
    private static final String FILE_NAME = "cosfun_sp";
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls create only one instance. AppContext must already
     * hold a context when this is first called.
     */
    public static synchronized SPUtils init() {
        if (instance == null) {
            instance = new SPUtils(AppContext.getContext());
        }
        return instance;
    }

    /**
     * A null value removes the key, so a later getString returns "" again.
     */
    public void putString(String key, String value) {
        // apply writes to disk in the background, but reads through this instance see the new
        // value at once.
        sp.edit().putString(key, value).apply();
    }

    /**
     * Returns "" for a key that was never stored.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * Returns 0 for a key that was never stored, so counters can be read and increased directly.
     */
    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * Stores a list of serializable values as a Base64 string of the serialized list, so the
     * element types come back unchanged from getDataList.
     */
    public <T> void putData(String key, List<T> list) {
        // A null list removes the key, so getDataList then returns an empty list.
        if (list == null) {
            sp.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // The list is copied into an ArrayList so the cast in getDataList holds for any list
            // type. Elements must be Serializable; if one is not, the exception is logged and the
            // earlier stored value stays.
            oos.writeObject(new ArrayList<>(list));
            oos.close();
            sp.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            LogUtils.e("SPUtils", "putData " + key + ": " + e.getMessage());
        }
    }

    /**
     * Returns the list stored by putData, or an empty list when nothing (readable) is stored.
     */
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> getDataList(String key) {
        // A null default makes a missing key and an empty string both yield an empty list.
        String data = sp.getString(key, null);
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
            Object list = ois.readObject();
            ois.close();
            // The element type is not checked here; a wrong T fails later with ClassCastException
            // where the elements are used.
            return (ArrayList<T>) list;
        } catch (Exception e) {
            LogUtils.e("SPUtils", "getDataList " + key + ": " + e.getMessage());
            return new ArrayList<>();
        }
    }
}
