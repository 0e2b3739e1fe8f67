package com.telsavio.telsavio.init;

import androidx.annotation.backwoodsman_2;
import androidx.annotation.clutch_2;
import androidx.annotation.icteric_2;

/**
 * Six theme resource ids, all UNSET (-1) until setAll runs. There are no individual setters, so
 * all six change together.
 */
public class ThemeResources {
    public static final int UNSET = -1;
    /**
     * The only field with no annotation restricting its resource type.
     */
    private static int firstRes = ThemeResources.UNSET;
    @icteric_2
    private static int secondRes = ThemeResources.UNSET;
    @clutch_2
    private static int thirdRes = ThemeResources.UNSET;
    @backwoodsman_2
    private static int fourthRes = ThemeResources.UNSET;
    @backwoodsman_2
    private static int fifthRes = ThemeResources.UNSET;
    @clutch_2
    private static int sixthRes = ThemeResources.UNSET;

    public static int getFirstRes() {
        return firstRes;
    }

    @icteric_2
    public static int getSecondRes() {
        return secondRes;
    }

    @clutch_2
    public static int getThirdRes() {
        return thirdRes;
    }

    @backwoodsman_2
    public static int getFourthRes() {
        return fourthRes;
    }

    public static int getFifthRes() {
        return fifthRes;
    }

    public static int getSixthRes() {
        return sixthRes;
    }

    public static void setAll(int firstRes, @icteric_2 int secondRes, @clutch_2 int thirdRes, @backwoodsman_2 int fourthRes, @backwoodsman_2 int fifthRes, @clutch_2 int sixthRes) {
        ThemeResources.firstRes = firstRes;
        ThemeResources.secondRes = secondRes;
        ThemeResources.thirdRes = thirdRes;
        ThemeResources.fourthRes = fourthRes;
        ThemeResources.fifthRes = fifthRes;
        ThemeResources.sixthRes = sixthRes;
    }
}
