/*
 * Reads a sequence of files as one continuous byte stream, opening each file only when the one
 * before it runs out. At most one FileInputStream is open at a time, because openNextStream closes
 * the current stream before it opens the next. A null current marks the end of all files, and both
 * read methods then return -1.
 */
package app.assetpack.executors;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public final class ConcatenatedFileInputStream extends InputStream {
    private InputStream current;
    private final Enumeration streams;

    public ConcatenatedFileInputStream(Enumeration files) throws IOException {
        this.streams = files;
        // Opens the first file at once, so an unreadable first file makes the constructor throw.
        openNextStream();
    }

    final void openNextStream() throws IOException {
        InputStream inputStream = this.current;
        if (inputStream != null) {
            inputStream.close();
        }
        // Each element must be a File; any other type fails this cast with ClassCastException.
        this.current = this.streams.hasMoreElements() ? new FileInputStream((File) this.streams.nextElement()) : null;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        InputStream inputStream = this.current;
        if (inputStream != null) {
            inputStream.close();
            this.current = null;
        }
    }

    @Override
    public final int read() throws IOException {
        while (true) {
            InputStream inputStream = this.current;
            if (inputStream == null) {
                return -1;
            }
            int read = inputStream.read();
            if (read != -1) {
                return read;
            }
            openNextStream();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.current == null) {
            return -1;
        }
        // Throws NullPointerException for a null buffer before the bounds are checked.
        buffer.getClass();
        if (offset < 0 || length < 0 || length > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return 0;
        }
        // A result of -1 from the current file moves on to the next file, so an empty file is
        // skipped instead of ending the stream.
        do {
            int read = this.current.read(buffer, offset, length);
            if (read > 0) {
                return read;
            }
            openNextStream();
        } while (this.current != null);
        return -1;
    }
}
