package com.app.sicbiaalg;

/** 算法接口 */
public class SicBiaAlgJCLinker {
	
  /**
   * 功能：Sic体成分分析算法结果链接库接口
   * @param p_AlgInInf：算法初始化参数
   * @return SicBiaAlgOutInf: 算法分析结构
   */
  public static native SicBiaAlgOutInfJClass SicBiaAlgJCLink(SicBiaAlgInInfJClass p_AlgInInf);
	

  /** 功能：设置阻抗最大最小值
   * @param p_MinImp：最小阻抗
   * @param  p_MaxImp：最大阻抗
   * @return short
   */
  public static native short SicSetBiaAlgImpedanceLimit(short p_MinImp,short p_MaxImp);	
	
	
  /** JNI, 加载引用库*/
  static {
    // Runs once, when the class is first initialized; if the library cannot be found, neither
    // native method can be used.
    System.loadLibrary("JbBiaAlgAC4001");
  } 
};
