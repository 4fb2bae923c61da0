/*
 * Holds one body-composition analysis result: an algorithm version, an error flag, a reference to
 * the input record, and a set of 16-bit measurement values. It also holds byte-sized levels, each
 * paired with a short array of level boundary points. The native method SicBiaAlgJCLink in
 * SicBiaAlgJCLinker declares this class as its return type, so an instance is what callers receive
 * after running the analysis. Every field is reached through a plain getter/setter pair with no
 * validation. toString reads the input record and all boundary arrays, so it needs them set before
 * it is called.
 */
package com.app.sicbiaalg;

/**算法参数结构体 */
public class SicBiaAlgOutInfJClass {

  /** 算法版本*/
   private int BIA_ALG_VERSION_ID;
  /** 错误标志*/
	private byte ErrFlag;
	/** 储存输入数据 */
	SicBiaAlgInInfJClass userInfo;
  /**
   * These three, like the other short results below, are kept as raw 16-bit values; nothing in
   * this class scales or converts them, so any unit or decimal shift is up to whoever sets and
   * reads them.
   */
  private short WTC;     // 标准体重
  private short FTC;     // 标准脂肪
  private short MTC;     // 标准肌肉
  /** bfr 体脂肪率*/
  private short BFR;
  /** 体内水分含量*/
  private short LBM;
  /** 细胞内水分含量*/
  private short BWR;
  /** 体矿物质含量*/
  private short BMC;
  /** 骨骼肌肉量*/
  private short SLM;
  /** 细胞内水分比*/
  private short SMC;
  /** 蛋白质含量*/
  private short BPR;
  /** bmi 体质指数*/
  private short BMI;
  /** 内脏脂肪量*/
  private short VFR;
  /** 皮下脂肪量*/
  private short SBW;
  /** 人体基础代谢量*/
  private short BMR;
  /** 人体理想体重比率*/
  private short BPM;
  /** 肥胖度比率*/
  private short BOD;
  /** 生理年龄*/
  private byte PhyAge;
  /** 健康得分*/
  private byte SCORE;
  /** 水分等级*/
  private byte bfw_l;
  /** 肥胖度等级*/
  private byte bod_l;
  /** bmi等级*/
  private byte bmi_l;
  /** 体脂肪率等级*/
  private byte bfr_l;
  /** 体内水分含量等级*/
  private byte bwr_l; 
  /** 体矿物质含量等级  */
  private byte bmc_l;
  /** 骨骼肌肉量等级  */
  private byte slm_l;
  /** 细胞内水分比等级  */
  private byte smc_l;
  /** 蛋白质含量等级  */
  private byte bpr_l;
  /** 内脏脂肪量等级  */
  private byte vfr_l;
  /** 人体基础代谢量等级*/
  private byte bmr_l;
  /** 体型*/
  private byte BodyType;
  /** 水分等级分界点 */
  private short bfw_l_dp[];
  /** 肥胖度等级分界点    */
  private short bod_l_dp[];
  /** bmi等级分界点    */
  private short bmi_l_dp[];
  /** 体脂肪率等级分界点    */
  private short bfr_l_dp[];
  /** 体内水分含量等级分界点    */
  private short bwr_l_dp[];
  /** 体矿物质含量等级分界点    */
  private short bmc_l_dp[];
  /** 骨骼肌肉量等级分界点    */
  private short slm_l_dp[];
  /** 细胞内水分比等级分界点    */
  private short smc_l_dp[];
  /** 蛋白质含量等级分界点    */
  private short bpr_l_dp[];
  /** 内脏脂肪量等级分界点  */
  private short vfr_l_dp[];
  /** 人体基础代谢量等级分界点    */
  private short bmr_l_dp[];

