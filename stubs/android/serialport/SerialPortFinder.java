/*
 * Stand-in for the port finder of the android-serialport library, which no registry here serves.
 * It lists the device nodes of the tty drivers that /proc/tty/drivers names as serial or as pty
 * slave, so that a pseudo-terminal pair made with socat serves as a port.
 */
package android.serialport;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class SerialPortFinder {
    public String[] getAllDevicesPath() {
        List<String> paths = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/tty/drivers"))) {
                String[] fields = line.trim().split("\\s+");
                String type = fields[fields.length - 1];
                if (fields.length >= 5 && (type.equals("serial") || type.equals("pty:slave"))) {
                    addNodes(fields[1], paths);
                }
            }
        } catch (IOException e) {
            // no driver list: no ports
        }
        paths.sort(null);
        return paths.toArray(new String[0]);
    }

    // A driver's node is a directory of devices (/dev/pts) or a prefix of their names (/dev/ttyS).
    private static void addNodes(String node, List<String> paths) {
        File root = new File(node);
        File[] files = root.isDirectory() ? root.listFiles()
                : root.getParentFile().listFiles((dir, name) -> new File(dir, name).getPath().startsWith(node));
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.getName().equals("ptmx")) {
                paths.add(file.getPath());
            }
        }
    }
}
