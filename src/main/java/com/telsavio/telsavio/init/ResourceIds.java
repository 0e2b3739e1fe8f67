package com.telsavio.telsavio.init;

import androidx.annotation.backwoodsman_2;
import androidx.annotation.clutch_2;
import androidx.annotation.connection_2;

/**
 * Resource ids, all UNSET (-1) until assigned.
 */
public class ResourceIds {

    public static final int UNSET = -1;
    /**
     * firstId, secondId and tenthId are excluded from setAll and are only changed through their
     * own setters.
     */
    @connection_2
    private static int firstId = ResourceIds.UNSET;
    @backwoodsman_2
    private static int secondId = ResourceIds.UNSET;
    @backwoodsman_2
    private static int thirdId = ResourceIds.UNSET;
    @clutch_2
    private static int fourthId = ResourceIds.UNSET;
    @clutch_2
    private static int fifthId = ResourceIds.UNSET;
    @clutch_2
    private static int sixthId = ResourceIds.UNSET;
    @backwoodsman_2
    private static int seventhId = ResourceIds.UNSET;
    @clutch_2
    private static int eighthId = ResourceIds.UNSET;
    @clutch_2
    private static int ninthId = ResourceIds.UNSET;
    @connection_2
    private static int tenthId = ResourceIds.UNSET;
    @clutch_2
    private static int eleventhId = ResourceIds.UNSET;
    @backwoodsman_2
    private static int twelfthId = ResourceIds.UNSET;

    @connection_2
    public static int getFirstId() {
        return firstId;
    }

    public static void setFirstId(int firstId) {
        ResourceIds.firstId = firstId;
    }

    @backwoodsman_2
    public static int getSecondId() {
        return secondId;
    }

    public static void setSecondId(@backwoodsman_2 int secondId) {
        ResourceIds.secondId = secondId;
    }

    @backwoodsman_2
    public static int getThirdId() {
        return thirdId;
    }

    @clutch_2
    public static int getFourthId() {
        return fourthId;
    }

    @clutch_2
    public static int getFifthId() {
        return fifthId;
    }

    @clutch_2
    public static int getSixthId() {
        return sixthId;
    }

    @backwoodsman_2
    public static int getSeventhId() {
        return seventhId;
    }

    @clutch_2
    public static int getEighthId() {
        return eighthId;
    }

    @clutch_2
    public static int getNinthId() {
        return ninthId;
    }

    public static int getTenthId() {
        return tenthId;
    }

    public static void setTenthId(@connection_2 int tenthId) {
        ResourceIds.tenthId = tenthId;
    }

    @clutch_2
    public static int getEleventhId() {
        return eleventhId;
    }

    @backwoodsman_2
    public static int getTwelfthId() {
        return twelfthId;
    }

    /**
     * The argument order differs from the field numbering. The first argument is thirdId, the
     * second seventhId, and so on, so match each argument by name, not by position.
     */
    public static void setAll(@backwoodsman_2 int thirdId, @backwoodsman_2 int seventhId, @clutch_2 int eleventhId, @clutch_2 int fifthId, @clutch_2 int ninthId, @clutch_2 int sixthId, @clutch_2 int eighthId, @clutch_2 int fourthId, @backwoodsman_2 int twelfthId) {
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
