/*
 * Collects integer resource identifiers into static nested holder classes, one per kind, so
 * callers can name a value through a field instead of repeating its digits. Most fields are int
 * constant variables whose names repeat their own values. Six fields take their values from fields
 * of another class, and seven are blank finals that static initializer blocks assign. StyleableIds
 * adds int arrays together with index constants, each naming one position in one array. No methods
 * exist, so the only run-time work is initializing a nested class, which builds its arrays and
 * runs its static block.
 */
package app.logging;

/**
 * 資源 ID 常量。
 */
public final class ResourceIds {
    /**
     * AttrIds holds 24 constants. Once sorted, their values cover each whole number from
     * 2130771968 to 2130771991 exactly once. The source order is not numeric, so callers reach a
     * value by its field name, not by position. No StyleableIds array contains any of these
     * numbers, so changing one here leaves those arrays as they are.
     */
    public static final class AttrIds {
        /**
         * The field is static, final and set from a literal, which makes it a constant variable.
         * javac copies 2130771984 into each class that reads it, so after a value changes here,
         * classes compiled against the old value keep using the old one until they are rebuilt.
         * The same holds for every literal field in this file.
         */
        public static final int RES_2130771984 = 2130771984;
        public static final int RES_2130771974 = 2130771974;
        public static final int RES_2130771986 = 2130771986;
        public static final int RES_2130771973 = 2130771973;
        public static final int RES_2130771975 = 2130771975;
        public static final int RES_2130771982 = 2130771982;
        public static final int RES_2130771976 = 2130771976;
        public static final int RES_2130771981 = 2130771981;
        /**
         * 2130771968 is the lowest value in AttrIds and RES_2130771991 the highest. The span holds
         * 24 numbers and the class has 24 fields, so one more field would have to repeat a value
         * or fall outside the span.
         */
        public static final int RES_2130771968 = 2130771968;
        public static final int RES_2130771991 = 2130771991;
        public static final int RES_2130771979 = 2130771979;
        public static final int RES_2130771988 = 2130771988;
        public static final int RES_2130771970 = 2130771970;
        public static final int RES_2130771971 = 2130771971;
        public static final int RES_2130771987 = 2130771987;
        public static final int RES_2130771989 = 2130771989;
        public static final int RES_2130771969 = 2130771969;
        public static final int RES_2130771990 = 2130771990;
        public static final int RES_2130771983 = 2130771983;
        public static final int RES_2130771980 = 2130771980;
        public static final int RES_2130771978 = 2130771978;
        public static final int RES_2130771972 = 2130771972;
        public static final int RES_2130771977 = 2130771977;
        public static final int RES_2130771985 = 2130771985;
    }

    /**
     * LayoutIds holds the largest run of literals plus one field copied from another class. Many
     * of its numbers reappear as elements of the StyleableIds arrays; for example, 2130903105 is
     * element 0 of both ATTRS_2130903105_29 and ATTRS_2130903105_6. Those arrays hold their own
     * copies of the digits, not references to these fields. The two places stay equal only if both
     * are edited together.
     */
    public static final class LayoutIds {
        /**
         * Unlike the literal fields, this one is set from the notification_download field of the
         * layout member of the class the initializer names. Its number is decided where that class
         * is built, not in this file. Whether javac inlines it into readers depends on how that
         * source field is declared.
         */
        public static final int notification_download = org.dordaza.w.R.layout.notification_download;
        /**
         * 2130904035 is copied into two arrays at different positions: index 27 of
         * ATTRS_2130903105_29 and index 21 of ATTRS_16842927_30. Those are the slots that
         * ATTRS_2130903105_29_27 and ATTRS_16842927_30_21 select.
         */
        public static final int RES_2130904035 = 2130904035;
        /**
         * 2130903935 sits at index 15 of ATTRS_16842970_17. That array's first four entries are
         * smaller numbers, and this one is the twelfth of the larger numbers that follow them (4 +
         * 11 = 15). ATTRS_16842970_17_15 therefore reaches it.
         */
        public static final int RES_2130903935 = 2130903935;
        /**
         * 2130903159 appears at index 40 of ATTRS_16842839_125. As that array is written, its
         * first row holds indices 0 to 4 and each later row eight more, giving rows 5–12, 13–20,
         * 21–28, 29–36 and 37–44. This value is fourth in the 37–44 row, which gives 40, the value
         * of ATTRS_16842839_125_40.
         */
        public static final int RES_2130903159 = 2130903159;
        /**
         * 2130903704 is at index 81 of ATTRS_16842839_125, fifth in the row covering 77–84, and
         * ATTRS_16842839_125_81 selects it.
         */
        public static final int RES_2130903704 = 2130903704;
        /**
         * 2130903069 is sixth in the 21–28 row of ATTRS_16842839_125, so it sits at index 26 and
         * ATTRS_16842839_125_26 reaches it.
         */
        public static final int RES_2130903069 = 2130903069;
        /**
         * 2130904094 closes the 109–116 row of ATTRS_16842839_125, so it is at index 116, the
         * value of ATTRS_16842839_125_116.
         */
        public static final int RES_2130904094 = 2130904094;
        /**
         * 2130903828 is third in the 85–92 row of ATTRS_16842839_125, index 87, which
         * ATTRS_16842839_125_87 names.
         */
        public static final int RES_2130903828 = 2130903828;
        /**
         * 2130903344 is element 6 of ATTRS_16842804_21, reached through ATTRS_16842804_21_6.
         */
        public static final int RES_2130903344 = 2130903344;
        /**
         * ATTRS_2130903428_6 holds 2130903428 to 2130903433 in order with no gaps, so for that
         * array the index equals the value minus 2130903428. Here that gives 2130903430 −
         * 2130903428 = 2, which matches ATTRS_2130903428_6_2.
         */
        public static final int RES_2130903430 = 2130903430;
        /**
         * 2130903102 is element 4 of ATTRS_16842804_21, after 16842804 and 2130903099 to
         * 2130903101, and ATTRS_16842804_21_4 selects it.
         */
        public static final int RES_2130903102 = 2130903102;
        public static final int RES_2130903800 = 2130903800;
        public static final int RES_2130903692 = 2130903692;
        public static final int RES_2130903797 = 2130903797;
        public static final int RES_2130903936 = 2130903936;
        public static final int RES_2130903939 = 2130903939;
        public static final int RES_2130903239 = 2130903239;
        public static final int RES_2130903898 = 2130903898;
        public static final int RES_2130903802 = 2130903802;
        public static final int RES_2130904098 = 2130904098;
        public static final int RES_2130903803 = 2130903803;
        public static final int RES_2130903700 = 2130903700;
        public static final int RES_2130903074 = 2130903074;
        public static final int RES_2130903841 = 2130903841;
        /**
         * 2130903435 is copied into three arrays at three different positions: index 16 of
         * ATTRS_16842804_21, index 13 of ATTRS_16842901_16 and index 7 of ATTRS_16844082_10. Index
         * constants follow the array, not the value. ATTRS_16842804_21_16, ATTRS_16842901_16_13
         * and ATTRS_16844082_10_7 all reach this one number.
         */
        public static final int RES_2130903435 = 2130903435;
        public static final int RES_2130903360 = 2130903360;
        public static final int RES_2130904043 = 2130904043;
        public static final int RES_2130904099 = 2130904099;
        public static final int RES_2130903886 = 2130903886;
        public static final int RES_2130903843 = 2130903843;
        /**
         * 2130903972 is at index 19 of ATTRS_16842804_21 but index 14 of ATTRS_16842901_16. An
         * index constant from one of those arrays used on the other would pick an unrelated
         * element.
         */
        public static final int RES_2130903972 = 2130903972;
        public static final int RES_2130903882 = 2130903882;
        public static final int RES_2130903282 = 2130903282;
        public static final int RES_2130904056 = 2130904056;
        public static final int RES_2130903071 = 2130903071;
        /**
         * 2130904006 is the last element of both ATTRS_16842804_21 (index 20) and
         * ATTRS_16842901_16 (index 15), selected by ATTRS_16842804_21_20 and ATTRS_16842901_16_15.
         */
        public static final int RES_2130904006 = 2130904006;
        public static final int RES_2130904095 = 2130904095;
        public static final int RES_2130903355 = 2130903355;
        public static final int RES_2130903353 = 2130903353;
        /**
         * 2130903233 is element 2 of ATTRS_2130903105_6 but does not occur in ATTRS_2130903105_29,
         * although both arrays open with 2130903105. At index 2 the longer array holds 2130903113
         * instead.
         */
        public static final int RES_2130903233 = 2130903233;
        public static final int RES_2130903985 = 2130903985;
        public static final int RES_2130903352 = 2130903352;
        public static final int RES_2130903337 = 2130903337;
        public static final int RES_2130904032 = 2130904032;
        /**
         * 2130903163 is element 1 of ATTRS_16843015_4, between 16843015 and 2130903169, reached
         * through ATTRS_16843015_4_1.
         */
        public static final int RES_2130903163 = 2130903163;
        public static final int RES_2130904033 = 2130904033;
        public static final int RES_2130903694 = 2130903694;
        public static final int RES_2130903245 = 2130903245;
        public static final int RES_2130904030 = 2130904030;
        public static final int RES_2130903441 = 2130903441;
        public static final int RES_2130903698 = 2130903698;
        public static final int RES_2130904097 = 2130904097;
        public static final int RES_2130903235 = 2130903235;
        public static final int RES_2130903334 = 2130903334;
        public static final int RES_2130903197 = 2130903197;
        public static final int RES_2130903240 = 2130903240;
        public static final int RES_2130904031 = 2130904031;
        public static final int RES_2130903166 = 2130903166;
        public static final int RES_2130903732 = 2130903732;
        public static final int RES_2130903238 = 2130903238;
        public static final int RES_2130903060 = 2130903060;
        /**
         * 2130903707 is at index 20 of ATTRS_2130903105_29 and index 11 of ATTRS_16842927_30,
         * named by ATTRS_2130903105_29_20 and ATTRS_16842927_30_11.
         */
        public static final int RES_2130903707 = 2130903707;
        public static final int RES_2130903699 = 2130903699;
        public static final int RES_2130904041 = 2130904041;
        public static final int RES_2130903190 = 2130903190;
        public static final int RES_2130903793 = 2130903793;
        public static final int RES_2130903168 = 2130903168;
        public static final int RES_2130903244 = 2130903244;
        public static final int RES_2130903779 = 2130903779;
        public static final int RES_2130903271 = 2130903271;
        public static final int RES_2130903243 = 2130903243;
        public static final int RES_2130904020 = 2130904020;
        public static final int RES_2130903804 = 2130903804;
        /**
         * 2130903931 is at index 26 of ATTRS_2130903105_29 and index 4 of ATTRS_2130903105_6. It
         * is one of the values the two arrays opened by 2130903105 share, though at different
         * positions.
         */
        public static final int RES_2130903931 = 2130903931;
        public static final int RES_2130903164 = 2130903164;
        /**
         * 2130903428 is element 0 of ATTRS_2130903428_6 and gives that array its name. The other
         * five entries are 2130903429 to 2130903433 in ascending order, at indices 1 to 5.
         */
        public static final int RES_2130903428 = 2130903428;
        public static final int RES_2130904024 = 2130904024;
        public static final int RES_2130904037 = 2130904037;
        public static final int RES_2130903472 = 2130903472;
        public static final int RES_2130903847 = 2130903847;
        public static final int RES_2130903834 = 2130903834;
        public static final int RES_2130903335 = 2130903335;
        public static final int RES_2130903050 = 2130903050;
        public static final int RES_2130903848 = 2130903848;
        public static final int RES_2130903062 = 2130903062;
        public static final int RES_2130904018 = 2130904018;
        public static final int RES_2130903705 = 2130903705;
        public static final int RES_2130903049 = 2130903049;
        public static final int RES_2130903051 = 2130903051;
        public static final int RES_2130903058 = 2130903058;
        public static final int RES_2130903272 = 2130903272;
        public static final int RES_2130903253 = 2130903253;
        public static final int RES_2130903702 = 2130903702;
        public static final int RES_2130903697 = 2130903697;
        public static final int RES_2130903274 = 2130903274;
        public static final int RES_2130903837 = 2130903837;
        public static final int RES_2130903870 = 2130903870;
        public static final int RES_2130903778 = 2130903778;
        public static final int RES_2130903746 = 2130903746;
        /**
         * 2130903112 is element 1 of both ATTRS_2130903105_29 and ATTRS_2130903105_6, so
         * ATTRS_2130903105_29_1 and ATTRS_2130903105_6_1 both reach it. The two arrays agree only
         * at indices 0 and 1.
         */
        public static final int RES_2130903112 = 2130903112;
        public static final int RES_2130904079 = 2130904079;
        public static final int RES_2130903471 = 2130903471;
        public static final int RES_2130903073 = 2130903073;
        public static final int RES_2130904026 = 2130904026;
        public static final int RES_2130903358 = 2130903358;
        public static final int RES_2130903332 = 2130903332;
        public static final int RES_2130903114 = 2130903114;
        public static final int RES_2130903081 = 2130903081;
        public static final int RES_2130903990 = 2130903990;
        public static final int RES_2130903830 = 2130903830;
        public static final int RES_2130903052 = 2130903052;
        public static final int RES_2130903057 = 2130903057;
        /**
         * 2130904096 is second in the last row of ATTRS_16842839_125, whose rows cover 117–124, so
         * it sits at index 118, the value of ATTRS_16842839_125_118.
         */
        public static final int RES_2130904096 = 2130904096;
        public static final int RES_2130904093 = 2130904093;
        public static final int RES_2130903084 = 2130903084;
        public static final int RES_2130903068 = 2130903068;
        public static final int RES_2130903871 = 2130903871;
        public static final int RES_2130903899 = 2130903899;
        public static final int RES_2130903234 = 2130903234;
        public static final int RES_2130903115 = 2130903115;
        /**
         * 2130903449 is at index 13 of ATTRS_2130903105_29 and index 3 of ATTRS_2130903105_6,
         * reached by ATTRS_2130903105_29_13 and ATTRS_2130903105_6_3.
         */
        public static final int RES_2130903449 = 2130903449;
        public static final int RES_2130903926 = 2130903926;
        public static final int RES_2130903095 = 2130903095;
        public static final int RES_2130903070 = 2130903070;
        /**
         * 2130903382 opens ATTRS_2130903382_2, paired with 2130903482 at index 1.
         * ATTRS_2130903382_2_0 and ATTRS_2130903382_2_1 are the only two valid indices.
         */
        public static final int RES_2130903382 = 2130903382;
        /**
         * 2130903094 opens ATTRS_2130903094_8, with 2130903095 following at index 1.
         */
        public static final int RES_2130903094 = 2130903094;
        public static final int RES_2130904047 = 2130904047;
        public static final int RES_2130903987 = 2130903987;
        public static final int RES_2130903481 = 2130903481;
        public static final int RES_2130903113 = 2130903113;
        /**
         * The run 2130903269 to 2130903274 fills indices 3–8 of ATTRS_2130903105_29 and indices
         * 5–10 of ATTRS_16842927_30. Across that run an index into the second array is two more
         * than the index into the first: this value is 3 in one and 5 in the other.
         */
        public static final int RES_2130903269 = 2130903269;
        public static final int RES_2130904085 = 2130904085;
        /**
         * 2130903928 is at index 25 of ATTRS_2130903105_29 and index 18 of ATTRS_16842927_30, via
         * ATTRS_2130903105_29_25 and ATTRS_16842927_30_18.
         */
        public static final int RES_2130903928 = 2130903928;
        public static final int RES_2130903161 = 2130903161;
        public static final int RES_2130904062 = 2130904062;
        public static final int RES_2130903846 = 2130903846;
        public static final int RES_2130903044 = 2130903044;
        public static final int RES_2130903067 = 2130903067;
        public static final int RES_2130903055 = 2130903055;
        public static final int RES_2130903338 = 2130903338;
        public static final int RES_2130903745 = 2130903745;
        public static final int RES_2130903703 = 2130903703;
        /**
         * 2130903915 is the only element of ATTRS_2130903915_1, so ATTRS_2130903915_1_0 is the
         * only index that array accepts.
         */
        public static final int RES_2130903915 = 2130903915;
        public static final int RES_2130903906 = 2130903906;
        /**
         * 2130903461 appears at index 15 of ATTRS_2130903105_29 and index 69 of
         * ATTRS_16842839_125, first in that array's 69–76 row.
         */
        public static final int RES_2130903461 = 2130903461;
        public static final int RES_2130904039 = 2130904039;
        public static final int RES_2130903695 = 2130903695;
        public static final int RES_2130904049 = 2130904049;
        public static final int RES_2130903333 = 2130903333;
        public static final int RES_2130904040 = 2130904040;
        public static final int RES_2130903064 = 2130903064;
        public static final int RES_2130903929 = 2130903929;
        /**
         * 2130903083 is the single element of ATTRS_2130903083_1, reached only by
         * ATTRS_2130903083_1_0.
         */
        public static final int RES_2130903083 = 2130903083;
        /**
         * 2130904072 closes ATTRS_16844082_10 at index 9, so ATTRS_16844082_10_9 is that array's
         * last valid index.
         */
        public static final int RES_2130904072 = 2130904072;
        public static final int RES_2130904050 = 2130904050;
        public static final int RES_2130903356 = 2130903356;
        /**
         * 2130904102 is the last element of ATTRS_16842839_125, at index 124, and is the largest
         * number in any StyleableIds array.
         */
        public static final int RES_2130904102 = 2130904102;
        public static final int RES_2130904034 = 2130904034;
        public static final int RES_2130903426 = 2130903426;
        public static final int RES_2130903347 = 2130903347;
        public static final int RES_2130903160 = 2130903160;
        public static final int RES_2130903080 = 2130903080;
        public static final int RES_2130903226 = 2130903226;
        public static final int RES_2130903103 = 2130903103;
        public static final int RES_2130903989 = 2130903989;
        public static final int RES_2130903986 = 2130903986;
        public static final int RES_2130903079 = 2130903079;
        public static final int RES_2130903930 = 2130903930;
        public static final int RES_2130903881 = 2130903881;
        public static final int RES_2130903465 = 2130903465;
        public static final int RES_2130903046 = 2130903046;
        public static final int RES_2130903047 = 2130903047;
        public static final int RES_2130903455 = 2130903455;
        public static final int RES_2130903482 = 2130903482;
        public static final int RES_2130903429 = 2130903429;
        public static final int RES_2130903273 = 2130903273;
        public static final int RES_2130903777 = 2130903777;
        public static final int RES_2130903101 = 2130903101;
        public static final int RES_2130903436 = 2130903436;
        public static final int RES_2130904101 = 2130904101;
        public static final int RES_2130903326 = 2130903326;
        public static final int RES_2130903690 = 2130903690;
        public static final int RES_2130903099 = 2130903099;
        public static final int RES_2130903350 = 2130903350;
        public static final int RES_2130903615 = 2130903615;
        public static final int RES_2130903476 = 2130903476;
        public static final int RES_2130903361 = 2130903361;
        /**
         * 2130903427 is at index 15 of ATTRS_16842804_21 and index 12 of ATTRS_16842901_16, named
         * by ATTRS_16842804_21_15 and ATTRS_16842901_16_12.
         */
        public static final int RES_2130903427 = 2130903427;
        public static final int RES_2130903495 = 2130903495;
        public static final int RES_2130903897 = 2130903897;
        public static final int RES_2130903359 = 2130903359;
        public static final int RES_2130903100 = 2130903100;
        /**
         * 2130903105 opens both ATTRS_2130903105_29 and ATTRS_2130903105_6. The two array names
         * differ only in their length part, and that part is all that keeps their index constants
         * apart.
         */
        public static final int RES_2130903105 = 2130903105;
        public static final int RES_2130903348 = 2130903348;
        public static final int RES_2130903708 = 2130903708;
        public static final int RES_2130904100 = 2130904100;
        public static final int RES_2130903167 = 2130903167;
        public static final int RES_2130903141 = 2130903141;
        public static final int RES_2130903241 = 2130903241;
        public static final int RES_2130903270 = 2130903270;
        public static final int RES_2130903072 = 2130903072;
        public static final int RES_2130903063 = 2130903063;
        /**
         * 2130904052 is the last entry of ATTRS_16842754_23, at index 22, which
         * ATTRS_16842754_23_22 selects.
         */
        public static final int RES_2130904052 = 2130904052;
        public static final int RES_2130903706 = 2130903706;
        public static final int RES_2130903346 = 2130903346;
        public static final int RES_2130903784 = 2130903784;
        public static final int RES_2130903900 = 2130903900;
        public static final int RES_2130903434 = 2130903434;
        public static final int RES_2130903065 = 2130903065;
        public static final int RES_2130903484 = 2130903484;
        public static final int RES_2130903431 = 2130903431;
        public static final int RES_2130903162 = 2130903162;
        /**
         * 2130903336 is at index 11 of ATTRS_2130903105_29 and index 5 of ATTRS_16842927_9,
         * reached by ATTRS_2130903105_29_11 and ATTRS_16842927_9_5.
         */
        public static final int RES_2130903336 = 2130903336;
        public static final int RES_2130903078 = 2130903078;
        public static final int RES_2130903937 = 2130903937;
        public static final int RES_2130903045 = 2130903045;
        public static final int RES_2130903085 = 2130903085;
        public static final int RES_2130903260 = 2130903260;
        public static final int RES_2130903120 = 2130903120;
        public static final int RES_2130904000 = 2130904000;
        public static final int RES_2130903169 = 2130903169;
        public static final int RES_2130903349 = 2130903349;
        public static final int RES_2130904061 = 2130904061;
        public static final int RES_2130903927 = 2130903927;
        /**
         * 2130903829 occurs in three arrays: index 22 of ATTRS_2130903105_29, index 17 of
         * ATTRS_16842927_30 and index 4 of ATTRS_16842930_5. Each has its own index constant.
         */
        public static final int RES_2130903829 = 2130903829;
        public static final int RES_2130903693 = 2130903693;
        public static final int RES_2130903252 = 2130903252;
        public static final int RES_2130903268 = 2130903268;
        public static final int RES_2130903444 = 2130903444;
        public static final int RES_2130903242 = 2130903242;
        public static final int RES_2130903432 = 2130903432;
        public static final int RES_2130903170 = 2130903170;
        public static final int RES_2130903066 = 2130903066;
        /**
         * 2130904045 closes both arrays opened by 2130903105: index 28 of ATTRS_2130903105_29 and
         * index 5 of ATTRS_2130903105_6.
         */
        public static final int RES_2130904045 = 2130904045;
        public static final int RES_2130903842 = 2130903842;
        public static final int RES_2130903473 = 2130903473;
        public static final int RES_2130903868 = 2130903868;
        public static final int RES_2130903613 = 2130903613;
        public static final int RES_2130903938 = 2130903938;
        public static final int RES_2130904001 = 2130904001;
        public static final int RES_2130903462 = 2130903462;
        public static final int RES_2130903869 = 2130903869;
        public static final int RES_2130903433 = 2130903433;
        public static final int RES_2130903991 = 2130903991;
        public static final int RES_2130903259 = 2130903259;
        public static final int RES_2130903351 = 2130903351;
        public static final int RES_2130904042 = 2130904042;
        public static final int RES_2130903059 = 2130903059;
        public static final int RES_2130903873 = 2130903873;
        public static final int RES_2130903056 = 2130903056;
        public static final int RES_2130903075 = 2130903075;
        public static final int RES_2130903314 = 2130903314;
        public static final int RES_2130904025 = 2130904025;
        public static final int RES_2130903054 = 2130903054;
        public static final int RES_2130903345 = 2130903345;
        public static final int RES_2130903339 = 2130903339;
        public static final int RES_2130904038 = 2130904038;
        public static final int RES_2130903077 = 2130903077;
        public static final int RES_2130903983 = 2130903983;
        public static final int RES_2130904048 = 2130904048;
        public static final int RES_2130903775 = 2130903775;
        public static final int RES_2130903836 = 2130903836;
        public static final int RES_2130903801 = 2130903801;
        public static final int RES_2130903048 = 2130903048;
        public static final int RES_2130903082 = 2130903082;
        /**
         * 2130903795 opens ATTRS_2130903795_2, followed by 2130903801 at index 1.
         */
        public static final int RES_2130903795 = 2130903795;
        public static final int RES_2130903405 = 2130903405;
        public static final int RES_2130903992 = 2130903992;
        public static final int RES_2130903696 = 2130903696;
        public static final int RES_2130903053 = 2130903053;
        public static final int RES_2130903158 = 2130903158;
        public static final int RES_2130903888 = 2130903888;
        /**
         * 2130903885 is at index 3 of ATTRS_16843044_14, the first entry after that array's three
         * smaller numbers.
         */
        public static final int RES_2130903885 = 2130903885;
        public static final int RES_2130903061 = 2130903061;
        public static final int RES_2130903872 = 2130903872;
        /**
         * 2130904044 is the last element of ATTRS_16842927_30, at index 29, the value of
         * ATTRS_16842927_30_29.
         */
        public static final int RES_2130904044 = 2130904044;
        public static final int RES_2130903098 = 2130903098;
        public static final int RES_2130903701 = 2130903701;
        /**
         * The last LayoutIds field, 2130903165, is element 1 of ATTRS_16842994_8, reached through
         * ATTRS_16842994_8_1.
         */
        public static final int RES_2130903165 = 2130903165;
    }

