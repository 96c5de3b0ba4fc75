/*
 * Platforms with integer codes 0 through 3, returned by a, where 0 is unknown.
 */
package messaging;

public enum PlatformType implements uf.c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    PlatformType(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
        return number;
    }
}
