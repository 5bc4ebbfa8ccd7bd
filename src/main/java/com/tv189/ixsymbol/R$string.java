/*
 * Maps string resource names to ids read with getString or Context.getText; the text itself stays
 * in the resource values. Entries use the 0x7f08 prefix and are indexed in ASCII name order, where
 * uppercase letters sort before the underscore and lowercase letters after it.
 */
package com.tv189.ixsymbol;

public final class R$string {
    /**
     * hello_world (0x1d) sits between down_sucess (0x1c) and insert_card (0x1e) in name order.
     */
    public static final int hello_world=0x7f08001d;
    public static final int not_available_network_hint=0x7f080024;
    public static final int save_the_path_to=0x7f080035;
    public static final int insert_card=0x7f08001e;
    public static final int ipa=0x7f08001f;
    /**
     * app_name holds 0x7f080000 as the first name in order, ahead of authFailError at 0x01 because
     * p sorts before u.
     */
    public static final int app_name=0x7f080000;
    public static final int serverError=0x7f080036;
    /**
     * networkError (0x21) precedes network_timeout (0x22): after the shared prefix network, E
     * sorts before the underscore.
     */
    public static final int networkError=0x7f080021;
    public static final int works=0x7f080059;
    /**
     * The recording_* messages sit together at 0x32 to 0x34, with recording_save_failed between
     * the permission message and recording_time_is_too_short.
     */
    public static final int recording_permission_is_not_open_please_open_the_recording_permissions=0x7f080032;
    public static final int the_recording_failed_please_check_the_permissions=0x7f080038;
    public static final int recording_time_is_too_short=0x7f080034;
    public static final int the_recording_is_saved_successfully=0x7f080039;
    /**
     * unit_vowel_long_vowel (0x42) follows unit_vowel_long_5 (0x41) and precedes
     * unit_vowel_short_1 (0x43), so the _vowel names interleave with the numbered ones. Stepping
     * five ids up from unit_vowel_long_1 (0x3d) reaches unit_vowel_long_vowel.
     */
    public static final int unit_vowel_long_vowel=0x7f080042;
    public static final int unit_vowel_short_vowel=0x7f08004a;
    public static final int clear_consonants_friction_sound=0x7f08000b;
    public static final int clear_consonants_broken_sound=0x7f08000a;
    public static final int voiced_consonants_broken_sound=0x7f080052;
    public static final int voiced_consonants_friction_sound=0x7f080053;
    public static final int voiced_consonants_blasting_sound=0x7f080051;
    /**
     * clear_consonants_blasting_sound (0x09) follows clear_broken_3 (0x08) and precedes
     * clear_consonants_broken_sound (0x0a); clear_friction_1 then starts at 0x0c.
     */
    public static final int clear_consonants_blasting_sound=0x7f080009;
    public static final int double_vowel=0x7f080012;
    public static final int other_consonants_tongue_sounds=0x7f080028;
    public static final int other_consonants_semi_vowels_sounds=0x7f080027;
    public static final int other_consonants_nasal_sounds=0x7f080026;
    /**
     * These names also appear in R$raw and R$id, but with other values: clear_blasting_1 is
     * 0x7f080003 here, 0x7f040000 in R$raw and 0x7f09000d in R$id.
     */
    public static final int clear_blasting_1=0x7f080003;
    public static final int clear_blasting_2=0x7f080004;
    public static final int clear_blasting_3=0x7f080005;
    public static final int clear_broken_1=0x7f080006;
    public static final int clear_broken_2=0x7f080007;
    public static final int clear_broken_3=0x7f080008;
    public static final int clear_friction_1=0x7f08000c;
    public static final int clear_friction_2=0x7f08000d;
    public static final int clear_friction_3=0x7f08000e;
    public static final int clear_friction_4=0x7f08000f;
    public static final int clear_friction_5=0x7f080010;
    public static final int voiced_blasting_1=0x7f08004b;
    public static final int voiced_blasting_2=0x7f08004c;
    public static final int voiced_blasting_3=0x7f08004d;
    public static final int voiced_broken_1=0x7f08004e;
    public static final int voiced_broken_2=0x7f08004f;
    public static final int voiced_broken_3=0x7f080050;
    public static final int voiced_friction_1=0x7f080054;
    public static final int voiced_friction_2=0x7f080055;
    public static final int voiced_friction_3=0x7f080056;
    public static final int voiced_friction_4=0x7f080057;
    public static final int voiced_friction_5=0x7f080058;
    public static final int other_nasal_1=0x7f080029;
    public static final int other_nasal_2=0x7f08002a;
    public static final int other_nasal_3=0x7f08002b;
    public static final int other_semi_1=0x7f08002c;
    public static final int other_semi_2=0x7f08002d;
    public static final int other_tongue_1=0x7f08002e;
    public static final int unit_vowel_long_1=0x7f08003d;
    public static final int unit_vowel_long_2=0x7f08003e;
    public static final int unit_vowel_long_3=0x7f08003f;
    public static final int unit_vowel_long_4=0x7f080040;
    public static final int unit_vowel_long_5=0x7f080041;
    public static final int unit_vowel_short_1=0x7f080043;
    public static final int unit_vowel_short_2=0x7f080044;
    public static final int unit_vowel_short_3=0x7f080045;
    public static final int unit_vowel_short_4=0x7f080046;
    public static final int unit_vowel_short_5=0x7f080047;
    public static final int unit_vowel_short_6=0x7f080048;
    public static final int unit_vowel_short_7=0x7f080049;
    public static final int double_vowel_1=0x7f080013;
    public static final int double_vowel_2=0x7f080014;
    public static final int double_vowel_3=0x7f080015;
    public static final int double_vowel_4=0x7f080016;
    public static final int double_vowel_5=0x7f080017;
    public static final int double_vowel_6=0x7f080018;
    public static final int double_vowel_7=0x7f080019;
    public static final int double_vowel_8=0x7f08001a;
    /**
     * cancel is 0x02 and sure is 0x37. In name order, sure falls after serverError (0x36) and
     * before the_recording_failed_please_check_the_permissions (0x38).
     */
    public static final int cancel=0x7f080002;
    public static final int sure=0x7f080037;
    public static final int down_sucess=0x7f08001c;
    public static final int down_fail=0x7f08001b;
    public static final int is_downing=0x7f080020;
    public static final int authFailError=0x7f080001;
    public static final int detail_mode=0x7f080011;
    public static final int no_detail_mode=0x7f080023;
    public static final int point_reading_mode=0x7f080031;
    public static final int point_no_reading_mode=0x7f080030;
    public static final int recording_save_failed=0x7f080033;
    public static final int the_tape_has_saved_to_work=0x7f08003a;
    public static final int unable_to_connect=0x7f08003c;
    /**
     * timeOutError (0x3b) sorts after the_tape_has_saved_to_work (0x3a) and before
     * unable_to_connect (0x3c).
     */
    public static final int timeOutError=0x7f08003b;
    public static final int paresError=0x7f08002f;
    public static final int operation_is_too_frequent=0x7f080025;
    public static final int network_timeout=0x7f080022;
}
