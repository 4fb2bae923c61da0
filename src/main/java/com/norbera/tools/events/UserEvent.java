/*
 * Defines the string keys that name user interface events, one constant per tap, screen or action,
 * grouped by feature in the Chinese Javadoc on each. The early constants live directly on the
 * interface. Later batches sit in nested classes such as V1_1_15, ShortVideo, v1_1_19, v1_1_20 and
 * V1_1_23, so callers reach them as UserEvent.ShortVideo.ST256 and similar. The static helpers
 * createST160Map, createST264Map and V1_1_15.createST293 each build a fresh single-entry HashMap
 * to carry an event parameter, passing the value through EmptyUtils.stringNotNull. No state is
 * shared between calls, and the helpers need no particular call order.
 */
package com.norbera.tools.events;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field declared directly in this interface is implicitly public static final. Each is set
 * from a string literal, so it is a compile-time constant that the Java compiler copies into any
 * class reading it, and a changed value reaches a caller only after that caller is recompiled. A
 * field such as ST05_TAB_Home holds the same text as its own name, so a logged key can be traced
 * back to its field by text search. The static methods below are not inherited by implementing
 * classes and must be called through the interface name, as in UserEvent.createST160Map(s).
 */
public interface UserEvent {

    /**
     * 1.点击
     * 2.长按
     */
    String ST000 = "ST000";

    /**
     * 免密登录-获取验证码
     */
    String ST01_Password_free_login_get_verification_code = "ST01_Password_free_login_get_verification_code";

    /**
     * 免密登录-密码登录
     */
    String ST02_Password_free_login_password_login = "ST02_Password_free_login_password_login";

    /**
     * 免密登录-QQ登录
     */
    String ST03_Password_free_login_QQ_login = "ST03_Password_free_login_QQ_login";

    /**
     * 免密登录-微信登录
     */
    String ST04_Password_free_login_WeChat_login = "ST04_Password_free_login_WeChat_login";

    /**
     * TAB底部菜单-主页
     */
    String ST05_TAB_Home = "ST05_TAB_Home";

    /**
     * TAB底部菜单-记录
     */
    String ST06_TAB_record = "ST06_TAB_record";

    /**
     * TAB底部菜单-我的
     */
    String ST07_TAB_my = "ST07_TAB_my";

    /**
     * 首页-体重趋势图
     */
    String ST08_Home_weight_trend = "ST08_Home_weight_trend";

    /**
     * 首页-身体数据
     */
    String ST09_Home_Body_Data = "ST09_Home_Body_Data";

    /**
     * 首页-每日一句专享商城
     */
    String ST10_Home_Sentence_Mall = "ST10_Home_Sentence_Mall";

    /**
     * 首页-免费咨询
     */
    String ST11_Home_Free_consultation = "ST11_Home_Free_consultation";
    /**
     * 首页-称体重
     */
    String ST12_Home_Measuring_weight = "ST12_Home_Measuring_weight";

    /**
     * 历史数据
     */
    String ST13_historical_data = "ST13_historical_data";

    /**
     * 历史数据-PK按钮
     */
    String ST14_Historical_data_PK_button = "ST14_Historical_data_PK_button";

    /**
     * 记录-滑动卡路里营养素柱子
     */
    String ST15_Record_sliding_calorie_nutrient_column = "ST15_Record_sliding_calorie_nutrient_column";

    /**
     * 记录-点击日历
     */
    String ST16_Record_click_on_the_calendar = "ST16_Record_click_on_the_calendar";

    /**
     * 记录-前一天
     */
    String ST17_Record_last_day = "ST17_Record_last_day";

    /**
     * 记录-后一天
     */
    String ST18_Record_next_day = "ST18_Record_next_day";

    /**
     * 记录-添加早餐
     */
    String ST19_Record_add_breakfast = "ST19_Record_add_breakfast";

    /**
     * 记录-添加午餐
     */
    String ST20_Record_add_lunch = "ST20_Record_add_lunch";

    /**
     * 记录-添加晚餐
     */
    String ST21_Record_add_dinner = "ST21_Record_add_dinner";

    /**
     * 记录-添加加餐
     */
    String ST22_Record_add_meal = "ST22_Record_add_meal";