    /**
     * StyleIds has six values: 2130968576 through 2130968580 in an unbroken run, then 2130968582,
     * with 2130968581 skipped. None of them appears in a StyleableIds array.
     */
    public static final class StyleIds {
        public static final int RES_2130968582 = 2130968582;
        public static final int RES_2130968576 = 2130968576;
        public static final int RES_2130968578 = 2130968578;
        public static final int RES_2130968579 = 2130968579;
        public static final int RES_2130968577 = 2130968577;
        public static final int RES_2130968580 = 2130968580;
    }

    /**
     * DimenIds has 87 literal fields. Its lowest value is 2131034112 and its highest 2131034472, a
     * span of 361 numbers, so the fields do not form one unbroken run.
     */
    public static final class DimenIds {
        public static final int RES_2131034278 = 2131034278;
        public static final int RES_2131034138 = 2131034138;
        public static final int RES_2131034227 = 2131034227;
        public static final int RES_2131034451 = 2131034451;
        public static final int RES_2131034143 = 2131034143;
        public static final int RES_2131034140 = 2131034140;
        public static final int RES_2131034438 = 2131034438;
        public static final int RES_2131034282 = 2131034282;
        public static final int RES_2131034461 = 2131034461;
        public static final int RES_2131034447 = 2131034447;
        public static final int RES_2131034436 = 2131034436;
        public static final int RES_2131034452 = 2131034452;
        public static final int RES_2131034426 = 2131034426;
        public static final int RES_2131034450 = 2131034450;
        public static final int RES_2131034128 = 2131034128;
        public static final int RES_2131034435 = 2131034435;
        public static final int RES_2131034432 = 2131034432;
        public static final int RES_2131034460 = 2131034460;
        public static final int RES_2131034459 = 2131034459;
        public static final int RES_2131034283 = 2131034283;
        public static final int RES_2131034118 = 2131034118;
        public static final int RES_2131034130 = 2131034130;
        public static final int RES_2131034117 = 2131034117;
        public static final int RES_2131034119 = 2131034119;
        public static final int RES_2131034126 = 2131034126;
        public static final int RES_2131034463 = 2131034463;
        public static final int RES_2131034232 = 2131034232;
        public static final int RES_2131034142 = 2131034142;
        public static final int RES_2131034273 = 2131034273;
        public static final int RES_2131034151 = 2131034151;
        public static final int RES_2131034120 = 2131034120;
        public static final int RES_2131034125 = 2131034125;
        public static final int RES_2131034156 = 2131034156;
        public static final int RES_2131034136 = 2131034136;
        public static final int RES_2131034446 = 2131034446;
        public static final int RES_2131034274 = 2131034274;
        public static final int RES_2131034221 = 2131034221;
        public static final int RES_2131034139 = 2131034139;
        public static final int RES_2131034220 = 2131034220;
        public static final int RES_2131034272 = 2131034272;
        public static final int RES_2131034280 = 2131034280;
        /**
         * 2131034112 is the lowest DimenIds value.
         */
        public static final int RES_2131034112 = 2131034112;
        public static final int RES_2131034135 = 2131034135;
        public static final int RES_2131034123 = 2131034123;
        public static final int RES_2131034132 = 2131034132;
        public static final int RES_2131034153 = 2131034153;
        public static final int RES_2131034279 = 2131034279;
        public static final int RES_2131034150 = 2131034150;
        public static final int RES_2131034437 = 2131034437;
        public static final int RES_2131034228 = 2131034228;
        public static final int RES_2131034149 = 2131034149;
        public static final int RES_2131034114 = 2131034114;
        public static final int RES_2131034115 = 2131034115;
        public static final int RES_2131034226 = 2131034226;
        public static final int RES_2131034223 = 2131034223;
        public static final int RES_2131034225 = 2131034225;
        public static final int RES_2131034231 = 2131034231;
        public static final int RES_2131034431 = 2131034431;
        public static final int RES_2131034276 = 2131034276;
        public static final int RES_2131034453 = 2131034453;
        public static final int RES_2131034141 = 2131034141;
        public static final int RES_2131034131 = 2131034131;
        public static final int RES_2131034133 = 2131034133;
        public static final int RES_2131034281 = 2131034281;
        public static final int RES_2131034148 = 2131034148;
        public static final int RES_2131034113 = 2131034113;
        public static final int RES_2131034157 = 2131034157;
        /**
         * 2131034472 is the highest DimenIds value.
         */
        public static final int RES_2131034472 = 2131034472;
        public static final int RES_2131034275 = 2131034275;
        public static final int RES_2131034433 = 2131034433;
        public static final int RES_2131034462 = 2131034462;
        public static final int RES_2131034458 = 2131034458;
        public static final int RES_2131034434 = 2131034434;
        public static final int RES_2131034134 = 2131034134;
        public static final int RES_2131034471 = 2131034471;
        public static final int RES_2131034127 = 2131034127;
        public static final int RES_2131034124 = 2131034124;
        public static final int RES_2131034144 = 2131034144;
        public static final int RES_2131034122 = 2131034122;
        public static final int RES_2131034145 = 2131034145;
        public static final int RES_2131034116 = 2131034116;
        public static final int RES_2131034152 = 2131034152;
        public static final int RES_2131034121 = 2131034121;
        public static final int RES_2131034277 = 2131034277;
        public static final int RES_2131034129 = 2131034129;
        public static final int RES_2131034222 = 2131034222;
        public static final int RES_2131034425 = 2131034425;
    }

