package com.norveto.ppscale.util;

import com.norveto.ppscale.vo.PPUserSex;

/**
 * Maps the app's sex code (0 female, 1 male) to PPUserSex and back.
 */
public class UserUtil {
    public static PPUserSex getEnumSexType(int sex) {
        return sex == 1 ? PPUserSex.PPUserSexMale : PPUserSex.PPUserSexFemale;
    }

    public static int getEnumSex(PPUserSex sex) {
        return sex == PPUserSex.PPUserSexMale ? 1 : 0;
    }
}
