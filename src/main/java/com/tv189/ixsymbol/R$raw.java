/*
 * Maps raw resource names to ids for Resources.openRawResource or MediaPlayer.create(Context,
 * int). The 48 entries fill 0x7f040000 to 0x7f04002f without gaps, in name order, so each sound
 * group is a contiguous run.
 */
package com.tv189.ixsymbol;

public final class R$raw {
    /**
     * The clear groups run blasting 0x00 to 0x02, broken 0x03 to 0x05 and friction 0x06 to 0x0a,
     * while the matching R$id values run blasting, friction, broken. A view id maps to its sound
     * only by name, not by a fixed offset.
     */
    public static final int clear_blasting_1=0x7f040000;
    public static final int clear_blasting_2=0x7f040001;
    public static final int clear_blasting_3=0x7f040002;
    public static final int clear_broken_1=0x7f040003;
    public static final int clear_broken_2=0x7f040004;
    public static final int clear_broken_3=0x7f040005;
    public static final int clear_friction_1=0x7f040006;
    public static final int clear_friction_2=0x7f040007;
    public static final int clear_friction_3=0x7f040008;
    public static final int clear_friction_4=0x7f040009;
    public static final int clear_friction_5=0x7f04000a;
    /**
     * double_vowel_1 to _8 take 0x0b to 0x12 and keep suffix order, since single-digit suffixes
     * sort like numbers.
     */
    public static final int double_vowel_1=0x7f04000b;
    public static final int double_vowel_2=0x7f04000c;
    public static final int double_vowel_3=0x7f04000d;
    public static final int double_vowel_4=0x7f04000e;
    public static final int double_vowel_5=0x7f04000f;
    public static final int double_vowel_6=0x7f040010;
    public static final int double_vowel_7=0x7f040011;
    public static final int double_vowel_8=0x7f040012;
    public static final int other_nasal_1=0x7f040013;
    public static final int other_nasal_2=0x7f040014;
    public static final int other_nasal_3=0x7f040015;
    public static final int other_semi_1=0x7f040016;
    public static final int other_semi_2=0x7f040017;
    public static final int other_tongue_1=0x7f040018;
    /**
     * unit_vowel_long_1 to _5 (0x19 to 0x1d) precede unit_vowel_short_1 to _7 (0x1e to 0x24)
     * because long sorts before short.
     */
    public static final int unit_vowel_long_1=0x7f040019;
    public static final int unit_vowel_long_2=0x7f04001a;
    public static final int unit_vowel_long_3=0x7f04001b;
    public static final int unit_vowel_long_4=0x7f04001c;
    public static final int unit_vowel_long_5=0x7f04001d;
    public static final int unit_vowel_short_1=0x7f04001e;
    public static final int unit_vowel_short_2=0x7f04001f;
    public static final int unit_vowel_short_3=0x7f040020;
    public static final int unit_vowel_short_4=0x7f040021;
    public static final int unit_vowel_short_5=0x7f040022;
    public static final int unit_vowel_short_6=0x7f040023;
    public static final int unit_vowel_short_7=0x7f040024;
    /**
     * The voiced groups run blasting 0x25 to 0x27, broken 0x28 to 0x2a and friction 0x2b to 0x2f,
     * whereas R$id orders them blasting, friction, broken.
     */
    public static final int voiced_blasting_1=0x7f040025;
    public static final int voiced_blasting_2=0x7f040026;
    public static final int voiced_blasting_3=0x7f040027;
    public static final int voiced_broken_1=0x7f040028;
    public static final int voiced_broken_2=0x7f040029;
    public static final int voiced_broken_3=0x7f04002a;
    public static final int voiced_friction_1=0x7f04002b;
    public static final int voiced_friction_2=0x7f04002c;
    public static final int voiced_friction_3=0x7f04002d;
    public static final int voiced_friction_4=0x7f04002e;
    public static final int voiced_friction_5=0x7f04002f;
}
