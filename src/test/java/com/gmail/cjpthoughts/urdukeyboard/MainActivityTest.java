/*
 * Drives MainActivity through its three keyboard states by faking the enabled input method list
 * and the default input method before the activity is built, then checks the heading and the body
 * button. The fake settings must be in place before onCreate computes the state. The custom shadow
 * replaces the input method manager, so a click that opens the picker can be observed.
 */
package com.gmail.cjpthoughts.urdukeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.PickerShadow.class)
public class MainActivityTest {
    /**
     * Its package name equals the app's, so getKeyboardState matches it, and its getId serves as
     * the current input method for the ready state.
     */
    private static final InputMethodInfo KEYBOARD = new InputMethodInfo(
            "com.gmail.cjpthoughts.urdukeyboard", UrduKeyboardService.class.getName(), "Urdu", null);

    /** Records showInputMethodPicker, which Robolectric's own shadow leaves out. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Set only by showInputMethodPicker; tests read it back through Shadow.extract.
         */
        boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    private MainActivity start(boolean enabled, String current) {
        Context context = RuntimeEnvironment.getApplication();
        // Returns a PickerShadow because the class-level Config registers it for
        // InputMethodManager.
        PickerShadow shadow = Shadow.extract(context.getSystemService(InputMethodManager.class));
        shadow.setEnabledInputMethodInfoList(
                enabled ? Collections.singletonList(KEYBOARD) : Collections.<InputMethodInfo>emptyList());
        // With an empty enabled list the state is 1, whatever this value is.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, current);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String heading(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.textView_heading)).getText().toString();
    }

    @Test
    public void notEnabledAsksToEnableAndOpensSettings() {
        MainActivity activity = start(false, null);
        assertEquals("Enable Urdu Keyboard to use it", heading(activity));
        activity.findViewById(R.id.button_Body).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void enabledNotCurrentAsksToSelectAndShowsPicker() {
        // Enabled, but with another id as the default, gives state 2.
        MainActivity activity = start(true, "other.keyboard/.Service");
        Button button = activity.findViewById(R.id.button_Body);
        assertEquals("Select Urdu Keyboard to use it", heading(activity));
        assertEquals("Select", button.getText().toString());
        button.performClick();
        PickerShadow shadow = Shadow.extract(activity.getSystemService(InputMethodManager.class));
        assertTrue(shadow.pickerShown);
    }

    @Test
    public void currentShowsReadyWithoutButton() {
        // Using the keyboard's own id as the default gives state 0.
        MainActivity activity = start(true, KEYBOARD.getId());
        assertEquals("Urdu Keyboard is ready to use", heading(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.button_Body).getVisibility());
    }
}
