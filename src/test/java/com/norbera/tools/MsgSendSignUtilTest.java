/*
 * Pins MsgSendSignUtil.sign and MD5Util.MD5Encode to fixed hex digests for known inputs, so any
 * change in how they build or hash their input shows as a mismatch.
 */
package com.norbera.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MsgSendSignUtilTest {

    @Test
    public void signOfKnownMessage() {
        MsgSendSignUtil.SendMsgBean bean = new MsgSendSignUtil.SendMsgBean(
                "e032d9bfd03e2578704beb8de985afe3", "13800000000", "ONE_ONE_ONE", "IOS", "3.5.11");
        assertEquals("691a7798a0bd9313e8443f7b48af4811", MsgSendSignUtil.sign(bean));
    }

    @Test
    public void md5DigestOfKnownInput() {
        // The second argument is a charset name: the ASCII input passes null, and the non-ASCII
        // input passes UTF-8.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.MD5Encode("abc", null));
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", MD5Util.MD5Encode("中文", "UTF-8"));
    }
}
