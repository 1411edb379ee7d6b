/*
 * Skips start bytes of the wrapped stream when built, then counts bytes handed out in size. When
 * end is not -1, reads stop once size passes end, so end caps the bytes returned after the skip.
 * For example, start 10 with end 5 yields the stream's bytes 10 through 14.
 */
package com.garvolio.tss.restapi.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 范围输入流
 *
 *
 */
public class RangeInputStream extends FilterInputStream {

    private long start;
    private long end = -1;
    private long size;


    public RangeInputStream(InputStream in) {
        super(in);
    }

    public RangeInputStream(InputStream in, long start) throws IOException {
        super(in);
        this.start = start;
        long remaining = start;
        // skip may return 0 before the end, so one byte is read to tell a stall from end of
        // stream. A start past the end just stops the loop.
        while (remaining > 0) {
            long skipped = in.skip(remaining);
            if (skipped <= 0) {
                if (in.read() == -1) {
                    break;
                }
                skipped = 1;
            }
            remaining -= skipped;
        }
    }

    public RangeInputStream(InputStream in, long start, long end) throws IOException {
        this(in, start);
        this.start = start;
        this.end = end;
    }


    public long getLength() {
        return size;
    }

    @Override
    public int read() throws IOException {
        int ch = in.read();
        size++;
        if (ch == -1 || (-1 != end && size > end)) {
            return -1;
        }
        return ch;
    }

    @Override
    public int read(byte b[], int off, int len) throws IOException {
        int nread = in.read(b, off, len);
        if (nread != -1) {
            long before = size;
            size += nread;
            if (-1 != end && size > end) {
                // A read that crosses end is cut short: before 3, nread 4 and end 5 return 2 and
                // pin size at 5.
                if (before < end) {
                    size = end;
                    return (int) (end - before);
                }
                return -1;
            }
        }
        return nread;
    }
}
