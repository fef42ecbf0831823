/*
 * Builds one framed message by laying a fixed sequence of byte fields end to end and wrapping the
 * result in an Envelope. create encodes the payload first and then reads its type, length and
 * body, so every encode must set all three. Multi-byte numbers are written low byte first, and
 * three fields are filled from the random source in ByteUtils.
 */
package app.packet;

import java.util.Arrays;

import codec.ByteMessage;
import util.ByteUtils;

public final class Envelope extends ByteMessage {

    /**
     * tag needs at least two characters or charAt(1) throws; only the low eight bits of each are
     * kept.
     */
    public static Envelope create(String tag, long time, Payload payload, short num, ExtensionHeader extraBytes) throws Exception {
        byte headTag = 1; //包头标记固定为1
        byte[] headTagBytes = ByteUtils.toBytes(headTag);//包头标记
        //消息标签
        byte[] tagBytes = new byte[]{(byte) (tag.charAt(0) & 0xff), (byte) (tag.charAt(1) & 0xff)};
        //消息时间戳
        byte[] timeBytes = new byte[]{(byte) time, (byte) (time >> 8),
                (byte) (time >> 16), (byte) (time >> 24),
                (byte) (time >> 32), (byte) (time >> 40), (byte) (time >> 48),
                (byte) (time >> 56)};

        //包体类型与包体标记
        byte[] payloadTypes = new byte[2];
        ByteUtils.random().nextBytes(payloadTypes);
        // encode must run before its type, length and body are read below; a failing encode, such
        // as a text body over 255 bytes, aborts create.
        payload.encode();
        byte[] payloadTag = ByteUtils.toBytes(payload.type);
        byte[] bodySize = ByteUtils.toBytes(payload.length);
        byte[] bodyData = payload.body.clone();

        //消息流水号
        byte[] numBytes = new byte[2];
        // Low byte first, so 0x1234 is stored as 0x34 then 0x12.
        numBytes[0] = (byte) num;
        numBytes[1] = (byte) (num >> 8);
        //扩展头
        byte[] resExtendRand = new byte[2];
        ByteUtils.random().nextBytes(resExtendRand);
        extraBytes.data = new byte[0];
        byte[] extendHeadTagLen = ByteUtils.toBytes((byte) extraBytes.data.length);
        byte[] extensionData = extraBytes.data.clone();
        //随机数填充
        byte[] randBytes = new byte[4];
        ByteUtils.random().nextBytes(randBytes);

        // The order of this array is the order of the fields in the message.
        byte[][] msgArr = new byte[][]{headTagBytes, tagBytes, timeBytes, payloadTypes, payloadTag, bodySize, bodyData, numBytes, resExtendRand, extendHeadTagLen, extensionData, randBytes};
        int msgLen = 0;
        for (int i = 0; i < msgArr.length; i++) {
            msgLen = msgLen + msgArr[i].length;
        }
        // The first field seeds a zero-padded buffer of the full length; each later field is
        // copied at start, which then advances by its size.
        byte[] msgBytes = null;
        int start = 0;
        for (int i = 0; i < msgArr.length; i++) {
            byte[] item = msgArr[i];
            int count = item.length;
            if (msgBytes == null) {
                msgBytes = Arrays.copyOf(item, msgLen);
                start = count;
            } else {
                System.arraycopy(item, 0, msgBytes, start, count);
                start += count;
            }
        }
        return new Envelope(msgBytes);
    }

    public Envelope(byte[] buffer) {
        super(buffer);
    }

}
