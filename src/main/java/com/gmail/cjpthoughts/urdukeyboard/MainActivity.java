package com.gmail.cjpthoughts.urdukeyboard;

import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * The app's start: hosts ActionFragment, handing it the keyboard's state as the "context" extra.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().putExtra("context", getKeyboardState());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ActionFragment()).commit();
        }
    }

    /**
     * 1 while this keyboard is not enabled, 2 while it is enabled but not the current one, and 0
     * once it is the current one.
     */
    private int getKeyboardState() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        String current = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        for (InputMethodInfo info : inputMethodManager.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(getPackageName()))
                return info.getId().equals(current) ? 0 : 2;
        }
        return 1;
    }
}
