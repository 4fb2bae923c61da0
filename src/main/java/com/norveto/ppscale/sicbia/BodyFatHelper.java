package com.norveto.ppscale.sicbia;

import com.app.sicbiaalg.SicBiaAlgInInfJClass;
import com.app.sicbiaalg.SicBiaAlgJCLinker;
import com.app.sicbiaalg.SicBiaAlgOutInfJClass;
import com.norveto.ppscale.util.UserUtil;
import com.norveto.ppscale.vo.PPUserModel;

/**
 * Runs the body-composition algorithm for one weighing of one user.
 */
public class BodyFatHelper {

    /** A null user is computed as the default-built PPUserModel, as PPBodyBaseModel does. */
    public static SicBiaAlgOutInfJClass getBodyFat(PPUserModel user, double weightKg, int impedance) {
        if (user == null) {
            user = new PPUserModel.Builder().build();
        }
        SicBiaAlgInInfJClass in = new SicBiaAlgInInfJClass((byte) UserUtil.getEnumSex(user.getSex()),
                (byte) user.getAge(), (short) user.getUserHeight(), (short) Math.round(weightKg * 10), impedance, (byte) 0);
        SicBiaAlgOutInfJClass out = SicBiaAlgJCLinker.SicBiaAlgJCLink(in);
        out.setUserInfo(in);
        return out;
    }
}
