// Stand-in for the backend REST server's file hosts (COS bucket, CDN): PUT /cos/** stores the body,
// GET /cos/** and GET /files/** answer stored bytes (Range "bytes=N-" gives 206, as a resumed download
// asks). Files live in Store.table("files"): path -> bytes.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class FileRoutes implements Routes {

    @Override
    public void register(Router router) {
        router.put("/cos/**", req -> {
            files().put(req.path(), req.bodyBytes());
            return new Reply(200, null, new byte[0]).header("ETag", "\"" + Integer.toHexString(Arrays.hashCode(req.bodyBytes())) + "\"");
        });
        router.get("/cos/**", FileRoutes::serve);
        router.get("/files/**", FileRoutes::serve);
    }

    public static Map<String, byte[]> files() {
        return Store.table("files");
    }

    static Reply serve(Req req) {
        byte[] bytes = files().get(req.path());
        if (bytes == null) throw Reply.fail(404, "404", "no file " + req.path());
        String type = URLConnection.guessContentTypeFromName(req.path());
        if (type == null) type = "application/octet-stream";
        String range = req.header("Range");
        // Only the open-ended form "bytes=N-" is answered with 206 here; "bytes=N-M" and suffix
        // ranges such as "bytes=-500" fall through to the whole file with 200, where an HTTP file
        // host that supports ranges returns only the requested part.
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from >= bytes.length) return new Reply(416, null, new byte[0]);
            return new Reply(206, type, Arrays.copyOfRange(bytes, from, bytes.length))
                .header("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        return Reply.bytes(type, bytes);
    }

    /** A PNG of one colour (0xRRGGBB), for seeded images. */
    public static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(zipped)) {
                raw.writeTo(out);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(png, "IDAT", zipped.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
