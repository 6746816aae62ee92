/*
 * Presents one of several byte sources as a java.io InputStream. The kind set at construction
 * never changes; every method switches on it and casts source to the matching type, so a source of
 * the wrong type fails only on first use, with ClassCastException. The channel kind blocks the
 * calling thread in runBlocking when its read buffer is exhausted. Kind 3 refills from its
 * underlying source in 8192-byte requests.
 */
package app.stream;

import app.async.SuspendTaskLambda;
import app.buffer.Buffer;
import app.buffer.Checks;
import app.buffer.PeekableSource;
import app.buffer.Segment;
import app.buffer.SegmentPool;
import app.check.ArgumentChecker;
import app.io.ReadBuffer;
import app.launch.CoroutineLauncher;

import io.ktor.utils.io.n0_2;
import io.ktor.utils.io.t_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

// The source depends on kind: 0 a channel, 1 a byte buffer, 2 a buffer, 3 a peekable source, 4 another stream of this type.
public final class ChannelInputStream extends InputStream {
    public final int kind;
    public final Object source;

    /**
     * Wraps the ByteBuffer itself, so reads advance its position and the caller sees those bytes
     * as consumed.
     */
    public ChannelInputStream(ByteBuffer byteBuffer) {
        this.kind = 1;
        this.source = byteBuffer;
    }

    @Override
    public final int read() {
        switch (this.kind) {
            case 0:
                t_2 channel = (t_2) this.source;
                // f() is tested before and after the blocking wait, so if it turns true during
                // runBlocking the call returns -1 instead of reading.
                if (channel.f()) {
                    return -1;
                }
                if (channel.e().exhausted()) {
                    CoroutineLauncher.runBlocking(new SuspendTaskLambda(channel, null, 4));
                }
                if (channel.f()) {
                    return -1;
                }
                // Masking keeps bytes unsigned: the byte 0xFF comes back as 255 and cannot be
                // mistaken for the -1 end marker.
                return channel.e().readByte() & 0xff;
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (byteBuffer.hasRemaining()) {
                    return byteBuffer.get() & 0xff;
                }
                return -1;
            case 2:
                Buffer buffer = (Buffer) this.source;
                if (buffer.size <= 0) {
                    return -1;
                }
                return buffer.readByte() & 0xff;
            case 3:
                PeekableSource peekable = (PeekableSource) this.source;
                Buffer peekBuffer = peekable.buffer;
                if (peekable.closed) {
                    ArgumentChecker.fail("closed");
                    return 0;
                }
                // The source is asked for 8192 bytes only when the local buffer is empty, and its
                // -1 ends this stream too.
                if (peekBuffer.size == 0 && peekable.source.read(peekBuffer, 8192L) == -1) {
                    return -1;
                }
                return peekBuffer.readByte() & 0xff;
            default:
                // Kind 4 and any unrecognized kind delegate to the wrapped stream.
                return ((ChannelInputStream) this.source).read();
        }
    }

    public ChannelInputStream(int type, Object obj) {
        this.kind = type;
        this.source = obj;
    }


    @Override
    public final int read(byte[] bytes, int offset, int length) {
        int count;
        switch (this.kind) {
            case 0:
                bytes.getClass();
                t_2 channel = (t_2) this.source;
                if (channel.f()) {
                    return -1;
                }
                if (channel.e().exhausted()) {
                    CoroutineLauncher.runBlocking(new SuspendTaskLambda(channel, null, 4));
                }
                ReadBuffer readBuffer = channel.e();
                readBuffer.getClass();
                // Caps the copy at what is already buffered. With 100 bytes buffered and length
                // 4096, at most 100 bytes are copied, so the call returns a short count instead of
                // waiting for more.
                int available = Math.min((int) readBuffer.size, length);
                int read = channel.e().readInto(offset, offset + available, bytes);
                // A negative count becomes 0 while the channel does not report f(), and -1 once it
                // does.
                if (read < 0) {
                    if (!channel.f()) {
                        return 0;
                    }
                    return -1;
                }
                return read;

            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (byteBuffer.hasRemaining()) {
                    // Copies min(length, remaining). With 10 bytes left and length 64, it copies
                    // and returns 10; with nothing left the result is -1, even when length is 0.
                    count = Math.min(length, byteBuffer.remaining());
                    byteBuffer.get(bytes, offset, count);
                } else {
                    count = -1;
                }

                return count;
            case 2:
                bytes.getClass();
                return ((Buffer) this.source).read(bytes, offset, length);
            case 3:
                bytes.getClass();
                PeekableSource peekable = (PeekableSource) this.source;
                Buffer buffer = peekable.buffer;
                if (peekable.closed) {
                    ArgumentChecker.fail("closed");
                    return 0;
                } else {
                    // Bounds are checked before any refill, so bad offsets fail without pulling
                    // data from the source.
                    Checks.checkOffsetAndCount(bytes.length, offset, length);
                    if (buffer.size == 0 && peekable.source.read(buffer, 8192L) == -1) {
                        return -1;
                    }
                    return buffer.read(bytes, offset, length);
                }
            default:
                bytes.getClass();
                return ((ChannelInputStream) this.source).read(bytes, offset, length);
        }
    }