  /**
   * 作用：获取计算过程中错误
   * @return byte
   */
  public byte getErrFlag() {
    // Nothing in this class inspects this flag; the measurement getters return their stored values
    // whatever it holds, so any gating on errors has to happen in the caller.
    return ErrFlag;
  }
  /**
   * Like every setter in this class, this stores its argument unchanged with no range or
   * consistency check; the stored value is exactly what the getter and toString report.
   */
  public void setErrFlag(byte errFlag) {
    ErrFlag = errFlag;
  }
  /**
   * 作用：获取计算使用的算法版本
   * @return int
   */
  public int getBIA_ALG_VERSION_ID() {
    // The version is the only int field; toString prints it in decimal after the input section.
    return BIA_ALG_VERSION_ID;
  }
  public void setBIA_ALG_VERSION_ID(int version) {
    this.BIA_ALG_VERSION_ID = version;
  }
  /**
   * 作用：获取bmi 体质指数
   * @return short
   */
  public short getBMI() {
    // BMI is stored as a short like the other measurements, so it carries whatever fixed-point
    // form the setter was given.
    return this.BMI;
  }
  public void setBMI(short bmi) {
    this.BMI = bmi;
  }
  /**
   * 作用：获取bfr 体脂肪率
   * @return short
   */
  public short getBFR() {
    return BFR;
  }
  public void setBFR(short bfr) {
    this.BFR = bfr;
  }
  /**
   * 作用：获取体内水分含量
   * @return short
   */
  public short getLBM() {
    return LBM;
  }
  public void setLBM(short lbm) {
    this.LBM = lbm;
  }
  /**
   * 作用：获取细胞内水分含量
   * @return short
   */
  public short getBWR() {
    return BWR;
  }
  public void setBWR(short bwr) {
    this.BWR = bwr;
  }
  /**
   * 作用：获取体矿物质含量
   * @return short
   */
  public short getBMC() {
    return BMC;
  }
  public void setBMC(short bmc) {
    this.BMC = bmc;
  }
  /**
   * 作用：获取骨骼肌肉量
   * @return short
   */
  public short getSLM() {
    return SLM;
  }
  public void setSLM(short slm) {
    this.SLM = slm;
  }
  /**
   * 作用：获取细胞内水分比
   * @return short
   */
  public short getSMC() {
    return SMC;
  }
  public void setSMC(short smc) {
    this.SMC = smc;
  }
  /**
   * 作用：获取蛋白质含量
   * @return short
   */
  public short getBPR() {
    return BPR;
  }
  public void setBPR(short bpr) {
    this.BPR = bpr;
  }
  /**
   * 作用：获取 内脏脂肪量
   * @return short
   */
  public short getVFR() {
    return VFR;
  }
  public void setVFR(short vfr) {
    this.VFR = vfr;
  }
  /**
   * 作用：获取皮下脂肪量
   * @return short
   */
  public short getSBW() {
    return SBW;
  }
  public void setSBW(short sbw) {
    this.SBW = sbw;
  }
  /**
   * 作用：获取人体基础代谢量
   * @return short
   */
  public short getBMR() {
    return BMR;
  }
  public void setBMR(short bmr) {
    this.BMR = bmr;
  }
  /**
   * 作用：获取人体理想体重比率
   * @return short
   */
  public short getBPM() {
    return BPM;
  }
  public void setBPM(short bpm) {
    this.BPM = bpm;
  }
  /**
   * 作用：获取肥胖度比率
   * @return short
   */
  public short getBOD() {
    return BOD;
  }
  public void setBOD(short bod) {
    this.BOD = bod;
  }
  /**
   * 作用：获取标准体重
   * @return short
   */
  public short getWTC() {
    return WTC;
  }
  public void setWTC(short wtc) {
    this.WTC = wtc;
  }
  /**
   * 作用：获取标准脂肪
   * @return short
   */
  public short getFTC() {
    return FTC;
  }
  public void setFTC(short ftc) {
    this.FTC = ftc;
  }
  /**
   * 作用：获取标准肌肉
   * @return short
   */
  public short getMTC() {
    return MTC;
  }
  public void setMTC(short mtc) {
	    this.MTC = mtc;
	  }  
  /**
   * 作用：获取生理年龄
   * @return byte
   */
  public byte getPhyAge() {
    // Physiological age, score and all level fields are Java signed bytes, so a stored value above
    // 127 reads back as negative (for example, 200 reads back as -56).
    return PhyAge;
  }
  public void setPhyAge(byte phyAge) {
    this.PhyAge = phyAge;
  }
  /**
   * 作用：获取健康得分
   * @return byte
   */
  public byte getSCORE() {
    // The score is held as a signed byte, so it has the same -128 to 127 range as the level
    // fields.
    return SCORE;
  }
  public void setSCORE(byte score) {
    this.SCORE = score;
  }
  /**
   * 作用：获取水分等级
   * @return byte
   */
  public byte getBfw_l() {
    return bfw_l;
  }
  public void setBfw_l(byte bfw_l) {
    this.bfw_l = bfw_l;
  }
  /**
   * 作用：获取肥胖度等级
   * @return byte
   */
  public byte getBod_l() {
    return bod_l;
  }
  public void setBod_l(byte bod_l) {
    this.bod_l = bod_l;
  }
  /**
   * 作用：获取bmi等级
   * @return byte
   */
  public byte getBmi_l() {
    return bmi_l;
  }
  public void setBmi_l(byte bmi_l) {
    this.bmi_l = bmi_l;
  }
  /**
   * 作用：获取体脂肪等级
   * @return byte
   */
  public byte getBfr_l() {
    return bfr_l;
  }
  public void setBfr_l(byte bfr_l) {
    this.bfr_l = bfr_l;
  }
  /**
   * 作用：获取体内水分等级
   * @return byte
   */
  public byte getBwr_l(){
    return bwr_l;
  }
  public void setBwr_l(byte bwr_l){
    this.bwr_l = bwr_l;
  }
  /**
   * 作用：获取体矿物质含量等级
   * @return byte
   */
  public byte getBmc_l(){
    return this.bmc_l;
  }
  public void setBmc_l(byte bmc_l){
    this.bmc_l = bmc_l;
  }
  /**
   * 作用：获取骨骼肌肉量等级
   * @return byte
   */
  public byte getSlm_l(){
    return this.slm_l;
  }
  public void setSlm_l(byte slm_l){
    this.slm_l = slm_l;
  }
  /**
   * 作用：获取细胞内水分比等级
   * @return byte
   */
  public byte getSmc_l(){
    return this.smc_l;
  }
  public void setSmc_l(byte smc_l){
    this.smc_l = smc_l;
  }
  /**
   * 作用：获取蛋白质含量等级
   * @return byte
   */
  public byte getBpr_l(){
    return this.bpr_l;
  }
  public void setBpr_l(byte bpr_l){
    this.bpr_l = bpr_l;
  }
  /**
   * 作用：获取内脏脂肪量等级
   * @return byte
   */
  public byte getVfr_l(){
    return this.vfr_l;
  }
  public void setVfr_l(byte vfr_l){
    this.vfr_l = vfr_l;
  }

