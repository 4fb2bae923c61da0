/*
 * Holds string codes as interface constants, each value spelled the same as its field name, so
 * code can refer to a code by its symbol instead of a literal. Codes are grouped by a leading
 * letter from A to J, then a two-digit block and a two-digit item; some blocks skip numbers.
 * Interface fields are implicitly public static final, so callers can use them without
 * implementing the interface.
 */
package com.norbera.tools.events;

public interface UEvent {

    /**
     * Block A01 has three codes. The values are compile-time constants, so they can serve as case
     * labels in a switch on a string.
     */
    String A0101 = "A0101";
    String A0102 = "A0102";
    String A0103 = "A0103";

    /**
     * A02 runs from A0201 to A0209 without gaps. Each value matches its unique field name, so no
     * two fields compare equal; new entries should keep to this.
     */
    String A0201 = "A0201";
    String A0202 = "A0202";
    String A0203 = "A0203";
    String A0204 = "A0204";
    String A0205 = "A0205";
    String A0206 = "A0206";
    String A0207 = "A0207";
    String A0208 = "A0208";
    String A0209 = "A0209";

    /**
     * A03 has four codes and A04 below has six.
     */
    String A0301 = "A0301";
    String A0302 = "A0302";
    String A0303 = "A0303";
    String A0304 = "A0304";

    String A0401 = "A0401";
    String A0402 = "A0402";
    String A0403 = "A0403";
    String A0404 = "A0404";
    String A0405 = "A0405";
    String A0406 = "A0406";

    /**
     * A05 has three codes; A06 below has only one.
     */
    String A0501 = "A0501";
    String A0502 = "A0502";
    String A0503 = "A0503";

    String A0601 = "A0601";

    /**
     * ST000 is the only code here that doesn't follow the shape of one letter and four digits.
     */
    String ST000 = "ST000";

    /**
     * Each B code ends in 02, with the block stepping from 01 to 05; no B code ends in 01.
     */
    String B0102 = "B0102";
    String B0202 = "B0202";
    String B0302 = "B0302";
    String B0402 = "B0402";
    String B0502 = "B0502";

    /**
     * C01 holds four codes, C0101 to C0104.
     */
    String C0101 = "C0101";
    String C0102 = "C0102";
    String C0103 = "C0103";
    String C0104 = "C0104";

    String C0201 = "C0201";
    String C0202 = "C0202";

    String C0301 = "C0301";
    String C0302 = "C0302";

    /**
     * C04 jumps from C0403 to C0407, so C0404 to C0406 can't be referenced through this interface.
     */
    String C0401 = "C0401";
    String C0402 = "C0402";
    String C0403 = "C0403";
    String C0407 = "C0407";

    String C0501 = "C0501";
    String C0502 = "C0502";
    String C0503 = "C0503";
    String C0504 = "C0504";

    /**
     * C05 above and C06 here each have four codes; C07 below has five.
     */
    String C0601 = "C0601";
    String C0602 = "C0602";
    String C0603 = "C0603";
    String C0604 = "C0604";

    String C0701 = "C0701";
    String C0702 = "C0702";
    String C0703 = "C0703";
    String C0704 = "C0704";
    String C0705 = "C0705";

    String C0801 = "C0801";
    String C0802 = "C0802";
    String C0803 = "C0803";

    String C0901 = "C0901";
    String C0902 = "C0902";

    String C1001 = "C1001";

    /**
     * C11 is the largest C block, with fourteen consecutive codes from C1101 to C1114.
     */
    String C1101 = "C1101";
    String C1102 = "C1102";
    String C1103 = "C1103";
    String C1104 = "C1104";
    String C1105 = "C1105";
    String C1106 = "C1106";
    String C1107 = "C1107";
    String C1108 = "C1108";
    String C1109 = "C1109";
    String C1110 = "C1110";
    String C1111 = "C1111";
    String C1112 = "C1112";
    String C1113 = "C1113";
    String C1114 = "C1114";

