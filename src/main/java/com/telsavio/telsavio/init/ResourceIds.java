/*
 * Stores twelve resource ids in static fields, all starting at UNSET (-1), so a getter returns -1
 * until its field is written. Only the first, second and tenth ids have their own setters; setAll
 * writes the other nine together. The resource-type annotations are lint hints only and do not
 * check values at run time.
 */
package com.telsavio.telsavio.init;

import androidx.annotation.DrawableRes;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

public class ResourceIds {

    /**
     * Start value of every field here; a getter that returns it means its field was never written.
     */
    public static final int UNSET = -1;
    @LayoutRes
    private static int firstId = ResourceIds.UNSET;
    @DrawableRes
    private static int secondId = ResourceIds.UNSET;
    @DrawableRes
    private static int thirdId = ResourceIds.UNSET;
    @ColorRes
    private static int fourthId = ResourceIds.UNSET;
    @ColorRes
    private static int fifthId = ResourceIds.UNSET;
    @ColorRes
    private static int sixthId = ResourceIds.UNSET;
    @DrawableRes
    private static int seventhId = ResourceIds.UNSET;
    @ColorRes
    private static int eighthId = ResourceIds.UNSET;
    @ColorRes
    private static int ninthId = ResourceIds.UNSET;
    @LayoutRes
    private static int tenthId = ResourceIds.UNSET;
    @ColorRes
    private static int eleventhId = ResourceIds.UNSET;
    @DrawableRes
    private static int twelfthId = ResourceIds.UNSET;

    @LayoutRes
    public static int getFirstId() {
        return firstId;
    }

    /**
     * Unlike setSecondId, this parameter has no resource annotation, so lint does not check what
     * kind of id is passed.
     */
    public static void setFirstId(int firstId) {
        ResourceIds.firstId = firstId;
    }

    @DrawableRes
    public static int getSecondId() {
        return secondId;
    }

    public static void setSecondId(@DrawableRes int secondId) {
        ResourceIds.secondId = secondId;
    }

    @DrawableRes
    public static int getThirdId() {
        return thirdId;
    }

    @ColorRes
    public static int getFourthId() {
        return fourthId;
    }

    @ColorRes
    public static int getFifthId() {
        return fifthId;
    }

    @ColorRes
    public static int getSixthId() {
        return sixthId;
    }

    @DrawableRes
    public static int getSeventhId() {
        return seventhId;
    }

    @ColorRes
    public static int getEighthId() {
        return eighthId;
    }

    @ColorRes
    public static int getNinthId() {
        return ninthId;
    }

    public static int getTenthId() {
        return tenthId;
    }

    public static void setTenthId(@LayoutRes int tenthId) {
        ResourceIds.tenthId = tenthId;
    }

    @ColorRes
    public static int getEleventhId() {
        return eleventhId;
    }

    @DrawableRes
    public static int getTwelfthId() {
        return twelfthId;
    }

    /**
     * Arguments go in the order third, seventh, eleventh, fifth, ninth, sixth, eighth, fourth,
     * twelfth, not in numeric order, and two swapped ids of the same annotated type still pass
     * lint. The first, second and tenth ids keep their values.
     */
    public static void setAll(@DrawableRes int thirdId, @DrawableRes int seventhId, @ColorRes int eleventhId, @ColorRes int fifthId, @ColorRes int ninthId, @ColorRes int sixthId, @ColorRes int eighthId, @ColorRes int fourthId, @DrawableRes int twelfthId) {
        ResourceIds.thirdId = thirdId;
        ResourceIds.seventhId = seventhId;
        ResourceIds.eleventhId = eleventhId;
        ResourceIds.fifthId = fifthId;
        ResourceIds.ninthId = ninthId;
        ResourceIds.sixthId = sixthId;
        ResourceIds.eighthId = eighthId;
        ResourceIds.fourthId = fourthId;
        ResourceIds.twelfthId = twelfthId;
    }
}
