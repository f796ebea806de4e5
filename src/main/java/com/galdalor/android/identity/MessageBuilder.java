/*
 * Builds little-endian tag-length-value byte messages: a 2-byte tag, a 2-byte length, then the
 * payload. Each constructor writes the header into a buffer sized exactly for it, and the append
 * methods fill in the payload. The varargs constructor nests finished builders as the payload.
 */
package com.galdalor.android.identity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MessageBuilder {

    private ByteBuffer buffer;

    public MessageBuilder(short tag, byte[] message) {
        initBuffer(tag, (short) message.length);
        appendBytes(message);
    }


    public MessageBuilder(short tag, short messageLength) {
        initBuffer(tag, messageLength);
    }

    public MessageBuilder appendInt(int i) {
        buffer.putInt(i);
        return this;
    }

    public MessageBuilder appendShort(short i) {
        buffer.putShort(i);
        return this;
    }

    public MessageBuilder appendByte(byte b) {
        buffer.put(b);
        return this;
    }

    public MessageBuilder(short tag, MessageBuilder ... args) {
        short size = 0;
        for (MessageBuilder i : args) {
            // Each child's length includes its own 4-byte header, because toBytes returns the
            // child's whole buffer.
            size += i.toBytes().length;
        }
        initBuffer(tag, (short)size);
        for (MessageBuilder i : args) {
            byte[] b = i.toBytes();
            appendBytes(b);
        }
    }

    public MessageBuilder appendBytes(byte[] b) {
        buffer.put(b);
        return this;
    }

    public byte[] toBytes() {
        // Returns the backing array at full length even if not all of the payload was appended;
        // bytes never written stay zero.
        return buffer.array();
    }
    private MessageBuilder initBuffer(short tag, short value) {

        byte[] headerMessage = new byte[4];
        // Capacity is the header plus the declared length; e.g. a tag with a 3-byte message gives
        // 7 bytes, and appending past that throws BufferOverflowException.
        buffer = ByteBuffer.allocate(value + headerMessage.length);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        buffer.putShort(tag);
        buffer.putShort(value);

        return this;
    }


}
