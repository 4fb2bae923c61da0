package com.norveto.ppscale.vo;

/**
 * Sex of the user; UserUtil maps it to and from the app's code (0 female, 1 male).
 */
public enum PPUserSex {
    PPUserSexFemale,
    PPUserSexMale
}
