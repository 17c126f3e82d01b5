/*
 * Wraps one private SharedPreferences file holding a version code, an ads flag and a purchase
 * timestamp. Every setter reuses the single editor created in the constructor and persists its
 * change immediately. Every getter falls back to 0 when its key is absent.
 */
package com.gmail.cjpthoughts.urdukeyboard;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * a convenient class to deal with preferences
 */
public class AppPreferences {


    public static final String MyPREFERENCES = "MyPrefsUrduKeyboard";

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }


    //Get & Set Methods

    public int GetVersionCode() {
        return sharedPreferences.getInt("VersionCode", 0);
    }

    public void SetVersionCode(int verCode) {
        editor.putInt("VersionCode", verCode);
        editor.commit();
        editor.apply();
    }


    /**
     * The flag is stored as an int where only the value 5 means false. An absent key reads as 0
     * and so returns true.
     */
    public boolean GetShowAds() {
        if (sharedPreferences.getInt("ShowAds", 0) != 5)
            return true;
        else
            return false;
    }

    public void SetShowAds(boolean value) {
        if (value) {
            editor.putInt("ShowAds", 0);
            editor.commit();
            editor.apply();
        } else {
            editor.putInt("ShowAds", 5);
            editor.commit();
            editor.apply();
        }
    }

    public long GetPurchaseDate() {
        return sharedPreferences.getLong("PurchaseTime", 0);
    }

    public void SetPurchaseDate(long value) {
        editor.putLong("PurchaseTime", value);
        editor.commit();
        editor.apply();

    }

    /**
     * Returns whole days since the stored purchase time, truncated toward zero: for example, 36
     * hours elapsed gives 1.5 days, returned as 1. With no purchase stored the base is epoch 0, so
     * the result counts days since 1970.
     */
    public int GetElapsedTime() {
        long longPurchaseTime = sharedPreferences.getLong("PurchaseTime", 0);


        Calendar purchasedDate = Calendar.getInstance();
        purchasedDate.setTimeInMillis(longPurchaseTime);
        //Lets get current Date
        Calendar today = Calendar.getInstance();

        //Lets get time difference
        long diff = today.getTimeInMillis() - purchasedDate.getTimeInMillis();
        //Convert it to days
        double days = diff / ((double) 1000 * 60 * 60 * 24);
        return (int) days;
    }


}