  /**
   * 作用：获取人体基础代谢量等级
   * @return byte
   */
  public byte getBmr_l(){
    return this.bmr_l;
  }
  public void setBmr_l(byte bmr_l){
    this.bmr_l = bmr_l;
  }
  /**
   * 作用：获取体型
   * @return byte
   */
  public byte getBodyType(){
    // Body type is a byte code; this class attaches no meaning to its values and only prints it as
    // the last line of toString.
    return BodyType;
  }
  public void setBodyType(byte bodyType){
    this.BodyType = bodyType;
  }
  
  
  /**
   * The array getters and setters hand the same reference in and out with no copy. Writing into a
   * returned array, or into an array after passing it to a setter, changes what this object holds
   * and what toString prints.
   */
  public short[] getBfw_l_dp() {
	    return bfw_l_dp;
	  }
	  /**
	   * A setter accepts null or an array of any length, but toString later indexes fixed
	   * positions. A null here or a too-short array makes toString throw instead of returning
	   * text.
	   */
	  public void setBfw_l_dp(short bfw_l_dp[]) {
	    this.bfw_l_dp = bfw_l_dp;
	  }
	  /**
	   * toString prints elements 0 to 7 of this array, so it needs at least eight entries, the
	   * most of any boundary array here.
	   */
	  public short[] getBod_l_dp() {
	    return bod_l_dp;
	  }
	  public void setBod_l_dp(short bod_l_dp[]) {
	    this.bod_l_dp = bod_l_dp;
	  }
	  public short[] getBmi_l_dp() {
	    return bmi_l_dp;
	  }
	  public void setBmi_l_dp(short bmi_l_dp[]) {
	    this.bmi_l_dp = bmi_l_dp;
	  }
	  public short[] getBfr_l_dp() {
	    return bfr_l_dp;
	  }
	  public void setBfr_l_dp(short bfr_l_dp[]) {
	    this.bfr_l_dp = bfr_l_dp;
	  }    
	  public short[] getBwr_l_dp(){
	    return bwr_l_dp;
	  }
	  public void setBwr_l_dp(short bwr_l_dp[]){
	    this.bwr_l_dp = bwr_l_dp;
	  }
	  public short[] getBmc_l_dp(){
	    return bmc_l_dp;
	  }
	  public void setBmc_l_dp(short bmc_l_dp[]){
	    this.bmc_l_dp = bmc_l_dp;
	  }
	  public short[] getSlm_l_dp(){
		    return slm_l_dp;
		  }
		  public void setSlm_l_dp(short slm_l_dp[]){
		    this.slm_l_dp = slm_l_dp;
		  }
		  public short[] getSmc_l_dp(){
		    return smc_l_dp;
		  }
		  public void setSmc_l_dp(short smc_l_dp[]){
		    this.smc_l_dp = smc_l_dp;
		  }    
		  public short[] getBpr_l_dp(){
			    return bpr_l_dp;
			  }
			  public void setBpr_l_dp(short bpr_l_dp[]){
			    this.bpr_l_dp = bpr_l_dp;
			  }
			  public short[] getVfr_l_dp(){
			    return vfr_l_dp;
			  }
			  public void setVfr_l_dp(short vfr_l_dp[]){
			    this.vfr_l_dp = vfr_l_dp;
			  }
			  public short[] getBmr_l_dp(){
			    return bmr_l_dp;
			  }
			  public void setBmr_l_dp(short bmr_l_dp[]){
			    this.bmr_l_dp = bmr_l_dp;
			  } 
	  
