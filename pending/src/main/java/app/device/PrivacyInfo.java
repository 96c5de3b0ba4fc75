/*
 * Resolves privacy settings (privacy level and device, vendor and installer ids) through a chain
 * of PrivacyInfo parents, delegating each getter to the parent when one is set. The ids fall back
 * to null at the root, while the privacy level falls back to PrivacyLevel.CONTRACT.
 */
package app.device;

import telemetry.PrivacyLevel;

public final class PrivacyInfo implements InfoSource {
    public PrivacyInfo parent;

    public PrivacyLevel getPrivacyLevel() {
        final PrivacyInfo parent = this.parent;
        PrivacyLevel privacyLevel;
        if (parent != null) {
            privacyLevel = parent.getPrivacyLevel();
        } else {
            privacyLevel = null;
        }
        PrivacyLevel contract = privacyLevel;
        // Null from the chain, including from a root with no parent, becomes CONTRACT, so this
        // getter never returns null.
        if (privacyLevel == null) {
            contract = PrivacyLevel.CONTRACT;
        }
        return contract;
    }

    public String getDeviceId() {
        final PrivacyInfo parent = this.parent;
        String deviceId = null;
        if (parent != null) {
            deviceId = parent.getDeviceId();
        }
        return deviceId;
    }

    public String getVendorId() {
        final PrivacyInfo parent = this.parent;
        String vendorId = null;
        if (parent != null) {
            vendorId = parent.getVendorId();
        }
        return vendorId;
    }

    public String getInstallerId() {
        final PrivacyInfo parent = this.parent;
        String installerId = null;
        if (parent != null) {
            installerId = parent.getInstallerId();
        }
        return installerId;
    }
}