    String C1201 = "C1201";

    String C1301 = "C1301";
    String C1302 = "C1302";

    /**
     * D01 opens the D codes with four entries; D02 below has eight.
     */
    String D0101 = "D0101";
    String D0102 = "D0102";
    String D0103 = "D0103";
    String D0104 = "D0104";

    String D0201 = "D0201";
    String D0202 = "D0202";
    String D0203 = "D0203";
    String D0204 = "D0204";
    String D0205 = "D0205";
    String D0206 = "D0206";
    String D0207 = "D0207";
    String D0208 = "D0208";

    String D0301 = "D0301";
    String D0302 = "D0302";
    String D0303 = "D0303";

    String D0401 = "D0401";

    String D0501 = "D0501";

    String D0601 = "D0601";
    String D0602 = "D0602";
    String D0603 = "D0603";
    String D0604 = "D0604";

    /**
     * D07 is the largest block in this interface, with thirty-eight codes from D0701 to D0738.
     */
    String D0701 = "D0701";
    String D0702 = "D0702";
    String D0703 = "D0703";
    String D0704 = "D0704";
    String D0705 = "D0705";
    String D0706 = "D0706";
    String D0707 = "D0707";
    String D0708 = "D0708";
    String D0709 = "D0709";
    String D0710 = "D0710";
    String D0711 = "D0711";
    String D0712 = "D0712";
    String D0713 = "D0713";
    String D0714 = "D0714";
    String D0715 = "D0715";
    String D0716 = "D0716";
    String D0717 = "D0717";
    String D0718 = "D0718";
    String D0719 = "D0719";
    String D0720 = "D0720";
    String D0721 = "D0721";
    String D0722 = "D0722";
    String D0723 = "D0723";
    String D0724 = "D0724";
    String D0725 = "D0725";
    String D0726 = "D0726";
    String D0727 = "D0727";
    String D0728 = "D0728";
    String D0729 = "D0729";
    String D0730 = "D0730";
    String D0731 = "D0731";
    String D0732 = "D0732";
    String D0733 = "D0733";
    String D0734 = "D0734";
    String D0735 = "D0735";
    String D0736 = "D0736";
    String D0737 = "D0737";
    String D0738 = "D0738";

    /**
     * D08 has twelve codes, D0801 to D0812.
     */
    String D0801 = "D0801";
    String D0802 = "D0802";
    String D0803 = "D0803";
    String D0804 = "D0804";
    String D0805 = "D0805";
    String D0806 = "D0806";
    String D0807 = "D0807";
    String D0808 = "D0808";
    String D0809 = "D0809";
    String D0810 = "D0810";
    String D0811 = "D0811";
    String D0812 = "D0812";

    /**
     * D09 has thirty-one codes, D0901 to D0931, with no gaps.
     */
    String D0901 = "D0901";
    String D0902 = "D0902";
    String D0903 = "D0903";
    String D0904 = "D0904";
    String D0905 = "D0905";
    String D0906 = "D0906";
    String D0907 = "D0907";
    String D0908 = "D0908";
    String D0909 = "D0909";
    String D0910 = "D0910";
    String D0911 = "D0911";
    String D0912 = "D0912";
    String D0913 = "D0913";
    String D0914 = "D0914";
    String D0915 = "D0915";
    String D0916 = "D0916";
    String D0917 = "D0917";
    String D0918 = "D0918";
    String D0919 = "D0919";
    String D0920 = "D0920";
    String D0921 = "D0921";
    String D0922 = "D0922";
    String D0923 = "D0923";
    String D0924 = "D0924";
    String D0925 = "D0925";
    String D0926 = "D0926";
    String D0927 = "D0927";
    String D0928 = "D0928";
    String D0929 = "D0929";
    String D0930 = "D0930";
    String D0931 = "D0931";

    String D1001 = "D1001";
    String D1002 = "D1002";
    String D1003 = "D1003";
    String D1004 = "D1004";