    /**
     * StringIds has 117 literal fields in two separate bands. One runs from 2131099648 up to
     * 2131099802, and the other from 2131100170 up to 2131100200. No field falls between
     * 2131099802 and 2131100170.
     */
    public static final class StringIds {
        public static final int RES_2131099705 = 2131099705;
        public static final int RES_2131099673 = 2131099673;
        public static final int RES_2131100181 = 2131100181;
        public static final int RES_2131099695 = 2131099695;
        public static final int RES_2131099724 = 2131099724;
        public static final int RES_2131099678 = 2131099678;
        public static final int RES_2131100170 = 2131100170;
        public static final int RES_2131099675 = 2131099675;
        public static final int RES_2131100199 = 2131100199;
        public static final int RES_2131100198 = 2131100198;
        public static final int RES_2131099720 = 2131099720;
        public static final int RES_2131100197 = 2131100197;
        public static final int RES_2131100178 = 2131100178;
        public static final int RES_2131099709 = 2131099709;
        public static final int RES_2131099738 = 2131099738;
        public static final int RES_2131099722 = 2131099722;
        public static final int RES_2131100175 = 2131100175;
        public static final int RES_2131099718 = 2131099718;
        public static final int RES_2131099725 = 2131099725;
        public static final int RES_2131099712 = 2131099712;
        public static final int RES_2131099723 = 2131099723;
        public static final int RES_2131099664 = 2131099664;
        public static final int RES_2131099717 = 2131099717;
        public static final int RES_2131099714 = 2131099714;
        public static final int RES_2131099737 = 2131099737;
        public static final int RES_2131099799 = 2131099799;
        public static final int RES_2131099736 = 2131099736;
        public static final int RES_2131099710 = 2131099710;
        public static final int RES_2131100176 = 2131100176;
        public static final int RES_2131099654 = 2131099654;
        public static final int RES_2131099666 = 2131099666;
        public static final int RES_2131099653 = 2131099653;
        public static final int RES_2131099655 = 2131099655;
        public static final int RES_2131099662 = 2131099662;
        public static final int RES_2131099800 = 2131099800;
        public static final int RES_2131099740 = 2131099740;
        public static final int RES_2131099802 = 2131099802;
        public static final int RES_2131099698 = 2131099698;
        public static final int RES_2131099677 = 2131099677;
        public static final int RES_2131100173 = 2131100173;
        public static final int RES_2131099700 = 2131099700;
        public static final int RES_2131099684 = 2131099684;
        public static final int RES_2131099656 = 2131099656;
        public static final int RES_2131099661 = 2131099661;
        public static final int RES_2131099687 = 2131099687;
        public static final int RES_2131099672 = 2131099672;
        public static final int RES_2131099721 = 2131099721;
        public static final int RES_2131099701 = 2131099701;
        public static final int RES_2131099690 = 2131099690;
        public static final int RES_2131099674 = 2131099674;
        public static final int RES_2131099689 = 2131099689;
        public static final int RES_2131099699 = 2131099699;
        public static final int RES_2131099797 = 2131099797;
        public static final int RES_2131099707 = 2131099707;
        /**
         * 2131099648 is the lowest StringIds value and the bottom of its first band.
         */
        public static final int RES_2131099648 = 2131099648;
        public static final int RES_2131099671 = 2131099671;
        public static final int RES_2131099659 = 2131099659;
        public static final int RES_2131100179 = 2131100179;
        public static final int RES_2131100174 = 2131100174;
        public static final int RES_2131099668 = 2131099668;
        public static final int RES_2131099686 = 2131099686;
        /**
         * 2131100200 is the highest StringIds value and the top of its second band.
         */
        public static final int RES_2131100200 = 2131100200;
        public static final int RES_2131100184 = 2131100184;
        public static final int RES_2131099706 = 2131099706;
        public static final int RES_2131099683 = 2131099683;
        public static final int RES_2131099719 = 2131099719;
        public static final int RES_2131099696 = 2131099696;
        public static final int RES_2131099682 = 2131099682;
        public static final int RES_2131099650 = 2131099650;
        public static final int RES_2131099651 = 2131099651;
        public static final int RES_2131099801 = 2131099801;
        public static final int RES_2131099694 = 2131099694;
        public static final int RES_2131100172 = 2131100172;
        public static final int RES_2131099692 = 2131099692;
        public static final int RES_2131100195 = 2131100195;
        public static final int RES_2131099693 = 2131099693;
        public static final int RES_2131099697 = 2131099697;
        public static final int RES_2131100193 = 2131100193;
        public static final int RES_2131099713 = 2131099713;
        public static final int RES_2131099703 = 2131099703;
        public static final int RES_2131099734 = 2131099734;
        public static final int RES_2131099798 = 2131099798;
        public static final int RES_2131099676 = 2131099676;
        public static final int RES_2131099667 = 2131099667;
        public static final int RES_2131100183 = 2131100183;
        public static final int RES_2131099669 = 2131099669;
        public static final int RES_2131099708 = 2131099708;
        public static final int RES_2131100177 = 2131100177;
        public static final int RES_2131099681 = 2131099681;
        public static final int RES_2131099649 = 2131099649;
        public static final int RES_2131099688 = 2131099688;
        public static final int RES_2131099792 = 2131099792;
        public static final int RES_2131099702 = 2131099702;
        public static final int RES_2131099715 = 2131099715;
        public static final int RES_2131100194 = 2131100194;
        public static final int RES_2131099739 = 2131099739;
        public static final int RES_2131099796 = 2131099796;
        public static final int RES_2131099735 = 2131099735;
        public static final int RES_2131099716 = 2131099716;
        public static final int RES_2131099670 = 2131099670;
        public static final int RES_2131099791 = 2131099791;
        public static final int RES_2131100196 = 2131100196;
        public static final int RES_2131099663 = 2131099663;
        public static final int RES_2131099660 = 2131099660;
        public static final int RES_2131099679 = 2131099679;
        public static final int RES_2131100171 = 2131100171;
        public static final int RES_2131099658 = 2131099658;
        public static final int RES_2131100182 = 2131100182;
        public static final int RES_2131100180 = 2131100180;
        public static final int RES_2131099680 = 2131099680;
        public static final int RES_2131099652 = 2131099652;
        public static final int RES_2131099685 = 2131099685;
        public static final int RES_2131099657 = 2131099657;
        public static final int RES_2131099704 = 2131099704;
        public static final int RES_2131099665 = 2131099665;
        public static final int RES_2131099691 = 2131099691;
        public static final int RES_2131099711 = 2131099711;
    }

    /**
     * DrawableIds mixes three kinds of field. ic_notification is copied from another class,
     * RES_2131165278 is a blank final assigned in the static block at the end, and the rest are
     * literals. The literal values run from 2131165190 to 2131165895 with gaps.
     */
    public static final class DrawableIds {
        /**
         * The value is read from the ic_notification field of the drawable member of the class the
         * initializer names, so it is not fixed by this file.
         */
        public static final int ic_notification = org.dordaza.w.R.drawable.ic_notification;
        public static final int RES_2131165248 = 2131165248;
        public static final int RES_2131165216 = 2131165216;
        public static final int RES_2131165820 = 2131165820;
        public static final int RES_2131165238 = 2131165238;
        public static final int RES_2131165267 = 2131165267;
        public static final int RES_2131165221 = 2131165221;
        public static final int RES_2131165312 = 2131165312;
        public static final int RES_2131165218 = 2131165218;
        public static final int RES_2131165263 = 2131165263;
        public static final int RES_2131165817 = 2131165817;
        public static final int RES_2131165252 = 2131165252;
        public static final int RES_2131165273 = 2131165273;
        public static final int RES_2131165265 = 2131165265;
        public static final int RES_2131165814 = 2131165814;
        public static final int RES_2131165261 = 2131165261;
        public static final int RES_2131165268 = 2131165268;
        public static final int RES_2131165255 = 2131165255;
        public static final int RES_2131165266 = 2131165266;
        public static final int RES_2131165206 = 2131165206;
        public static final int RES_2131165260 = 2131165260;
        public static final int RES_2131165257 = 2131165257;
        public static final int RES_2131165272 = 2131165272;
        public static final int RES_2131165308 = 2131165308;
        public static final int RES_2131165271 = 2131165271;
        public static final int RES_2131165253 = 2131165253;
        public static final int RES_2131165815 = 2131165815;
        public static final int RES_2131165196 = 2131165196;
        public static final int RES_2131165208 = 2131165208;
        public static final int RES_2131165195 = 2131165195;
        public static final int RES_2131165197 = 2131165197;
        public static final int RES_2131165204 = 2131165204;
        public static final int RES_2131165309 = 2131165309;
        public static final int RES_2131165275 = 2131165275;
        public static final int RES_2131165311 = 2131165311;
        public static final int RES_2131165241 = 2131165241;
        public static final int RES_2131165220 = 2131165220;
        public static final int RES_2131165812 = 2131165812;
        public static final int RES_2131165243 = 2131165243;
        public static final int RES_2131165227 = 2131165227;
        public static final int RES_2131165198 = 2131165198;
        public static final int RES_2131165203 = 2131165203;
        public static final int RES_2131165230 = 2131165230;
        public static final int RES_2131165215 = 2131165215;
        public static final int RES_2131165264 = 2131165264;
        public static final int RES_2131165244 = 2131165244;
        public static final int RES_2131165233 = 2131165233;
        public static final int RES_2131165217 = 2131165217;
        public static final int RES_2131165232 = 2131165232;
        public static final int RES_2131165242 = 2131165242;
        public static final int RES_2131165306 = 2131165306;
        public static final int RES_2131165250 = 2131165250;
        /**
         * 2131165190 is the lowest DrawableIds value.
         */
        public static final int RES_2131165190 = 2131165190;
        public static final int RES_2131165214 = 2131165214;
        public static final int RES_2131165201 = 2131165201;
        public static final int RES_2131165818 = 2131165818;
        public static final int RES_2131165813 = 2131165813;
        public static final int RES_2131165210 = 2131165210;
        public static final int RES_2131165229 = 2131165229;
        public static final int RES_2131165861 = 2131165861;
        public static final int RES_2131165249 = 2131165249;
        public static final int RES_2131165226 = 2131165226;
        public static final int RES_2131165262 = 2131165262;
        public static final int RES_2131165239 = 2131165239;
        public static final int RES_2131165225 = 2131165225;
        public static final int RES_2131165192 = 2131165192;
        public static final int RES_2131165193 = 2131165193;
        public static final int RES_2131165310 = 2131165310;
        public static final int RES_2131165237 = 2131165237;
        public static final int RES_2131165811 = 2131165811;
        public static final int RES_2131165235 = 2131165235;
        /**
         * 2131165895 is the highest DrawableIds value.
         */
        public static final int RES_2131165895 = 2131165895;
        public static final int RES_2131165236 = 2131165236;
        public static final int RES_2131165240 = 2131165240;
        public static final int RES_2131165869 = 2131165869;
        public static final int RES_2131165256 = 2131165256;
        public static final int RES_2131165246 = 2131165246;
        public static final int RES_2131165269 = 2131165269;
        public static final int RES_2131165307 = 2131165307;
        public static final int RES_2131165219 = 2131165219;
        public static final int RES_2131165209 = 2131165209;
        public static final int RES_2131165822 = 2131165822;
        public static final int RES_2131165211 = 2131165211;
        public static final int RES_2131165251 = 2131165251;
        public static final int RES_2131165816 = 2131165816;
        public static final int RES_2131165224 = 2131165224;
        public static final int RES_2131165191 = 2131165191;
        public static final int RES_2131165231 = 2131165231;
        /**
         * This field has no initializer and gets its value in the static block at the end of
         * DrawableIds, so it is not a constant variable. javac does not inline it into readers,
         * and it cannot serve as a switch case label or an annotation element value. Reading it
         * requires DrawableIds to be initialized first, which runs that static block.
         */
        public static final int RES_2131165278;
        public static final int RES_2131165245 = 2131165245;
        public static final int RES_2131165258 = 2131165258;
        public static final int RES_2131165894 = 2131165894;
        public static final int RES_2131165274 = 2131165274;
        public static final int RES_2131165305 = 2131165305;
        public static final int RES_2131165270 = 2131165270;
        public static final int RES_2131165259 = 2131165259;
        public static final int RES_2131165213 = 2131165213;
        public static final int RES_2131165276 = 2131165276;
        public static final int RES_2131165205 = 2131165205;
        public static final int RES_2131165202 = 2131165202;
        public static final int RES_2131165222 = 2131165222;
        public static final int RES_2131165810 = 2131165810;
        public static final int RES_2131165200 = 2131165200;
        public static final int RES_2131165821 = 2131165821;
        public static final int RES_2131165819 = 2131165819;
        public static final int RES_2131165223 = 2131165223;
        public static final int RES_2131165194 = 2131165194;
        public static final int RES_2131165228 = 2131165228;
        public static final int RES_2131165199 = 2131165199;
        public static final int RES_2131165247 = 2131165247;
        public static final int RES_2131165207 = 2131165207;
        public static final int RES_2131165234 = 2131165234;
        public static final int RES_2131165254 = 2131165254;

        static {
            // Java's definite-assignment rules require this block to assign RES_2131165278 exactly
            // once. Deleting the assignment or adding a second one is a compile error. The block
            // runs after the field initializers above it, in textual order, but none of them reads
            // this field.
            RES_2131165278 = 2131165278;
        }
    }

