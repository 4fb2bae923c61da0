/*
 * Stand-in for the vendor's native body-composition library JbBiaAlgAC4001 (closed, not served):
 * the two JNI entry points of com.app.sicbiaalg.SicBiaAlgJCLinker, computed with published
 * formulas from SicBiaAlgInInfJClass (sex 0/1, age, height cm, weight 0.1 kg, impedance ohm).
 * Results go into SicBiaAlgOutInfJClass's fields in hundredths, as PPBodyFatModel reads them.
 *  - fat-free mass: Sun et al. 2003 (Am J Clin Nutr 77:331), from height^2/R, weight, R, sex;
 *  - water, protein and mineral as 73.8 %, 19.4 % and 6.8 % of fat-free mass (Brozek 1963);
 *  - skeletal muscle: Janssen et al. 2000 (J Appl Physiol 89:465);
 *  - BMR: Katch-McArdle, 370 + 21.6 x fat-free mass; standard weight: BMI 22;
 *  - body age: the app's own rule (PPBodyBaseModel.getPhysicAge);
 *  - visceral level, score and body type: plain rules of thumb from fat %, BMI and age.
 * Error flags follow PPBodyEnum.PPBodyfatErrorType's codes.
 */
#include <jni.h>
#include <math.h>

static int minImp = 200, maxImp = 1500;

static jint in_int(JNIEnv *env, jobject o, jclass c, const char *name, const char *sig) {
    jfieldID f = (*env)->GetFieldID(env, c, name, sig);
    switch (sig[0]) {
        case 'B': return (*env)->GetByteField(env, o, f);
        case 'S': return (*env)->GetShortField(env, o, f);
        default: return (*env)->GetIntField(env, o, f);
    }
}

static void put_s(JNIEnv *env, jobject o, jclass c, const char *name, double v) {
    (*env)->SetShortField(env, o, (*env)->GetFieldID(env, c, name, "S"), (jshort) lround(v));
}

static void put_b(JNIEnv *env, jobject o, jclass c, const char *name, int v) {
    (*env)->SetByteField(env, o, (*env)->GetFieldID(env, c, name, "B"), (jbyte) v);
}

JNIEXPORT jshort JNICALL Java_com_app_sicbiaalg_SicBiaAlgJCLinker_SicSetBiaAlgImpedanceLimit(
        JNIEnv *env, jclass cls, jshort min, jshort max) {
    if (min <= 0 || min >= max) return 1;
    minImp = min;
    maxImp = max;
    return 0;
}

JNIEXPORT jobject JNICALL Java_com_app_sicbiaalg_SicBiaAlgJCLinker_SicBiaAlgJCLink(
        JNIEnv *env, jclass cls, jobject in) {
    jclass ic = (*env)->GetObjectClass(env, in);
    jclass oc = (*env)->FindClass(env, "com/app/sicbiaalg/SicBiaAlgOutInfJClass");
    jobject out = (*env)->NewObject(env, oc, (*env)->GetMethodID(env, oc, "<init>", "()V"));
    int male = in_int(env, in, ic, "Sex", "B") == 1;
    int age = in_int(env, in, ic, "Age", "B");
    double h = in_int(env, in, ic, "Height", "S");
    double w = in_int(env, in, ic, "Weight", "S") / 10.0;
    double r = in_int(env, in, ic, "Impedance", "I");
    (*env)->SetIntField(env, out, (*env)->GetFieldID(env, oc, "BIA_ALG_VERSION_ID", "I"), 1);

    double hm = h / 100.0, bmi = hm > 0 ? w / (hm * hm) : 0;
    put_s(env, out, oc, "BMI", bmi * 100);
    int err = r <= 0 ? 1 : age < 10 ? 2 : age > 99 ? 3 : h < 90 ? 4 : h > 220 ? 5
            : w < 10 ? 6 : w > 200 ? 7 : r < minImp ? 8 : r > maxImp ? 9 : 0;
    put_b(env, out, oc, "ErrFlag", err);
    if (err) return out;

    double ffm = male ? -10.68 + 0.65 * h * h / r + 0.26 * w + 0.02 * r
                      : -9.53 + 0.69 * h * h / r + 0.17 * w + 0.02 * r;
    double bfr = fmin(60, fmax(3, (w - ffm) / w * 100));
    ffm = w * (1 - bfr / 100);
    double mineral = 0.068 * ffm;
    double sm = h * h / r * 0.401 + (male ? 3.825 : 0) - 0.071 * age + 5.102;
    double sbw = 22 * hm * hm;
    double stdFat = male ? 15 : 23;
    double ftc = ffm * stdFat / (100 - stdFat) - (w - ffm);
    double phy = bmi < 22 ? age - 5 + (22 - bmi) * 1.4285714626312256
               : age - 5 + (bmi - 22) * 1.7241381406784058;
    if (bmi < 22 && fabs(phy - age) >= 5) phy = age + 5;
    if (bmi > 22 && fabs(phy - age) >= 8) phy = age + 8;
    double vfl = fmin(59, fmax(1, bfr / 2 - (male ? 4 : 8) + age / 10.0));
    double score = fmin(100, fmax(40, 100 - 2 * fabs(bmi - 22) - fabs(bfr - stdFat)));
    int fatLevel = bfr < stdFat - 5 ? 0 : bfr <= stdFat + 5 ? 1 : 2;
    double smRate = sm / w, smStd = male ? 0.40 : 0.33;
    int muscleLevel = smRate < smStd - 0.03 ? 0 : smRate <= smStd + 0.03 ? 1 : 2;

    put_s(env, out, oc, "BFR", bfr * 100);
    put_s(env, out, oc, "LBM", ffm * 100);
    put_s(env, out, oc, "BWR", 0.738 * ffm / w * 10000);
    put_s(env, out, oc, "BMC", mineral * 100);
    put_s(env, out, oc, "SLM", (ffm - mineral) * 100);
    put_s(env, out, oc, "SMC", sm * 100);
    put_s(env, out, oc, "BPR", 0.194 * ffm / w * 10000);
    put_s(env, out, oc, "VFR", floor(vfl) * 100);
    put_s(env, out, oc, "SBW", sbw * 100);
    put_s(env, out, oc, "BMR", 370 + 21.6 * ffm);
    put_s(env, out, oc, "BOD", (w - sbw) / sbw * 10000);
    put_s(env, out, oc, "WTC", (sbw - w) * 100);
    put_s(env, out, oc, "FTC", ftc * 100);
    put_s(env, out, oc, "MTC", (sbw - w - ftc) * 100);
    put_b(env, out, oc, "PhyAge", (int) phy);
    put_b(env, out, oc, "SCORE", (int) score);
    put_b(env, out, oc, "BodyType", fatLevel * 3 + muscleLevel);
    return out;
}
