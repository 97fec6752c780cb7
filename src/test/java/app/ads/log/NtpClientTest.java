package app.ads.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/** NtpClient against a small NTP server on this machine (127.0.0.1, the fixed port 123). */
@RunWith(RobolectricTestRunner.class)
public class NtpClientTest {
    private static final long SERVER_AHEAD_MS = 3600000L;

    private DatagramSocket server;
    private Thread serverThread;
    private volatile int stratum = 2;

    @Before
    public void startServer() throws Exception {
        server = new DatagramSocket(123, InetAddress.getByName("127.0.0.1"));
        serverThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] buffer = new byte[48];
                    DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                    server.receive(request);
                    byte[] reply = new byte[48];
                    reply[0] = (0 << 6) | (3 << 3) | 4; // no leap warning, version 3, mode 4 = server
                    reply[1] = (byte) stratum;
                    System.arraycopy(buffer, 40, reply, 24, 8); // originate = the client's transmit time
                    long serverTime = System.currentTimeMillis() + SERVER_AHEAD_MS;
                    putTimestamp(reply, 32, serverTime);
                    putTimestamp(reply, 40, serverTime);
                    server.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                } catch (Exception ignored) {
                    // socket closed by the test
                }
            }
        });
        serverThread.start();
    }

    /** NTP time: seconds since 1900 and a 32-bit binary fraction, big-endian. */
    private static void putTimestamp(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + 2208988800L;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    @After
    public void stopServer() throws Exception {
        server.close();
        serverThread.join(2000);
    }

    @Test
    public void requestTimeTakesTheServersTime() {
        NtpClient client = new NtpClient();
        assertTrue(client.requestTime("127.0.0.1", 3000));
        assertEquals(SERVER_AHEAD_MS, client.getClockOffset(), 1000);
        assertEquals(System.currentTimeMillis() + SERVER_AHEAD_MS, client.getCorrectedTime(), 1000);
    }

    /** An answer from an unsynchronised server (stratum 0, a "kiss-o'-death") is refused. */
    @Test
    public void requestTimeRefusesAnUnsynchronisedServer() {
        stratum = 0;
        NtpClient client = new NtpClient();
        assertFalse(client.requestTime("127.0.0.1", 3000));
        assertEquals(0, client.getCorrectedTime());
    }
}