    /**
     * 记录-添加运动
     */
    String ST23_Record_add_movement = "ST23_Record_add_movement";

    /**
     * 记录-点击饮水
     */
    String ST24_Record_click_on_drinking_water = "ST24_Record_click_on_drinking_water";

    /**
     * 记录-编辑
     */
    String ST25_Record_edit = "ST25_Record_edit";

    /**
     * 记录-我已记录
     */
    String ST26_Record_I_recorded_it = "ST26_Record_I_recorded_it";

    /**
     * 我的-设置
     */
    String ST27_My_settings = "ST27_My_settings";

    /**
     * 我的-我的资料
     */
    String ST28_My_editing_materials = "ST28_My_editing_materials";

    /**
     * 我的-身体数据
     */
    String ST29_My_body_data = "ST29_My_body_data";

    /**
     * 我的-绑定设备
     */
    String ST30_My_binding_device = "ST30_My_binding_device";

    /**
     * 我的-购物车
     */
    String ST31_my_shopping_cart = "ST31_my_shopping_cart";

    /**
     * 我的-我的订单
     */
    String ST32_My_my_order = "ST32_My_my_order";

    /**
     * 我的-收货地址管理
     */
    String ST33_My_receiving_address_management = "ST33_My_receiving_address_management";

    /**
     * 我的-帮助与反馈
     */
    String ST34_My_help_and_feedback = "ST34_My_help_and_feedback";

    /**
     * 我的-常见问题
     */
    String ST35_My_frequently_asked_questions = "ST35_My_frequently_asked_questions";

    /**
     * 我的-关于我们
     */
    String ST36_My_about_us = "ST36_My_about_us";

    /**
     * 搜索食物-返回按钮
     */
    String ST37_Search_food_back_button = "ST37_Search_food_back_button";

    /**
     * 搜索食物-完成按钮
     */
    String ST38_Search_food_finish_button = "ST38_Search_food_finish_button";

    /**
     * 搜索食物-检查推荐食物
     */
    String ST39_Search_for_food_check_recommended_food = "ST39_Search_for_food_check_recommended_food";

    /**
     * 搜索食物-查看吃过的食物
     */
    String ST40_Search_for_food_recently_eaten = "ST40_Search_for_food_recently_eaten";

    /**
     * 搜索食物-查看搜过的食物
     */
    String ST41_Search_for_food_search_times = "ST41_Search_for_food_search_times";

    /**
     * 搜索食物-搜索TAB
     */
    String ST42_Search_food_TAB_search = "ST42_Search_food_TAB_search";

    /**
     * 搜索食物-我吃过的TAB
     */
    String ST43_Search_for_food_TAB_I_have_eaten = "ST43_Search_for_food_TAB_I_have_eaten";

    /**
     * 搜索食物-每餐记过的TAB
     */
    String ST44_Search_for_food_TAB_every_meal = "ST44_Search_for_food_TAB_every_meal";

    /**
     * 食物详情-返回
     */
    String ST45_Food_Details_Back = "ST45_Food_Details_Back";

    /**
     * 食物详情-添加
     */
    String ST46_Food_Details_Add = "ST46_Food_Details_Add";

    /**
     * 食物详情-查看更多营养成分
     */
    String ST47_Food_Details_View_More_Nutrition = "ST47_Food_Details_View_More_Nutrition";

    /**
     * 食物详情-原料及做法
     */
    String ST48_Food_Details_Raw_Materials_and_Practices = "ST48_Food_Details_Raw_Materials_and_Practices";

    /**
     * 社区-热点点击事件
     */
    String ST49 = "ST49";

    /**
     * 社区-置换按钮点击事件
     */
    String ST50 = "ST50";
    /**
     * 社区-超话点击事件
     */
    String ST65 = "ST65";

    /**
     * 发布测评页 点击关闭按钮
     */
    String ST66 = "ST66";

    /**
     * 发布测评页 点击发布晒单按钮
     */
    String ST67 = "ST67";

    /**
     * 发布测评页 点击评级输入框
     */
    String ST69 = "ST69";

    /**
     * 发布测评页 点击输入文字区域
     */
    String ST70 = "ST70";

    /**
     * 发布测评页 点击添加图片
     */
    String ST71 = "ST71";

