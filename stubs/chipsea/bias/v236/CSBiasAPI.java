// Stand-in for Chipsea's closed body-composition algorithm CSBiasAPI v236 (not served): the one
// call XHBodyFatModel makes, computed from its inputs with published formulas:
//  - fat-free mass: Sun et al. 2003 (Am J Clin Nutr 77:331), from height^2/R, weight, R, sex;
//  - water, protein and mineral as 73.8 %, 19.4 % and 6.8 % of fat-free mass (Brozek 1963);
//  - BMR: Katch-McArdle, 370 + 21.6 x fat-free mass;
//  - metabolic age, visceral fat rating and score: plain rules of thumb from BMI, fat and age.
// Proportions (BFP, BWP, PP) are fractions of the weight, as XHBodyFatModel multiplies them by it.
package chipsea.bias.v236;

public class CSBiasAPI {

    public static class CSBiasDataV236 {
        /** Fat, water and protein as fractions of the weight. */
        public double BFP, BWP, PP;
        /** Bone mineral and soft lean mass in kg; visceral fat rating. */
        public double BMC, SLM, VFR;
        /** Basal metabolic rate in kcal, metabolic age in years, body score 0-100. */
        public int BMR, MA, SBC;
    }

    public static class CSBiasV236Resp {
        /** 0 when the inputs are usable, else the number of the first bad one (1 sex ... 5 impedance). */
        public int result;
        public CSBiasDataV236 data;
    }

    /**
     * @param sex       1 male, 0 female
     * @param height    height in 0.1 cm
     * @param weight    weight in 0.1 kg
     * @param impedance impedance in ohm
     */
    public static CSBiasV236Resp cs_bias_v236(int sex, int age, int height, int weight, int impedance) {
        CSBiasV236Resp resp = new CSBiasV236Resp();
        resp.result = sex != 0 && sex != 1 ? 1 : age < 6 || age > 99 ? 2 : height < 900 || height > 2200 ? 3
                : weight < 100 || weight > 2000 ? 4 : impedance < 200 || impedance > 1500 ? 5 : 0;
        if (resp.result != 0) {
            return resp;
        }
        boolean male = sex == 1;
        double h = height / 10.0, w = weight / 10.0, r = impedance;
        double ffm = male ? -10.68 + 0.65 * h * h / r + 0.26 * w + 0.02 * r
                : -9.53 + 0.69 * h * h / r + 0.17 * w + 0.02 * r;
        double bfp = Math.min(0.6, Math.max(0.03, (w - ffm) / w));
        ffm = w * (1 - bfp);
        double bmi = w / Math.pow(h / 100, 2);
        double stdFat = male ? 0.15 : 0.23;
        CSBiasDataV236 data = new CSBiasDataV236();
        data.BFP = bfp;
        data.BWP = 0.738 * ffm / w;
        data.PP = 0.194 * ffm / w;
        data.BMC = 0.068 * ffm;
        data.SLM = ffm - data.BMC;
        data.VFR = Math.min(59, Math.max(1, Math.floor(bfp * 50 - (male ? 4 : 8) + age / 10.0)));
        data.BMR = (int) Math.round(370 + 21.6 * ffm);
        data.MA = (int) Math.round(age + Math.max(-5, Math.min(8, (bmi - 22) * 1.5)));
        data.SBC = (int) Math.round(Math.min(100, Math.max(40, 100 - 2 * Math.abs(bmi - 22) - 100 * Math.abs(bfp - stdFat))));
        resp.data = data;
        return resp;
    }
}
