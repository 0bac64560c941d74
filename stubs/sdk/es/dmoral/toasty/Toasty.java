// Working replacement for the Toasty library (es.dmoral.toasty), which no registry here serves: only
// error(Context, CharSequence), a short toast showing the message in white on red.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    public static Toast error(Context context, CharSequence message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        TextView text = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setBackgroundColor(Color.rgb(0xD5, 0x00, 0x00));
        text.setTextColor(Color.WHITE);
        text.setText(message);
        toast.setView(text);
        return toast;
    }
}
