/*
 * A third table of public static, non-final string literals with no behavior. Each field is set
 * once at class initialization and may be reassigned by any code, which then changes what every
 * later reader gets. Class names stored here as text are not checked by the compiler.
 */
package com.google.android.material.datepicker.AK;

public class MDComATLa {
    public static String AxLAPCfEZAS = "ISO-8859-3";
    public static String BaOIbDq = "zzu";
    public static String Bjlra = ", userId=";
    public static String DiCisutFMxMt = "makeNotNullable(returnType)";
    public static String EGNLDntJUA = "journey_vocal_range";
    public static String FBwB = "";
    public static String HyF = "serverConfigStorageProvider";
    public static String IqND = "l";
    public static String KfIDWCocN = "/index.html";
    public static String Kvik = "icon_read";
    public static String LKCSmHGckddje = " ";
    public static String LMZY = "onTicketsClicked";
    public static String MMIUGOEpXAFFf = "called getBitmap() on ";
    public static String MMosSilTMHuI = "failed_config_fetch_time";
    public static String MiVaoNVemuPl = "used";
    public static String NYiB = "KZT";
    public static String PkQHgPKHogmxr = "Fragment ";
    public static String PkmuqZCrQkhsm = "MessengerIpcClient";
    public static String QWJXbnIozzwtoA = "Softlight";
    public static String QswRNpKllUOTXy = "OMX.google";
    /**
     * Has one %s placeholder, so formatting it takes one argument; the em offsets stay literal
     * text.
     */
    public static String RmiTVoeOxRn = "-0.05em -0.05em 0.15em %s";
    public static String TDKwNFQhOeTr = "refresh_rate_limit";
    /**
     * Read as a java.text.SimpleDateFormat pattern, yyyy is the year, MM the month, dd the day, HH
     * the 0-23 hour and mm the minutes; swapping case, as mm for MM, changes the field.
     */
    public static String TlQp = "yyyy:MM:dd HH:mm:ss";
    public static String UjWjynJqOLwjT = "onelink_ver";
    public static String UzFpexACF = "MEDIA_RESULT_URIS";
    public static String YuJAxfS = "subDescriptor.typeParameters";
    /**
     * Ends with a space, so an appended value reads as a separate word.
     */
    public static String ZMnZ = "rawType must be of type Class, but was ";
    public static String ZkBfgXd = "session_id";
    public static String aAtRlmfMTrczK = "Failed to get module context";
    public static String bAEjiNsxYxcYE = "TOGGLE_BUTTON_TAG";
    public static String ceMlDffGycVEYhd = "Uri.parse(this)";
    public static String dJXT = ", offset=";
    public static String dZFIkI = "TICKET_DETAIL/";
    public static String gGQCeziMuoujSY = "url";
    /**
     * SQL fragment with one ? placeholder, so one value must be bound; order by rowid with limit 1
     * yields at most the single lowest-rowid matching row.
     */
    public static String gwoXdqISjppAy = "app_id in (select app_id from apps where config_fetched_time >= ?) order by rowid limit 1;";
    public static String jGGupvhppkLFVz = "instance_id";
    public static String jTZciakyhdHm = "bridge_args";
    public static String krG = "it.name";
    public static String lETPyO = "encoder";
    public static String lbCOAR = ", cancelCause=";
    public static String lqqMZIE = "kind";
    public static String lzPBhmpLZpBIMiM = "expired";
    public static String mdKSqTxd = "Operation is not supported for read-only collection";
    /**
     * A fully qualified class name held as text, like qvOh and uJoNCCOo; renaming or moving that
     * class does not update this string.
     */
    public static String mfsGfkHOK = "io.intercom.android.sdk.helpcenter.sections.HelpCenterCollectionContent";
    public static String mzWY = "Learn";
    public static String ncxRDkwammn = "<this>";
    public static String oIdTF = "key";
    public static String ogxWZGNtImZxSt = "field";
    public static String pOPCvRDpMnpe = "status";
    public static String pPREp = "WrkMgrInitializer";
    public static String pYXjzJBzmZSG = "value";
    public static String qvOh = "com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel";
    public static String rFB = "SpeechEnded(message=";
    public static String sPSJUHlyCHt = "UNSUPPORTED";
    public static String sPuHxaWQ = "MutableCollection";
    public static String toN = ", message: ";
    public static String tsoJ = "essence_lowest_chest_instruction.mp3";
    public static String txRAxiSvNc = "LOG_ENVIRONMENT_PROD";
    public static String uJoNCCOo = "kotlin.jvm.internal.KotlinSyntheticClass";
    public static String uhRalXgalLx = "Check failed.";
    public static String wbsKyADGxT = ": ";
}
