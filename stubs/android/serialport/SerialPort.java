/*
 * Stand-in for the serial port of the android-serialport library, which no registry here serves
 * and whose native code can't load on the JVM. It opens the device node for reading and writing
 * with Java's channels. The baud rate, stop bits, data bits, parity and flow control are taken and
 * not applied: the JVM can't set a tty's line settings.
 */
package android.serialport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;

public class SerialPort {
    private final FileChannel input;
    private final FileChannel output;

    public SerialPort(File device, int baudRate, int stopBits, int dataBits, int parity, int flowControl)
            throws IOException {
        input = FileChannel.open(device.toPath(), StandardOpenOption.READ);
        try {
            output = FileChannel.open(device.toPath(), StandardOpenOption.WRITE);
        } catch (IOException e) {
            input.close();
            throw e;
        }
    }

    public InputStream getInputStream() {
        return Channels.newInputStream(input);
    }

    public OutputStream getOutputStream() {
        return Channels.newOutputStream(output);
    }

    /**
     * Closing the channels also ends a read that is blocked on them.
     */
    public void close() throws IOException {
        input.close();
        output.close();
    }
}
