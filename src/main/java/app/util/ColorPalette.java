/*
 * Holds two fixed lists of nineteen packed int colours, filled once by the static initializer when
 * the class is first used. MediaUtils.createPlaceholderDrawable picks one entry from each list
 * using the same text hash modulo the list size. The fill comes from lightColors and the border
 * from darkColors, so a given text always gets the same pair.
 */
package app.util;

import java.util.ArrayList;

public abstract class ColorPalette {
    /**
     * Public and mutable. Order matters because callers index it by hash modulo size, so
     * inserting, removing or reordering entries changes the colour every existing title gets.
     */
    public static final ArrayList lightColors;
    /**
     * Kept at the same length as lightColors, so one hash lands on the same position in both
     * lists.
     */
    public static final ArrayList darkColors;

    static {
        ArrayList arrayList = new ArrayList();
        lightColors = arrayList;
        arrayList.add(Integer.valueOf(-1092784));
        arrayList.add(Integer.valueOf(-1294214));
        arrayList.add(Integer.valueOf(-5552196));
        arrayList.add(Integer.valueOf(-8497214));
        arrayList.add(Integer.valueOf(-10720320));
        arrayList.add(Integer.valueOf(-12409355));
        arrayList.add(Integer.valueOf(-14043402));
        arrayList.add(Integer.valueOf(-14235942));
        arrayList.add(Integer.valueOf(-14244198));
        arrayList.add(Integer.valueOf(-10044566));
        arrayList.add(Integer.valueOf(-6501275));
        arrayList.add(Integer.valueOf(-2825897));
        arrayList.add(Integer.valueOf(-4520));
        arrayList.add(Integer.valueOf(-13784));
        arrayList.add(Integer.valueOf(-22746));
        arrayList.add(Integer.valueOf(-36797));
        arrayList.add(Integer.valueOf(-7508381));
        arrayList.add(Integer.valueOf(-4342339));
        arrayList.add(Integer.valueOf(-8875876));
        ArrayList arrayList2 = new ArrayList();
        darkColors = arrayList2;
        arrayList2.add(Integer.valueOf(-2937041));
        arrayList2.add(Integer.valueOf(-4056997));
        arrayList2.add(Integer.valueOf(-8708190));
        arrayList2.add(Integer.valueOf(-11457112));
        arrayList2.add(Integer.valueOf(-13615201));
        arrayList2.add(Integer.valueOf(-15108398));
        arrayList2.add(Integer.valueOf(-16611119));
        arrayList2.add(Integer.valueOf(-16738393));
        arrayList2.add(Integer.valueOf(-16746133));
        arrayList2.add(Integer.valueOf(-13070788));
        arrayList2.add(Integer.valueOf(-9920712));
        arrayList2.add(Integer.valueOf(-5262293));
        arrayList2.add(Integer.valueOf(-278483));
        arrayList2.add(Integer.valueOf(-24576));
        arrayList2.add(Integer.valueOf(-689152));
        arrayList2.add(Integer.valueOf(-1684967));
        arrayList2.add(Integer.valueOf(-10665929));
        arrayList2.add(Integer.valueOf(-10395295));
        arrayList2.add(Integer.valueOf(-12232092));
    }
}
