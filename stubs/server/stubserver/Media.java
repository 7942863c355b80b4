// Stand-in for the app's backend, which can't be had here: the media it serves, made on request
// (nothing fetched, nothing shipped): a PCM WAV tone per episode, which ExoPlayer plays as a
// progressive source, and a plain coloured PNG per picture.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final int seconds;
    private final int sampleRate;
    private final Map<String, byte[]> made = new ConcurrentHashMap<>();

    Media(int seconds, int sampleRate) {
        this.seconds = Math.max(1, seconds);
        this.sampleRate = Math.max(8000, sampleRate);
    }

    /** 16-bit mono PCM, a sine tone whose pitch follows the episode, faded in and out. */
    byte[] wav(long albumId, int sourceId, int episode) {
        return made.computeIfAbsent("wav:" + albumId + "/" + sourceId + "/" + episode, key -> {
            double hertz = 220 + 55 * ((albumId + sourceId + episode) % 8);
            int samples = seconds * sampleRate;
            ByteBuffer out = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
            out.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                    .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                    .putShort((short) 1).putShort((short) 1).putInt(sampleRate).putInt(sampleRate * 2)
                    .putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
            int fade = sampleRate / 20;
            for (int i = 0; i < samples; i++) {
                double gain = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
                out.putShort((short) (Math.sin(2 * Math.PI * hertz * i / sampleRate) * 8000 * gain));
            }
            return out.array();
        });
    }

    /** A width x height PNG of one colour chosen from the key. */
    byte[] png(String key, int width, int height) {
        return made.computeIfAbsent("png:" + key + "/" + width + "x" + height, k -> {
            int rgb = 0x404040 | (key.hashCode() * 0x9E3779B1 & 0x7f7f7f);
            byte[] raw = new byte[height * (1 + width * 3)];
            for (int y = 0, p = 0; y < height; y++) {
                raw[p++] = 0;
                for (int x = 0; x < width; x++) {
                    raw[p++] = (byte) (rgb >> 16);
                    raw[p++] = (byte) (rgb >> 8);
                    raw[p++] = (byte) rgb;
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            while (!deflater.finished()) {
                zipped.write(chunk, 0, deflater.deflate(chunk));
            }
            deflater.end();
            ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height)
                    .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
            chunk(png, "IHDR", header.array());
            chunk(png, "IDAT", zipped.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        });
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        ByteBuffer buffer = ByteBuffer.allocate(12 + data.length);
        buffer.putInt(data.length).put(name).put(data).putInt((int) crc.getValue());
        png.write(buffer.array(), 0, buffer.capacity());
    }

    /**
     * The whole body (200), or the one byte range a "Range: bytes=a-b", "bytes=a-" or "bytes=-n"
     * header asks for (206 with Content-Range), or 416 for a range past the end. Other forms
     * (several ranges) get the whole body.
     */
    static StubServer.Reply ranged(byte[] body, String contentType, String range) {
        StubServer.Reply reply = new StubServer.Reply(200, contentType, body).header("Accept-Ranges", "bytes");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            return reply;
        }
        long length = body.length;
        long start;
        long end;
        if (m.group(1).isEmpty()) {
            start = Math.max(0, length - Long.parseLong(m.group(2)));
            end = length - 1;
        } else {
            start = Long.parseLong(m.group(1));
            end = m.group(2).isEmpty() ? length - 1 : Math.min(length - 1, Long.parseLong(m.group(2)));
        }
        if (start >= length || end < start) {
            return new StubServer.Reply(416, contentType, new byte[0])
                    .header("Accept-Ranges", "bytes").header("Content-Range", "bytes */" + length);
        }
        byte[] part = new byte[(int) (end - start + 1)];
        System.arraycopy(body, (int) start, part, 0, part.length);
        return new StubServer.Reply(206, contentType, part).header("Accept-Ranges", "bytes")
                .header("Content-Range", "bytes " + start + "-" + end + "/" + length);
    }
}
