/*
 * Holds the fields of one message event, each set once in the constructor. The enum fields carry
 * integer codes through their a methods.
 */
package messaging;

public final class MessageData {
    public final long timestamp;
    public final String messageId;
    public final String from;
    public final MessageType type;
    public final PlatformType platform;
    public final String sender;
    public final String collapseKey;
    public final int ttl;
    public final String packageName;
    public final MessageEvent eventType;
    public final String analyticsLabel;
    public final String instanceId;

    /**
     * No argument is checked, so null strings or enums are stored as given, and so is a zero or
     * negative ttl.
     */
    public MessageData(long timestamp, String messageId, String from,
                       MessageType type, PlatformType platform, String sender,
                       String collapseKey, int ttl, String packageName,
                       MessageEvent eventType, String analyticsLabel, String instanceId) {
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.from = from;
        this.type = type;
        this.platform = platform;
        this.sender = sender;
        this.collapseKey = collapseKey;
        this.ttl = ttl;
        this.packageName = packageName;
        this.eventType = eventType;
        this.analyticsLabel = analyticsLabel;
        this.instanceId = instanceId;
    }
}