    /**
     * ViewIds mixes three kinds of field: four copied from another class, four blank finals set in
     * its static block, and literal fields from 2131230735 up to 2131232272. 2131231958 through
     * 2131231966 form an unbroken run, but the four values inside it from 2131231961 to 2131231964
     * are the blank finals. The other five in that run are ordinary constant variables.
     */
    public static final class ViewIds {
        /**
         * Each of the four notification_ fields is set from the same-named field of the id member
         * of the class the initializer names. Their numbers come from there, not from this file.
         */
        public static final int notification_icon = org.dordaza.w.R.id.notification_icon;
        public static final int notification_title = org.dordaza.w.R.id.notification_title;
        public static final int notification_text = org.dordaza.w.R.id.notification_text;
        public static final int notification_progress = org.dordaza.w.R.id.notification_progress;
        public static final int RES_2131230874 = 2131230874;
        public static final int RES_2131230760 = 2131230760;
        public static final int RES_2131232032 = 2131232032;
        public static final int RES_2131232132 = 2131232132;
        public static final int RES_2131230786 = 2131230786;
        public static final int RES_2131231045 = 2131231045;
        public static final int RES_2131230765 = 2131230765;
        public static final int RES_2131232138 = 2131232138;
        public static final int RES_2131232104 = 2131232104;
        public static final int RES_2131231965 = 2131231965;
        public static final int RES_2131230762 = 2131230762;
        public static final int RES_2131232043 = 2131232043;
        public static final int RES_2131232042 = 2131232042;
        public static final int RES_2131231027 = 2131231027;
        public static final int RES_2131232041 = 2131232041;
        public static final int RES_2131232011 = 2131232011;
        public static final int RES_2131230899 = 2131230899;
        public static final int RES_2131231679 = 2131231679;
        public static final int RES_2131232140 = 2131232140;
        public static final int RES_2131231040 = 2131231040;
        public static final int RES_2131231995 = 2131231995;
        public static final int RES_2131231007 = 2131231007;
        public static final int RES_2131231066 = 2131231066;
        public static final int RES_2131230914 = 2131230914;
        public static final int RES_2131231041 = 2131231041;
        public static final int RES_2131230751 = 2131230751;
        public static final int RES_2131230993 = 2131230993;
        public static final int RES_2131230929 = 2131230929;
        public static final int RES_2131231678 = 2131231678;
        /**
         * RES_2131231961 is declared without a value, like RES_2131231962, RES_2131231963 and
         * RES_2131231964. The static block at the end of ViewIds assigns it, so these four are not
         * inlined into readers and cannot be used as case labels.
         */
        public static final int RES_2131231961;
        public static final int RES_2131231676 = 2131231676;
        public static final int RES_2131230905 = 2131230905;
        public static final int RES_2131232129 = 2131232129;
        public static final int RES_2131232165 = 2131232165;
        public static final int RES_2131232002 = 2131232002;
        public static final int RES_2131230741 = 2131230741;
        public static final int RES_2131230753 = 2131230753;
        public static final int RES_2131230740 = 2131230740;
        public static final int RES_2131230742 = 2131230742;
        public static final int RES_2131230749 = 2131230749;
        public static final int RES_2131231962;
        public static final int RES_2131231939 = 2131231939;
        public static final int RES_2131231964;
        public static final int RES_2131230789 = 2131230789;
        public static final int RES_2131232163 = 2131232163;
        public static final int RES_2131230764 = 2131230764;
        public static final int RES_2131232045 = 2131232045;
        public static final int RES_2131231981 = 2131231981;
        public static final int RES_2131230792 = 2131230792;
        public static final int RES_2131230775 = 2131230775;
        public static final int RES_2131230743 = 2131230743;
        public static final int RES_2131230748 = 2131230748;
        public static final int RES_2131230778 = 2131230778;
        public static final int RES_2131230759 = 2131230759;
        public static final int RES_2131231032 = 2131231032;
        public static final int RES_2131230793 = 2131230793;
        public static final int RES_2131232146 = 2131232146;
        public static final int RES_2131230781 = 2131230781;
        public static final int RES_2131230761 = 2131230761;
        public static final int RES_2131232116 = 2131232116;
        public static final int RES_2131230780 = 2131230780;
        public static final int RES_2131232236 = 2131232236;
        public static final int RES_2131230790 = 2131230790;
        public static final int RES_2131231959 = 2131231959;
        public static final int RES_2131230881 = 2131230881;
        /**
         * 2131230735 is the lowest ViewIds literal.
         */
        public static final int RES_2131230735 = 2131230735;
        public static final int RES_2131230758 = 2131230758;
        public static final int RES_2131230746 = 2131230746;
        public static final int RES_2131232029 = 2131232029;
        public static final int RES_2131232149 = 2131232149;
        public static final int RES_2131231994 = 2131231994;
        public static final int RES_2131230755 = 2131230755;
        public static final int RES_2131230777 = 2131230777;
        public static final int RES_2131232044 = 2131232044;
        public static final int RES_2131232118 = 2131232118;
        public static final int RES_2131232036 = 2131232036;
        public static final int RES_2131230875 = 2131230875;
        public static final int RES_2131230774 = 2131230774;
        public static final int RES_2131231009 = 2131231009;
        public static final int RES_2131230787 = 2131230787;
        public static final int RES_2131230773 = 2131230773;
        public static final int RES_2131232162 = 2131232162;
        public static final int RES_2131230737 = 2131230737;
        public static final int RES_2131230738 = 2131230738;
        public static final int RES_2131232148 = 2131232148;
        public static final int RES_2131232237 = 2131232237;
        public static final int RES_2131232131 = 2131232131;
        /**
         * RES_2131231963 is declared far from the other three blank finals. Its position does not
         * matter, because the static block assigns all four after every field initializer has run.
         */
        public static final int RES_2131231963;
        public static final int RES_2131230785 = 2131230785;
        public static final int RES_2131232139 = 2131232139;
        public static final int RES_2131231975 = 2131231975;
        public static final int RES_2131230783 = 2131230783;
        public static final int RES_2131232039 = 2131232039;
        public static final int RES_2131232215 = 2131232215;
        public static final int RES_2131232111 = 2131232111;
        public static final int RES_2131232128 = 2131232128;
        /**
         * 2131232272 is the highest ViewIds literal.
         */
        public static final int RES_2131232272 = 2131232272;
        public static final int RES_2131232050 = 2131232050;
        public static final int RES_2131230784 = 2131230784;
        public static final int RES_2131230788 = 2131230788;
        public static final int RES_2131232037 = 2131232037;
        public static final int RES_2131230915 = 2131230915;
        public static final int RES_2131230825 = 2131230825;
        public static final int RES_2131231068 = 2131231068;
        public static final int RES_2131231960 = 2131231960;
        public static final int RES_2131230763 = 2131230763;
        public static final int RES_2131230754 = 2131230754;
        public static final int RES_2131232035 = 2131232035;
        public static final int RES_2131232137 = 2131232137;
        public static final int RES_2131230756 = 2131230756;
        public static final int RES_2131232239 = 2131232239;
        public static final int RES_2131232133 = 2131232133;
        public static final int RES_2131230898 = 2131230898;
        public static final int RES_2131232009 = 2131232009;
        public static final int RES_2131230772 = 2131230772;
        public static final int RES_2131230736 = 2131230736;
        public static final int RES_2131230779 = 2131230779;
        public static final int RES_2131231953 = 2131231953;
        public static final int RES_2131230812 = 2131230812;
        public static final int RES_2131230978 = 2131230978;
        public static final int RES_2131232038 = 2131232038;
        public static final int RES_2131231882 = 2131231882;
        public static final int RES_2131231958 = 2131231958;
        public static final int RES_2131232145 = 2131232145;
        public static final int RES_2131231675 = 2131231675;
        public static final int RES_2131232134 = 2131232134;
        public static final int RES_2131230992 = 2131230992;
        public static final int RES_2131230757 = 2131230757;
        public static final int RES_2131232169 = 2131232169;
        public static final int RES_2131232161 = 2131232161;
        public static final int RES_2131232135 = 2131232135;
        public static final int RES_2131231952 = 2131231952;
        public static final int RES_2131232040 = 2131232040;
        public static final int RES_2131230750 = 2131230750;
        public static final int RES_2131230747 = 2131230747;
        public static final int RES_2131230766 = 2131230766;
        public static final int RES_2131231966 = 2131231966;
        public static final int RES_2131230745 = 2131230745;
        public static final int RES_2131232033 = 2131232033;
        public static final int RES_2131232031 = 2131232031;
        public static final int RES_2131230767 = 2131230767;
        public static final int RES_2131230739 = 2131230739;
        public static final int RES_2131230776 = 2131230776;
        public static final int RES_2131232117 = 2131232117;
        public static final int RES_2131230744 = 2131230744;
        public static final int RES_2131230856 = 2131230856;
        public static final int RES_2131230752 = 2131230752;
        public static final int RES_2131230782 = 2131230782;
        public static final int RES_2131230906 = 2131230906;

        static {
            // Each of the four blank finals must receive exactly one assignment here for ViewIds
            // to compile. The block assigns them in the same order they are declared: 2131231961,
            // 2131231962, 2131231964, 2131231963.
            RES_2131231961 = 2131231961;
            RES_2131231962 = 2131231962;
            RES_2131231964 = 2131231964;
            RES_2131231963 = 2131231963;
        }
    }

    /**
     * BoolIds has five values: 2131296256, 2131296257, 2131296260, 2131296262 and 2131296278. The
     * jumps between them mean a value cannot be found by counting up from 2131296256.
     */
    public static final class BoolIds {
        public static final int RES_2131296256 = 2131296256;
        public static final int RES_2131296260 = 2131296260;
        public static final int RES_2131296262 = 2131296262;
        public static final int RES_2131296257 = 2131296257;
        public static final int RES_2131296278 = 2131296278;
    }

    /**
     * IntegerIds has seven values that, once sorted, fill 2131361792 to 2131361798 with no gaps.
     */
    public static final class IntegerIds {
        public static final int RES_2131361798 = 2131361798;
        public static final int RES_2131361797 = 2131361797;
        public static final int RES_2131361792 = 2131361792;
        public static final int RES_2131361794 = 2131361794;
        public static final int RES_2131361795 = 2131361795;
        public static final int RES_2131361793 = 2131361793;
        public static final int RES_2131361796 = 2131361796;
    }

    /**
     * MenuIds has 42 fields in two bands. The lower band is 2131427328 to 2131427355, all 28
     * numbers present, plus 2131427368 and 2131427395. The upper band runs from 2131427672 to
     * 2131427702 with gaps. The blank finals RES_2131427676 and RES_2131427690 both fall in the
     * upper band.
     */
    public static final class MenuIds {
        public static final int RES_2131427353 = 2131427353;
        public static final int RES_2131427672 = 2131427672;
        public static final int RES_2131427355 = 2131427355;
        public static final int RES_2131427344 = 2131427344;
        public static final int RES_2131427334 = 2131427334;
        public static final int RES_2131427346 = 2131427346;
        public static final int RES_2131427333 = 2131427333;
        public static final int RES_2131427335 = 2131427335;
        public static final int RES_2131427342 = 2131427342;
        public static final int RES_2131427395 = 2131427395;
        public static final int RES_2131427687 = 2131427687;
        public static final int RES_2131427336 = 2131427336;
        public static final int RES_2131427341 = 2131427341;
        public static final int RES_2131427692 = 2131427692;
        public static final int RES_2131427352 = 2131427352;
        public static final int RES_2131427354 = 2131427354;
        public static final int RES_2131427702 = 2131427702;
        /**
         * 2131427328 is the lowest MenuIds value and the start of its 28-number run.
         */
        public static final int RES_2131427328 = 2131427328;
        public static final int RES_2131427351 = 2131427351;
        public static final int RES_2131427339 = 2131427339;
        public static final int RES_2131427348 = 2131427348;
        public static final int RES_2131427691 = 2131427691;
        public static final int RES_2131427686 = 2131427686;
        public static final int RES_2131427682 = 2131427682;
        public static final int RES_2131427330 = 2131427330;
        public static final int RES_2131427331 = 2131427331;
        public static final int RES_2131427368 = 2131427368;
        public static final int RES_2131427347 = 2131427347;
        public static final int RES_2131427349 = 2131427349;
        public static final int RES_2131427681 = 2131427681;
        public static final int RES_2131427329 = 2131427329;
        public static final int RES_2131427693 = 2131427693;
        public static final int RES_2131427350 = 2131427350;
        public static final int RES_2131427343 = 2131427343;
        public static final int RES_2131427340 = 2131427340;
        public static final int RES_2131427673 = 2131427673;
        public static final int RES_2131427338 = 2131427338;
        /**
         * Like RES_2131427690, this field is a blank final assigned in the static block at the end
         * of MenuIds. It is therefore not a constant variable and is not inlined into readers.
         */
        public static final int RES_2131427676;
        public static final int RES_2131427332 = 2131427332;
        public static final int RES_2131427690;
        public static final int RES_2131427337 = 2131427337;
        public static final int RES_2131427345 = 2131427345;

        static {
            // The block assigns RES_2131427676 and then RES_2131427690, each exactly once, as the
            // definite-assignment rules require for a blank static final.
            RES_2131427676 = 2131427676;
            RES_2131427690 = 2131427690;
        }
    }

    /**
     * TextIds has 29 fields. Twenty-seven of them fill 2131623936 to 2131623962 without gaps, and
     * the other two stand apart at 2131624175 and 2131624187.
     */
    public static final class TextIds {
        public static final int RES_2131623961 = 2131623961;
        /**
         * 2131624175 lies outside the unbroken run 2131623936–2131623962, as does RES_2131624187.
         */
        public static final int RES_2131624175 = 2131624175;
        public static final int RES_2131623952 = 2131623952;
        public static final int RES_2131623942 = 2131623942;
        public static final int RES_2131623954 = 2131623954;
        public static final int RES_2131623941 = 2131623941;
        public static final int RES_2131623943 = 2131623943;
        public static final int RES_2131623950 = 2131623950;
        public static final int RES_2131623944 = 2131623944;
        public static final int RES_2131623949 = 2131623949;
        public static final int RES_2131623960 = 2131623960;
        public static final int RES_2131623962 = 2131623962;
        /**
         * 2131623936 is the lowest TextIds value and the start of its unbroken run.
         */
        public static final int RES_2131623936 = 2131623936;
        public static final int RES_2131623959 = 2131623959;
        public static final int RES_2131623947 = 2131623947;
        public static final int RES_2131623956 = 2131623956;
        public static final int RES_2131623938 = 2131623938;
        public static final int RES_2131623939 = 2131623939;
        public static final int RES_2131624187 = 2131624187;
        public static final int RES_2131623955 = 2131623955;
        public static final int RES_2131623957 = 2131623957;
        public static final int RES_2131623937 = 2131623937;
        public static final int RES_2131623958 = 2131623958;
        public static final int RES_2131623951 = 2131623951;
        public static final int RES_2131623948 = 2131623948;
        public static final int RES_2131623946 = 2131623946;
        public static final int RES_2131623940 = 2131623940;
        public static final int RES_2131623945 = 2131623945;
        public static final int RES_2131623953 = 2131623953;
    }

