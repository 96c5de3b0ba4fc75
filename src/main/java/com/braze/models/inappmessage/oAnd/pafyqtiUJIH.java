/*
 * Holds a flat table of string literals as public static fields, with no methods or logic. The
 * fields are not final, so they are not compile-time constants: each read sees the current value,
 * and an assignment anywhere changes it for every later reader in the process. Values that repeat,
 * here or in the other tables, live in separate fields that change independently.
 */
package com.braze.models.inappmessage.oAnd;

public class pafyqtiUJIH {
    public static String ATt = "Dance Hall";
    public static String AcHlAd = "reply";
    public static String BNrtMDLLZp = "logCustomEvent";
    /**
     * Like OurmGs, QVWGaykQrVumNq, QkuGZihXL and vZIGnnaOCvS, this literal starts or ends with
     * spaces or punctuation, so its exact spacing carries over into any text built by joining it.
     */
    public static String GDrNGLtzGx = ", generatorType=";
    public static String HenBHRlsPof = "onAnimationCompleted";
    public static String JbqZsUBNSNAkb = "collections/MutableIterable";
    public static String LgQLQtoFVKCiELI = "logEnvironment";
    public static String NUwZEKjECWRdwMH = "subscriber";
    public static String OAmr = "ec+3";
    public static String OurmGs = ", host=";
    public static String PNE = "chain";
    public static String PNWiPabKrt = "skippable";
    public static String QVWGaykQrVumNq = " and ";
    public static String QkSkkYUDkD = "Property filter already evaluated true and it is not associated with an enhanced audience. audience ID, filter ID";
    public static String QkuGZihXL = "; checked: ";
    public static String RAF = "user_default_language";
    public static String SMdyMf = "Caught exception";
    public static String Szm = "he";
    /**
     * Same literal as zRBksJkt; the two are distinct fields, so reassigning one leaves the other
     * unchanged.
     */
    public static String UpWFjg = "first_name";
    public static String WCwHD = "lombok";
    public static String WLacAAkzQo = "##.##";
    public static String WyLorKOiHutb = "range_selection";
    public static String XqEExCf = "continuationType.actualTypeArguments";
    public static String ZrapNbLF = "rtmp";
    public static String bncX = "weekly";
    public static String cwcfjbAyDqCg = "application";
    public static String dBvyAe = "This transaction is already being added to the back stack";
    public static String dQasFtGyeOhHH = "promotion_id";
    public static String eDTLQgL = "";
    public static String eJdsgjUKzTTbd = "ClientInfo{clientType=";
    public static String eyoKUcw = "SensorRightBorder";
    public static String frNuYI = "com.google.android.gms.auth.api.signin.internal.ISignInService";
    public static String gjTruuOHv = "JSONObject return null String object. Trying to create AFJsonObject.";
    public static String iSssimqzTrwF = "No instance for key ";
    public static String ihyscVhXr = "Discarding invalid ID3 tag";
    public static String jeMUDVikDO = "Stored user ID is longer than 997 bytes. Truncating. Original user ID: ";
    /**
     * Same literal as MDComATLa.ncxRDkwammn, and lbNgjLYwudGYD below matches
     * MDComATLa.ogxWZGNtImZxSt; each is a separate field.
     */
    public static String jpMQf = "<this>";
    public static String lRcmWtzRcA = "PUSH_PROMISE";
    public static String lbNgjLYwudGYD = "field";
    public static String mrniQ = "GET";
    public static String oiRBTsZks = "google.messenger";
    public static String rfrUaFLNONHAc = "video/x-vnd.on2.vp8";
    public static String tFRGxVZzoPSDflL = "tracker";
    public static String tVKyYPNSaO = "Updating the data of a group that was not created with a data slot";
    public static String tihWfLUNIs = "clipboard";
    public static String vZIGnnaOCvS = " for fragment ";
    public static String wDgPPCQmOprqsk = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertyGetterDescriptorImpl";
    public static String wOlOtUSZe = "typeConstructor.parameters";
    public static String xkgEBi = "initialCapacity";
    public static String yRLIMsMhz = "A chunk couldn't be a view of itself.";
    public static String ySPdJhrBpHQLq = "Black Metal";
    public static String zRBksJkt = "first_name";
}
