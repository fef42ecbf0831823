/*
 * Encodes a payload of type 2 with an empty body and zero length.
 */
package app.packet;

public final class EmptyPayload extends Payload {

    @Override
    public final void encode() throws Exception {
        type = 2;
        body = new byte[0];
        length = (byte) body.length;
    }

}