    /**
     * D11 and D12 each hold three codes.
     */
    String D1101 = "D1101";
    String D1102 = "D1102";
    String D1103 = "D1103";

    String D1201 = "D1201";
    String D1202 = "D1202";
    String D1203 = "D1203";

    /**
     * E01 has a single code.
     */
    String E0101 = "E0101";

    String E0201 = "E0201";
    String E0202 = "E0202";
    String E0203 = "E0203";
    String E0204 = "E0204";
    String E0205 = "E0205";
    String E0206 = "E0206";

    String E0301 = "E0301";
    String E0302 = "E0302";

    /**
     * E04 has thirteen codes, E0401 to E0413.
     */
    String E0401 = "E0401";
    String E0402 = "E0402";
    String E0403 = "E0403";
    String E0404 = "E0404";
    String E0405 = "E0405";
    String E0406 = "E0406";
    String E0407 = "E0407";
    String E0408 = "E0408";
    String E0409 = "E0409";
    String E0410 = "E0410";
    String E0411 = "E0411";
    String E0412 = "E0412";
    String E0413 = "E0413";

    String E0501 = "E0501";
    String E0502 = "E0502";
    String E0503 = "E0503";

    /**
     * Blocks E06 to E09 hold one code each, and the item number rises with the block (01, 02, 03,
     * 04). E10 then returns to a normal run of four.
     */
    String E0601 = "E0601";
    String E0702 = "E0702";
    String E0803 = "E0803";
    String E0904 = "E0904";
    String E1001 = "E1001";
    String E1002 = "E1002";
    String E1003 = "E1003";
    String E1004 = "E1004";

    /**
     * F01 opens the F codes with two entries.
     */
    String F0101 = "F0101";
    String F0102 = "F0102";

    String F0201 = "F0201";
    String F0202 = "F0202";
    String F0203 = "F0203";
    String F0204 = "F0204";
    String F0205 = "F0205";

    String F0301 = "F0301";
    String F0302 = "F0302";

    String F0401 = "F0401";
    String F0402 = "F0402";

    /**
     * F05 has seven codes, more than any other F block.
     */
    String F0501 = "F0501";
    String F0502 = "F0502";
    String F0503 = "F0503";
    String F0504 = "F0504";
    String F0505 = "F0505";
    String F0506 = "F0506";
    String F0507 = "F0507";

    String F0601 = "F0601";
    String F0602 = "F0602";
    String F0603 = "F0603";
    String F0604 = "F0604";
    String F0605 = "F0605";

    String F0701 = "F0701";
    String F0702 = "F0702";
    String F0703 = "F0703";

    /**
     * G01 has three codes; G02 below has five.
     */
    String G0101 = "G0101";
    String G0102 = "G0102";
    String G0103 = "G0103";

    String G0201 = "G0201";
    String G0202 = "G0202";
    String G0203 = "G0203";
    String G0204 = "G0204";
    String G0205 = "G0205";

    /**
     * G03 has fourteen codes, G0301 to G0314.
     */
    String G0301 = "G0301";
    String G0302 = "G0302";
    String G0303 = "G0303";
    String G0304 = "G0304";
    String G0305 = "G0305";
    String G0306 = "G0306";
    String G0307 = "G0307";
    String G0308 = "G0308";
    String G0309 = "G0309";
    String G0310 = "G0310";
    String G0311 = "G0311";
    String G0312 = "G0312";
    String G0313 = "G0313";
    String G0314 = "G0314";

    String G0401 = "G0401";
    String G0402 = "G0402";

    /**
     * G05 here and G08 below each have eight codes.
     */
    String G0501 = "G0501";
    String G0502 = "G0502";
    String G0503 = "G0503";
    String G0504 = "G0504";
    String G0505 = "G0505";
    String G0506 = "G0506";
    String G0507 = "G0507";
    String G0508 = "G0508";

    String G0601 = "G0601";
    String G0602 = "G0602";

    String G0701 = "G0701";
    String G0702 = "G0702";
    String G0703 = "G0703";

