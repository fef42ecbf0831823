package app.packet;

public final class TextPayload extends Payload {

    public final String text;

    public TextPayload(String text) {
        this.text = text;
    }

    @Override
    public final void encode() throws Exception {
        // Type 1 marks a UTF-8 text body.
        type = 1;
        c = null;
        body = text.getBytes("UTF-8");
        // The length is kept as one byte, so a body of 256 bytes or more cannot be framed.
        if (body.length > 255) {
            throw new IllegalArgumentException("text body longer than 255 bytes");
        }
        length = (byte) body.length;
    }
}