	  /**
	   * userInfo has package access as well as these accessors; toString calls this getter six
	   * times and dereferences the result, so it must be non-null when toString runs.
	   */
	  public SicBiaAlgInInfJClass getUserInfo(){
	    return userInfo;
	  }
	  /**
	   * Only the reference is kept, so later changes to that input object show up in this result's
	   * toString.
	   */
	  public void setUserInfo(SicBiaAlgInInfJClass userInfo){
	    this.userInfo=userInfo;
	  }
	  
	  /**
	   * Builds a multi-line report: first the input record, then version, error flag, the twelve
	   * measurements from BFR to BOD, eleven level lines each with their boundary points, and
	   * finally BodyType.
	   */
	  @Override
	public String toString() {
		  // StringBuffer is synchronized; the whole report is built here on one thread before
		  // toString returns.
		  StringBuffer buffer=new StringBuffer();
		  // Each level line prints the level byte and then a fixed count of boundary points. For
		  // example, bfr_l 2 with bfr_l_dp {10, 20, 30, 40, 50} gives "bfr_l:2分界点:10 20 30 40 50".
		  // The counts read are six for bfw_l_dp, eight for bod_l_dp, five each for bfr_l_dp,
		  // vfr_l_dp and bmi_l_dp, and four for the rest. Shorter arrays throw
		  // ArrayIndexOutOfBoundsException, and longer ones print only these leading entries.
		  // Bytes and shorts widen to int in append, so they appear as decimal numbers, not
		  // characters. The impedance line prints the stored value followed by a fixed label.
		  buffer.append("输入数据：\n").
		  append("性别:").append(getUserInfo().getSex()).append("\n").
		  append("年龄:").append(getUserInfo().getAge()).append("\n").
		  append("身高:").append(getUserInfo().getHeight()).append("\n").
		  append("体重:").append(getUserInfo().getWeight()).append("\n").
		  append("阻抗:").append(getUserInfo().getImpedance()).append("（加密后）").append("\n").
		  append("位置:").append(getUserInfo().getLocation()).append("\n").
	 	append("分析结果如下:\n").
	  	append("算法版本号：").append(getBIA_ALG_VERSION_ID()).append("\n").
	  	append("BiaErrFlag:").append(this.getErrFlag()).append("\n").
	    append("BFR:").append(BFR).append("\n").
	    append("SLM:").append(SLM).append("\n").
	    append("BMC:").append(BMC).append("\n").
	    append("BWR:").append(BWR).append("\n").
	    append("BPR:").append(BPR).append("\n").
	    append("VFR:").append(VFR).append("\n").
	    append("SMC:").append(SMC).append("\n").
	    append("BMI:").append(BMI).append("\n").
	    append("SBW:").append(SBW).append("\n").
	    append("BMR:").append(BMR).append("\n").
	    append("BPM:").append(BPM).append("\n").
	    append("BOD:").append(BOD).append("\n").
	    append("bfw_l:").append(bfw_l).append("分界点:").append(getBfw_l_dp()[0]).append(" ").append(getBfw_l_dp()[1]).append(" ").
	    append(getBfw_l_dp()[2]).append(" ").append(getBfw_l_dp()[3]).append(" ").append(getBfw_l_dp()[4]).append(" ").append(getBfw_l_dp()[5]).append("\n").
	    append("bod_l:").append(bod_l).append("分界点:").append(getBod_l_dp()[0]).append(" ").append(getBod_l_dp()[1]).append(" ").
	    append(getBod_l_dp()[2]).append(" ").append(getBod_l_dp()[3]).append(" ").append(getBod_l_dp()[4]).
	    append(" ").append(getBod_l_dp()[5]).append(" ").
	    append(getBod_l_dp()[6]).append(" ").
	    append(getBod_l_dp()[7]).append("\n").
	    append("bfr_l:").append(bfr_l).append("分界点:").append(getBfr_l_dp()[0]).append(" ").
	    append(getBfr_l_dp()[1]).append(" ").
	    append(getBfr_l_dp()[2]).append(" ").
	    append(getBfr_l_dp()[3]).append(" ").append(getBfr_l_dp()[4]).append("\n").
	    append("slm_l:").append(slm_l).append("分界点:").append(getSlm_l_dp()[0]).append(" ").
	    append(getSlm_l_dp()[1]).append(" ").
	    append(getSlm_l_dp()[2]).append(" ").
	    append(getSlm_l_dp()[3]).append("\n").
	    append("bmc_l:").append(bmc_l).append("分界点:").append(getBmc_l_dp()[0]).append(" ").
	    append(getBmc_l_dp()[1]).append(" ").
	    append(getBmc_l_dp()[2]).append(" ").
	    append(getBmc_l_dp()[3]).append("\n").
	    append("bwr_l:").append(bwr_l).append("分界点:").append(getBwr_l_dp()[0]).append(" ").
	    append(getBwr_l_dp()[1]).append(" ").
	    append(getBwr_l_dp()[2]).append(" ").
	    append(getBwr_l_dp()[3]).append("\n").
	    append("bpr_l:").append(bpr_l).append("分界点:").append(getBpr_l_dp()[0]).append(" ").
	    append(getBpr_l_dp()[1]).append(" ").
	    append(getBpr_l_dp()[2]).append(" ").
	    append(getBpr_l_dp()[3]).append("\n").
	    append("vfr_l:").append(vfr_l).append("分界点:").append(getVfr_l_dp()[0]).append(" ").
	    append(getVfr_l_dp()[1]).append(" ").
	    append(getVfr_l_dp()[2]).append(" ").
	    append(getVfr_l_dp()[3]).append(" ").append(getVfr_l_dp()[4]).append("\n").
	    append("smc_l:").append(smc_l).append("分界点:").append(getSmc_l_dp()[0]).append(" ").
	    append(getSmc_l_dp()[1]).append(" ").
	    append(getSmc_l_dp()[2]).append(" ").
	    append(getSmc_l_dp()[3]).append("\n").
	    append("bmi_l:").append(bmi_l).append("分界点:").append(getBmi_l_dp()[0]).append(" ").
	    append(getBmi_l_dp()[1]).append(" ").
	    append(getBmi_l_dp()[2]).append(" ").
	    append(getBmi_l_dp()[3]).append(" ").append(getBmi_l_dp()[4]).append("\n").
	    append("bmr_l:").append(bmr_l).append("分界点:").append(getBmr_l_dp()[0]).append(" ").
	    append(getBmr_l_dp()[1]).append(" ").
	    append(getBmr_l_dp()[2]).append(" ").
	    append(getBmr_l_dp()[3]).append("\n").
	    append("BodyType:").append(BodyType);
	    // The result is a new String each call; nothing is cached, so it always reflects the
	    // current field and array contents.
	    return buffer.toString();
	}

  
}
