// Stand-in for Umeng's common SDK (com.umeng.umsdk:common, not served): UMLogUtils.makeUrl, which
// gives the address of the help page for an integration-log code.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String code) {
        return "https://developer.umeng.com/docs/66632/detail/" + code;
    }
}