    /**
     * IdIds has 351 literal fields, running from 2131689475 up to 2131690224 with gaps and in no
     * numeric order. None of its values occurs in the StyleableIds arrays.
     */
    public static final class IdIds {
        public static final int RES_2131689988 = 2131689988;
        public static final int RES_2131689852 = 2131689852;
        public static final int RES_2131689551 = 2131689551;
        public static final int RES_2131689755 = 2131689755;
        public static final int RES_2131689515 = 2131689515;
        public static final int RES_2131690056 = 2131690056;
        public static final int RES_2131690065 = 2131690065;
        public static final int RES_2131689924 = 2131689924;
        public static final int RES_2131689780 = 2131689780;
        public static final int RES_2131690084 = 2131690084;
        public static final int RES_2131689639 = 2131689639;
        public static final int RES_2131690097 = 2131690097;
        public static final int RES_2131689661 = 2131689661;
        public static final int RES_2131690045 = 2131690045;
        public static final int RES_2131689537 = 2131689537;
        public static final int RES_2131689781 = 2131689781;
        public static final int RES_2131689686 = 2131689686;
        public static final int RES_2131689775 = 2131689775;
        public static final int RES_2131690041 = 2131690041;
        public static final int RES_2131689853 = 2131689853;
        public static final int RES_2131689856 = 2131689856;
        public static final int RES_2131689563 = 2131689563;
        public static final int RES_2131689841 = 2131689841;
        public static final int RES_2131689777 = 2131689777;
        public static final int RES_2131689928 = 2131689928;
        public static final int RES_2131689778 = 2131689778;
        public static final int RES_2131689694 = 2131689694;
        public static final int RES_2131689520 = 2131689520;
        public static final int RES_2131689823 = 2131689823;
        public static final int RES_2131689666 = 2131689666;
        public static final int RES_2131689651 = 2131689651;
        public static final int RES_2131689909 = 2131689909;
        public static final int RES_2131689929 = 2131689929;
        public static final int RES_2131689838 = 2131689838;
        public static final int RES_2131690109 = 2131690109;
        public static final int RES_2131689825 = 2131689825;
        public static final int RES_2131689857 = 2131689857;
        public static final int RES_2131690078 = 2131690078;
        public static final int RES_2131689836 = 2131689836;
        public static final int RES_2131690058 = 2131690058;
        public static final int RES_2131689628 = 2131689628;
        public static final int RES_2131689917 = 2131689917;
        public static final int RES_2131690081 = 2131690081;
        public static final int RES_2131689517 = 2131689517;
        public static final int RES_2131689868 = 2131689868;
        public static final int RES_2131689927 = 2131689927;
        public static final int RES_2131689654 = 2131689654;
        public static final int RES_2131689648 = 2131689648;
        /**
         * 2131690224 is the highest IdIds value, well above the next one, 2131690111.
         */
        public static final int RES_2131690224 = 2131690224;
        public static final int RES_2131689558 = 2131689558;
        public static final int RES_2131689859 = 2131689859;
        public static final int RES_2131689647 = 2131689647;
        public static final int RES_2131690072 = 2131690072;
        public static final int RES_2131690061 = 2131690061;
        public static final int RES_2131689636 = 2131689636;
        public static final int RES_2131689985 = 2131689985;
        public static final int RES_2131689588 = 2131689588;
        public static final int RES_2131689986 = 2131689986;
        public static final int RES_2131689688 = 2131689688;
        public static final int RES_2131690090 = 2131690090;
        public static final int RES_2131689611 = 2131689611;
        public static final int RES_2131689906 = 2131689906;
        public static final int RES_2131689668 = 2131689668;
        public static final int RES_2131689692 = 2131689692;
        public static final int RES_2131689926 = 2131689926;
        public static final int RES_2131689561 = 2131689561;
        public static final int RES_2131690051 = 2131690051;
        public static final int RES_2131689632 = 2131689632;
        public static final int RES_2131689560 = 2131689560;
        public static final int RES_2131690047 = 2131690047;
        public static final int RES_2131689567 = 2131689567;
        public static final int RES_2131689907 = 2131689907;
        public static final int RES_2131689591 = 2131689591;
        public static final int RES_2131689760 = 2131689760;
        public static final int RES_2131689562 = 2131689562;
        public static final int RES_2131689506 = 2131689506;
        public static final int RES_2131689758 = 2131689758;
        public static final int RES_2131689693 = 2131689693;
        public static final int RES_2131690071 = 2131690071;
        public static final int RES_2131689993 = 2131689993;
        public static final int RES_2131689556 = 2131689556;
        public static final int RES_2131689773 = 2131689773;
        public static final int RES_2131690049 = 2131690049;
        public static final int RES_2131689593 = 2131689593;
        public static final int RES_2131690110 = 2131690110;
        public static final int RES_2131689619 = 2131689619;
        public static final int RES_2131690044 = 2131690044;
        public static final int RES_2131689771 = 2131689771;
        public static final int RES_2131690087 = 2131690087;
        public static final int RES_2131689624 = 2131689624;
        public static final int RES_2131689566 = 2131689566;
        public static final int RES_2131690096 = 2131690096;
        public static final int RES_2131689871 = 2131689871;
        public static final int RES_2131689779 = 2131689779;
        public static final int RES_2131689851 = 2131689851;
        public static final int RES_2131689589 = 2131689589;
        public static final int RES_2131689659 = 2131689659;
        public static final int RES_2131689874 = 2131689874;
        public static final int RES_2131689989 = 2131689989;
        public static final int RES_2131689676 = 2131689676;
        public static final int RES_2131689827 = 2131689827;
        public static final int RES_2131690098 = 2131690098;
        public static final int RES_2131689820 = 2131689820;
        public static final int RES_2131689634 = 2131689634;
        public static final int RES_2131690093 = 2131690093;
        public static final int RES_2131690099 = 2131690099;
        public static final int RES_2131689492 = 2131689492;
        public static final int RES_2131689828 = 2131689828;
        public static final int RES_2131689508 = 2131689508;
        public static final int RES_2131689869 = 2131689869;
        public static final int RES_2131689756 = 2131689756;
        public static final int RES_2131690060 = 2131690060;
        public static final int RES_2131689491 = 2131689491;
        public static final int RES_2131689493 = 2131689493;
        public static final int RES_2131689504 = 2131689504;
        public static final int RES_2131689625 = 2131689625;
        public static final int RES_2131689613 = 2131689613;
        public static final int RES_2131689749 = 2131689749;
        public static final int RES_2131690050 = 2131690050;
        public static final int RES_2131689691 = 2131689691;
        public static final int RES_2131690066 = 2131690066;
        public static final int RES_2131689627 = 2131689627;
        public static final int RES_2131689822 = 2131689822;
        public static final int RES_2131690079 = 2131690079;
        public static final int RES_2131689831 = 2131689831;
        public static final int RES_2131689770 = 2131689770;
        public static final int RES_2131689767 = 2131689767;
        public static final int RES_2131689540 = 2131689540;
        public static final int RES_2131690100 = 2131690100;
        public static final int RES_2131689921 = 2131689921;
        public static final int RES_2131689675 = 2131689675;
        public static final int RES_2131689519 = 2131689519;
        public static final int RES_2131689905 = 2131689905;
        public static final int RES_2131690094 = 2131690094;
        public static final int RES_2131689649 = 2131689649;
        public static final int RES_2131689630 = 2131689630;
        public static final int RES_2131689542 = 2131689542;
        public static final int RES_2131690075 = 2131690075;
        public static final int RES_2131689526 = 2131689526;
        public static final int RES_2131689863 = 2131689863;
        public static final int RES_2131689783 = 2131689783;
        public static final int RES_2131689494 = 2131689494;
        public static final int RES_2131689503 = 2131689503;
        public static final int RES_2131689925 = 2131689925;
        public static final int RES_2131689923 = 2131689923;
        public static final int RES_2131690055 = 2131690055;
        public static final int RES_2131689529 = 2131689529;
        public static final int RES_2131689514 = 2131689514;
        public static final int RES_2131689832 = 2131689832;
        public static final int RES_2131689842 = 2131689842;
        public static final int RES_2131689559 = 2131689559;
        public static final int RES_2131690054 = 2131690054;
        public static final int RES_2131689543 = 2131689543;
        public static final int RES_2131690104 = 2131690104;
        public static final int RES_2131690059 = 2131690059;
        public static final int RES_2131689670 = 2131689670;
        public static final int RES_2131689846 = 2131689846;
        public static final int RES_2131690102 = 2131690102;
        public static final int RES_2131689532 = 2131689532;
        public static final int RES_2131689516 = 2131689516;
        public static final int RES_2131690107 = 2131690107;
        public static final int RES_2131689653 = 2131689653;
        public static final int RES_2131689531 = 2131689531;
        public static final int RES_2131689912 = 2131689912;
        public static final int RES_2131689861 = 2131689861;
        public static final int RES_2131689679 = 2131689679;
        public static final int RES_2131689541 = 2131689541;
        public static final int RES_2131689622 = 2131689622;
        public static final int RES_2131689922 = 2131689922;
        public static final int RES_2131689848 = 2131689848;
        public static final int RES_2131689553 = 2131689553;
        public static final int RES_2131689918 = 2131689918;
        public static final int RES_2131689826 = 2131689826;
        public static final int RES_2131690064 = 2131690064;
        /**
         * 2131689475 is the lowest IdIds value.
         */
        public static final int RES_2131689475 = 2131689475;
        public static final int RES_2131689513 = 2131689513;
        public static final int RES_2131689497 = 2131689497;
        public static final int RES_2131689637 = 2131689637;
        public static final int RES_2131690043 = 2131690043;
        public static final int RES_2131689761 = 2131689761;
        public static final int RES_2131689754 = 2131689754;
        public static final int RES_2131689845 = 2131689845;
        public static final int RES_2131689844 = 2131689844;
        public static final int RES_2131689672 = 2131689672;
        public static final int RES_2131690042 = 2131690042;
        public static final int RES_2131689991 = 2131689991;
        public static final int RES_2131689689 = 2131689689;
        public static final int RES_2131689913 = 2131689913;
        public static final int RES_2131689631 = 2131689631;
        public static final int RES_2131689992 = 2131689992;
        public static final int RES_2131689510 = 2131689510;
        public static final int RES_2131689849 = 2131689849;
        public static final int RES_2131690062 = 2131690062;
        public static final int RES_2131689528 = 2131689528;
        public static final int RES_2131689919 = 2131689919;
        public static final int RES_2131689914 = 2131689914;
        public static final int RES_2131689655 = 2131689655;
        public static final int RES_2131690039 = 2131690039;
        public static final int RES_2131689987 = 2131689987;
        public static final int RES_2131689657 = 2131689657;
        public static final int RES_2131689642 = 2131689642;
        public static final int RES_2131689552 = 2131689552;
        public static final int RES_2131689525 = 2131689525;
        public static final int RES_2131689557 = 2131689557;
        public static final int RES_2131689538 = 2131689538;
        public static final int RES_2131690103 = 2131690103;
        public static final int RES_2131689862 = 2131689862;
        public static final int RES_2131689860 = 2131689860;
        public static final int RES_2131689524 = 2131689524;
        public static final int RES_2131689850 = 2131689850;
        public static final int RES_2131690105 = 2131690105;
        public static final int RES_2131689835 = 2131689835;
        public static final int RES_2131689674 = 2131689674;
        public static final int RES_2131689480 = 2131689480;
        public static final int RES_2131689481 = 2131689481;
        public static final int RES_2131689671 = 2131689671;
        public static final int RES_2131689680 = 2131689680;
        public static final int RES_2131689660 = 2131689660;
        public static final int RES_2131689626 = 2131689626;
        public static final int RES_2131690074 = 2131690074;
        public static final int RES_2131689769 = 2131689769;
        public static final int RES_2131689536 = 2131689536;
        public static final int RES_2131689667 = 2131689667;
        public static final int RES_2131690038 = 2131690038;
        public static final int RES_2131689629 = 2131689629;
        public static final int RES_2131689685 = 2131689685;
        public static final int RES_2131689534 = 2131689534;
        public static final int RES_2131690083 = 2131690083;
        public static final int RES_2131689645 = 2131689645;
        public static final int RES_2131689684 = 2131689684;
        public static final int RES_2131690111 = 2131690111;
        public static final int RES_2131689678 = 2131689678;
        public static final int RES_2131689652 = 2131689652;
        public static final int RES_2131689658 = 2131689658;
        public static final int RES_2131689682 = 2131689682;
        public static final int RES_2131690046 = 2131690046;
        public static final int RES_2131689840 = 2131689840;
        public static final int RES_2131689650 = 2131689650;
        public static final int RES_2131689535 = 2131689535;
        public static final int RES_2131689539 = 2131689539;
        public static final int RES_2131689643 = 2131689643;
        public static final int RES_2131689759 = 2131689759;
        public static final int RES_2131690037 = 2131690037;
        public static final int RES_2131689592 = 2131689592;
        public static final int RES_2131689545 = 2131689545;
        public static final int RES_2131689564 = 2131689564;
        public static final int RES_2131690069 = 2131690069;
        public static final int RES_2131689623 = 2131689623;
        public static final int RES_2131690052 = 2131690052;
        public static final int RES_2131689518 = 2131689518;
        public static final int RES_2131689509 = 2131689509;
        public static final int RES_2131689916 = 2131689916;
        public static final int RES_2131689757 = 2131689757;
        public static final int RES_2131689641 = 2131689641;
        public static final int RES_2131689772 = 2131689772;
        public static final int RES_2131689843 = 2131689843;
        public static final int RES_2131689665 = 2131689665;
        public static final int RES_2131690073 = 2131690073;
        public static final int RES_2131690067 = 2131690067;
        public static final int RES_2131689511 = 2131689511;
        public static final int RES_2131689681 = 2131689681;
        public static final int RES_2131689662 = 2131689662;
        public static final int RES_2131689587 = 2131689587;
        public static final int RES_2131690092 = 2131690092;
        public static final int RES_2131690088 = 2131690088;
        public static final int RES_2131689635 = 2131689635;
        public static final int RES_2131689523 = 2131689523;
        public static final int RES_2131689854 = 2131689854;
        public static final int RES_2131690108 = 2131690108;
        public static final int RES_2131690091 = 2131690091;
        public static final int RES_2131689476 = 2131689476;
        public static final int RES_2131689530 = 2131689530;
        public static final int RES_2131689620 = 2131689620;
        public static final int RES_2131689544 = 2131689544;
        public static final int RES_2131689866 = 2131689866;
        public static final int RES_2131690077 = 2131690077;
        public static final int RES_2131689554 = 2131689554;
        public static final int RES_2131690048 = 2131690048;
        public static final int RES_2131690040 = 2131690040;
        public static final int RES_2131689644 = 2131689644;
        public static final int RES_2131689920 = 2131689920;
        public static final int RES_2131689847 = 2131689847;
        public static final int RES_2131689782 = 2131689782;
        public static final int RES_2131690076 = 2131690076;
        public static final int RES_2131690086 = 2131690086;
        public static final int RES_2131689687 = 2131689687;
        public static final int RES_2131689612 = 2131689612;
        public static final int RES_2131689621 = 2131689621;
        public static final int RES_2131689669 = 2131689669;
        public static final int RES_2131690070 = 2131690070;
        public static final int RES_2131689565 = 2131689565;
        public static final int RES_2131689663 = 2131689663;
        public static final int RES_2131690089 = 2131690089;
        public static final int RES_2131690057 = 2131690057;
        public static final int RES_2131689555 = 2131689555;
        public static final int RES_2131689512 = 2131689512;
        public static final int RES_2131690068 = 2131690068;
        public static final int RES_2131689911 = 2131689911;
        public static final int RES_2131689824 = 2131689824;
        public static final int RES_2131690085 = 2131690085;
        public static final int RES_2131690095 = 2131690095;
        public static final int RES_2131689677 = 2131689677;
        public static final int RES_2131689829 = 2131689829;
        public static final int RES_2131689683 = 2131689683;
        public static final int RES_2131689855 = 2131689855;
        public static final int RES_2131689867 = 2131689867;
        public static final int RES_2131689673 = 2131689673;
        public static final int RES_2131689830 = 2131689830;
        public static final int RES_2131689664 = 2131689664;
        public static final int RES_2131689864 = 2131689864;
        public static final int RES_2131689614 = 2131689614;
        public static final int RES_2131689646 = 2131689646;
        public static final int RES_2131689908 = 2131689908;
        public static final int RES_2131690053 = 2131690053;
        public static final int RES_2131689505 = 2131689505;
        public static final int RES_2131689834 = 2131689834;
        public static final int RES_2131689502 = 2131689502;
        public static final int RES_2131689521 = 2131689521;
        public static final int RES_2131690101 = 2131690101;
        public static final int RES_2131689633 = 2131689633;
        public static final int RES_2131689876 = 2131689876;
        public static final int RES_2131689498 = 2131689498;
        public static final int RES_2131689640 = 2131689640;
        public static final int RES_2131689638 = 2131689638;
        public static final int RES_2131689990 = 2131689990;
        public static final int RES_2131689522 = 2131689522;
        public static final int RES_2131689858 = 2131689858;
        public static final int RES_2131689915 = 2131689915;
        public static final int RES_2131689768 = 2131689768;
        public static final int RES_2131689821 = 2131689821;
        public static final int RES_2131689776 = 2131689776;
        public static final int RES_2131689482 = 2131689482;
        public static final int RES_2131689527 = 2131689527;
        public static final int RES_2131689774 = 2131689774;
        public static final int RES_2131690082 = 2131690082;
        public static final int RES_2131689656 = 2131689656;
        public static final int RES_2131689865 = 2131689865;
        public static final int RES_2131689690 = 2131689690;
        public static final int RES_2131689495 = 2131689495;
        public static final int RES_2131689546 = 2131689546;
        public static final int RES_2131689839 = 2131689839;
        public static final int RES_2131689837 = 2131689837;
        public static final int RES_2131690106 = 2131690106;
        public static final int RES_2131689507 = 2131689507;
        public static final int RES_2131689833 = 2131689833;
        public static final int RES_2131689910 = 2131689910;
        public static final int RES_2131689533 = 2131689533;
        public static final int RES_2131690080 = 2131690080;
        public static final int RES_2131689748 = 2131689748;
        public static final int RES_2131689590 = 2131689590;
        public static final int RES_2131690063 = 2131690063;
    }

