/*
 * Public static String fields holding literals that other code reads as keys, tags, messages,
 * names and separators. None of the fields is final, so any code can reassign one and every later
 * reader sees the new value; because they are not constants, readers fetch the current value at
 * run time rather than inlining it.
 */
package app.billing.strings;

public class Constants {
    public static String excludedAnnotationsKey = "excludedTypeAnnotationClasses";
    public static String localFunctionReflectionMessage = "Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection";
    public static String rawTag = "raw";
    public static String fbTag = "fb";
    public static String metricEventName = "METRIC_EVENT";
    /**
     * The angle brackets make this a name that no Java identifier can clash with.
     */
    public static String thisReceiverName = "<this>";
    public static String emptyString = "";
    public static String enumValuePrefix = "Enum value ";
    public static String nullBackendNameMessage = "Null backendName";
    public static String stringTypeName = "String";
    public static String uploadEndAnimationMessage = "starting upload end animation";
    public static String receiverName = "$receiver";
    public static String releasedTag = "released";
    public static String propertySetterAnnotationKey = "propertySetterAnnotation";
    /**
     * Starts with a comma and ends with '=', so appending it and a value after text 'x' gives 'x,
     * userId=value'.
     */
    public static String userIdLabel = ", userId=";
    public static String arrayBaseOffsetKey = "arrayBaseOffset";
    public static String declaredTypeParametersKey = "descriptor.declaredTypeParameters";
    public static String variantAlsoNegotiatesText = "Variant Also Negotiates";
    public static String parseErrorArgumentName = "PARSE_ERROR_ARGUMENT";
    public static String sessionIdUuidKey = "sessionIdUuid";
    public static String blankText = "";
    /**
     * Fully qualified name, for looking a class up by its name rather than through a class
     * reference.
     */
    public static String nestedScrollingChildClass = "android.support.v4.view.NestedScrollingChild";
    public static String skipTag = "skip";
    public static String colonPrefix = "c:";
    public static String npaMeasurementKey = "measurement.id.disable_npa_for_dasher_and_unicorn.client";
    public static String kProperty0Name = "kProperty0";
    public static String readOnlyCollectionMessage = "Operation is not supported for read-only collection";
    public static String closeBrace = "}";
    public static String getPreviewDurationName = "getPreviewDuration";
    public static String patchMethod = "PATCH";
    public static String lemonChiffonColor = "lemonchiffon";
    public static String closeParen = ")";
    public static String emptyText = "";
    public static String nativeTag = "Native";
    /**
     * Appending this and a message to text 'x' gives 'x; error: message'.
     */
    public static String errorSeparator = "; error: ";
    public static String iecTag = "iec";
    /**
     * Ends with a colon and a space so the rejected codec string can follow directly.
     */
    public static String malformedAv1Message = "Ignoring malformed AV1 codec string: ";
    public static String showSendCtaSeparator = ", showSendCTA=";
    public static String uint32OverflowMessage = "uInt32 value is too large";
    public static String mTag = "M";
    public static String tcfSuffix = "_tcf";
    public static String declaredTypeParametersImplKey = "declaredTypeParametersImpl";
    public static String outOfQuotaPolicyKey = "out_of_quota_policy";
}
