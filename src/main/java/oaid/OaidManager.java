/*
 * Stateless class; its public static instance field starts null.
 */
package oaid;

/**
 * Process-wide holder for the OAID lookup (DeviceIdCollector creates it on first use).
 */
public class OaidManager {
    public static OaidManager instance;

    public OaidManager() {
    }
}