    /**
     * 社区-产品详情页-发布点击事件
     */
    String ST72 = "ST72";

    /**
     * 社区-到店服务-领取点击事件
     */
    String ST73 = "ST73";

    /**
     * 社区-我的客服详情-返回点击事件
     */
    String ST74 = "ST74";

    /**
     * 社区-我的客服详情-切换聊天点击事件
     */
    String ST75 = "ST75";

    /**
     * 社区-我的客服详情-发送
     */
    String ST76 = "ST76";

    /**
     * 社区-我的客服详情-聊天点击输入框
     */
    String ST77 = "ST77";

    /**
     * 社区-我的客服详情-拍摄
     */
    String ST78 = "ST78";

    /**
     * 社区-我的客服详情-照片
     */
    String ST79 = "ST79";

    /**
     * 社区-产品详情页-关注营养师
     */
    String ST81 = "ST81";
    /**
     * 社区-产品详情页-点击收藏
     */
    String ST83 = "ST83";

    /**
     * 社区-营养师交流-关注列表-头像点击事件
     */
    String ST84 = "ST84";

    /**
     * 社区-营养师交流-花生营养排行-头像点击事件
     */
    String ST85 = "ST85";

    /**
     * 社区-营养师交流-最新约读-头像点击事件
     */
    String ST86 = "ST86";

    /**
     * 社区-主编推荐-头像点击事件
     */
    String ST87 = "ST87";

    /**
     * 社区-营养师详情-头像点击事件
     */
    String ST88 = "ST88";
    /**
     * 社区-营养师详情-关注点击事件
     */
    String ST90 = "ST90";
    /**
     * 社区-草根-参与活动点击事件
     */
    String ST92 = "ST92";
    /**
     * 社区-APR-提交点击事件
     */
    String ST94 = "ST94";

    /**
     * 社区-营养师详情页-动态点击事件
     */
    String ST95 = "ST95";

    /**
     * 社区-营养师详情页-预约点击事件
     */
    String ST96 = "ST96";
    /**
     * 社区-营养师详情页-TA的文章点击事件
     */
    String ST97 = "ST97";
    /**
     * 社区-营养师详情页-TA的评测点击事件
     */
    String ST98 = "ST98";
    /**
     * 社区-营养师详情页-TA的免费更点击事件
     */
    String ST99 = "ST99";

    /**
     * 社区-发现页-热点点击事件
     */
    String ST100 = "ST100";
    /**
     * 社区-发现页-文章点击事件
     */
    String ST101 = "ST101";
    /**
     * 社区-发现页-点击事件
     */
    String ST102 = "ST102";
    /**
     * 社区-发现页-点击营养师头像
     */
    String ST103 = "ST103";
    /**
     * 社区-发现页-点击823
     */
    String ST104 = "ST104";
    /**
     * 社区-发现页-APR报告
     */
    String ST105 = "ST105";
    /**
     * 社区-发现页-最新点评
     */
    String ST106 = "ST106";
    /**
     * 社区-发现页-365天
     */
    String ST107 = "ST107";

    /**
     * 社区-发现页-底部搜索点击事件
     */
    String ST108 = "ST108";
    /**
     * 社区-发现页-点击关注的营养师
     */
    String ST109 = "ST109";
    /**
     * 社区-发现页-点击添加营养师
     */
    String ST110 = "ST110";

    /**
     * 社区-发现搜索页面-搜索历史中点击事件
     */
    String ST113 = "ST113";

    /**
     * 社区-发现搜索页面-热门搜索中点击事件
     */
    String ST114 = "ST114";

    /**
     * 社区-商城点击营养师事件
     */
    String ST115 = "ST115";
    /**
     * 社区-商城点击红人曝光事件
     */
    String ST116 = "ST116";
    /**
     * 社区-商城点击炼蛋事件
     */
    String ST117 = "ST117";
    /**
     * 社区-商城点击推荐事件
     */
    String ST118 = "ST118";
    /**
     * 社区-商城点击特卖事件
     */
    String ST119 = "ST119";


    /**
     * 超话-点击部落事件
     */
    String ST120 = "ST120";

    /**
     * 超话-点击加入部落事件
     */
    String ST121 = "ST121";

