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
        // The length is kept as one byte, so at 256 bytes only the low 8 bits remain.
        length = (byte) body.length;
    }
}
