package pritalor.msell.newcommon;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Groups the digits of an amount field with commas as it is typed: 1234567.5 shows 1,234,567.5. */
public class NumberTextWatcher implements TextWatcher {

    private final EditText editText;
    private final DecimalFormat grouped = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US));

    public NumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String plain = s.toString().replace(",", "");
        if (plain.isEmpty() || plain.equals(".")) {
            return;
        }
        int dot = plain.indexOf('.');
        String whole = dot < 0 ? plain : plain.substring(0, dot);
        String text;
        try {
            text = (whole.isEmpty() ? "0" : grouped.format(Long.parseLong(whole))) + (dot < 0 ? "" : plain.substring(dot));
        } catch (NumberFormatException e) {
            return;
        }
        if (!text.equals(s.toString())) {
            editText.removeTextChangedListener(this);
            editText.setText(text);
            editText.setSelection(text.length());
            editText.addTextChangedListener(this);
        }
    }
}
