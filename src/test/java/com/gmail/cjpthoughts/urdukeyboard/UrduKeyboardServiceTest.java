/*
 * Runs the real service against an EditText. The setup builds the input view and binds the
 * EditText's input connection to the service. Each test presses key codes through the view's
 * listener, then checks the typed text or the labels on the keyboard currently shown.
 */
package com.gmail.cjpthoughts.urdukeyboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class UrduKeyboardServiceTest {
    private KeyboardView keyboardView;
    private EditText editText;

    @Before
    public void startInput() {
        UrduKeyboardService service = Robolectric.buildService(UrduKeyboardService.class).create().get();
        keyboardView = (KeyboardView) service.onCreateInputView();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        editText = new EditText(activity);
        // Multi-line input lets the Enter key event insert a newline, which the first test
        // expects.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        activity.setContentView(editText);
        editText.requestFocus();
        EditorInfo editorInfo = new EditorInfo();
        // doStartInput is reached by reflection, so getCurrentInputConnection returns the
        // EditText's connection.
        ReflectionHelpers.callInstanceMethod(service, "doStartInput",
                ClassParameter.from(InputConnection.class, editText.onCreateInputConnection(editorInfo)),
                ClassParameter.from(EditorInfo.class, editorInfo),
                ClassParameter.from(boolean.class, false));
    }

    private void press(int... codes) {
        for (int code : codes) {
            KeyboardView.OnKeyboardActionListener listener =
                    ReflectionHelpers.callInstanceMethod(keyboardView, "getOnKeyboardActionListener");
            listener.onKey(code, new int[]{code});
            // Lets queued main-looper work finish, so each press sees the effect of the one
            // before.
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Joins the labels of the first count keys with single spaces.
     */
    private String labels(int count) {
        StringBuilder labels = new StringBuilder();
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys().subList(0, count))
            labels.append(key.label).append(' ');
        return labels.toString().trim();
    }

    @Test
    public void typesLettersDeletesAndSpaces() {
        press(7, 10, 42, 40, 37, 1);
        assertEquals("\u0628 \n\u0686", editText.getText().toString());
    }

    @Test
    public void offersVowelFormsOfTheLastLetter() {
        press(7);
        assertEquals("\u0686 \u0628\u0651 \u0628\u064f \u0628\u0650 \u0628\u064e \u0628\u0648 \u0628\u06cc \u0628\u0627 \u0628",
                labels(9));
        // The text holds only the chosen form, not the letter plus the form, because the special
        // path deletes one char first; the labels then show plain letters again.
        press(3);
        assertEquals("\u0628\u064f", editText.getText().toString());
        assertEquals("\u0686 \u062c \u062b \u0679 \u062a \u067e \u0628 \u0622 \u0627", labels(9));
        press(45, 1);
        assertEquals("\u0628\u064f\u0626", editText.getText().toString());
    }

    @Test
    public void symbolPagesToggleAndReturnToLetters() {
        // Mixes page toggles, symbol keys and a return to letters; the closing code 7 types the
        // same letter as in the other tests, showing the letters page is back.
        press(38, 1, 21, 5, 21, 1, 30, 7);
        assertEquals("1\u221a1\u0628", editText.getText().toString());
    }
}
