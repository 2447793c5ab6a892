package com.dranonor.tv.control.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dranonor.tv.R;
import com.dranonor.tv.data.model.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shared palette of 19 Color pairs built from color resource ids.
 */
public class MaterialColors {

    private static final List<Color> palette = new ArrayList<>();

    /**
     * Resolves a color resource id to its ARGB int for the given context.
     */
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Color getBlack() {
        // Both ids refer to the same resource.
        return new Color(R.color.colorBlack, R.color.colorBlack);
    }

    public static Color pickColor(int colorValue) {
        // Built on the first call and reused afterwards. Entry order matters because indices are
        // derived from position.
        if (palette.isEmpty()) {
            Color basic400 = new Color(R.color.colorRed500, R.color.colorRed700);
            Color basic300 = new Color(R.color.colorPink500, R.color.colorPink700);
            Color basic200 = new Color(R.color.colorPurple500, R.color.colorPurple700);
            Color basic100 = new Color(R.color.colorDeepPurple500, R.color.colorDeepPurple700);

            Color basic3 = new Color(R.color.colorIndigo500, R.color.colorIndigo700);
            Color basic4 = new Color(R.color.colorBlue500, R.color.colorBlue700);
            Color basic5 = new Color(R.color.colorLightBlue700, R.color.colorLightBlue900);
            Color basic6 = new Color(R.color.colorCyan700, R.color.colorCyan900);

            Color basic7 = new Color(R.color.colorTeal500, R.color.colorTeal700);
            Color basic8 = new Color(R.color.colorGreen700, R.color.colorGreen900);
            Color basic9 = new Color(R.color.colorLightGreen700, R.color.colorLightGreen900);
            Color basic10 = new Color(R.color.colorLime800, R.color.colorLime900);

            Color basic11 = new Color(R.color.colorYellow800, R.color.colorYellow900);
            Color basic12 = new Color(R.color.colorAmber800, R.color.colorAmber900);
            Color basic13 = new Color(R.color.colorOrange800, R.color.colorOrange900);
            Color basic14 = new Color(R.color.colorDeepOrange800, R.color.colorDeepOrange900);
            Color basic16 = new Color(R.color.colorBrown800, R.color.colorBrown900);
            Color basic17 = new Color(R.color.colorGrey800, R.color.colorGrey900);
            Color basic18 = new Color(R.color.colorBlueGrey800, R.color.colorBlueGrey900);

            palette.add(basic400);
            palette.add(basic300);
            palette.add(basic200);
            palette.add(basic100);

            palette.add(basic3);
            palette.add(basic4);
            palette.add(basic5);
            palette.add(basic6);

            palette.add(basic7);
            palette.add(basic8);
            palette.add(basic9);
            palette.add(basic10);

            palette.add(basic11);
            palette.add(basic12);
            palette.add(basic13);
            palette.add(basic14);

            palette.add(basic16);
            palette.add(basic17);
            palette.add(basic18);


        }

        int intIndex;

        // -1 is the random marker. Keeping it out of the modulus branch also keeps the divisor
        // from being zero.
        if (colorValue == -1) {
            int min = 1;
            int max = palette.size();
            // With 19 entries, nextInt(19) gives 0–18; adding 1 gives 1–19 and subtracting 1 gives
            // 0–18 again, covering every entry.
            int random = new Random().nextInt((max - min) + 1) + min;
            intIndex = random - 1;
        } else {
            int intSize = palette.size();
            colorValue = colorValue + 1;
            // The index is the palette size modulo colorValue+1, so it does not grow with
            // colorValue. For example, 4 gives 19 % 5 = 4 and 7 gives 19 % 8 = 3; from 19 up,
            // 19 % 20 and above is 19, which wraps to entry 0.
            intIndex = intSize % colorValue % intSize;
        }
        return palette.get(intIndex);
    }

    public static Color getRandomColor() {
        return pickColor(-1);
    }
}
