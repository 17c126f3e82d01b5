/*
 * Shows a setup screen that asks the user either to enable or to select the keyboard, depending on
 * the int extra "context" in the hosting activity's intent. The default is 1. Value 1 sets up the
 * Enable heading and button, and value 2 sets up the Select ones. When the button is clicked, its
 * label decides the action: Enable opens the system input method settings, and Select brings up
 * the input method picker.
 */
package com.gmail.cjpthoughts.urdukeyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ActionFragment extends Fragment {
    private static final String ENABLE = "Enable";
    private static final String SELECT = "Select";
    private static final String SRI = "Sri";
    private static final String SREE = "Sree";
    private static final String SREEFINALE = "Sreefinal";
    private static final String SYMBOLS = "Symbols";
    private static final String VOWELS = "Vowels";
    private static final String NEXT = "Next";
    TextView textViewHeading;
    ImageView imageViewImage;
    Button buttonBody;
    /**
     * The screen mode: 1 (the default, also used when the extra is absent) asks to enable the
     * keyboard, and 2 asks to select it.
     */
    int context = 1;

    public ActionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_action, container, false);
        //Call to get intent extras

        Intent intent = getActivity().getIntent();
        //keep the default when no context extra is passed
        if (intent.hasExtra("context")) {
            context = intent.getIntExtra("context", 1);
        }

        textViewHeading = rootView.findViewById(R.id.textView_heading);
        imageViewImage = rootView.findViewById(R.id.image_Body);
        buttonBody = rootView.findViewById(R.id.button_Body);


        // Any other value matches neither case, so the heading and button stay exactly as the
        // layout inflated them.
        switch (context) {
            case 1:
                textViewHeading.setText("Enable Urdu Keyboard to use it");
                buttonBody.setText(ENABLE);
                buttonBody.setTag(ENABLE);
                buttonBody.setVisibility(View.VISIBLE);
                break;
            case 2:
                textViewHeading.setText("Select Urdu Keyboard to use it");
                buttonBody.setText(SELECT);
                buttonBody.setTag(SELECT);
                buttonBody.setVisibility(View.VISIBLE);
                break;

        }


        buttonBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                // The handler branches on the button's visible text, compared ignoring case. The
                // labels set in the switch above therefore decide the action, and the tag is not
                // consulted here.
                if (button.getText().toString().equalsIgnoreCase(ENABLE)) {
                    Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                    startActivity(intent);
                } else if (button.getText().toString().equalsIgnoreCase(SELECT)) {
                    // The picker is a system dialog that lets the user switch the active input
                    // method, so it only helps once the keyboard has been enabled.
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputMethodManager.showInputMethodPicker();


                }

            }
        });
        return rootView;
    }
}
