package in.co.garrorex.oneceph;

import android.text.InputFilter;
import android.text.Spanned;

public class IntRangeInputFilter implements InputFilter {

    private int minValue;
    private int maxValue;

    /**
     * Bounds are parsed once here; a non-numeric string throws NumberFormatException from the
     * constructor.
     */
    public IntRangeInputFilter(String min, String max){
        this.minValue = Integer.parseInt(min);
        this.maxValue = Integer.parseInt(max);
    }

    private boolean isInRange(int a, int b, int c) {
        // Accepts the bounds in either order, so min and max may be passed swapped.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text the field would hold after the edit: the replaced span dstart..dend is
            // cut out of the current text.
            String strippedDest = dest.toString().substring(0, dstart);
            strippedDest += dest.toString().substring(dend, dest.toString().length());

            // The incoming characters are then inserted at dstart, e.g. "12" with "5" typed at the
            // end gives "125".
            String newVal = strippedDest.substring(0, dstart) + source.toString() + strippedDest.substring(dstart, strippedDest.length());
            int inputVal = Integer.parseInt(newVal);
            if (isInRange(minValue, maxValue, inputVal))
                return null;
            // A start with fewer digits than the lower bound, as "1" for 10, may still be typed on.
            int lower = Math.min(minValue, maxValue);
            if (inputVal >= 0 && inputVal < lower && newVal.length() < String.valueOf(lower).length())
                return null;
        } catch (NumberFormatException nfe) {
            /* Do nothing */
        }

        // Returning an empty string rejects the edit; this also covers text that does not parse,
        // including a fully cleared field.
        return "";
    }
}
