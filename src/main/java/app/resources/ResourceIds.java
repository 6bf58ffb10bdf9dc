/*
 * Holds fixed tables of integer ids and the positions within them. There are no methods and no
 * state that changes at run time. Each STYLEABLE_NN array lists its ids in strictly ascending
 * order. Each STYLEABLE_NN_INDEX_i constant is the plain int i and is meaningful only as a
 * subscript into the array with the same NN, so a caller reads one id by pairing the two:
 * STYLEABLE_32[STYLEABLE_32_INDEX_2] yields 2130968760. The arrays are filled once, when the class
 * is first initialized, while the index constants are compile-time constants that javac copies
 * into any code that uses them.
 */
package app.resources;

/**
 * Attribute id sets ({@code STYLEABLE_NN}) and the positions of single attributes
 * inside them ({@code STYLEABLE_NN_INDEX_i} is position i of {@code STYLEABLE_NN}).
 */
public abstract class  ResourceIds {
    /**
     * Eighteen ids in ascending order, so valid positions run from 0 to 17. Several values here
     * also appear in other tables, but an id's position belongs to each table separately:
     * 2130969766 and 2130969777 sit at 15 and 16 here, at 0 and 1 in STYLEABLE_41 and at 63 and 64
     * in STYLEABLE_69. A position taken from one table must therefore never be used to read
     * another.
     */
    public static final int[] STYLEABLE_50 = { 2130968848, 2130968960,
            2130969112, 2130969119, 2130969121, 2130969122, 2130969242,
            2130969243, 2130969322, 2130969334, 2130969543, 2130969640,
            2130969645, 2130969647, 2130969745, 2130969766, 2130969777,
            2130969883 };
    /**
     * Every INDEX constant is a literal int, so javac inlines its value into each class that reads
     * it, and a changed value reaches already compiled users only after they are rebuilt. The
     * value always equals the number after INDEX_ and applies only to the array named by the
     * prefix. For example, STYLEABLE_04_INDEX_22 selects STYLEABLE_04[22], and counting through
     * that array's 28 ids gives 2130969523.
     */
    public static final int STYLEABLE_04_INDEX_22 =22;
    public static final int STYLEABLE_10_INDEX_16 =16;
    public static final int STYLEABLE_20_INDEX_10 =10;
    public static final int STYLEABLE_32_INDEX_1 =1;
    /**
     * A position cannot be worked out from the id values, because the ids within a table are not
     * consecutive. STYLEABLE_51 skips 2130969334 to 2130969336, so INDEX_25 lands on 2130969337
     * and not on some fixed base plus 25. Inserting or removing an id before a given position
     * shifts that position, and every INDEX constant of the same array at or after the change must
     * then be renumbered to match.
     */
    public static final int STYLEABLE_51_INDEX_25 =25;
    public static final int STYLEABLE_64_INDEX_0 =0;
    public static final int STYLEABLE_69_INDEX_18 =18;
    /**
     * STYLEABLE_69 is the longest table, with 75 ids, so its positions reach 74, and INDEX_72
     * reads 2130969893. The same number used on a shorter table fails at run time. STYLEABLE_10
     * has only 42 entries, so STYLEABLE_10[STYLEABLE_69_INDEX_72] would throw
     * ArrayIndexOutOfBoundsException rather than return a value.
     */
    public static final int STYLEABLE_69_INDEX_72 =72;
    public static final int STYLEABLE_04_INDEX_23 =23;
    public static final int STYLEABLE_10_INDEX_17 =17;
    public static final int STYLEABLE_20_INDEX_11 =11;
    public static final int STYLEABLE_32_INDEX_2 =2;
    /**
     * STYLEABLE_41 holds just two ids, 2130969766 at position 0 and 2130969777 at position 1, so
     * this constant and STYLEABLE_41_INDEX_1 are its only valid subscripts.
     */
    public static final int STYLEABLE_41_INDEX_0 =0;
    public static final int STYLEABLE_51_INDEX_26 =26;
    public static final int STYLEABLE_69_INDEX_19 =19;
    public static final int STYLEABLE_69_INDEX_73 =73;
    public static final int STYLEABLE_04_INDEX_24 =24;
    public static final int STYLEABLE_10_INDEX_18 =18;
    public static final int STYLEABLE_20_INDEX_12 =12;
    public static final int STYLEABLE_32_INDEX_3 =3;
    public static final int STYLEABLE_41_INDEX_1 =1;
    public static final int STYLEABLE_51_INDEX_27 =27;
    public static final int STYLEABLE_69_INDEX_20 =20;
    public static final int STYLEABLE_69_INDEX_74 =74;
    public static final int STYLEABLE_04_INDEX_25 =25;
    public static final int STYLEABLE_10_INDEX_19 =19;
    /**
     * The constants for one table are scattered through the list rather than grouped, and
     * STYLEABLE_20's positions appear in several separate runs. Their order of declaration has no
     * effect, since each is a literal that depends on no other field. Here STYLEABLE_20[15] is
     * 2130969796, the second to last of that table's 17 ids.
     */
    public static final int STYLEABLE_20_INDEX_15 =15;
    public static final int STYLEABLE_32_INDEX_4 =4;
    public static final int STYLEABLE_51_INDEX_28 =28;
    public static final int STYLEABLE_69_INDEX_21 =21;
    public static final int STYLEABLE_04_INDEX_26 =26;
    public static final int STYLEABLE_10_INDEX_20 =20;
    public static final int STYLEABLE_20_INDEX_16 =16;
    public static final int STYLEABLE_32_INDEX_5 =5;
    public static final int STYLEABLE_42_INDEX_0 =0;
    public static final int STYLEABLE_51_INDEX_29 =29;
    public static final int STYLEABLE_67_INDEX_0 =0;
    public static final int STYLEABLE_69_INDEX_22 =22;
    /**
     * STYLEABLE_70 has three entries, one id from the lower range followed by 2130969094 and
     * 2130969095. Its constants 0, 1 and 2 together cover every slot.
     */
    public static final int STYLEABLE_70_INDEX_0 =0;
    public static final int STYLEABLE_04_INDEX_27 =27;
    public static final int STYLEABLE_10_INDEX_21 =21;
    public static final int STYLEABLE_42_INDEX_1 =1;
    public static final int STYLEABLE_51_INDEX_32 =32;
    public static final int STYLEABLE_67_INDEX_1 =1;
    public static final int STYLEABLE_69_INDEX_23 =23;
    public static final int STYLEABLE_70_INDEX_1 =1;
    public static final int STYLEABLE_10_INDEX_22 =22;
    /**
     * STYLEABLE_21 has a single id, so 0 is its only valid position. That id, 2130968709, is also
     * STYLEABLE_19[0], which again shows that the same id can be reached through different tables.
     */
    public static final int STYLEABLE_21_INDEX_0 =0;
    public static final int STYLEABLE_33_INDEX_0 =0;
    public static final int STYLEABLE_51_INDEX_33 =33;
    public static final int STYLEABLE_67_INDEX_2 =2;
    public static final int STYLEABLE_69_INDEX_24 =24;
    public static final int STYLEABLE_70_INDEX_2 =2;
    public static final int STYLEABLE_10_INDEX_23 =23;
    public static final int STYLEABLE_33_INDEX_2 =2;
    public static final int STYLEABLE_51_INDEX_34 =34;
    public static final int STYLEABLE_67_INDEX_3 =3;
    public static final int STYLEABLE_69_INDEX_25 =25;
    public static final int STYLEABLE_10_INDEX_24 =24;
    public static final int STYLEABLE_33_INDEX_4 =4;
    public static final int STYLEABLE_44_INDEX_0 =0;
    public static final int STYLEABLE_51_INDEX_35 =35;
    public static final int STYLEABLE_67_INDEX_4 =4;
    public static final int STYLEABLE_69_INDEX_26 =26;
    public static final int STYLEABLE_10_INDEX_25 =25;
    public static final int STYLEABLE_33_INDEX_7 =7;
    public static final int STYLEABLE_44_INDEX_1 =1;
    public static final int STYLEABLE_51_INDEX_36 =36;
    public static final int STYLEABLE_67_INDEX_5 =5;
    public static final int STYLEABLE_69_INDEX_27 =27;
    /**
     * STYLEABLE_08 has 25 ids, so its constants run from 0 to 24, and INDEX_24 reads the last one,
     * 2130969790. Its first three entries come from the lower range near 16.8 million, and every
     * later entry is above 2.13 billion, which keeps the array in ascending order.
     */
    public static final int STYLEABLE_08_INDEX_0 =0;
    public static final int STYLEABLE_10_INDEX_26 =26;
    public static final int STYLEABLE_24_INDEX_0 =0;
    public static final int STYLEABLE_44_INDEX_2 =2;
    public static final int STYLEABLE_51_INDEX_37 =37;
    public static final int STYLEABLE_67_INDEX_6 =6;
    public static final int STYLEABLE_69_INDEX_28 =28;
    public static final int STYLEABLE_08_INDEX_1 =1;
    public static final int STYLEABLE_10_INDEX_27 =27;
    public static final int STYLEABLE_24_INDEX_1 =1;
    public static final int STYLEABLE_34_INDEX_1 =1;
    public static final int STYLEABLE_44_INDEX_3 =3;
    public static final int STYLEABLE_67_INDEX_7 =7;
    public static final int STYLEABLE_69_INDEX_29 =29;
    public static final int STYLEABLE_08_INDEX_2 =2;
    public static final int STYLEABLE_10_INDEX_28 =28;
    public static final int STYLEABLE_24_INDEX_2 =2;
    public static final int STYLEABLE_34_INDEX_2 =2;
    public static final int STYLEABLE_44_INDEX_4 =4;
    public static final int STYLEABLE_52_INDEX_0 =0;
    public static final int STYLEABLE_67_INDEX_8 =8;
    public static final int STYLEABLE_69_INDEX_30 =30;
    public static final int STYLEABLE_08_INDEX_3 =3;
    public static final int STYLEABLE_10_INDEX_29 =29;
    public static final int STYLEABLE_34_INDEX_3 =3;
    public static final int STYLEABLE_67_INDEX_9 =9;
    public static final int STYLEABLE_69_INDEX_31 =31;
    public static final int STYLEABLE_08_INDEX_4 =4;
    public static final int STYLEABLE_10_INDEX_30 =30;
    public static final int STYLEABLE_34_INDEX_4 =4;
    public static final int STYLEABLE_45_INDEX_0 =0;
    public static final int STYLEABLE_67_INDEX_10 =10;
    public static final int STYLEABLE_69_INDEX_32 =32;
    public static final int STYLEABLE_08_INDEX_5 =5;
    public static final int STYLEABLE_10_INDEX_31 =31;
    public static final int STYLEABLE_34_INDEX_5 =5;
    public static final int STYLEABLE_45_INDEX_1 =1;
    public static final int STYLEABLE_54_INDEX_0 =0;
    public static final int STYLEABLE_67_INDEX_11 =11;
    public static final int STYLEABLE_69_INDEX_33 =33;
    public static final int STYLEABLE_08_INDEX_6 =6;
    public static final int STYLEABLE_10_INDEX_32 =32;
    public static final int STYLEABLE_34_INDEX_7 =7;
    public static final int STYLEABLE_45_INDEX_2 =2;
    public static final int STYLEABLE_67_INDEX_12 =12;
    public static final int STYLEABLE_69_INDEX_34 =34;
    public static final int STYLEABLE_08_INDEX_7 =7;
    public static final int STYLEABLE_10_INDEX_33 =33;
    public static final int STYLEABLE_34_INDEX_8 =8;
    public static final int STYLEABLE_55_INDEX_0 =0;
    public static final int STYLEABLE_67_INDEX_13 =13;
    public static final int STYLEABLE_69_INDEX_35 =35;
    public static final int STYLEABLE_08_INDEX_8 =8;
    public static final int STYLEABLE_10_INDEX_34 =34;
    public static final int STYLEABLE_34_INDEX_9 =9;
    public static final int STYLEABLE_67_INDEX_14 =14;
    public static final int STYLEABLE_69_INDEX_36 =36;
    public static final int STYLEABLE_08_INDEX_9 =9;
    public static final int STYLEABLE_10_INDEX_35 =35;
    /**
     * STYLEABLE_30 has seven ids, and constants for positions 0 through 6 are all declared.
     * Position 6 therefore reads the final id, 2130969819.
     */
    public static final int STYLEABLE_30_INDEX_0 =0;
    public static final int STYLEABLE_34_INDEX_10 =10;
    public static final int STYLEABLE_47_INDEX_0 =0;
    public static final int STYLEABLE_67_INDEX_15 =15;
    public static final int STYLEABLE_69_INDEX_37 =37;
    public static final int STYLEABLE_08_INDEX_10 =10;
    public static final int STYLEABLE_10_INDEX_36 =36;
    public static final int STYLEABLE_30_INDEX_1 =1;
    public static final int STYLEABLE_47_INDEX_1 =1;
    public static final int STYLEABLE_67_INDEX_16 =16;
    public static final int STYLEABLE_69_INDEX_38 =38;
    public static final int STYLEABLE_08_INDEX_11 =11;
    public static final int STYLEABLE_10_INDEX_37 =37;
    public static final int STYLEABLE_30_INDEX_2 =2;
    /**
     * STYLEABLE_35 has ten ids. Its constants cover every position from 0 to 9, so INDEX_9 reads
     * the final value, 2130969341, which also appears in STYLEABLE_49 and STYLEABLE_51.
     */
    public static final int STYLEABLE_35_INDEX_0 =0;
    public static final int STYLEABLE_47_INDEX_2 =2;
    /**
     * STYLEABLE_58 also has ten ids, with a constant for each position from 0 to 9. Its run of
     * values skips 2130968980, so INDEX_5 reads 2130968981, not the next number after INDEX_4's
     * 2130968979.
     */
    public static final int STYLEABLE_58_INDEX_0 =0;
    public static final int STYLEABLE_67_INDEX_17 =17;
    public static final int STYLEABLE_69_INDEX_39 =39;
    public static final int STYLEABLE_08_INDEX_12 =12;
    public static final int STYLEABLE_10_INDEX_39 =39;
    public static final int STYLEABLE_30_INDEX_3 =3;
    public static final int STYLEABLE_35_INDEX_1 =1;
    public static final int STYLEABLE_47_INDEX_3 =3;
    public static final int STYLEABLE_58_INDEX_1 =1;
    public static final int STYLEABLE_67_INDEX_18 =18;
    public static final int STYLEABLE_69_INDEX_40 =40;
    public static final int STYLEABLE_08_INDEX_13 =13;
    public static final int STYLEABLE_10_INDEX_40 =40;
    public static final int STYLEABLE_30_INDEX_4 =4;
    public static final int STYLEABLE_35_INDEX_2 =2;
    public static final int STYLEABLE_47_INDEX_4 =4;
    public static final int STYLEABLE_58_INDEX_2 =2;
    public static final int STYLEABLE_67_INDEX_19 =19;
    public static final int STYLEABLE_69_INDEX_41 =41;
    public static final int STYLEABLE_08_INDEX_14 =14;
    public static final int STYLEABLE_10_INDEX_41 =41;
    public static final int STYLEABLE_30_INDEX_5 =5;
    public static final int STYLEABLE_35_INDEX_3 =3;
    public static final int STYLEABLE_58_INDEX_3 =3;
    public static final int STYLEABLE_67_INDEX_20 =20;
    public static final int STYLEABLE_69_INDEX_42 =42;
    public static final int STYLEABLE_08_INDEX_15 =15;
    public static final int STYLEABLE_30_INDEX_6 =6;
    public static final int STYLEABLE_35_INDEX_4 =4;
    public static final int STYLEABLE_58_INDEX_4 =4;
    public static final int STYLEABLE_67_INDEX_21 =21;
    public static final int STYLEABLE_69_INDEX_43 =43;
    public static final int STYLEABLE_08_INDEX_16 =16;
    public static final int STYLEABLE_35_INDEX_5 =5;
    public static final int STYLEABLE_58_INDEX_5 =5;
    public static final int STYLEABLE_67_INDEX_22 =22;
    public static final int STYLEABLE_69_INDEX_44 =44;
    public static final int STYLEABLE_08_INDEX_17 =17;
    /**
     * STYLEABLE_31 has 24 ids. Its highest constant, INDEX_23, reads the only value at or above
     * 2130970000 in that table, 2130970073.
     */
    public static final int STYLEABLE_31_INDEX_0 =0;
    public static final int STYLEABLE_35_INDEX_6 =6;
    public static final int STYLEABLE_58_INDEX_6 =6;
    public static final int STYLEABLE_67_INDEX_23 =23;
    public static final int STYLEABLE_69_INDEX_45 =45;
    public static final int STYLEABLE_08_INDEX_18 =18;
    public static final int STYLEABLE_13_INDEX_0 =0;
    public static final int STYLEABLE_31_INDEX_1 =1;
    public static final int STYLEABLE_35_INDEX_7 =7;
    public static final int STYLEABLE_51_INDEX_1 =1;
    public static final int STYLEABLE_58_INDEX_7 =7;
    public static final int STYLEABLE_67_INDEX_24 =24;
    public static final int STYLEABLE_69_INDEX_46 =46;
    public static final int STYLEABLE_08_INDEX_19 =19;
    public static final int STYLEABLE_13_INDEX_1 =1;
    public static final int STYLEABLE_31_INDEX_2 =2;
    public static final int STYLEABLE_35_INDEX_8 =8;
    public static final int STYLEABLE_51_INDEX_2 =2;
    public static final int STYLEABLE_58_INDEX_8 =8;
    public static final int STYLEABLE_67_INDEX_25 =25;
    public static final int STYLEABLE_69_INDEX_47 =47;
    /**
     * Together with the run near the top of the list, STYLEABLE_04 gets a constant for each of its
     * 28 positions, 0 through 27.
     */
    public static final int STYLEABLE_04_INDEX_0 =0;
    public static final int STYLEABLE_08_INDEX_20 =20;
    public static final int STYLEABLE_31_INDEX_3 =3;
    public static final int STYLEABLE_35_INDEX_9 =9;
    public static final int STYLEABLE_51_INDEX_3 =3;
    public static final int STYLEABLE_58_INDEX_9 =9;
    public static final int STYLEABLE_67_INDEX_26 =26;
    public static final int STYLEABLE_69_INDEX_48 =48;
    public static final int STYLEABLE_04_INDEX_1 =1;
    public static final int STYLEABLE_08_INDEX_21 =21;
    public static final int STYLEABLE_14_INDEX_0 =0;
    public static final int STYLEABLE_31_INDEX_4 =4;
    public static final int STYLEABLE_51_INDEX_4 =4;
    public static final int STYLEABLE_69_INDEX_49 =49;
    public static final int STYLEABLE_04_INDEX_2 =2;
    public static final int STYLEABLE_08_INDEX_22 =22;
    public static final int STYLEABLE_14_INDEX_1 =1;
    public static final int STYLEABLE_31_INDEX_5 =5;
    public static final int STYLEABLE_51_INDEX_5 =5;
    public static final int STYLEABLE_68_INDEX_0 =0;
    public static final int STYLEABLE_69_INDEX_50 =50;
    public static final int STYLEABLE_04_INDEX_3 =3;
    public static final int STYLEABLE_08_INDEX_24 =24;
    public static final int STYLEABLE_14_INDEX_2 =2;
    public static final int STYLEABLE_31_INDEX_6 =6;
    public static final int STYLEABLE_37_INDEX_0 =0;
    public static final int STYLEABLE_51_INDEX_6 =6;
    public static final int STYLEABLE_60_INDEX_2 =2;
    public static final int STYLEABLE_69_INDEX_51 =51;
    public static final int STYLEABLE_04_INDEX_4 =4;
    public static final int STYLEABLE_31_INDEX_7 =7;
    public static final int STYLEABLE_37_INDEX_1 =1;
    public static final int STYLEABLE_51_INDEX_7 =7;
    public static final int STYLEABLE_60_INDEX_3 =3;
    /**
     * STYLEABLE_69 starts with seven ids from the lower range, so this constant reads 16842766.
     * The values above 2.13 billion begin at position 7, with 2130968734.
     */
    public static final int STYLEABLE_69_INDEX_0 =0;
    public static final int STYLEABLE_69_INDEX_52 =52;
    public static final int STYLEABLE_04_INDEX_5 =5;
    public static final int STYLEABLE_09_INDEX_0 =0;
    public static final int STYLEABLE_31_INDEX_8 =8;
    public static final int STYLEABLE_37_INDEX_2 =2;
    public static final int STYLEABLE_51_INDEX_8 =8;
    public static final int STYLEABLE_60_INDEX_4 =4;
    public static final int STYLEABLE_69_INDEX_1 =1;
    public static final int STYLEABLE_69_INDEX_53 =53;
    public static final int STYLEABLE_04_INDEX_6 =6;
    public static final int STYLEABLE_31_INDEX_9 =9;
    public static final int STYLEABLE_37_INDEX_3 =3;
    public static final int STYLEABLE_51_INDEX_9 =9;
    public static final int STYLEABLE_60_INDEX_5 =5;
    public static final int STYLEABLE_69_INDEX_2 =2;
    public static final int STYLEABLE_69_INDEX_54 =54;
    public static final int STYLEABLE_04_INDEX_7 =7;
    /**
     * STYLEABLE_10 has 42 ids, and its highest constant is INDEX_41, which reads 2130970020.
     * Positions 0 to 6 hold ids from the lower range, and position 7 onward hold ids from
     * 2130968794 upward.
     */
    public static final int STYLEABLE_10_INDEX_0 =0;
    public static final int STYLEABLE_31_INDEX_10 =10;
    public static final int STYLEABLE_37_INDEX_4 =4;
    public static final int STYLEABLE_51_INDEX_10 =10;
    public static final int STYLEABLE_60_INDEX_6 =6;
    public static final int STYLEABLE_69_INDEX_3 =3;
    public static final int STYLEABLE_69_INDEX_55 =55;
    public static final int STYLEABLE_04_INDEX_8 =8;
    public static final int STYLEABLE_10_INDEX_1 =1;
    public static final int STYLEABLE_31_INDEX_11 =11;
    public static final int STYLEABLE_37_INDEX_6 =6;
    public static final int STYLEABLE_51_INDEX_11 =11;
    public static final int STYLEABLE_69_INDEX_4 =4;
    public static final int STYLEABLE_69_INDEX_56 =56;
    public static final int STYLEABLE_04_INDEX_9 =9;
    public static final int STYLEABLE_10_INDEX_3 =3;
    public static final int STYLEABLE_19_INDEX_0 =0;
    public static final int STYLEABLE_31_INDEX_12 =12;
    public static final int STYLEABLE_37_INDEX_7 =7;
    public static final int STYLEABLE_51_INDEX_12 =12;
    public static final int STYLEABLE_69_INDEX_5 =5;
    public static final int STYLEABLE_69_INDEX_57 =57;
    public static final int STYLEABLE_04_INDEX_10 =10;
    public static final int STYLEABLE_10_INDEX_4 =4;
    public static final int STYLEABLE_19_INDEX_1 =1;
    public static final int STYLEABLE_31_INDEX_13 =13;
    public static final int STYLEABLE_37_INDEX_8 =8;
    public static final int STYLEABLE_51_INDEX_13 =13;
    public static final int STYLEABLE_69_INDEX_6 =6;
    public static final int STYLEABLE_69_INDEX_58 =58;
    public static final int STYLEABLE_04_INDEX_11 =11;
    public static final int STYLEABLE_10_INDEX_5 =5;
    public static final int STYLEABLE_31_INDEX_14 =14;
    public static final int STYLEABLE_37_INDEX_9 =9;
    public static final int STYLEABLE_51_INDEX_14 =14;
    /**
     * STYLEABLE_63 has ten ids, and its constants cover 0 through 9. INDEX_4 reads 2130968674, a
     * value that recurs in many other tables at other positions.
     */
    public static final int STYLEABLE_63_INDEX_0 =0;
    public static final int STYLEABLE_69_INDEX_7 =7;
    public static final int STYLEABLE_69_INDEX_59 =59;
    public static final int STYLEABLE_04_INDEX_12 =12;
    public static final int STYLEABLE_10_INDEX_6 =6;
    public static final int STYLEABLE_20_INDEX_0 =0;
    public static final int STYLEABLE_31_INDEX_15 =15;
    public static final int STYLEABLE_37_INDEX_10 =10;
    public static final int STYLEABLE_51_INDEX_15 =15;
    public static final int STYLEABLE_63_INDEX_1 =1;
    public static final int STYLEABLE_69_INDEX_8 =8;
    public static final int STYLEABLE_69_INDEX_60 =60;
    public static final int STYLEABLE_04_INDEX_13 =13;
    public static final int STYLEABLE_10_INDEX_7 =7;
    public static final int STYLEABLE_20_INDEX_1 =1;
    public static final int STYLEABLE_31_INDEX_16 =16;
    public static final int STYLEABLE_51_INDEX_16 =16;
    public static final int STYLEABLE_63_INDEX_2 =2;
    public static final int STYLEABLE_69_INDEX_9 =9;
    public static final int STYLEABLE_69_INDEX_61 =61;
    public static final int STYLEABLE_04_INDEX_14 =14;
    public static final int STYLEABLE_10_INDEX_8 =8;
    public static final int STYLEABLE_20_INDEX_2 =2;
    public static final int STYLEABLE_31_INDEX_17 =17;
    public static final int STYLEABLE_51_INDEX_17 =17;
    public static final int STYLEABLE_63_INDEX_3 =3;
    public static final int STYLEABLE_69_INDEX_10 =10;
    public static final int STYLEABLE_69_INDEX_62 =62;
    public static final int STYLEABLE_04_INDEX_15 =15;
    public static final int STYLEABLE_10_INDEX_9 =9;
    public static final int STYLEABLE_20_INDEX_3 =3;
    public static final int STYLEABLE_31_INDEX_18 =18;
    /**
     * STYLEABLE_39 has five ids. The constants declared here reach position 3, which reads
     * 2130969042.
     */
    public static final int STYLEABLE_39_INDEX_0 =0;
    public static final int STYLEABLE_51_INDEX_18 =18;
    public static final int STYLEABLE_63_INDEX_4 =4;
    public static final int STYLEABLE_69_INDEX_11 =11;
    public static final int STYLEABLE_69_INDEX_65 =65;
    public static final int STYLEABLE_04_INDEX_16 =16;
    public static final int STYLEABLE_10_INDEX_10 =10;
    public static final int STYLEABLE_20_INDEX_4 =4;
    public static final int STYLEABLE_31_INDEX_19 =19;
    public static final int STYLEABLE_39_INDEX_1 =1;
    public static final int STYLEABLE_51_INDEX_19 =19;
    public static final int STYLEABLE_63_INDEX_5 =5;
    public static final int STYLEABLE_69_INDEX_12 =12;
    public static final int STYLEABLE_69_INDEX_66 =66;
    public static final int STYLEABLE_04_INDEX_17 =17;
    public static final int STYLEABLE_10_INDEX_11 =11;
    public static final int STYLEABLE_20_INDEX_5 =5;
    public static final int STYLEABLE_31_INDEX_21 =21;
    public static final int STYLEABLE_39_INDEX_2 =2;
    public static final int STYLEABLE_51_INDEX_20 =20;
    public static final int STYLEABLE_63_INDEX_6 =6;
    public static final int STYLEABLE_69_INDEX_13 =13;
    public static final int STYLEABLE_69_INDEX_67 =67;
    public static final int STYLEABLE_04_INDEX_18 =18;
    public static final int STYLEABLE_10_INDEX_12 =12;
    public static final int STYLEABLE_20_INDEX_6 =6;
    public static final int STYLEABLE_31_INDEX_22 =22;
    public static final int STYLEABLE_39_INDEX_3 =3;
    public static final int STYLEABLE_51_INDEX_21 =21;
    public static final int STYLEABLE_63_INDEX_7 =7;
    public static final int STYLEABLE_69_INDEX_14 =14;
    public static final int STYLEABLE_69_INDEX_68 =68;
    public static final int STYLEABLE_04_INDEX_19 =19;
    public static final int STYLEABLE_10_INDEX_13 =13;
    public static final int STYLEABLE_20_INDEX_7 =7;
    public static final int STYLEABLE_31_INDEX_23 =23;
    public static final int STYLEABLE_51_INDEX_22 =22;
    public static final int STYLEABLE_63_INDEX_8 =8;
    public static final int STYLEABLE_69_INDEX_15 =15;
    public static final int STYLEABLE_69_INDEX_69 =69;
    public static final int STYLEABLE_04_INDEX_20 =20;
    public static final int STYLEABLE_10_INDEX_14 =14;
    public static final int STYLEABLE_20_INDEX_8 =8;
    /**
     * STYLEABLE_40 holds 2130968763 and 2130970128. The same two ids sit at positions 5 and 10 of
     * STYLEABLE_37, so STYLEABLE_40_INDEX_1 and STYLEABLE_37_INDEX_10 read equal values out of
     * different tables.
     */
    public static final int STYLEABLE_40_INDEX_0 =0;
    public static final int STYLEABLE_51_INDEX_23 =23;
    public static final int STYLEABLE_63_INDEX_9 =9;
    public static final int STYLEABLE_69_INDEX_16 =16;
    public static final int STYLEABLE_69_INDEX_70 =70;
    public static final int STYLEABLE_04_INDEX_21 =21;
    public static final int STYLEABLE_10_INDEX_15 =15;
    public static final int STYLEABLE_20_INDEX_9 =9;
    /**
     * STYLEABLE_32 has six ids. Position 0 reads 16842766, which is also the first entry of
     * STYLEABLE_20, STYLEABLE_33, STYLEABLE_61 and STYLEABLE_69.
     */
    public static final int STYLEABLE_32_INDEX_0 =0;
    public static final int STYLEABLE_40_INDEX_1 =1;
    public static final int STYLEABLE_51_INDEX_24 =24;
    public static final int STYLEABLE_69_INDEX_17 =17;
    public static final int STYLEABLE_69_INDEX_71 =71;
    /**
     * Each array is created once, during class initialization. The final modifier fixes only the
     * reference and not the elements, so an assignment such as STYLEABLE_01[0] = x would change
     * the table for every reader in the program. The contents must only be read. Values range from
     * 16842754 up to 2130970169, which is below Integer.MAX_VALUE, so none of them is negative.
     */
    public static final int[] STYLEABLE_01 = { 16842964, 16843919, 16844096, 2130969074, 2130969112, 2130969432,
            2130969433, 2130969434, 2130969872 };
    public static final int[] STYLEABLE_02 = { 2130969863, 2130969864, 2130969868, 2130969869 };
    public static final int[] STYLEABLE_03 = { 2130969428, 2130969429, 2130969430 };
    /**
     * Twenty-eight ids, all above 2.13 billion. The first 19 are close together, from 2130968653
     * to 2130968693, and the rest are spread more widely up to 2130970134.
     */
    public static final int[] STYLEABLE_04 = { 2130968653, 2130968666, 2130968676, 2130968677, 2130968678,
            2130968679, 2130968680, 2130968681, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687,
            2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130969266, 2130969267,
            2130969355, 2130969523, 2130969527, 2130969624, 2130969626, 2130970133, 2130970134 };
    /**
     * Sixteen ids, one from the lower range at position 0 followed by fifteen larger ones in
     * ascending order.
     */
    public static final int[] STYLEABLE_05 = { 16843065, 2130969249, 2130969292, 2130969295, 2130969300,
            2130969548, 2130969791, 2130969793, 2130970088, 2130970091, 2130970108, 2130970144, 2130970150,
            2130970152, 2130970153, 2130970154 };
    public static final int[] STYLEABLE_06 = { 2130968624, 2130968674, 2130969074, 2130969146, 2130969147,
            2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969253, 2130969542, 2130969614,
            2130969640, 2130969642, 2130969643, 2130969725 };
    public static final int[] STYLEABLE_07 = { 16843072, 2130968927, 2130969316, 2130969766, 2130969777 };
    public static final int[] STYLEABLE_08 = { 16843039, 16843040, 16843840, 2130968674, 2130968711, 2130968712,
            2130968713, 2130968714, 2130968715, 2130968716, 2130968718, 2130968719, 2130968720, 2130968721,
            2130969224, 2130969461, 2130969462, 2130969463, 2130969640, 2130969642, 2130969643, 2130969647,
            2130969766, 2130969777, 2130969790 };
    public static final int[] STYLEABLE_09 = { 2130968773, 2130968774, 2130968775, 2130968776, 2130968777,
            2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783 };
    /**
     * The first seven entries are below 16.9 million and the remaining 35 are above 2.13 billion.
     * Any id added in sorted order must go into the matching segment, and doing so shifts the
     * positions counted by STYLEABLE_10_INDEX constants after it.
     */
    public static final int[] STYLEABLE_10 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968794, 2130968795, 2130968799, 2130968800, 2130968803, 2130968804, 2130968805,
            2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968818,
            2130968819, 2130968820, 2130968822, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842,
            2130968843, 2130968844, 2130969096, 2130969250, 2130969270, 2130969276, 2130969734, 2130969766,
            2130969777, 2130969796, 2130970005, 2130970020 };
    public static final int[] STYLEABLE_11 = { 2130968793, 2130968814, 2130968815, 2130968816, 2130969763,
            2130969821, 2130969823 };
    public static final int[] STYLEABLE_12 = { 2130969291, 2130969294, 2130969296, 2130969298, 2130969299 };
    public static final int[] STYLEABLE_13 = { 2130968834, 2130968837 };
    public static final int[] STYLEABLE_14 = { 2130968835, 2130969495, 2130969764 };
    public static final int[] STYLEABLE_15 = { 2130968850, 2130968851, 2130968852, 2130968853, 2130968854,
            2130968855, 2130968968, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128,
            2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969145, 2130969216, 2130969526,
            2130969742, 2130969744, 2130969873, 2130969885, 2130969887, 2130970057, 2130970059, 2130970060,
            2130970067, 2130970068, 2130970071, 2130970074 };
    public static final int[] STYLEABLE_16 = { 2130969366, 2130969367 };
    public static final int[] STYLEABLE_17 = { 2130968674, 2130969640, 2130969647 };
    public static final int[] STYLEABLE_18 = { 2130968849, 2130969074, 2130969135, 2130969136, 2130969250,
            2130969796, 2130969810 };
    /**
     * Two consecutive ids. STYLEABLE_19_INDEX_0 and STYLEABLE_19_INDEX_1 cover both of them.
     */
    public static final int[] STYLEABLE_19 = { 2130968709, 2130968710 };
    public static final int[] STYLEABLE_20 = { 16842766, 2130968674, 2130968675, 2130968726, 2130969074,
            2130969096, 2130969153, 2130969154, 2130969250, 2130969268, 2130969525, 2130969700, 2130969734,
            2130969766, 2130969777, 2130969796, 2130970126 };
    public static final int[] STYLEABLE_21 = { 2130968709 };
    public static final int[] STYLEABLE_22 = { 2130968674, 2130969459, 2130969461, 2130969462, 2130969463 };
    public static final int[] STYLEABLE_23 = { 2130969263, 2130969437 };
    public static final int[] STYLEABLE_24 = { 16843017, 16843264, 2130969218 };
    public static final int[] STYLEABLE_25 = { 2130969459, 2130969461, 2130969462, 2130969463, 2130969640,
            2130969642, 2130969643, 2130969645, 2130969647 };
    public static final int[] STYLEABLE_26 = { 2130969290, 2130969297, 2130970104, 2130970106, 2130970107 };
    public static final int[] STYLEABLE_27 = { 2130968935, 2130968936, 2130968951, 2130969295, 2130969299 };
    public static final int[] STYLEABLE_28 = { 2130968667, 2130968668, 2130968669, 2130968670, 2130968674 };
    public static final int[] STYLEABLE_29 = { 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
            2130969469 };
    public static final int[] STYLEABLE_30 = { 16843296, 16843916, 2130969064, 2130969816, 2130969817,
            2130969818, 2130969819 };
    public static final int[] STYLEABLE_31 = { 16842964, 16843014, 16843191, 16843192, 16843193, 16843194,
            16843237, 2130968674, 2130968675, 2130968980, 2130969074, 2130969269, 2130969271, 2130969273,
            2130969274, 2130969277, 2130969278, 2130969634, 2130969734, 2130969766, 2130969777, 2130969876,
            2130969877, 2130970073 };
    /**
     * STYLEABLE_32 and STYLEABLE_33 start with the same two ids, and both hold 2130969303 at
     * position 3, but their later entries differ. 2130969766 is at position 4 here and at position
     * 5 in STYLEABLE_33, so constants for one cannot stand in for the other.
     */
    public static final int[] STYLEABLE_32 = { 16842766, 16843027, 2130968760, 2130969303, 2130969766,
            2130969777 };
    public static final int[] STYLEABLE_33 = { 16842766, 16843027, 2130968792, 2130969303, 2130969763,
            2130969766, 2130969777, 2130969823 };
    public static final int[] STYLEABLE_34 = { 16843277, 2130968674, 2130969010, 2130969011, 2130969012,
            2130969013, 2130969621, 2130969712, 2130970167, 2130970168, 2130970169 };
    public static final int[] STYLEABLE_35 = { 16843191, 16843192, 16843193, 16843194, 2130969313, 2130969327,
            2130969328, 2130969335, 2130969336, 2130969341 };
    public static final int[] STYLEABLE_36 = { 16843237, 2130968768, 2130968794, 2130968796, 2130968797,
            2130968798, 2130968799, 2130969734, 2130969766, 2130969777, 2130969865, 2130969876, 2130969877 };
    public static final int[] STYLEABLE_37 = { 16843015, 2130968752, 2130968754, 2130968756, 2130968757,
            2130968763, 2130968784, 2130968801, 2130969100, 2130969107, 2130970128 };
    public static final int[] STYLEABLE_38 = { 2130969866, 2130969867 };
    public static final int[] STYLEABLE_39 = { 2130969037, 2130969039, 2130969040, 2130969042, 2130969357 };
    public static final int[] STYLEABLE_40 = { 2130968763, 2130970128 };
    public static final int[] STYLEABLE_41 = { 2130969766, 2130969777 };
    public static final int[] STYLEABLE_42 = { 2130969007, 2130969875 };
    public static final int[] STYLEABLE_43 = { 2130970030, 2130970031, 2130970032, 2130970033, 2130970093,
            2130970094, 2130970095 };
    public static final int[] STYLEABLE_44 = { 16843958, 16844144, 16844159, 2130969214, 2130969436 };
    public static final int[] STYLEABLE_45 = { 16842804, 16844159, 2130969436 };
    public static final int[] STYLEABLE_46 = { 2130968674, 2130968836, 2130969346 };
    public static final int[] STYLEABLE_47 = { 2130969456, 2130969458, 2130969614, 2130969886, 2130970058 };
    public static final int[] STYLEABLE_48 = { 16843093, 16843097, 16843173, 2130969113, 2130969114, 2130969115,
            2130969116, 2130969117, 2130969120, 2130969134, 2130969460, 2130969766 };
    public static final int[] STYLEABLE_49 = { 2130968615, 2130968674, 2130969074, 2130969264, 2130969265,
            2130969272, 2130969311, 2130969312, 2130969314, 2130969317, 2130969319, 2130969320, 2130969324,
            2130969325, 2130969326, 2130969338, 2130969339, 2130969340, 2130969341, 2130969350, 2130969351,
            2130969354, 2130969539, 2130969541 };
    /**
     * Thirty-eight ids. The last one, 2130970082, is read through STYLEABLE_51_INDEX_37, and that
     * is the highest constant for this table.
     */
    public static final int[] STYLEABLE_51 = { 16842931, 16842964, 16842973, 16843039, 2130968729, 2130969039,
            2130969040, 2130969062, 2130969074, 2130969093, 2130969242, 2130969312, 2130969315, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969337, 2130969339, 2130969341, 2130969342, 2130969541,
            2130969766, 2130969777, 2130969860, 2130969879, 2130969880, 2130969881, 2130969882, 2130970082 };
    /**
     * Tables with a single id have only one valid position, 0. STYLEABLE_52_INDEX_0,
     * STYLEABLE_54_INDEX_0, STYLEABLE_55_INDEX_0 and STYLEABLE_64_INDEX_0 each read the lone entry
     * of their own array.
     */
    public static final int[] STYLEABLE_52 = { 2130969495 };
    public static final int[] STYLEABLE_53 = { 2130969549, 2130970132 };
    public static final int[] STYLEABLE_54 = { 2130969304 };
    public static final int[] STYLEABLE_55 = { 2130968717 };
    public static final int[] STYLEABLE_56 = { 16842804, 16843039, 16843087, 16843088, 2130968674, 2130969015,
            2130969017, 2130969074, 2130969217, 2130969251, 2130969432, 2130969433, 2130969614, 2130969876,
            2130969877, 2130970002, 2130970056 };
    public static final int[] STYLEABLE_57 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
            16843364, 2130968639, 2130968640, 2130968656, 2130968664, 2130968674, 2130968838, 2130968926,
            2130969016, 2130969225, 2130969242, 2130969251, 2130969279, 2130969359, 2130969708, 2130969709,
            2130969751, 2130969752, 2130969753, 2130969884, 2130969896, 2130970127, 2130970141 };
    public static final int[] STYLEABLE_58 = { 2130968975, 2130968976, 2130968977, 2130968978, 2130968979,
            2130968981, 2130968982, 2130968983, 2130968984, 2130968985 };
    public static final int[] STYLEABLE_59 = { 2130968961, 2130968962, 2130968963, 2130968964, 2130968965,
            2130968966, 2130968967, 2130969766, 2130969777, 2130969876, 2130969877 };
    public static final int[] STYLEABLE_60 = { 16843039, 16843040, 16843840, 2130968674, 2130968711, 2130968973,
            2130969766, 2130969777 };
    public static final int[] STYLEABLE_61 = { 16842766, 16842788, 16842948, 16843078, 16843486, 16843487,
            2130968785, 2130969240, 2130969241, 2130969349, 2130969352, 2130969550, 2130970027, 2130970028,
            2130970029, 2130970034, 2130970035, 2130970036, 2130970040, 2130970041, 2130970042, 2130970043,
            2130970044, 2130970048, 2130970049, 2130970050, 2130970051, 2130970088, 2130970089, 2130970090,
            2130970092, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102,
            2130970103, 2130970105, 2130970107 };
    public static final int[] STYLEABLE_62 = { 2130969826, 2130969827, 2130969828 };
    public static final int[] STYLEABLE_63 = { 16843039, 2130968613, 2130968643, 2130968671, 2130968674,
            2130968675, 2130969074, 2130969521, 2130969766, 2130969777 };
    public static final int[] STYLEABLE_64 = { 2130970156 };
    public static final int[] STYLEABLE_65 = { 2130970128 };
    public static final int[] STYLEABLE_66 = { 16842754, 16842994, 16843087 };
    /**
     * Twenty-seven ids that are nearly consecutive, from 2130969909 to 2130969937. Because
     * 2130969931 and 2130969934 are absent, positions drift from value minus 2130969909: INDEX_21
     * reads 2130969930, but INDEX_22 reads 2130969932.
     */
    public static final int[] STYLEABLE_67 = { 2130969909, 2130969910, 2130969911, 2130969912, 2130969913,
            2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921,
            2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928, 2130969929,
            2130969930, 2130969932, 2130969933, 2130969935, 2130969936, 2130969937 };
    public static final int[] STYLEABLE_68 = { 2130970010 };
    /**
     * Seventy-five ids in ascending order, readable at positions 0 to 74. The two shared ids
     * 2130969766 and 2130969777 fall at positions 63 and 64, and INDEX_65 reads 2130969853.
     */
    public static final int[] STYLEABLE_69 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
            16843098, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740,
            2130968741, 2130968742, 2130968743, 2130968744, 2130968986, 2130968987, 2130968988, 2130968989,
            2130968990, 2130968991, 2130968994, 2130968995, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969089, 2130969090, 2130969091, 2130969092, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969108, 2130969109, 2130969118, 2130969245, 2130969246, 2130969247,
            2130969248, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969651, 2130969652,
            2130969653, 2130969654, 2130969655, 2130969667, 2130969668, 2130969669, 2130969696, 2130969697,
            2130969698, 2130969766, 2130969777, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857,
            2130969858, 2130969859, 2130969893, 2130969894, 2130969895 };
    public static final int[] STYLEABLE_70 = { 16842804, 2130969094, 2130969095 };
    /**
     * Nine ids, seven from the lower range and two above 2.13 billion, still in ascending order
     * like every other table here.
     */
    public static final int[] STYLEABLE_71 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968674, 2130969795 };
}
