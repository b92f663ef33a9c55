// Stand-in for the popup library (not served): the input popup's field.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

/**
 * This popup is itself an EditText, unlike XPopup, where it holds one.
 */
public class InputConfirmPopupView extends EditText {
    public InputConfirmPopupView(Context context) {
        super(context);
    }

    /** Gives the popup's input field the focus. */
    public static void a(InputConfirmPopupView popup) {
        popup.requestFocus();
    }
}