    /**
     * 超话-部落输入栏点击事件
     */
    String ST122 = "ST122";

    /**
     * 超话-点击发出事件
     */
    String ST123 = "ST123";


    /**
     * 超话-点击图片事件
     */
    String ST124 = "ST124";

    /**
     * 超话-点击圈子广场事件
     */
    String ST125 = "ST125";

    /**
     * 超话-点击创建圈子广场事件
     */
    String ST126 = "ST126";

    /**
     * 超话-点击开通前返回事件
     */
    String ST127 = "ST127";

    /**
     * 超话-点击开通前阅读并同意协议事件
     */
    String ST128 = "ST128";

    /**
     * 超话-点击开通前确认提交事件
     */
    String ST129 = "ST129";
    /**
     * 超话-点击部落免费下载事件
     */
    String ST130 = "ST130";
    /**
     * 超话-创建圈子选择事件
     */
    String ST132 = "ST132";
    /**
     * 超话-加入创建圈子事件
     */
    String ST133 = "ST133";

    /**
     * 超话-点击部落规则事件
     */
    String ST136 = "ST136";
    /**
     * 超话-点击部落名称事件
     */
    String ST137 = "ST137";
    /**
     * 超话-点击部落聚能数事件
     */
    String ST138 = "ST138";
    /**
     * 超话-点击部落粉丝事件
     */
    String ST139 = "ST139";
    /**
     * 超话-点击部落会员狂欢节事件
     */
    String ST140 = "ST140";
    /**
     * 超话-点击部落二阶圈子入口事件
     */
    String ST141 = "ST141";
    /**
     * 超话-点击部落下载事件
     */
    String ST142 = "ST142";
    /**
     * 超话-部落跳转战区事件
     */
    String ST143 = "ST143";
    /**
     * 超话-部落输入文字点击加号表情事件
     */
    String ST144 = "ST144";
    /**
     * 超话-部落切换口令事件
     */
    String ST145 = "ST145";
    /**
     * 超话-部落输入暗号事件
     */
    String ST146 = "ST146";
    /**
     * 超话-部落精选点击赞事件
     */
    String ST147 = "ST147";
    /**
     * 超话-部落精选相关点击事件
     */
    String ST148 = "ST148";
    /**
     * 超话-部落重要清单点击事件
     */
    String ST149 = "ST149";
    /**
     * 超话-部落成员事件
     */
    String ST150 = "ST150";
    /**
     * 超话-点击部落成员私信事件
     */
    String ST151 = "ST151";
    /**
     * 超话-点击赠送吼币事件
     */
    String ST152 = "ST152";
    /**
     * 超话-点击吼币后选择输入项事件
     */
    String ST153 = "ST153";
    /**
     * 超话-点击送吼币（点击吼币送吼币后）
     */
    String ST154 = "ST154";
    /**
     * 超话-点击块花生米事件
     */
    String ST155 = "ST155";
    /**
     * 超话-点击花生米去寄花生米事件
     */
    String ST156 = "ST156";
    /**
     * 超话-点击作者头像事件
     */
    String ST157 = "ST157";
    /**
     * 超话-点击红人详情事件
     */
    String ST158 = "ST158";
    /**
     * 超话-我的钱包点击充值事件
     */
    String ST159 = "ST159";

    /**
     * 社区-发布帖子事件
     */
    String ST160 = "ST160";

    //=================发布相关日志=================
    /**
     * 发布页-选择连接文章
     */
    String ST161 = "ST161";
    /**
     * 发布页-添加萌宠云端相册
     */
    String ST162 = "ST162";
    /**
     * 发布页-切换为宝箱模式
     */
    String ST163 = "ST163";
    /**
     * 发布页-宝箱模式-设置密码
     */
    String ST164 = "ST164";
    /**
     * 发布页-宝箱模式-说明
     */
    String ST165 = "ST165";
    /**
     * 发布动态-点击发布按钮
     */
    String ST166 = "ST166";
    /**
     * 发布动态-发布位置
     */
    String ST167 = "ST167";
    /**
     * 发布动态-身份展示
     */
    String ST168 = "ST168";
    /**
     * 发布动态-是否同步至朋友圈
     */
    String ST169 = "ST169";
    //=================发布相关日志=================