    @Override
    public long transferTo(OutputStream outputStream) throws IOException {
        switch (this.kind) {
            case 3:
                outputStream.getClass();
                PeekableSource peekable = (PeekableSource) this.source;
                Buffer buffer = peekable.buffer;

                long total = 0;
                if (peekable.closed) {
                    ArgumentChecker.fail("closed");
                    return 0L;
                }
                while (true) {
                    if (buffer.size == 0 && peekable.source.read(buffer, 8192L) == -1) {
                        break;
                    }
                    long size = buffer.size;
                    total += size;
                    Checks.checkOffsetAndCount(size, 0L, size);
                    Segment segment = buffer.head;
                    while (size > 0) {
                        segment.getClass();
                        // Each write covers the rest of the current segment or the rest of the
                        // snapshot, whichever is smaller. For example, 10000 buffered bytes with
                        // 8192 in the head segment go out as 8192, then 1808 from the next
                        // segment.
                        int chunk = (int) Math.min(size, segment.limit - segment.pos);
                        outputStream.write(segment.data, segment.pos, chunk);
                        int pos = segment.pos + chunk;
                        segment.pos = pos;
                        long written = chunk;
                        buffer.size = buffer.size - written;
                        size -= written;
                        // A fully read segment is unlinked from the buffer's head and handed to
                        // SegmentPool, so head moves to the next segment.
                        if (pos == segment.limit) {
                            Segment next = segment.pop();
                            buffer.head = next;
                            SegmentPool.recycle(segment);
                            segment = next;
                        }
                    }
                }
                return total;
            default:
                return super.transferTo(outputStream);
        }
    }

    @Override
    public int available() throws IOException {
        // Kind 0 falls to the default, and InputStream.available returns 0, so the channel kind
        // reports no buffered bytes. Long sizes are clamped: a 3 GB buffer reports
        // Integer.MAX_VALUE.
        switch (this.kind) {
            case 1:
                return ((ByteBuffer) this.source).remaining();
            case 2:
                Buffer buffer = (Buffer) this.source;
                return (int) Math.min(buffer.size, Integer.MAX_VALUE);
            case 3:
                PeekableSource peekable = (PeekableSource) this.source;
                if (peekable.closed) {
                    ArgumentChecker.fail("closed");
                    return 0;
                }
                return (int) Math.min(peekable.buffer.size, Integer.MAX_VALUE);
            case 4:
                return ((ChannelInputStream) this.source).available();
            default:
                return super.available();
        }
    }

    @Override
    public void close() throws IOException {
        // Kind 0 passes the channel to n0_2.b, and kind 2 leaves the Buffer untouched. Kind 1 and
        // unknown kinds reach InputStream.close, which does nothing. Kind 3 closes the peekable
        // source, and kind 4 also closes the wrapped stream.
        switch (this.kind) {
            case 0:
                n0_2.b((t_2) this.source);
                return;
            case 2:
                return;
            case 1:
            default:
                super.close();
                return;
            case 3:
                ((PeekableSource) this.source).close();
                return;
            case 4:
                super.close();
                ((ChannelInputStream) this.source).close();
                return;
        }
    }

    private final void clearState() {}

    @Override
    public String toString() {
        // Only the buffer kinds describe their source, as its text followed by .inputStream(); the
        // rest use Object.toString.
        switch (this.kind) {
            case 2:
                Buffer buffer = (Buffer) this.source;
                return buffer + ".inputStream()";
            case 3:
                PeekableSource peekable = (PeekableSource) this.source;
                return peekable + ".inputStream()";
            default:
                return super.toString();
        }
    }
}
