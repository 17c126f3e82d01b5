/*
 * Labels the R.xml.sym keys from one of two 34-entry symbol pages and maps key codes to the text
 * of the page currently shown. Toggle flips the page and relabels the keys. GetKeyboard always
 * returns to page one. GetCharacter reads from whichever page the status names, which keeps typed
 * text in step with the visible labels.
 */
package com.gmail.cjpthoughts.urdukeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class KeyboardSymbols {

    private Keyboard keyboard;
    /**
     * Both pages line up entry-by-entry with the keys in layout order, and entry i is typed by key
     * code i+1.
     */
    private static final String[] symbols1 = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "@", "#", "$",
            "_", "&", "-", "+", "(", ")", "/", "=\\<", "*", "\"", "'", ":", ";", "!", "?", "\u2190", "A", ",", "\u02fd", ".", "\u21b5"};
    private static final String[] symbols2 = {"~", "`", "|", ".", "\u221a", "\u03c0", "\u00f7", "\u00d7", "\u20b9", "\u0394", "\u00a3", "\u20ac", "\u20bd",
            "\u00a2", "^", "\u00b0", "=", "{", "}", "\\", "?123", "%", "\u00a9", "\u00ae",
            "\u2122", "\u2105", "[", "]", "\u2190", "A", "<", "\u02fd", ">", "\u21b5"};

    /**
     * Records which page the labels show; GetCharacter relies on it, so it must change together
     * with the labels.
     */
    private SELECTION status = SELECTION.SYMBOLS1;

    KeyboardSymbols(Context context) {
        keyboard = new Keyboard(context, R.xml.sym);
    }

    enum SELECTION {
        SYMBOLS1,
        SYMBOLS2
    }


    public void Toggle() {
        if (status == SELECTION.SYMBOLS1) {
            status = SELECTION.SYMBOLS2;
            int count = 0;
            for (Keyboard.Key key : keyboard.getKeys()) {
                key.label = symbols2[count];
                count++;
            }

        } else {
            status = SELECTION.SYMBOLS1;
            int count = 0;
            for (Keyboard.Key key : keyboard.getKeys()) {
                key.label = symbols1[count];
                count++;
            }

        }
    }

    public Keyboard GetKeyboard() {
        //always start from the first symbol page for consistency
        status = SELECTION.SYMBOLS1;
        int count = 0;
        for (Keyboard.Key key : keyboard.getKeys()) {
            key.label = symbols1[count];
            count++;
        }

        return keyboard;
    }

    /**
     * Code n returns entry n-1 of the current page: for example, code 1 gives "1" on page one and
     * "~" on page two.
     */
    public String GetCharacter(int primaryCode) {

        if (status == SELECTION.SYMBOLS1)
            return symbols1[primaryCode - 1];
        else
            return symbols2[primaryCode - 1];


    }
}