    /**
     * 社区-添加红人事件
     */
    String ST170 = "ST170";


    /**
     * 发布标签事件
     */
    String ST171 = "ST171";

    /**
     * 圈子主页搜索点击事件
     */
    String ST172 = "ST172";

    /**
     * 体重记录页-编辑
     */
    String ST173 = "ST173";
    /**
     * 体重记录页-日历
     */
    String ST174 = "ST174";


    /**
     * 发布动态-点击隐藏勾选框事件
     */
    String ST175 = "ST175";

    /**
     * 发布档案-基础信息事件
     */
    String ST176 = "ST176";

    /**
     * 发布档案-食物过敏事件
     */
    String ST177 = "ST177";

    /**
     * 发布档案-提交数据事件
     */
    String ST178 = "ST178";

    /**
     * 发布档案-跳过不填事件
     */
    String ST179 = "ST179";

    /**
     * 发布档案-注册成功事件
     */
    String ST180 = "ST180";

    /**
     * 首页-右下角添加体重事件
     */
    String ST181 = "ST181";

    /**
     * 首页-减肥伴侣事件
     */
    String ST182 = "ST182";

    /**
     * 领取减肥任务事件
     */
    String ST183 = "ST183";

    /**
     * 领取减肥礼包事件
     */
    String ST184 = "ST184";

    /**
     * 打开打卡页事件
     */
    String ST185 = "ST185";

    /**
     * 完成打卡事件
     */
    String ST186 = "ST186";

    /**
     * 领取减肥成功奖励事件
     */
    String ST187 = "ST187";

    /**
     * 随便逛逛事件
     */
    String ST188 = "ST188";

    /**
     * 右上角规则事件
     */
    String ST189 = "ST189";

    /**
     * 左上角返回事件
     */
    String ST190 = "ST190";

    /**
     * 右上角规则关闭事件
     */
    String ST191 = "ST191";

    /**
     * 我要减肥体重事件
     */
    String ST192 = "ST192";

    /**
     * 开始减肥倒计时领取任务事件
     */
    String ST193 = "ST193";

    /**
     * 倒计时领取天数事件
     */
    String ST194 = "ST194";

    /**
     * 立即减肥记录体重
     */
    String ST195 = "ST195";

    /**
     * 体检表同步数据
     */
    String ST196 = "ST196";

    /**
     * 点击下一步
     */
    String ST197 = "ST197";

    /**
     * 确认计划点击下一步
     */
    String ST198 = "ST198";

    /**
     * 修改计划
     */
    String ST199 = "ST199";

    /**
     * 发布测评页-点击非健康测评按钮
     */
    String ST200 = "ST200";

    /**
     * 立即减肥获取初始地图
     */
    String ST201 = "ST201";

    /**
     * 点击进入领取任务
     */
    String ST202 = "ST202";

    /**
     * 点击完成打卡
     */
    String ST203 = "ST203";

    /**
     * 点击领取
     */
    String ST204 = "ST204";

    /**
     * 点击领取体重
     */
    String ST205 = "ST205";

    /**
     * 食谱模式弹出框 选项卡日志
     */
    String ST206 = "ST206";

    /**
     * 食谱模式弹出框 选项卡日志
     */
    String ST207 = "ST207";

    /**
     * 食谱模式弹出框 选项卡日志
     */
    String ST208 = "ST208";

    /**
     * 手动记录-领取体重
     */
    String ST209 = "ST209";

    /**
     * 手动记录-已记录体重
     */
    String ST210 = "ST210";

    /**
     * 前往商城日志
     */
    String ST211 = "ST211";

    /**
     * 前往设置连续未记录体重日志
     */
    String ST212 = "ST212";

    /**
     * 前往设置与营养师绑定日志
     */
    String ST213 = "ST213";

    /**
     * 绑定点击提交领取体重日志
     */
    String ST214 = "ST214";

    /**
     * 已经绑定的营养师日志
     */
    String ST215 = "ST215";

    /**
     * 首页tab点击减肥数据状态切换日志
     */
    String ST216 = "ST216";

    /**
     * 点击日历日志
     */
    String ST217 = "ST217";

    /**
     * 点击去阅读日志
     */
    String ST218 = "ST218";

