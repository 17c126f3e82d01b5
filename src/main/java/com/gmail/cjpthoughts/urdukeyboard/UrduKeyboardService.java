/*
 * Turns key presses on one KeyboardView into text in the current input connection. Each key code
 * is decoded by the letters object or the symbols object, depending on symbolsShown. The letters
 * page can switch to symbols, the symbols object toggles between its own pages, and either side
 * can switch back. After a letter is typed, ApplyVowel tells the letters object about it, so a
 * later press can replace that letter with another form; other keys reset that state. onCreate
 * must run before onCreateInputView, which needs both keyboard objects.
 */
package com.gmail.cjpthoughts.urdukeyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;

/**
 * The input method: a letters page from KeyboardConsonants and two symbol pages from
 * KeyboardSymbols, shown one at a time on one KeyboardView.
 */
public class UrduKeyboardService extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener {
    private KeyboardConsonants keyboardConsonants;
    private KeyboardSymbols keyboardSymbols;
    private KeyboardView keyboardView;
    /**
     * Chooses which object decodes a primary code, since the same code means a different character
     * on each page.
     */
    private boolean symbolsShown = false;

    @Override
    public void onCreate() {
        super.onCreate();
        keyboardConsonants = new KeyboardConsonants(this);
        keyboardSymbols = new KeyboardSymbols(this);
    }

    @Override
    public View onCreateInputView() {
        keyboardView = new KeyboardView(this, null);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setKeyboard(keyboardConsonants.GetKeyboard());
        // A new view always starts on the letters page, so the flag is cleared to match it.
        symbolsShown = false;
        return keyboardView;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (symbolsShown) {
            String character = keyboardSymbols.GetCharacter(primaryCode);
            if (character.equals("=\\<") || character.equals("?123")) {
                keyboardSymbols.Toggle();
            } else if (character.equals("A")) {
                symbolsShown = false;
                keyboardView.setKeyboard(keyboardConsonants.GetKeyboard());
            } else {
                type(character.equals("\u02fd") ? " " : character);
            }
        } else if (keyboardConsonants.isSpecial()
                && keyboardConsonants.isSpecialCharacterClicked(primaryCode)) {
            // Replaces the letter typed just before with the chosen form.
            getCurrentInputConnection().deleteSurroundingText(1, 0);
            type(keyboardConsonants.GetCharacter(primaryCode));
            keyboardConsonants.reset();
        } else {
            String character = keyboardConsonants.GetCharacter(primaryCode);
            if (character.equals("A")) {
                symbolsShown = true;
                keyboardView.setKeyboard(keyboardSymbols.GetKeyboard());
                keyboardConsonants.reset();
            } else {
                type(character.equals("_") ? " " : character);
                // Only a result whose first char is a letter keeps the vowel state; the space
                // label "_" and other non-letters reset it.
                if (Character.isLetter(character.charAt(0)))
                    keyboardConsonants.ApplyVowel(character);
                else
                    keyboardConsonants.reset();
            }
        }
        // Keys are redrawn because ApplyVowel, reset and Toggle can change labels on the keyboard
        // that is already set on the view.
        keyboardView.invalidateAllKeys();
    }

    private void type(String character) {
        if (character.equals("\u2190"))
            getCurrentInputConnection().deleteSurroundingText(1, 0);
        else if (character.equals("\u21b5"))
            sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER);
        else
            getCurrentInputConnection().commitText(character, 1);
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
