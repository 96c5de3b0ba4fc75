/*
 * Another table of public static, non-final string fields with no methods; each value is a literal
 * set at class initialization and can be reassigned at run time.
 */
package com.braze.ui.feed.eE;

public class sMKUyxudJFg {
    public static String CwakjhRDJu = "app_name";
    public static String EUpeyNm = "sink";
    public static String EmOIIyVda = "";
    public static String FQeOepPjrxIp = "";
    public static String GYC = "Your vocal range";
    public static String GzkjcvpeBvAg = "dust_enabled";
    public static String HNItAmhQwdGoDP = "unsafeCursor";
    public static String HxKnwCN = "HC";
    public static String IfYUIWmdQUbIx = ", color=";
    public static String LCbLEn = ", perMonthPrice=";
    public static String PrZMlpvSbY = "";
    public static String QIawYoGNXHVMQC = ".secure";
    public static String TElOMwc = "\nResponse Received: \n%s\n%s";
    /**
     * Contains two %s placeholders after newlines, so String.format with it needs two arguments;
     * with fewer, it throws MissingFormatArgumentException.
     */
    public static String VKC = "bad zip: expected ";
    public static String VPqe = "done";
    public static String WobvNvzpzHCn = "android.view.accessibility.extra.DATA_TEXT_CHARACTER_LOCATION_KEY";
    public static String XKlKyzBQtabXnsX = ", canvas=";
    public static String YBChJpY = "address";
    public static String cDalMYatCIi = "No authority: ";
    public static String cKQIG = "isUnitOrNullableUnit";
    public static String dCydmIk = "";
    public static String egBK = "invalid beforeContentPadding";
    public static String geBttHLG = "it.contentType";
    public static String iPRove = "ThreadCheck";
    public static String iwlmieYNIpPl = "ga_error";
    public static String jUZR = "Found negative packet payload size: ";
    /**
     * Regular expression anchored at both ends: it matches _cc followed by exactly one digit from
     * 1 to 5, so _cc3 matches while _cc6 and _cc12 do not.
     */
    public static String jiodlW = "^_cc[1-5]{1}$";
    public static String jreQUEB = "favorite";
    public static String lmMow = "ACTION_CLICK";
    public static String lsR = "open(directory, appVersion, valueCount, maxSize)";
    public static String oYMakIJDmOZjD = "it";
    public static String plWbgWzXmtpw = "substring(...)";
    public static String pyCnodQKCaPhHYa = "Multiple classes with same name are generated: ";
    public static String rWZOTCcFfus = "requestType";
    public static String sWMuGH = "";
    public static String soiPNKfDTxo = "expression";
    public static String xRdk = "conversation_id";
    public static String xkNUc = "value";
    public static String yPoAG = "join";
    public static String ynA = "char";
    public static String zgqHT = ", type04Point5=";
}