    /**
     * 点击加入官方建档日志
     */
    String ST219 = "ST219";

    /**
     * 点击非酒精日志
     */
    String ST220 = "ST220";

    /**
     * 点击添加运动日志
     */
    String ST221 = "ST221";

    /**
     * 点击记录早餐日志
     */
    String ST222 = "ST222";

    /**
     * 点击记录中餐日志
     */
    String ST223 = "ST223";

    /**
     * 点击记录晚餐日志
     */
    String ST224 = "ST224";

    /**
     * 点击记录加餐日志
     */
    String ST225 = "ST225";

    /**
     * 荣耀勋章页面-右上角返回事件
     */
    String ST226 = "ST226";

    /**
     * 荣耀勋章页面-右上角查看详情事件
     */
    String ST227 = "ST227";

    /**
     * 荣耀勋章页面-点击勋章
     */
    String ST228 = "ST228";

    /**
     * 荣耀勋章页面-点击勋章上的升级按钮
     */
    String ST229 = "ST229";

    /**
     * 荣耀勋章页面-查看勋章更多详情
     */
    String ST230 = "ST230";

    /**
     * 疾病档案输入减肥疾病
     */
    String ST231 = "ST231";

    /**
     * 疾病档案提交
     */
    String ST232 = "ST232";

    /**
     * 减肥计划输入体重
     */
    String ST233 = "ST233";

    /**
     * 减肥计划设置目标日期
     */
    String ST234 = "ST234";

    /**
     * 减肥计划调整减肥速度(%1)
     */
    String ST235 = "ST235";

    /**
     * 减肥计划调整减肥速度(%2)
     */
    String ST236 = "ST236";

    /**
     * 减肥计划点击下一步
     */
    String ST237 = "ST237";

    /**
     * 减肥记录页点击显示减肥仪表盘
     */
    String ST238 = "ST238";

    /**
     * 减肥记录页点击显示减肥仪表盘
     */
    String ST239 = "ST239";

    /**
     * 浏览文章
     */
    String ST240 = "ST240";

    /**
     * 点赞文章
     */
    String ST241 = "ST241";

    /**
     * 收藏文章
     */
    String ST242 = "ST242";

    /**
     * 转发文章
     */
    String ST243 = "ST243";

    /**
     * 评论文章
     */
    String ST244 = "ST244";

    /**
     * 点击加号截图 减肥策划-点击领取
     */
    String ST245 = "ST245";

    /**
     * 点击首页里程碑 减肥策划-点击领取
     */
    String ST246 = "ST246";

    /**
     * 点击体重奖励 减肥策划-点击领取
     */
    String ST247 = "ST247";

    /**
     * 点击打卡飞机图标 减肥策划-点击领取
     */
    String ST248 = "ST248";

    /**
     * 点击领取体重完成弹窗关闭按钮 减肥策划-点击领取
     */
    String ST249 = "ST249";

    /**
     * 点击记录荣耀加号 减肥策划-点击领取
     */
    String ST250 = "ST250";

    /**
     * 评论营养师置换视频文章/圈子
     */
    String ST251 = "ST251";

    /**
     * 点赞营养师置换视频文章/圈子
     */
    String ST252 = "ST252";

    /**
     * 在营养师置换视频文章/圈子点击发送消息
     */
    String ST253 = "ST253";

    /**
     * 点击发送营养师置换视频文章/圈子表情
     */
    String ST254 = "ST254";

    /**
     * 点击赠送花生币营养师置换视频文章/圈子点击赠送
     */
    String ST255 = "ST255";

    /**
     * 点击"账号与安全->设备管理"
     */
    String ST279 = "ST279";

    /**
     * 点击品牌首页返回按钮
     */
    String ST280 = "ST280";

    /**
     * 点击品牌首页”查看全部“4个按钮日志
     */
    String ST281 = "ST281";

    /**
     * 点击品牌首页”查看全部“品牌专区按钮日志
     */
    String ST282 = "ST282";

    /**
     * 点击品牌首页若干按钮日志
     */
    String ST283 = "ST283";


    /**
     * 点击品牌首页邀请关注更多品牌按钮日志
     */
    String ST284 = "ST284";

    /**
     * 好友恢复联系人
     */
    String ST285 = "ST285";