    String G0801 = "G0801";
    String G0802 = "G0802";
    String G0803 = "G0803";
    String G0804 = "G0804";
    String G0805 = "G0805";
    String G0806 = "G0806";
    String G0807 = "G0807";
    String G0808 = "G0808";

    String G0901 = "G0901";
    String G0902 = "G0902";
    String G0903 = "G0903";

    /**
     * H01, H02 and H03 hold one code each.
     */
    String H0101 = "H0101";

    String H0201 = "H0201";

    String H0301 = "H0301";

    /**
     * H04 has eight codes.
     */
    String H0401 = "H0401";
    String H0402 = "H0402";
    String H0403 = "H0403";
    String H0404 = "H0404";
    String H0405 = "H0405";
    String H0406 = "H0406";
    String H0407 = "H0407";
    String H0408 = "H0408";

    String H0501 = "H0501";
    String H0502 = "H0502";
    String H0503 = "H0503";
    String H0504 = "H0504";

    /**
     * H06 has twenty-three codes, H0601 to H0623, the largest H block.
     */
    String H0601 = "H0601";
    String H0602 = "H0602";
    String H0603 = "H0603";
    String H0604 = "H0604";
    String H0605 = "H0605";
    String H0606 = "H0606";
    String H0607 = "H0607";
    String H0608 = "H0608";
    String H0609 = "H0609";
    String H0610 = "H0610";
    String H0611 = "H0611";
    String H0612 = "H0612";
    String H0613 = "H0613";
    String H0614 = "H0614";
    String H0615 = "H0615";
    String H0616 = "H0616";
    String H0617 = "H0617";
    String H0618 = "H0618";
    String H0619 = "H0619";
    String H0620 = "H0620";
    String H0621 = "H0621";
    String H0622 = "H0622";
    String H0623 = "H0623";

    String H0701 = "H0701";
    String H0702 = "H0702";
    String H0703 = "H0703";
    String H0704 = "H0704";

    String H0801 = "H0801";
    String H0802 = "H0802";
    String H0803 = "H0803";
    String H0804 = "H0804";

    /**
     * H09 has five codes, H0901 to H0905.
     */
    String H0901 = "H0901";
    String H0902 = "H0902";
    String H0903 = "H0903";
    String H0904 = "H0904";
    String H0905 = "H0905";

    /**
     * I01 has one code; I02 and I03 below have three each.
     */
    String I0101 = "I0101";

    String I0201 = "I0201";
    String I0202 = "I0202";
    String I0203 = "I0203";

    String I0301 = "I0301";
    String I0302 = "I0302";
    String I0303 = "I0303";

    String I0401 = "I0401";
    String I0402 = "I0402";

    String I0501 = "I0501";
    String I0502 = "I0502";
    String I0503 = "I0503";

    String I0601 = "I0601";
    String I0602 = "I0602";
    String I0603 = "I0603";

    String I0701 = "I0701";

    String I0801 = "I0801";

    /**
     * Only a blank line sets I0901 apart; I0902 and I0903 below belong to the same I09 block.
     */
    String I0901 = "I0901";

    String I0902 = "I0902";
    String I0903 = "I0903";

    String I1001 = "I1001";

    String I1101 = "I1101";

    String I1201 = "I1201";

    /**
     * I13 has ten codes, I1301 to I1310.
     */
    String I1301 = "I1301";
    String I1302 = "I1302";
    String I1303 = "I1303";
    String I1304 = "I1304";
    String I1305 = "I1305";
    String I1306 = "I1306";
    String I1307 = "I1307";
    String I1308 = "I1308";
    String I1309 = "I1309";
    String I1310 = "I1310";

    String I1401 = "I1401";

    /**
     * J01 is the last block, with five codes from J0101 to J0105.
     */
    String J0101 = "J0101";
    String J0102 = "J0102";
    String J0103 = "J0103";
    String J0104 = "J0104";
    String J0105 = "J0105";
}
