/*
 * Reads the device's Wi-Fi hardware address, either from the wlan0 network interface or from the
 * sysfs address file. Both methods return the fixed text "02:00:00:00:00:00" when the read fails.
 */
package app.util2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceInfo {
    public static String defaultMac = "02:00:00:00:00:00";
    
    /**
     * Returns wlan0's hardware address as colon-separated uppercase hex. It returns an empty
     * string when the interface reports no address, and the fixed text when wlan0 is missing or
     * enumeration throws.
     */
    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mac = intf.getHardwareAddress();

                    if (mac == null) {
                        return "";
                    } else {
                        StringBuilder buf = new StringBuilder();

                        for (byte aMac : mac) {
                            // Formatter prints a negative byte as its unsigned value, so bytes
                            // {0x0A, -1} become "0A:FF:" before the trailing colon is removed,
                            // giving "0A:FF".
                            buf.append(String.format("%02X:", aMac));
                        }

                        // Guards a zero-length address array, which appends nothing and leaves no
                        // colon to remove.
                        if (buf.length() > 0) {
                            buf.deleteCharAt(buf.length() - 1);
                        }

                        return buf.toString();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "02:00:00:00:00:00";
    }

    /**
     * Returns the file's first line, or null when the file is empty because readLine returns null
     * at end of stream; an IOException gives the fixed text.
     */
    public static String readWlanAddressFile() {
        String line = null;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        try {
            fileReader = new FileReader(new File("/sys/class/net/wlan0/address"));
            bufferedReader = new BufferedReader(fileReader);
            line = bufferedReader.readLine();
        } catch (IOException ex) {
            ex.printStackTrace();

            line = "02:00:00:00:00:00";
        } finally {
            // Each reader is closed on its own, so a failure closing one still lets the other be
            // closed.
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (null != fileReader) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return line;
    }
}
