/*
 * Builds a fixed palette of nineteen colors once, then hands out one entry either at random or by
 * mapping an integer through a modulo step. The palette is a static list filled on the first
 * pickColor call, so every later call, including getRandomColor, reuses the same Color objects.
 * getBlack builds a fresh Color outside the palette. Each entry is made from two color resource
 * ids, not resolved ARGB values; getColor turns such an id into an int with a Context.
 */
package com.dranonor.tv.control.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dranonor.tv.R;
import com.dranonor.tv.data.model.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MaterialColors {

    private static final List<Color> palette = new ArrayList<>();

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Color getBlack() {
        return new Color(R.color.colorBlack, R.color.colorBlack);
    }

    /**
     * The value -1 selects a random entry, and any other value goes through the modulo mapping
     * below.
     */
    public static Color pickColor(int colorValue) {
        // The palette is filled only while it is empty, so the nineteen adds run once per process
        // and later calls go straight to choosing an index.
        if (palette.isEmpty()) {
            Color red = new Color(R.color.colorRed500, R.color.colorRed700);
            Color pink = new Color(R.color.colorPink500, R.color.colorPink700);
            Color purple = new Color(R.color.colorPurple500, R.color.colorPurple700);
            Color deepPurple = new Color(R.color.colorDeepPurple500, R.color.colorDeepPurple700);

            Color indigo = new Color(R.color.colorIndigo500, R.color.colorIndigo700);
            Color blue = new Color(R.color.colorBlue500, R.color.colorBlue700);
            Color lightBlue = new Color(R.color.colorLightBlue700, R.color.colorLightBlue900);
            Color cyan = new Color(R.color.colorCyan700, R.color.colorCyan900);

            Color teal = new Color(R.color.colorTeal500, R.color.colorTeal700);
            Color green = new Color(R.color.colorGreen700, R.color.colorGreen900);
            Color lightGreen = new Color(R.color.colorLightGreen700, R.color.colorLightGreen900);
            Color lime = new Color(R.color.colorLime800, R.color.colorLime900);

            Color yellow = new Color(R.color.colorYellow800, R.color.colorYellow900);
            Color amber = new Color(R.color.colorAmber800, R.color.colorAmber900);
            Color orange = new Color(R.color.colorOrange800, R.color.colorOrange900);
            Color deepOrange = new Color(R.color.colorDeepOrange800, R.color.colorDeepOrange900);
            Color brown = new Color(R.color.colorBrown800, R.color.colorBrown900);
            Color grey = new Color(R.color.colorGrey800, R.color.colorGrey900);
            Color blueGrey = new Color(R.color.colorBlueGrey800, R.color.colorBlueGrey900);

            palette.add(red);
            palette.add(pink);
            palette.add(purple);
            palette.add(deepPurple);

            palette.add(indigo);
            palette.add(blue);
            palette.add(lightBlue);
            palette.add(cyan);

            palette.add(teal);
            palette.add(green);
            palette.add(lightGreen);
            palette.add(lime);

            palette.add(yellow);
            palette.add(amber);
            palette.add(orange);
            palette.add(deepOrange);

            palette.add(brown);
            palette.add(grey);
            palette.add(blueGrey);


        }

        int index;

        if (colorValue == -1) {
            int min = 1;
            int max = palette.size();
            // With 19 entries this is nextInt(19) + 1, giving 1 to 19, and the - 1 below brings it
            // back to 0 to 18, so each entry has an equal chance.
            int random = new Random().nextInt((max - min) + 1) + min;
            index = random - 1;
        } else {
            int size = palette.size();
            // The dividend is the positive palette size, so the remainder is never negative and
            // the index stays in range for any input. For example, -5 becomes divisor -4, and 19 %
            // -4 = 3 gives index 3.
            colorValue = colorValue + 1;
            // The index is the palette size modulo colorValue+1, so it does not grow with
            // colorValue. For example, 4 gives 19 % 5 = 4 and 7 gives 19 % 8 = 3; from 19 up,
            // 19 % 20 and above is 19, which wraps to entry 0.
            index = size % colorValue % size;
        }
        return palette.get(index);
    }

    public static Color getRandomColor() {
        return pickColor(-1);
    }
}
