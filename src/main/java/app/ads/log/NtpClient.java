package app.ads.log;

import android.os.SystemClock;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

public class NtpClient {

    public long correctedTime;
    public long roundTripDelay;
    public long clockOffset;
    public long elapsedAtSync;

    public static class NtpException extends Exception {
        public NtpException(String s) {
            super(s);
        }
    }

    public static void validateHeader(byte leap, byte mode, int stratum, long txTime) throws NtpException {
        if (leap == 3)
            throw new NtpException(StringDecoder.decode(new byte[]{}, 87));

        if (mode != 4 && mode != 5)
            throw new NtpException(XorDecoder.decodeXor(new byte[]{}, 225) + mode);

        if (stratum == 0 || stratum > 15)
            throw new NtpException(StringDecoder.decode(new byte[]{}, 211) + stratum);

        if (txTime == 0)
            throw new NtpException(StringDecoder.decode(new byte[]{}, 71));
    }

    public long getRoundTripDelay() {
        return roundTripDelay;
    }

    public long getElapsedAtSync() {
        return elapsedAtSync;
    }

    public long getClockOffset() {
        return clockOffset;
    }

    public boolean isHostReachable(String host) {
        try {
            InetAddress inetAddress = InetAddress.getByName(host);
            if (inetAddress != null) {
                return true;
            }
        } catch (UnknownHostException ex) {
            /* ignore */
        }

        return false;
    }

    /**
     * Read an unsigned 32-bit big-endian value from a buffer at the specified offset.
     *
     * @param buffer byte array containing the header
     * @param offset offset of the value, in octets
     * @return the unsigned value as a long
     */
    public final long readFixedPoint(byte[] buffer, int offset) {

        int b0 = buffer[offset + 0];
        int b1 = buffer[offset + 1];
        int b2 = buffer[offset + 2];
        int b3 = buffer[offset + 3];

        // treat each signed byte as unsigned
        return ((long) ((b0 & 0x80) == 0x80 ? (b0 & 0x7F) + 128 : b0) << 24)
                + ((long) ((b1 & 0x80) == 0x80 ? (b1 & 0x7F) + 128 : b1) << 16)
                + ((long) ((b2 & 0x80) == 0x80 ? (b2 & 0x7F) + 128 : b2) << 8)
                + ((b3 & 0x80) == 0x80 ? (b3 & 0x7F) + 128 : b3);
    }


    /**
     * Write a `long` time value into an 8-byte region of a buffer, in the NTP timestamp format.
     *
     * @param buffer  source byte buffer
     * @param offset  offset in the byte buffer
     * @param timeval time value to encode as an NTP timestamp; zero clears the region
     */
    public final void writeTimestamp(byte[] buffer, int offset, long timeval) {
        if (timeval == 0) {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0);
            return;
        }

        long delta0 = timeval / 1000;  // total elapsed number of seconds
        long delta1 = timeval - delta0 * 1000;  // remaining milliseconds

        delta0 += 2208988800L; // since EPOCH; convert to NTP base date

        buffer[offset++] = (byte) (delta0 >> 24);
        buffer[offset++] = (byte) (delta0 >> 16);
        buffer[offset++] = (byte) (delta0 >> 8);
        buffer[offset++] = (byte) delta0;

        long x = ((delta1 * 0x100000000L) / 1000L);

        buffer[offset++] = (byte) (x >> 24);
        buffer[offset++] = (byte) (x >> 16);
        buffer[offset++] = (byte) (x >> 8);

        // low-order bits should be random data
        buffer[offset++] = (byte) (int) (Math.random() * 255.0);
    }

    /**
     * Decode an 8-byte NTP timestamp into a `long` time value.
     *
     * @param buffer source byte buffer
     * @param offset offset to the NTP header field
     * @return corresponding time value, or 0 if the NTP time value was zero.
     */
    public final long readTimestamp(byte[] buffer, int offset) {

        long seconds = readFixedPoint(buffer, offset);
        long fraction = readFixedPoint(buffer, offset + 4);

        // Special case: zero means zero.
        if (seconds == 0 && fraction == 0)
            return 0;

        seconds -= 2208988800L; // value is now in seconds since 1970 (unix time)

        fraction = 1000L * fraction;

        fraction = fraction / 0x100000000L;

        return (1000L * seconds) + fraction;
    }

    public long getCorrectedTime() {
        return correctedTime;
    }

    public boolean requestTime(String timeServer, int timeout) {

        DatagramSocket socket = null;
        try {

            InetAddress serverAddress = InetAddress.getByName(timeServer);
            DatagramPacket packet;

            socket = new DatagramSocket();

            socket.setSoTimeout(timeout);

            byte ntpData[] = new byte[48];

            long ntpClientRequestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();

            // header byte 0... this yields Mode=3, version=3, Li=0.

            ntpData[0] = (0 << 6) | (3 << 3) | (3 << 0);

            // Set transmit timestamp to current system time
            // then store that into the packet in network order.

            writeTimestamp(ntpData, 40, ntpClientRequestTime);

            packet = new DatagramPacket(ntpData, ntpData.length, serverAddress, 123);

            socket.send(packet);

            // initialize response
            packet = new DatagramPacket(ntpData, ntpData.length);

            socket.receive(packet);

            long responseTicks = SystemClock.elapsedRealtime();

            long elapsedClockTicksSinceRequestWasSent = responseTicks - requestTicks;

            // Now current time should be = request time + ticks elapsed since we sent packet.
            long responseTime = ntpClientRequestTime + elapsedClockTicksSinceRequestWasSent;

            int leapIndicator = (ntpData[0] >> 6) & 3;   // bits 0-1
            int submode = ntpData[0] & 7;       // bits 5-7

            int stratumClockLevel = (ntpData[1] & 0xFF);

            long originateTs = readTimestamp(ntpData, 24); // this should equal the original timestamp
            //  we sent in the original request.

            long recvTs = readTimestamp(ntpData, 32);

            long txTs = readTimestamp(ntpData, 40);

            validateHeader((byte)leapIndicator, (byte)submode, stratumClockLevel, txTs);

            long offset = (recvTs - originateTs + (txTs - responseTime)) / 2;

            long clockDelay = elapsedClockTicksSinceRequestWasSent - (txTs - recvTs);

            LogUtils.logDebugSimple(ClockHelper.TAG, StringDecoder.decode(new byte[]{}, 254) + serverAddress.toString()
                    + XorDecoder.decodeXor(new byte[]{}, 227) + clockDelay);
            LogUtils.logDebugSimple(ClockHelper.TAG, StringDecoder.decode(new byte[]{}, 222) + clockDelay
                    + XorDecoder.decodeXor(new byte[]{}, 30)
                    + StringDecoder.decode(new byte[]{}, 233) + offset
                    + XorDecoder.decodeXor(new byte[]{}, 164));

            clockOffset = offset;

            correctedTime = responseTime + clockOffset;

            elapsedAtSync = responseTicks;

            roundTripDelay = clockDelay;

            return true;

        } catch (Exception e) {
            LogUtils.logDebugSimple(ClockHelper.TAG, XorDecoder.decodeXor(new byte[]{}, 184) + timeServer + XorDecoder.decodeXor(new byte[]{}, 91) + e.getMessage());
            return false;
        } finally {
            if (socket != null)
                socket.close();
        }
    }

}