    /**
     * 以传入值为键和值的事件参数
     */
    static Map<String, Object> createST160Map(String s) {
        // A new HashMap is allocated on every call. The map handed to one caller is therefore
        // never the one handed to another, and adding entries to it affects no other event's
        // parameters.
        Map<String, Object> map = new HashMap<>();
        // The single argument is used twice: unchanged as the key, and after
        // EmptyUtils.stringNotNull as the value. For createST160Map("abc") the result holds one
        // entry whose key is "abc" and whose value is stringNotNull("abc"). A null argument is
        // stored under HashMap's null key, which HashMap allows.
        map.put(s, EmptyUtils.stringNotNull(s));
        // The result always has exactly one entry when returned. It is a plain mutable HashMap, so
        // any parameters a caller adds afterwards go into this same instance.
        return map;
    }

    /**
     * 以 key 为键、value 为值的事件参数
     */
    static Map<String, Object> createST264Map(String key, String value) {
        // A fresh map per call means two events built with the same key never share parameter
        // state, even when they are built back to back.
        Map<String, Object> map = new HashMap<>();
        // Only the value passes through EmptyUtils.stringNotNull. The key is stored as given, so
        // a null key becomes the HashMap's null key. For example, createST264Map("id", "42") gives
        // one entry, with "id" mapped to stringNotNull("42"). Calling again with the same key builds
        // a fresh map and does not add to an earlier one.
        map.put(key, EmptyUtils.stringNotNull(value));
        // The returned HashMap holds just the one key/value pair and stays mutable, so a caller
        // can attach further parameters to it before passing it on.
        return map;
    }

    /**
     * v1.1.15 首页添加引导弹窗
     */
    class V1_1_15 {
        /**
         * 首页-引导弹窗-各个跳转
         */
        public static String ST286 = "ST286";

        /**
         * 首页-任务中心-领取体重tab点击领取
         */
        public static String ST287 = "ST287";

        /**
         * 首页-任务中心-领取体重tab点击去绑定
         */
        public static String ST288 = "ST288";

        /**
         * "营养大师-评论营养师置换视频文章/圈子"
         */
        public static String ST298 = "ST298";
        /**
         * "营养大师-点赞营养师置换视频文章/圈子"
         */
        public static String ST299 = "ST299";
        /**
         * "营养大师-在营养师置换视频文章/圈子点击发送消息"
         */
        public static String ST300 = "ST300";

        /**
         * Builds its result the same way as UserEvent.createST160Map: the argument becomes both
         * the key and, after EmptyUtils.stringNotNull, the value of a single-entry map. V1_1_15 is
         * a class nested in an interface, so it is implicitly public and static. This method is
         * therefore called as UserEvent.V1_1_15.createST293(s) without creating any instance.
         */
        public static Map<String, Object> createST293(String s) {
            // Allocated fresh on every call, so results from separate calls are independent maps.
            Map<String, Object> map = new HashMap<>();
            // For createST293("x") the map gets one entry, "x" mapped to stringNotNull("x"). A
            // null argument lands under HashMap's null key rather than throwing.
            map.put(s, EmptyUtils.stringNotNull(s));
            // Returned as a mutable HashMap holding exactly this one entry.
            return map;
        }
    }

    /**
     * 短视频编辑-上传编辑之前
     */
    class ShortVideo {

        /**
         * 发布动态-动态类型-视频
         */
        public static String ST256 = "ST256";

        /**
         * 短视频编辑-选中音乐
         */
        public static String ST257 = "ST257";

        /**
         * 短视频编辑-调节音量
         */
        public static String ST258 = "ST258";

        /**
         * 短视频编辑-视频特效
         */
        public static String ST259 = "ST259";

        /**
         * 短视频编辑-下一步
         */
        public static String ST260 = "ST260";

        /**
         * 短视频编辑-取消
         */
        public static String ST261 = "ST261";

