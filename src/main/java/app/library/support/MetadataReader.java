/*
 * Locates one table in a big-endian table directory by its tag, then finds the record of either of
 * two types inside it. From that record's little-endian data it fills a SecondaryView. If no table
 * or record matches, or the entry count exceeds 100, it throws IOException.
 */
package app.library.support;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

import app.ui.SecondaryView;

public abstract class MetadataReader {

    public static SecondaryView readMetadata(MappedByteBuffer buffer) throws IOException {
        long offset = -1;
        // The duplicate has its own position and byte order, so the caller's buffer is left
        // unchanged.
        ByteBuffer body = buffer.duplicate();
        body.order(ByteOrder.BIG_ENDIAN);
        body.position(body.position() + 4);
        // Reads an unsigned 16-bit entry count that sits 4 bytes into the header.
        int dataStart = body.getShort() & 0xffff;
        if (dataStart > 100) throw new IOException("Cannot read metadata.");
        body.position(body.position() + 6);
        // Look up the offset of the table with the wanted tag.
        for (int i = 0; i < dataStart; i++) {
            int TAG = body.getInt();
            body.position(body.position() + 4);
            // Each 16-byte entry holds a tag, a skipped word, an unsigned offset and another
            // skipped word. With 3 entries, they start at 12, 28 and 44.
            offset = body.getInt() & 0xffffffffL;
            body.position(body.position() + 4);
            if (0x6D657461 == TAG) break;
            offset = -1;
        }
        if (offset != -1) {
            int position = body.position();
            // Because position plus (offset minus position) equals offset, the table offset is
            // used as an absolute index into the buffer.
            body.position(position + (int) (offset - position));
            body.position(body.position() + 12);
            // The record count sits 12 bytes into the table, and each record that follows takes 12
            // bytes.
            long numRecords = body.getInt() & 0xffffffffL;
            for (int i = 0; i < numRecords; i++) {
                int type = body.getInt();
                long metadataOffset = body.getInt() & 0xffffffffL;
                body.getInt();
                if (0x456D6A69 == type || 0x656D6A69 == type) {
                    // The record's offset is relative to the table start.
                    body.position((int)(metadataOffset + offset));
                    SecondaryView mdat = new SecondaryView();
                    body.order(ByteOrder.LITTLE_ENDIAN);
                    // This is an absolute get, so the position stays at the record start.
                    int size = body.getInt(body.position());
                    int mvhd = body.position() + size;
                    mdat.buffer = body;
                    mdat.start = mvhd;
                    // base is start minus the signed int stored at start, and count is the 16-bit
                    // value read at base.
                    int index = mdat.base = mvhd - body.getInt(mvhd);
                    mdat.count = ((ByteBuffer)mdat.buffer).getShort(index);
                    return mdat;
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
