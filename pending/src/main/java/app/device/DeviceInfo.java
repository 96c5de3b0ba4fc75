/*
 * Supplies device facts such as battery level, carrier, network details, memory, storage,
 * language, orientation and app set id by asking the parent DeviceInfo in a chain. Each getter
 * reads the parent once into a local and delegates to it when it is present. Otherwise it returns
 * null, so each value comes from the chain's root, and that root yields null for all of them. The
 * only state is the mutable public parent link, which callers set before querying. The chain must
 * end in a null parent, since each call recurses one level per ancestor.
 */
package app.device;

import telemetry.StorageSize;

public final class DeviceInfo implements InfoSource {
    /**
     * Next source up the chain; null makes this instance the root, where every getter falls back
     * to null, or to false for isPortrait.
     */
    public DeviceInfo parent;

    public Integer getBatteryLevel() {
        // Copied to a local so the null check and the delegated call use the same reference even
        // if the field is reassigned in between.
        final DeviceInfo parent = this.parent;
        Integer batteryLevel = null;
        if (parent != null) {
            batteryLevel = parent.getBatteryLevel();
        }
        return batteryLevel;
    }

    public String getCarrier() {
        final DeviceInfo parent = this.parent;
        String carrier = null;
        if (parent != null) {
            carrier = parent.getCarrier();
        }
        return carrier;
    }

    public String getNetworkType() {
        final DeviceInfo parent = this.parent;
        String networkType = null;
        if (parent != null) {
            networkType = parent.getNetworkType();
        }
        return networkType;
    }

    public String getNetworkTechnology() {
        final DeviceInfo parent = this.parent;
        String networkTechnology = null;
        if (parent != null) {
            networkTechnology = parent.getNetworkTechnology();
        }
        return networkTechnology;
    }

    public String getAndroidIdfa() {
        final DeviceInfo parent = this.parent;
        String androidIdfa = null;
        if (parent != null) {
            androidIdfa = parent.getAndroidIdfa();
        }
        return androidIdfa;
    }

    public StorageSize getPhysicalMemory() {
        final DeviceInfo parent = this.parent;
        StorageSize physicalMemory = null;
        if (parent != null) {
            physicalMemory = parent.getPhysicalMemory();
        }
        return physicalMemory;
    }

    public StorageSize getAvailableStorage() {
        final DeviceInfo parent = this.parent;
        StorageSize availableStorage = null;
        if (parent != null) {
            availableStorage = parent.getAvailableStorage();
        }
        return availableStorage;
    }

    public String getLanguage() {
        final DeviceInfo parent = this.parent;
        String language = null;
        if (parent != null) {
            language = parent.getLanguage();
        }
        return language;
    }

    public boolean isPortrait() {
        final DeviceInfo parent = this.parent;
        Boolean portrait;
        if (parent != null) {
            portrait = parent.isPortrait();
        } else {
            portrait = null;
        }
        // A missing parent maps to false rather than null, so the root of the chain reports false.
        boolean booleanValue = false;
        if (portrait != null) {
            booleanValue = portrait;
        }
        return booleanValue;
    }

    public String getAppSetId() {
        final DeviceInfo parent = this.parent;
        String appSetId = null;
        if (parent != null) {
            appSetId = parent.getAppSetId();
        }
        return appSetId;
    }

    public String getAppSetIdScope() {
        final DeviceInfo parent = this.parent;
        String appSetIdScope = null;
        if (parent != null) {
            appSetIdScope = parent.getAppSetIdScope();
        }
        return appSetIdScope;
    }
}
