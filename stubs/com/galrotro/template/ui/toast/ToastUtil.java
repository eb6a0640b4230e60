// Replacement for the maker's template library (com.galrotro.template): short toasts.
package com.galrotro.template.ui.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