        /**
         * 首页右上角‘菜单’
         */
        public static String ST262 = "ST262";
        /**
         * 首页-资讯列表-点击资讯
         */
        public static String ST263 = "ST263";
        /**
         * 首页-资讯列表-资讯点赞-存map
         */
        public static String ST264 = "ST264";
        /**
         * 首页-资讯列表-点击“...”
         */
        public static String ST265 = "ST265";
        /**
         * 新首页添加‘添加早餐’图标点击
         */
        public static String ST266 = "ST266";
        /**
         * 新首页添加‘添加午餐’图标点击
         */
        public static String ST267 = "ST267";
        /**
         * 新首页添加‘添加晚餐’图标点击
         */
        public static String ST268 = "ST268";
        /**
         * 新首页添加‘添加加餐或零食’图标点击
         */
        public static String ST269 = "ST269";
        /**
         * 下拉详情页
         */
        public static String ST270 = "ST270";
        /**
         * 点击减肥仪表盘查看详情
         */
        public static String ST271 = "ST271";
        /**
         * 领取任务-成功返回
         */
        public static String ST272 = "ST272";
        /**
         * 点击常用功能管理
         */
        public static String ST273 = "ST273";

        /**
         * 小视频-点击全过程
         */
        public static String ST275 = "ST275";

        /**
         * 小视频-点击评论事件--走眼/真香
         */
        public static String ST276 = "ST276";

        /**
         * 小视频-点击回复评论事件
         */
        public static String ST277 = "ST277";

        /**
         * 小视频-点击回复评论输入框
         */
        public static String ST278 = "ST278";

    }


    /**
     * Like the other classes nested here, this one is implicitly public and static, so its
     * constants are read as UserEvent.v1_1_19.ST301 with no instance needed. Its fields are
     * declared public static without final, so unlike the interface's own fields they are not
     * compile-time constants. Reads go through the field at run time, and an assignment anywhere
     * in the program changes the value every later reader sees.
     */
    class v1_1_19 {

        /**
         * 点击‘我’
         */
        public static String ST301 = "ST301";

        /**
         * 点击‘收藏’
         */
        public static String ST302 = "ST302";

        /**
         * 进入“红人”页面，点击关注粉丝营养师入口
         */
        public static String ST303 = "ST303";

        /**
         * 点击关注粉丝营养师入口
         */
        public static String ST304 = "ST304";

        /**
         * 进入“设置”页面，点击账号与安全
         */
        public static String ST305 = "ST305";
        /**
         * 点击“黑名单”
         */
        public static String ST306 = "ST306";

        /**
         * 记录-手动记录页面
         */
        public static String ST307 = "ST307";

        /**
         * 点击“补偿体重”
         */
        public static String ST308 = "ST308";

        /**
         * 点击“补偿成功”
         */
        public static String ST309 = "ST309";

        /**
         * 点击“减肥地图”
         */
        public static String ST310 = "ST310";

        /**
         * 点击“查看详情”
         */
        public static String ST311 = "ST311";

        /**
         * 点击“查看减肥教程”
         */
        public static String ST312 = "ST312";

        /**
         * 完成减肥周完成任务-领取体重奖章弹窗“去看看”按钮
         */
        public static String ST313 = "ST313";

        /**
         * 完成减肥周完成任务-领取奖励弹窗
         */
        public static String ST314 = "ST314";
        /**
         * 点击减肥教程弹窗
         */
        public static String ST315 = "ST315";
    }

    /**
     * 添加减肥编辑宣言
     */
    class v1_1_20 {

        /**
         * 减肥编辑宣言
         */
        public static String ST316 = "ST316";

        /**
         * 减肥编辑宣言
         */
        @Deprecated
        public static String ST317 = "ST316";
    }

    /**
     * Shaped the same as v1_1_19: an implicitly public static nested class whose five non-final
     * static fields hold the keys for home page free report and looping display events. Callers
     * read them as UserEvent.V1_1_23.ST326 and so on. Each value is fetched from its field at run
     * time rather than copied into the caller when it is compiled.
     */
    class V1_1_23 {
        /**
         * 首页-免费报告-提交成功
         */
        public static String ST326 = "ST326";

        /**
         * 首页-免费报告-我已提交
         */
        public static String ST327 = "ST327";

        /**
         * 首页-免费报告-本周营养师
         */
        public static String ST328 = "ST328";

        /**
         * 首页-循环播放-本周营养师
         */
        public static String ST329 = "ST329";

        /**
         * 首页-循环播放-置换进度
         */
        public static String ST330 = "ST330";
    }
}
