package com.telneren.fai.Helper;

import android.content.Context;

public class App_manage_sp {
    // Reads the app's SharedPreferences file "App_manage_sp", where sign-in saves EmailID and MobileNo
    public static String retrieve_data(Context context, String key) {
        // Gives an empty string when the key was never saved.
        return context.getSharedPreferences("App_manage_sp", Context.MODE_PRIVATE).getString(key, "");
    }
}
