/*
 * Member-free final class whose only role is implementing DeviceQuirk.
 */
package camera.quirks;

public final class EmptyQuirk implements DeviceQuirk {
}
