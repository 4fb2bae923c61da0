/*
 * Builds a signature for a message-send request. A SendMsgBean carries the request fields, and
 * sign joins them after a fixed app name and hashes the result through MD5Util in seven chained
 * rounds using UTF-8. main prints the sign for one set of sample values.
 */
package com.norbera.tools;

import java.io.Serializable;

public class MsgSendSignUtil {
    private static final String charset = "UTF-8"; //MD5加密的字符集
    private static final String appName = "ExampleApp";
    /**
     * Serializable holder of the five fields that sign reads. main uses the no-argument
     * constructor and the setters to fill it.
     */
    public  static class SendMsgBean implements Serializable {
        private String msgSendCode;//验证码
        private String phone;//手机号
        private String msgTemplate;//短信模板
        private String platform;//平台
        private String version;//当前版本号

        public SendMsgBean(String msgSendCode, String phone, String msgTemplate, String platform, String version) {
            this.msgSendCode = msgSendCode;
            this.phone = phone;
            this.msgTemplate = msgTemplate;
            this.platform = platform;
            this.version = version;
        }

        public SendMsgBean() {
        }

        public String getMsgSendCode() {
            return msgSendCode;
        }

        public void setMsgSendCode(String msgSendCode) {
            this.msgSendCode = msgSendCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getMsgTemplate() {
            return msgTemplate;
        }

        public void setMsgTemplate(String msgTemplate) {
            this.msgTemplate = msgTemplate;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
    //源串从(前N-1个字节)截取的串.拼上自己.进行MD5加密7次.取得的串就是sign
    public static String sign(SendMsgBean sendMsgBean){
        // The fields are joined with no separators in this fixed order after the app name. A null
        // field contributes the text "null".
        String src = appName
                + sendMsgBean.getPlatform()
                + sendMsgBean.getVersion()
                + sendMsgBean.getPhone()
                + sendMsgBean.getMsgSendCode()
                +sendMsgBean.getMsgTemplate();
        // Round i appends the first i characters of the current string and hashes again. Round 0
        // appends nothing, so it hashes the joined fields as they are. Later rounds work on the
        // 32-character hex digest, so substring(0, i) for i up to 6 stays within it.
        for(int i =0 ; i <7;i++){
            String clip = src.substring(0, i);
            src = src + clip;
            src = MD5Util.MD5Encode(src,charset);
        }


       return src;
    }

    public static void main(String[] arg) {
        SendMsgBean sendMsgBean=new SendMsgBean();
        sendMsgBean.setMsgSendCode("e032d9bfd03e2578704beb8de985afe3");

        sendMsgBean.setMsgTemplate("ONE_ONE_ONE");
        sendMsgBean.setPhone("13800000000");
        sendMsgBean.setPlatform("IOS");
        sendMsgBean.setVersion("3.5.11");
        String sign = MsgSendSignUtil.sign(sendMsgBean);
        System.out.println(sign);
    }

}