    /**
     * 屬性陣列及其索引；索引常量以所屬陣列命名，後綴為索引值。
     */
    public static final class StyleableIds {
        /**
         * The index constants come before the arrays and in no numeric order. Each is an int
         * literal that refers to no array, so declaration order does not affect initialization.
         * There are 425 index constants, and the arrays' lengths also add up to 425.
         * ATTRS_2130903094_8_0 = 0 selects element 0 of ATTRS_2130903094_8, which is 2130903094,
         * the number that opens the array's name.
         */
        public static final int ATTRS_2130903094_8_0 = 0;
        /**
         * Index constants are constant variables, so javac copies them into the classes that use
         * them. Reordering an array's elements means updating the matching index constants and
         * recompiling those classes. ATTRS_16842927_30_28 = 28 reaches 2130904043, the eighth
         * entry in the 21–28 row of ATTRS_16842927_30, after 2130904035 and 2130904037 to
         * 2130904042.
         */
        public static final int ATTRS_16842927_30_28 = 28;
        public static final int ATTRS_16843165_12_10 = 10;
        /**
         * ATTRS_16842839_125_110 = 110 reaches 2130904047, second in the 109–116 row of
         * ATTRS_16842839_125, right after 2130904001.
         */
        public static final int ATTRS_16842839_125_110 = 110;
        public static final int ATTRS_16843036_6_2 = 2;
        /**
         * ATTRS_16843173_2 and ATTRS_16843173_3 share their opening number, so only the length
         * part keeps these index names apart. At index 1 the two-element array holds 16844052,
         * while the three-element array holds 16843551.
         */
        public static final int ATTRS_16843173_2_0 = 0;
        /**
         * ATTRS_16842839_125_54 = 54 picks 2130903245, second in the 53–60 row of
         * ATTRS_16842839_125.
         */
        public static final int ATTRS_16842839_125_54 = 54;
        /**
         * ATTRS_2130903105_29_24 = 24 reaches 2130903837. Counting that array in rows of 5, 8, 8
         * and 8 gives 0–4, 5–12, 13–20 and 21–28, and 2130903837 is fourth in the last row.
         */
        public static final int ATTRS_2130903105_29_24 = 24;
        public static final int ATTRS_16843165_12_6 = 6;
        public static final int ATTRS_16843165_12_4 = 4;
        /**
         * ATTRS_16842927_9 and ATTRS_16842927_30 open with the same number but differ from index 1
         * on: 16842948 in the nine-element array, 16843072 in the thirty-element one. Index 3 here
         * selects 16843047.
         */
        public static final int ATTRS_16842927_9_3 = 3;
        public static final int ATTRS_16844082_10_6 = 6;
        public static final int ATTRS_16842839_125_75 = 75;
        public static final int ATTRS_16842927_9_2 = 2;
        public static final int ATTRS_16843165_12_7 = 7;
        /**
         * ATTRS_16842804_21_17 = 17 selects 2130903613, the entry after 2130903427 and 2130903435
         * at indices 15 and 16.
         */
        public static final int ATTRS_16842804_21_17 = 17;
        public static final int ATTRS_16843165_12_11 = 11;
        /**
         * ATTRS_16842754_23_11 = 11 selects 16843237. The entries at indices 0 to 12 are the
         * smaller numbers, and the larger ones begin at index 13 with 2130903057.
         */
        public static final int ATTRS_16842754_23_11 = 11;
        public static final int ATTRS_16842754_23_20 = 20;
        /**
         * ATTRS_16843173_2_1 is the last valid index of the two-element array. ATTRS_16843173_3_2
         * = 2 is valid only for the three-element array and would throw
         * ArrayIndexOutOfBoundsException on ATTRS_16843173_2.
         */
        public static final int ATTRS_16843173_2_1 = 1;
        public static final int ATTRS_16842839_125_17 = 17;
        public static final int ATTRS_16842754_23_13 = 13;
        public static final int ATTRS_16842754_23_22 = 22;
        public static final int ATTRS_16843165_12_9 = 9;
        public static final int ATTRS_16842994_8_1 = 1;
        public static final int ATTRS_16842839_125_70 = 70;
        public static final int ATTRS_16843165_12_5 = 5;
        public static final int ATTRS_16842927_9_4 = 4;
        public static final int ATTRS_16842839_125_42 = 42;
        public static final int ATTRS_16842839_125_69 = 69;
        public static final int ATTRS_16842927_9_5 = 5;
        /**
         * ATTRS_16842931_4_3 = 3 reaches 16843137, the last of four. ATTRS_16842931_1 opens with
         * the same number but accepts only index 0.
         */
        public static final int ATTRS_16842931_4_3 = 3;
        public static final int ATTRS_16842927_9_0 = 0;
        public static final int ATTRS_16842839_125_111 = 111;
        public static final int ATTRS_16842839_125_114 = 114;
        /**
         * ATTRS_16843074_4_1 = 1 selects 2130904030. 16843074 itself, at index 0 here, also sits
         * at index 2 of ATTRS_16843044_14.
         */
        public static final int ATTRS_16843074_4_1 = 1;
        public static final int ATTRS_16842839_125_99 = 99;
        /**
         * ATTRS_16842766_6_5 = 5 selects 16843232, the last of six entries.
         */
        public static final int ATTRS_16842766_6_5 = 5;
        public static final int ATTRS_16842839_125_72 = 72;
        public static final int ATTRS_16842839_125_73 = 73;
        public static final int ATTRS_16842931_4_2 = 2;
        public static final int ATTRS_16842927_9_1 = 1;
        public static final int ATTRS_16842839_125_50 = 50;
        public static final int ATTRS_16842839_125_81 = 81;
        public static final int ATTRS_16842839_125_22 = 22;
        public static final int ATTRS_16842754_23_5 = 5;
        public static final int ATTRS_16842839_125_9 = 9;
        public static final int ATTRS_2130903094_8_7 = 7;
        public static final int ATTRS_16843165_12_0 = 0;
        public static final int ATTRS_16842931_4_0 = 0;
        public static final int ATTRS_16842839_125_96 = 96;
        public static final int ATTRS_16843165_12_8 = 8;
        public static final int ATTRS_16842839_125_83 = 83;
        public static final int ATTRS_16842927_9_8 = 8;
        public static final int ATTRS_16842754_23_17 = 17;
        public static final int ATTRS_16842839_125_115 = 115;
        public static final int ATTRS_16842931_4_1 = 1;
        public static final int ATTRS_16842839_125_94 = 94;
        public static final int ATTRS_16842927_9_6 = 6;
        public static final int ATTRS_16842804_21_6 = 6;
        public static final int ATTRS_16842766_6_4 = 4;
        public static final int ATTRS_2130903105_29_26 = 26;
        /**
         * ATTRS_2130903083_1_0 is the only index for the one-element ATTRS_2130903083_1.
         */
        public static final int ATTRS_2130903083_1_0 = 0;
        public static final int ATTRS_16844082_10_7 = 7;
        public static final int ATTRS_16842839_125_5 = 5;
        public static final int ATTRS_16842839_125_4 = 4;
        /**
         * ATTRS_16843436_2_1 = 1 selects 16843437, the second of the two consecutive numbers in
         * ATTRS_16843436_2.
         */
        public static final int ATTRS_16843436_2_1 = 1;
        public static final int ATTRS_16843033_4_2 = 2;
        public static final int ATTRS_16842839_125_117 = 117;
        public static final int ATTRS_16842839_125_3 = 3;
        public static final int ATTRS_16842766_6_2 = 2;
        public static final int ATTRS_16842754_23_4 = 4;
        public static final int ATTRS_16842804_21_14 = 14;
        public static final int ATTRS_16843015_4_2 = 2;
        public static final int ATTRS_16843436_2_0 = 0;
        public static final int ATTRS_16843015_4_3 = 3;
        public static final int ATTRS_16842839_125_44 = 44;
        public static final int ATTRS_16842927_30_26 = 26;
        public static final int ATTRS_16842970_17_13 = 13;
        /**
         * ATTRS_16842804_7_2 = 2 selects 16843118 from the seven-element array.
         * ATTRS_16842804_21_2 has the same value 2 but selects 2130903100 from the
         * twenty-one-element one, because the arrays share only their opening number.
         */
        public static final int ATTRS_16842804_7_2 = 2;
        public static final int ATTRS_16843015_4_0 = 0;
        public static final int ATTRS_16842839_125_24 = 24;
        public static final int ATTRS_16842839_125_48 = 48;
        public static final int ATTRS_16844082_10_9 = 9;
        public static final int ATTRS_16842766_6_1 = 1;
        public static final int ATTRS_16842804_21_11 = 11;
        public static final int ATTRS_16843033_4_0 = 0;
        public static final int ATTRS_16842970_17_11 = 11;
        public static final int ATTRS_16843074_4_2 = 2;
        public static final int ATTRS_16843015_4_1 = 1;
        public static final int ATTRS_16842839_125_59 = 59;
        public static final int ATTRS_16843074_4_0 = 0;
        /**
         * ATTRS_16842926_9_4 = 4 selects 16843055. 16842926, which opens this array, is also
         * element 1 of ATTRS_16842839_125.
         */
        public static final int ATTRS_16842926_9_4 = 4;
        public static final int ATTRS_2130903105_29_15 = 15;
        public static final int ATTRS_16842766_6_3 = 3;
        public static final int ATTRS_16842839_125_57 = 57;
        public static final int ATTRS_16842839_125_49 = 49;
        public static final int ATTRS_16842754_23_1 = 1;
        public static final int ATTRS_2130903094_8_5 = 5;
        public static final int ATTRS_16842754_23_3 = 3;
        public static final int ATTRS_16842839_125_67 = 67;
        public static final int ATTRS_16843161_4_1 = 1;
        public static final int ATTRS_16842804_7_1 = 1;
        public static final int ATTRS_16842754_23_8 = 8;
        public static final int ATTRS_16842754_23_16 = 16;
        public static final int ATTRS_16842839_125_65 = 65;
        public static final int ATTRS_16842754_23_10 = 10;
        public static final int ATTRS_16842804_21_2 = 2;
        public static final int ATTRS_16842804_7_0 = 0;
        public static final int ATTRS_16842754_23_2 = 2;
        public static final int ATTRS_16842754_23_19 = 19;
        public static final int ATTRS_16843173_3_0 = 0;
        public static final int ATTRS_16842839_125_74 = 74;
        public static final int ATTRS_16842839_125_109 = 109;
        public static final int ATTRS_16842927_30_25 = 25;
        /**
         * ATTRS_16842960_2_0 picks 16842960. The same number also opens ATTRS_16842960_3 and
         * appears at index 1 of ATTRS_16842766_6 and index 2 of ATTRS_16842754_23.
         */
        public static final int ATTRS_16842960_2_0 = 0;
        public static final int ATTRS_16842927_30_27 = 27;
        public static final int ATTRS_16842926_9_3 = 3;
        public static final int ATTRS_16842970_17_4 = 4;
        public static final int ATTRS_16842839_125_15 = 15;
        public static final int ATTRS_16843173_3_1 = 1;
        public static final int ATTRS_16842926_9_2 = 2;
        public static final int ATTRS_2130903094_8_1 = 1;
        public static final int ATTRS_16842839_125_32 = 32;
        public static final int ATTRS_16842839_125_85 = 85;
        public static final int ATTRS_16842754_23_21 = 21;
        public static final int ATTRS_16842839_125_78 = 78;
        public static final int ATTRS_16842804_21_12 = 12;
        public static final int ATTRS_16842970_17_10 = 10;
        public static final int ATTRS_16842970_17_16 = 16;
        public static final int ATTRS_16842927_30_22 = 22;
        public static final int ATTRS_2130903105_29_5 = 5;
        public static final int ATTRS_16842839_125_86 = 86;
        public static final int ATTRS_2130903105_29_17 = 17;
        public static final int ATTRS_16842839_125_55 = 55;
        public static final int ATTRS_16842927_30_29 = 29;
        public static final int ATTRS_16842926_9_8 = 8;
        public static final int ATTRS_2130903105_29_4 = 4;
        public static final int ATTRS_2130903105_29_6 = 6;
        public static final int ATTRS_2130903105_29_13 = 13;
        public static final int ATTRS_16842804_21_3 = 3;
        public static final int ATTRS_16842804_7_4 = 4;
        public static final int ATTRS_16842927_9_7 = 7;
        public static final int ATTRS_16842970_17_3 = 3;
        public static final int ATTRS_16842839_125_52 = 52;
        public static final int ATTRS_16842766_6_0 = 0;
        public static final int ATTRS_16842839_125_47 = 47;
        public static final int ATTRS_16842754_23_12 = 12;
        public static final int ATTRS_16842804_21_5 = 5;
        public static final int ATTRS_16842839_125_80 = 80;
        public static final int ATTRS_16843126_3_2 = 2;
        public static final int ATTRS_16842839_125_89 = 89;
        public static final int ATTRS_16842839_125_64 = 64;
        public static final int ATTRS_16842839_125_61 = 61;
        public static final int ATTRS_16842927_30_21 = 21;
        public static final int ATTRS_16842994_8_4 = 4;
        public static final int ATTRS_16844082_10_3 = 3;
        public static final int ATTRS_16842754_23_9 = 9;
        public static final int ATTRS_16842839_125_31 = 31;
        public static final int ATTRS_2130903105_29_28 = 28;
        public static final int ATTRS_16842927_30_17 = 17;
        public static final int ATTRS_16842754_23_0 = 0;
        public static final int ATTRS_16842839_125_7 = 7;
        public static final int ATTRS_16842804_21_9 = 9;
        public static final int ATTRS_16842970_17_2 = 2;
        public static final int ATTRS_16842994_8_6 = 6;
        public static final int ATTRS_16842926_9_5 = 5;
        /**
         * ATTRS_2130903105_6_0 and ATTRS_2130903105_29_0 are both 0 and both reach 2130903105, the
         * number the two arrays share as their opening element.
         */
        public static final int ATTRS_2130903105_6_0 = 0;
        public static final int ATTRS_16842839_125_121 = 121;
        public static final int ATTRS_16842839_125_77 = 77;
        public static final int ATTRS_2130903105_29_7 = 7;
        public static final int ATTRS_2130903105_29_12 = 12;
        public static final int ATTRS_16844082_10_8 = 8;
        public static final int ATTRS_16844082_10_5 = 5;
        public static final int ATTRS_16842926_9_1 = 1;
        public static final int ATTRS_2130903105_6_3 = 3;
        public static final int ATTRS_2130903105_29_23 = 23;
        public static final int ATTRS_16842839_125_90 = 90;
        public static final int ATTRS_16842839_125_100 = 100;
        public static final int ATTRS_16843126_3_1 = 1;
        public static final int ATTRS_16843033_4_3 = 3;
        public static final int ATTRS_16842926_9_0 = 0;
        public static final int ATTRS_16842970_17_9 = 9;
        /**
         * ATTRS_16843044_14_13 = 13 is the last valid index of ATTRS_16843044_14 and selects
         * 2130904062.
         */
        public static final int ATTRS_16843044_14_13 = 13;
        public static final int ATTRS_16842994_8_7 = 7;
        /**
         * ATTRS_2130903795_2_1 = 1 selects 2130903801, the second of two entries.
         */
        public static final int ATTRS_2130903795_2_1 = 1;
        public static final int ATTRS_16842930_5_3 = 3;
        public static final int ATTRS_16842754_23_7 = 7;
        public static final int ATTRS_16842839_125_26 = 26;
        public static final int ATTRS_16842970_17_1 = 1;
        public static final int ATTRS_16842839_125_104 = 104;
        public static final int ATTRS_16842926_9_7 = 7;
        public static final int ATTRS_16842930_5_1 = 1;
        public static final int ATTRS_16843126_3_0 = 0;
        public static final int ATTRS_2130903105_29_25 = 25;
        public static final int ATTRS_16842754_23_6 = 6;
        public static final int ATTRS_16842839_125_11 = 11;
        public static final int ATTRS_2130903105_6_5 = 5;
        public static final int ATTRS_2130903428_6_1 = 1;
        public static final int ATTRS_16842839_125_119 = 119;
        public static final int ATTRS_16842839_125_35 = 35;
        public static final int ATTRS_16842994_8_5 = 5;
        public static final int ATTRS_16842970_17_8 = 8;
        public static final int ATTRS_16842804_21_0 = 0;
        public static final int ATTRS_16844082_10_4 = 4;
        public static final int ATTRS_16842839_125_106 = 106;
        public static final int ATTRS_16843036_6_4 = 4;
        public static final int ATTRS_2130903915_1_0 = 0;
        public static final int ATTRS_16844082_10_1 = 1;
        public static final int ATTRS_16842839_125_84 = 84;
        public static final int ATTRS_2130903795_2_0 = 0;
        public static final int ATTRS_16842930_5_2 = 2;
        public static final int ATTRS_2130903105_29_22 = 22;
        public static final int ATTRS_2130903105_29_10 = 10;
        public static final int ATTRS_16842804_21_15 = 15;
        public static final int ATTRS_16842970_17_7 = 7;
        public static final int ATTRS_16842839_125_60 = 60;
        public static final int ATTRS_16842839_125_53 = 53;
        public static final int ATTRS_16842839_125_103 = 103;
        public static final int ATTRS_16842839_125_102 = 102;
        public static final int ATTRS_16842839_125_28 = 28;
        public static final int ATTRS_16842926_9_6 = 6;
        public static final int ATTRS_2130903094_8_3 = 3;
        public static final int ATTRS_16842839_125_45 = 45;
        public static final int ATTRS_2130903428_6_3 = 3;
        public static final int ATTRS_16842804_21_10 = 10;
        public static final int ATTRS_2130903094_8_4 = 4;
        public static final int ATTRS_16842970_17_6 = 6;
        public static final int ATTRS_2130903105_29_19 = 19;
        public static final int ATTRS_16842839_125_107 = 107;
        public static final int ATTRS_16842970_17_0 = 0;
        public static final int ATTRS_16842930_5_0 = 0;
        public static final int ATTRS_16842970_17_12 = 12;
        public static final int ATTRS_2130903105_6_2 = 2;
        public static final int ATTRS_16844082_10_2 = 2;
        public static final int ATTRS_2130903428_6_4 = 4;
        public static final int ATTRS_16842927_30_24 = 24;
        public static final int ATTRS_16842839_125_6 = 6;
        public static final int ATTRS_16843165_12_3 = 3;
        public static final int ATTRS_16842839_125_13 = 13;
        /**
         * ATTRS_16843036_6_ALT holds the same six numbers in the same order as ATTRS_16843036_6,
         * so ATTRS_16843036_6_ALT_2 and ATTRS_16843036_6_2 both reach 16843157. The two arrays'
         * opening number and length are identical, and the _ALT part is what keeps their names
         * apart.
         */
        public static final int ATTRS_16843036_6_ALT_2 = 2;
        public static final int ATTRS_16843036_6_ALT_0 = 0;
        public static final int ATTRS_16842754_23_18 = 18;
        public static final int ATTRS_16842804_21_20 = 20;
        public static final int ATTRS_16843036_6_3 = 3;
        public static final int ATTRS_16843033_4_1 = 1;
        public static final int ATTRS_16842754_23_15 = 15;
        public static final int ATTRS_16842754_23_14 = 14;
        public static final int ATTRS_16842994_8_2 = 2;
        public static final int ATTRS_16843044_14_2 = 2;
        public static final int ATTRS_16842839_125_120 = 120;
        public static final int ATTRS_16842839_125_118 = 118;
        /**
         * ATTRS_16843161_1_0 applies to the one-element ATTRS_16843161_1. ATTRS_16843161_4 opens
         * with the same number but adds 16843849 to 16843851 at indices 1 to 3.
         */
        public static final int ATTRS_16843161_1_0 = 0;
        public static final int ATTRS_16842839_125_108 = 108;
        public static final int ATTRS_16842930_5_4 = 4;
        public static final int ATTRS_16842839_125_93 = 93;
        public static final int ATTRS_16842839_125_30 = 30;
        public static final int ATTRS_16843036_6_ALT_1 = 1;
        public static final int ATTRS_2130903105_29_1 = 1;
        public static final int ATTRS_2130903105_29_2 = 2;
        public static final int ATTRS_16842839_125_27 = 27;
        public static final int ATTRS_16842839_125_36 = 36;
        public static final int ATTRS_16842839_125_16 = 16;
        public static final int ATTRS_16842804_21_4 = 4;
        public static final int ATTRS_16843036_6_ALT_4 = 4;
        public static final int ATTRS_16842839_125_63 = 63;
        public static final int ATTRS_16842994_8_0 = 0;
        public static final int ATTRS_16842839_125_23 = 23;
        public static final int ATTRS_16842927_30_16 = 16;
        public static final int ATTRS_16843044_14_9 = 9;
        public static final int ATTRS_16843165_12_2 = 2;
        public static final int ATTRS_16842804_21_8 = 8;
        public static final int ATTRS_16843044_14_12 = 12;
        public static final int ATTRS_16842839_125_41 = 41;
        public static final int ATTRS_2130903382_2_1 = 1;
        public static final int ATTRS_16843044_14_6 = 6;
        public static final int ATTRS_16842839_125_1 = 1;
        public static final int ATTRS_16842839_125_40 = 40;
        public static final int ATTRS_16843036_6_ALT_3 = 3;
        public static final int ATTRS_16843044_14_0 = 0;
        /**
         * ATTRS_16842901_16_13 = 13 reaches 2130903435, the same number that ATTRS_16842804_21_16
         * and ATTRS_16844082_10_7 select in their own arrays.
         */
        public static final int ATTRS_16842901_16_13 = 13;
        public static final int ATTRS_16842839_125_34 = 34;
        public static final int ATTRS_16842839_125_10 = 10;
        public static final int ATTRS_16842839_125_14 = 14;
        public static final int ATTRS_16842839_125_38 = 38;
        public static final int ATTRS_16843044_14_10 = 10;
        public static final int ATTRS_16842901_16_10 = 10;
        public static final int ATTRS_16842839_125_98 = 98;
        public static final int ATTRS_16842839_125_8 = 8;
        public static final int ATTRS_16842994_8_3 = 3;
        public static final int ATTRS_16842839_125_58 = 58;
        public static final int ATTRS_16843165_12_1 = 1;
        public static final int ATTRS_16843161_4_0 = 0;
        public static final int ATTRS_16842901_16_2 = 2;
        public static final int ATTRS_16843036_6_0 = 0;
        public static final int ATTRS_16843074_4_3 = 3;
        public static final int ATTRS_16843044_14_4 = 4;
        public static final int ATTRS_16842804_21_1 = 1;
        public static final int ATTRS_16842927_30_2 = 2;
        public static final int ATTRS_16842970_17_14 = 14;
        public static final int ATTRS_2130903105_29_27 = 27;
        public static final int ATTRS_2130903105_29_18 = 18;
        public static final int ATTRS_2130903428_6_5 = 5;
        /**
         * ATTRS_16842752_5_2 = 2 selects 2130903797, the first entry of ATTRS_16842752_5 above its
         * two smaller opening numbers.
         */
        public static final int ATTRS_16842752_5_2 = 2;
        public static final int ATTRS_16842839_125_56 = 56;
        public static final int ATTRS_16842804_21_19 = 19;
        public static final int ATTRS_16842901_16_12 = 12;
        public static final int ATTRS_16842839_125_66 = 66;
        public static final int ATTRS_16842839_125_101 = 101;
        public static final int ATTRS_16842839_125_21 = 21;
        public static final int ATTRS_16842927_30_23 = 23;
        public static final int ATTRS_16843044_14_3 = 3;
        public static final int ATTRS_16842901_16_0 = 0;
        public static final int ATTRS_16843044_14_1 = 1;
        public static final int ATTRS_16842970_17_5 = 5;
        public static final int ATTRS_16842901_16_6 = 6;
        public static final int ATTRS_2130903105_29_20 = 20;
        public static final int ATTRS_16842839_125_37 = 37;
        /**
         * ATTRS_16842964_3_2 = 2 selects 2130903115, the last of ATTRS_16842964_3's three entries.
         */
        public static final int ATTRS_16842964_3_2 = 2;
        public static final int ATTRS_16842839_125_18 = 18;
        public static final int ATTRS_16843036_6_5 = 5;
        public static final int ATTRS_16842970_17_15 = 15;
        public static final int ATTRS_16843044_14_8 = 8;
        public static final int ATTRS_16843044_14_11 = 11;
        public static final int ATTRS_16842804_21_13 = 13;
        /**
         * ATTRS_16843071_1_0 is the only index for ATTRS_16843071_1.
         */
        public static final int ATTRS_16843071_1_0 = 0;
        public static final int ATTRS_16842901_16_1 = 1;
        public static final int ATTRS_16842901_16_14 = 14;
        public static final int ATTRS_16842839_125_112 = 112;
        public static final int ATTRS_16843044_14_7 = 7;
        public static final int ATTRS_16842927_30_14 = 14;
        public static final int ATTRS_2130903105_29_0 = 0;
        public static final int ATTRS_16842927_30_10 = 10;
        public static final int ATTRS_2130903105_6_4 = 4;
        public static final int ATTRS_16842804_7_6 = 6;
        /**
         * ATTRS_16842839_125_124 = 124 is the highest valid index of the 125-element array. An
         * index of 125 would throw ArrayIndexOutOfBoundsException.
         */
        public static final int ATTRS_16842839_125_124 = 124;
        public static final int ATTRS_16842927_30_0 = 0;
        public static final int ATTRS_16843161_4_2 = 2;
        public static final int ATTRS_16842901_16_4 = 4;
        public static final int ATTRS_16842839_125_0 = 0;
        public static final int ATTRS_16844082_10_0 = 0;
        public static final int ATTRS_16842927_30_4 = 4;
        public static final int ATTRS_16842839_125_105 = 105;
        public static final int ATTRS_16842901_16_8 = 8;
        public static final int ATTRS_16842927_30_1 = 1;
        public static final int ATTRS_16842839_125_76 = 76;
        public static final int ATTRS_16842901_16_15 = 15;
        public static final int ATTRS_16842901_16_9 = 9;
        public static final int ATTRS_16842839_125_43 = 43;
        public static final int ATTRS_16842804_7_3 = 3;
        public static final int ATTRS_16842839_125_25 = 25;
        public static final int ATTRS_16842752_5_0 = 0;
        public static final int ATTRS_16842839_125_19 = 19;
        public static final int ATTRS_16842927_30_12 = 12;
        public static final int ATTRS_16843036_6_ALT_5 = 5;
        public static final int ATTRS_16843161_4_3 = 3;
        public static final int ATTRS_16842927_30_6 = 6;
        public static final int ATTRS_2130903105_29_21 = 21;
        public static final int ATTRS_16842752_5_1 = 1;
        public static final int ATTRS_2130903428_6_0 = 0;
        public static final int ATTRS_16842839_125_82 = 82;
        public static final int ATTRS_16842901_16_7 = 7;
        public static final int ATTRS_16842927_30_8 = 8;
        public static final int ATTRS_16842927_30_18 = 18;
        public static final int ATTRS_16842839_125_33 = 33;
        public static final int ATTRS_16842839_125_87 = 87;
        public static final int ATTRS_16842839_125_39 = 39;
        public static final int ATTRS_16842839_125_113 = 113;
        public static final int ATTRS_16842839_125_29 = 29;
        public static final int ATTRS_16842839_125_88 = 88;
        public static final int ATTRS_16842839_125_20 = 20;
        public static final int ATTRS_16842839_125_122 = 122;
        public static final int ATTRS_16842804_7_5 = 5;
        public static final int ATTRS_16842839_125_2 = 2;
        public static final int ATTRS_2130903094_8_6 = 6;
        public static final int ATTRS_16842901_16_3 = 3;
        public static final int ATTRS_2130903105_29_14 = 14;
        public static final int ATTRS_16842839_125_92 = 92;
        public static final int ATTRS_16842927_30_9 = 9;
        public static final int ATTRS_2130903105_29_11 = 11;
        /**
         * ATTRS_16842931_1_0 applies to the one-element ATTRS_16842931_1, not to the four-element
         * array that opens with the same number.
         */
        public static final int ATTRS_16842931_1_0 = 0;
        public static final int ATTRS_16842964_3_0 = 0;
        public static final int ATTRS_16842804_21_7 = 7;
        public static final int ATTRS_16843173_3_2 = 2;
        /**
         * ATTRS_16842960_3_2 = 2 selects 16842995. The two-element ATTRS_16842960_2 has no index
         * 2.
         */
        public static final int ATTRS_16842960_3_2 = 2;
        public static final int ATTRS_2130903105_29_9 = 9;
        public static final int ATTRS_16842804_21_18 = 18;
        public static final int ATTRS_16842804_21_16 = 16;
        public static final int ATTRS_16842927_30_7 = 7;
        public static final int ATTRS_16842901_16_11 = 11;
        public static final int ATTRS_2130903094_8_2 = 2;
        public static final int ATTRS_16842839_125_116 = 116;
        public static final int ATTRS_2130903428_6_2 = 2;
        public static final int ATTRS_16842839_125_62 = 62;
        public static final int ATTRS_16842839_125_79 = 79;
        public static final int ATTRS_16842839_125_71 = 71;
        public static final int ATTRS_16842927_30_3 = 3;
        public static final int ATTRS_2130903105_29_3 = 3;
        public static final int ATTRS_16842927_30_20 = 20;
        public static final int ATTRS_2130903105_6_1 = 1;
        public static final int ATTRS_16842960_3_0 = 0;
        public static final int ATTRS_16842839_125_68 = 68;
        public static final int ATTRS_16843044_14_5 = 5;
        public static final int ATTRS_16842839_125_12 = 12;
        public static final int ATTRS_16842839_125_123 = 123;
        public static final int ATTRS_16842839_125_46 = 46;
        public static final int ATTRS_2130903105_29_8 = 8;
        public static final int ATTRS_16843036_6_1 = 1;
        public static final int ATTRS_16842752_5_4 = 4;
        public static final int ATTRS_16842839_125_97 = 97;
        public static final int ATTRS_16842839_125_95 = 95;
        public static final int ATTRS_16842927_30_13 = 13;
        public static final int ATTRS_16842901_16_5 = 5;
        public static final int ATTRS_2130903105_29_16 = 16;
        public static final int ATTRS_16842839_125_91 = 91;
        public static final int ATTRS_2130903382_2_0 = 0;
        public static final int ATTRS_16842752_5_3 = 3;
        public static final int ATTRS_16842927_30_11 = 11;
        public static final int ATTRS_16842839_125_51 = 51;
        public static final int ATTRS_16842960_2_1 = 1;
        public static final int ATTRS_16842964_3_1 = 1;
        public static final int ATTRS_16842927_30_19 = 19;
        public static final int ATTRS_16842927_30_15 = 15;
        public static final int ATTRS_16842960_3_1 = 1;
        /**
         * ATTRS_16842927_30_5 = 5 selects 2130903269, where the run 2130903269 to 2130903274
         * begins in ATTRS_16842927_30.
         */
        public static final int ATTRS_16842927_30_5 = 5;
        /**
         * Each array name is its first element followed by its length: this one opens with
         * 2130903105 and holds 29 entries. The entries, like those of every named array here, are
         * written in ascending order. The reference is final but the elements are not, and every
         * reader shares this one instance.
         */
        public static final int[] ATTRS_2130903105_29 = {2130903105, 2130903112, 2130903113, 2130903269, 2130903270,
                2130903271, 2130903272, 2130903273, 2130903274, 2130903314, 2130903335, 2130903336, 2130903361,
                2130903449, 2130903455, 2130903461, 2130903462, 2130903465, 2130903481, 2130903495, 2130903707,
                2130903779, 2130903829, 2130903836, 2130903837, 2130903928, 2130903931, 2130904035, 2130904045};
        /**
         * ATTRS_16842931_1 and ATTRS_16842931_4 both open with 16842931. Only index 0 is valid
         * here, while the four-element array also accepts 1 to 3 (16842996, 16842997, 16843137).
         */
        public static final int[] ATTRS_16842931_1 = {16842931};
        /**
         * This array has a single element, 16843071, and ATTRS_16843071_1_0 is its only index
         * constant.
         */
        public static final int[] ATTRS_16843071_1 = {16843071};
        /**
         * ATTRS_EMPTY has no element to name it after, so its name carries no opening number or
         * length. No index constant refers to it, and any index, even 0, throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] ATTRS_EMPTY = new int[0];
        /**
         * ATTRS_2130903105_6 agrees with ATTRS_2130903105_29 at indices 0 and 1 only. At index 2
         * it holds 2130903233 where the longer array holds 2130903113. 2130904045 closes both, as
         * index 5 here and index 28 there.
         */
        public static final int[] ATTRS_2130903105_6 = {2130903105, 2130903112, 2130903233, 2130903449, 2130903931,
                2130904045};
        /**
         * ATTRS_2130903382_2 pairs 2130903382 and 2130903482, reached by ATTRS_2130903382_2_0 and
         * ATTRS_2130903382_2_1.
         */
        public static final int[] ATTRS_2130903382_2 = {2130903382, 2130903482};
        /**
         * ATTRS_16842994_8 has one smaller opening number followed by seven larger ones.
         * ATTRS_16842994_8_7 picks the last, 2130903888.
         */
        public static final int[] ATTRS_16842994_8 = {16842994, 2130903165, 2130903166, 2130903696, 2130903697,
                2130903775, 2130903886, 2130903888};
        /**
         * ATTRS_16843036_6 and ATTRS_16843036_6_ALT are separate array objects with equal
         * contents. Writing into one does not change the other.
         */
        public static final int[] ATTRS_16843036_6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * At index 1, ATTRS_16842960_2 holds 16843161 and ATTRS_16842960_3 holds 16842994.
         * 16843161 also opens ATTRS_16843161_4 and ATTRS_16843161_1, so a number that opens one
         * array's name can sit inside another array.
         */
        public static final int[] ATTRS_16842960_2 = {16842960, 16843161};
        /**
         * Indices 1 to 3 of ATTRS_16843161_4 hold the consecutive numbers 16843849, 16843850 and
         * 16843851.
         */
        public static final int[] ATTRS_16843161_4 = {16843161, 16843849, 16843850, 16843851};
        public static final int[] ATTRS_16843033_4 = {16843033, 2130903906, 2130904033, 2130904034};
        /**
         * ATTRS_16843074_4 opens with 16843074 and then holds 2130904030 to 2130904032 at indices
         * 1 to 3, so index = value − 2130904029 for those three.
         */
        public static final int[] ATTRS_16843074_4 = {16843074, 2130904030, 2130904031, 2130904032};
        /**
         * ATTRS_16842804_7 shares only its opening number with ATTRS_16842804_21. Its six other
         * entries are smaller than any larger entry of the twenty-one-element array.
         */
        public static final int[] ATTRS_16842804_7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
                16843667};
        /**
         * The last four entries here, 2130903427, 2130903435, 2130903972 and 2130904006, are also
         * the last four of ATTRS_16842901_16. Here they sit at indices 15, 16, 19 and 20; there
         * they sit at 12 to 15.
         */
        public static final int[] ATTRS_16842804_21 = {16842804, 2130903099, 2130903100, 2130903101, 2130903102,
                2130903103, 2130903344, 2130903345, 2130903346, 2130903347, 2130903349, 2130903350, 2130903351,
                2130903352, 2130903405, 2130903427, 2130903435, 2130903613, 2130903690, 2130903972, 2130904006};
        /**
         * The source rows hold 5 entries and then fifteen rows of 8, so row k after the first
         * covers indices 5 + 8(k−1) to 12 + 8(k−1). For example, the last row covers 117–124 and
         * ends with 2130904102 at index 124.
         */
        public static final int[] ATTRS_16842839_125 = {16842839, 16842926, 2130903044, 2130903045, 2130903046,
                2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054,
                2130903055, 2130903056, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063,
                2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071,
                2130903072, 2130903073, 2130903074, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082,
                2130903098, 2130903141, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903167,
                2130903168, 2130903190, 2130903197, 2130903239, 2130903240, 2130903241, 2130903242, 2130903243,
                2130903244, 2130903245, 2130903252, 2130903253, 2130903259, 2130903282, 2130903332, 2130903333,
                2130903334, 2130903337, 2130903339, 2130903355, 2130903356, 2130903358, 2130903359, 2130903360,
                2130903461, 2130903476, 2130903692, 2130903693, 2130903694, 2130903695, 2130903698, 2130903699,
                2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903802,
                2130903803, 2130903804, 2130903828, 2130903830, 2130903843, 2130903846, 2130903847, 2130903848,
                2130903870, 2130903871, 2130903872, 2130903873, 2130903898, 2130903899, 2130903938, 2130903983,
                2130903985, 2130903986, 2130903987, 2130903989, 2130903990, 2130903991, 2130903992, 2130904000,
                2130904001, 2130904047, 2130904048, 2130904049, 2130904050, 2130904079, 2130904093, 2130904094,
                2130904095, 2130904096, 2130904097, 2130904098, 2130904099, 2130904100, 2130904101, 2130904102};
        /**
         * The single element 2130903083 is reached only by ATTRS_2130903083_1_0.
         */
        public static final int[] ATTRS_2130903083_1 = {2130903083};
        /**
         * ATTRS_16843173_3 holds 16843173, 16843551 and 2130903084. ATTRS_16843173_2 opens the
         * same way and then has 16844052, so the two arrays differ from index 1 on.
         */
        public static final int[] ATTRS_16843173_3 = {16843173, 16843551, 2130903084};
        public static final int[] ATTRS_16843015_4 = {16843015, 2130903163, 2130903169, 2130903170};
        /**
         * ATTRS_2130903094_8 ends with 2130904020 at index 7, which ATTRS_2130903094_8_7 selects.
         */
        public static final int[] ATTRS_2130903094_8 = {2130903094, 2130903095, 2130903120, 2130903238, 2130903348,
                2130903441, 2130903897, 2130904020};
        /**
         * The six entries run without a gap from 2130903428 to 2130903433, so ATTRS_2130903428_6_5
         * reaches 2130903433.
         */
        public static final int[] ATTRS_2130903428_6 = {2130903428, 2130903429, 2130903430, 2130903431, 2130903432,
                2130903433};
        /**
         * ATTRS_16844082_10 holds five smaller numbers at indices 0–4 and five larger ones at 5–9.
         * Index 9 is 2130904072.
         */
        public static final int[] ATTRS_16844082_10 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903426,
                2130903434, 2130903435, 2130903436, 2130904072};
        /**
         * Every entry of ATTRS_16843165_12 is below 2130000000. Index 11, named by
         * ATTRS_16843165_12_11, is 16844051.
         */
        public static final int[] ATTRS_16843165_12 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * ATTRS_16843173_2 has two entries, so only ATTRS_16843173_2_0 and ATTRS_16843173_2_1 are
         * valid with it.
         */
        public static final int[] ATTRS_16843173_2 = {16843173, 16844052};
        /**
         * ATTRS_16842927_9 has five smaller numbers at indices 0–4, then 2130903336, 2130903338,
         * 2130903745 and 2130903882 at indices 5–8.
         */
        public static final int[] ATTRS_16842927_9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903336,
                2130903338, 2130903745, 2130903882};
        /**
         * ATTRS_16842931_4 has four entries, and ATTRS_16842931_4_0 through ATTRS_16842931_4_3
         * address them.
         */
        public static final int[] ATTRS_16842931_4 = {16842931, 16842996, 16842997, 16843137};
        /**
         * ATTRS_16843436_2 holds the consecutive pair 16843436 and 16843437.
         */
        public static final int[] ATTRS_16843436_2 = {16843436, 16843437};
        /**
         * 16842766, which opens this array, is element 1 of ATTRS_16842754_23. 16842960 is at
         * index 1 here and index 2 there, so ATTRS_16842766_6_1 and ATTRS_16842754_23_2 reach the
         * same number.
         */
        public static final int[] ATTRS_16842766_6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * The source rows hold 6, 9 and 8 entries, covering indices 0–5, 6–14 and 15–22. Index 13,
         * where 2130903057 sits, is the first entry above 2130000000.
         */
        public static final int[] ATTRS_16842754_23 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
                16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903057, 2130903075,
                2130903077, 2130903085, 2130903268, 2130903471, 2130903472, 2130903784, 2130903881, 2130904052};
        /**
         * Indices 1 to 6 of ATTRS_16842926_9 hold the consecutive numbers 16843052 to 16843057,
         * followed by 2130903834 and 2130903926 at 7 and 8.
         */
        public static final int[] ATTRS_16842926_9 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
                16843057, 2130903834, 2130903926};
        /**
         * 16843126 opens this array and is also element 1 of ATTRS_16842930_5.
         */
        public static final int[] ATTRS_16843126_3 = {16843126, 16843465, 2130903793};
        /**
         * The one-element ATTRS_2130903915_1 is reached only by ATTRS_2130903915_1_0.
         */
        public static final int[] ATTRS_2130903915_1 = {2130903915};
        /**
         * ATTRS_2130903795_2 holds 2130903795 and 2130903801 at indices 0 and 1.
         */
        public static final int[] ATTRS_2130903795_2 = {2130903795, 2130903801};
        /**
         * The rows hold 6, 8 and 3 entries, covering indices 0–5, 6–13 and 14–16. Index 16, the
         * last, is 2130904085.
         */
        public static final int[] ATTRS_16842970_17 = {16842970, 16843039, 16843296, 16843364, 2130903226, 2130903260,
                2130903326, 2130903444, 2130903473, 2130903615, 2130903841, 2130903842, 2130903868, 2130903869,
                2130903927, 2130903935, 2130904085};
        /**
         * ATTRS_16842930_5 ends with 2130903829 at index 4, the same number found at index 22 of
         * ATTRS_2130903105_29.
         */
        public static final int[] ATTRS_16842930_5 = {16842930, 16843126, 16843131, 16843362, 2130903829};
        /**
         * Its contents match ATTRS_16843036_6 element for element. Index constants with _ALT_ in
         * their names address this array.
         */
        public static final int[] ATTRS_16843036_6_ALT = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * ATTRS_16843161_1 holds only 16843161, and ATTRS_16843161_1_0 is its only index.
         */
        public static final int[] ATTRS_16843161_1 = {16843161};
        /**
         * The rows hold 5, 8 and 1 entries, so 2130904062 alone on the last row is at index 13.
         */
        public static final int[] ATTRS_16843044_14 = {16843044, 16843045, 16843074, 2130903885, 2130903900,
                2130903936, 2130903937, 2130903939, 2130904024, 2130904025, 2130904026, 2130904056, 2130904061,
                2130904062};
        /**
         * The rows hold 6, 8 and 2 entries. Indices 0–11 are the smaller numbers, and 12–15 are
         * the four larger ones this array shares with ATTRS_16842804_21.
         */
        public static final int[] ATTRS_16842901_16 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
                16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903427, 2130903435, 2130903972,
                2130904006};
        /**
         * The rows hold 5, 8, 8, 8 and 1 entries, covering 0–4, 5–12, 13–20, 21–28 and 29.
         * ATTRS_16842927_30_29 therefore picks 2130904044.
         */
        public static final int[] ATTRS_16842927_30 = {16842927, 16843072, 2130903164, 2130903234, 2130903235,
                2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903274, 2130903707, 2130903708,
                2130903732, 2130903746, 2130903777, 2130903778, 2130903829, 2130903928, 2130903929, 2130903930,
                2130904035, 2130904037, 2130904038, 2130904039, 2130904040, 2130904041, 2130904042, 2130904043,
                2130904044};
        /**
         * 16842970, at index 1 here, also opens ATTRS_16842970_17. ATTRS_16842752_5_1 reaches that
         * number.
         */
        public static final int[] ATTRS_16842752_5 = {16842752, 16842970, 2130903797, 2130903800, 2130904018};
        /**
         * ATTRS_16842964_3 pairs its opening number with 2130903114 and 2130903115 at indices 1
         * and 2.
         */
        public static final int[] ATTRS_16842964_3 = {16842964, 2130903114, 2130903115};
        /**
         * ATTRS_16842960_3 opens like ATTRS_16842960_2 but holds 16842994 and 16842995 after it,
         * so index 1 differs between the two.
         */
        public static final int[] ATTRS_16842960_3 = {16842960, 16842994, 16842995};
    }

    /**
     * XmlIds has one field, and its value 2131820544 is the largest number in the file. It is
     * still 15663103 below the int maximum of 2147483647, and an int literal above that maximum
     * would not compile.
     */
    public static final class XmlIds {
        public static final int RES_2131820544 = 2131820544;
    }
}
