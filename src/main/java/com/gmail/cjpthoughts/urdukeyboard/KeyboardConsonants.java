/*
 * Provides the consonant layout from R.xml.cons and maps key codes back to text through a 45-entry
 * table that also supplies every key label. ApplyVowel rewrites the first nine entries as
 * combinations built on a chosen base letter, and reset restores them. Either call then relabels
 * all keys. Key code n reads entry n-1, so codes 1 to 9 hit the rewritable entries. The table is
 * static, so all instances share it.
 */
package com.gmail.cjpthoughts.urdukeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class KeyboardConsonants {
    /**
     * Index i is both the label of the (i+1)-th key in layout order and the text typed for key
     * code i+1.
     */
    private static final String[] consonants1 = new String[45];
    private Keyboard keyboard;
    /**
     * True from ApplyVowel until reset, while the first nine keys show combinations.
     */
    boolean specialStatus = false;
    /**
     * Holds the base letter from the last ApplyVowel call; reset leaves it unchanged.
     */
    String _input = "";

    KeyboardConsonants(Context context) {
        keyboard = new Keyboard(context, R.xml.cons);
        consonants1[0] = "\u0686";//cheh
        consonants1[1] = "\u062c";//jeem
        consonants1[2] = "\u062b";//seh
        consonants1[3] = "\u0679";//ttah
        consonants1[4] = "\u062a";//teh
        consonants1[5] = "\u067e";//peh
        consonants1[6] = "\u0628";//beh
        consonants1[7] = "\u0622";//alif madda
        consonants1[8] = "\u0627";//alif
        consonants1[9] = "\u0698";//Jeh
        consonants1[10] = "\u0632";//Zain
        consonants1[11] = "\u0691";//RREH
        consonants1[12] = "\u0631";//Reh
        consonants1[13] = "\u0630";//Zaal
        consonants1[14] = "\u0688";//DDAL
        consonants1[15] = "\u062f";//DAL
        consonants1[16] = "\u062e";//khay
        consonants1[17] = "\u062d";//hey
        consonants1[18] = "\u0641";//fey
        consonants1[19] = "\u063a";//gain
        consonants1[20] = "\u0639";//Ein
        consonants1[21] = "\u0638";//ZuaH
        consonants1[22] = "\u0637";//ToAH
        consonants1[23] = "\u0636";//ZaaD
        consonants1[24] = "\u0635";//saaD
        consonants1[25] = "\u0634";//sheen
        consonants1[26] = "\u0633";//seen
        consonants1[27] = "\u0647";//Hey
        consonants1[28] = "\u0648";//Wow
        consonants1[29] = "\u06ba";//noon ghunna
        consonants1[30] = "\u0646";//Noon
        consonants1[31] = "\u0645";//meem
        consonants1[32] = "\u0644";//lamm
        consonants1[33] = "\u06af";//gaf
        consonants1[34] = "\u06a9";//kaf
        consonants1[35] = "\u0642";//qaf
        consonants1[36] = "\u21b5";
        consonants1[37] = "A";
        consonants1[38] = "@";
        consonants1[39] = "_";
        consonants1[40] = ".";
        consonants1[41] = "\u2190";
        consonants1[42] = "\u06c1";//heh goal
        consonants1[43] = "\u06d2";//bari yey
        consonants1[44] = "\u06cc";//choti yey


    }

    public boolean isSpecial() {
        return specialStatus;
    }

    /**
     * Returns true for codes 1 to 9, the rewritable entries. The two checks on _input also return
     * true for codes of zero or below when the last base was one of those two letters.
     */
    public boolean isSpecialCharacterClicked(int primaryCode) {
        if (_input.equals("\u06cc") && primaryCode < 10)
            return true;
        if (_input.equals("\u0627") && primaryCode < 10)
            return true;
        if (primaryCode < 10  && primaryCode > 0)
            return true;
        return false;
    }

    /**
     * Restores only entries 0 to 8, because entries 9 and up are never rewritten, then relabels
     * the keys.
     */
    public void reset() {
        specialStatus = false;
        consonants1[0] = "\u0686";//cheh
        consonants1[1] = "\u062c";//jeem
        consonants1[2] = "\u062b";//seh
        consonants1[3] = "\u0679";//ttah
        consonants1[4] = "\u062a";//teh
        consonants1[5] = "\u067e";//peh
        consonants1[6] = "\u0628";//beh
        consonants1[7] = "\u0622";//alif madda
        consonants1[8] = "\u0627";//alif
        int count = 0;
        // Keys are paired with table entries by a running counter, so the layout must have at most
        // 45 keys or the index runs past the table.
        for (Keyboard.Key key : keyboard.getKeys()) {
            key.label = consonants1[count];
            count++;
        }
    }

    public void ApplyVowel(String input) {
        specialStatus = true;
        _input = input;
        // Entry 0 changes only for these two bases; for any other base it keeps its current value.
        if (input.equals("\u06cc"))
            consonants1[0] = "\u0626";//yeh with hamza
        if (input.equals("\u0627"))
            consonants1[0] = "\u0621";//hamza
        // Entries 1 to 7 become the base followed by a different suffix character each, and entry
        // 8 is the bare base. For example, with alif as the base, code 9 types alif alone and code
        // 1 types hamza.
        consonants1[1] = input + "\u0651";
        consonants1[2] = input + "\u064f";
        consonants1[3] = input + "\u0650";
        consonants1[4] = input + "\u064e";
        consonants1[5] = input + "\u0648";
        consonants1[6] = input + "\u06cc";
        consonants1[7] = input + "\u0627";
        consonants1[8] = input;

        int count = 0;
        for (Keyboard.Key key : keyboard.getKeys()) {
            key.label = consonants1[count];
            count++;
        }
    }

    public Keyboard GetKeyboard() {
        int count = 0;
        for (Keyboard.Key key : keyboard.getKeys()) {
            key.label = consonants1[count];
            count++;
        }
        return keyboard;
    }

    /**
     * Key codes are 1-based, so code 1 returns entry 0; a code of 0 or above 45 falls outside the
     * table.
     */
    public String GetCharacter(int primaryCode) {
        return consonants1[primaryCode - 1];


    }
}
