// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which is not served.
// Objects do not go to COS but to the project's backend replacement: an object (bucket, cosPath)
// lives at System.getProperty("tbt.api.host") + "/cos/" + bucket + "/" + cosPath (a leading "/" of
// cosPath is dropped). An upload is an HTTP PUT of the bytes (application/octet-stream) to that URL,
// and on a 2xx answer the result's accessUrl is that URL; a download is an HTTP GET of it. Before
// each request the credential provider is asked for credentials (nothing is signed). Without the
// property, or on any error, the request fails with a CosXmlClientException (codes in that class);
// no outside host is ever reached. Async calls and transfer tasks run on their own threads, and
// their listeners are called there, as the SDK does.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

public class CosXmlService {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final int CHUNK = 8 * 1024;

    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context == null ? null : context.getApplicationContext();
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /**
     * The SDK's putObject also declares CosXmlServiceException; this one declares only
     * CosXmlClientException, so a server error status reaches the caller as a client exception
     * too.
     */
    public PutObjectResult putObject(PutObjectRequest request) throws CosXmlClientException {
        String url = objectUrl(request.getBucket(), request.getCosPath());
        checkCredentials();
        // The whole source is read into memory and sent as one byte array, while the SDK streams a
        // file source to the server instead of buffering it first.
        byte[] body = readSource(request);
        Request http = new Request.Builder().url(url)
                .put(new ProgressBody(body, request.getProgressListener())).build();
        try (Response response = HTTP.newCall(http).execute()) {
            checkStatus(response);
            PutObjectResult result = new PutObjectResult();
            fill(result, response, url);
            result.eTag = response.header("ETag");
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException(20001, e);
        }
    }

    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        Thread thread = new Thread(() -> {
            try {
                PutObjectResult result = putObject(request);
                listener.onSuccess(request, result);
            } catch (CosXmlClientException e) {
                listener.onFail(request, e, null);
            }
        }, "cos-put");
        thread.setDaemon(true);
        thread.start();
    }

    /** Used by COSXMLDownloadTask: GETs the object into saveFile. */
    public CosXmlResult getObject(String bucket, String cosPath, File saveFile, CosXmlProgressListener progress)
            throws CosXmlClientException {
        String url = objectUrl(bucket, cosPath);
        checkCredentials();
        Request http = new Request.Builder().url(url).get().build();
        try (Response response = HTTP.newCall(http).execute()) {
            checkStatus(response);
            ResponseBody body = response.body();
            long total = body == null ? 0 : body.contentLength();
            File dir = saveFile.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(saveFile)) {
                if (body != null) {
                    copy(body.byteStream(), out, total, progress);
                }
            }
            CosXmlResult result = new CosXmlResult();
            fill(result, response, url);
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException(20001, e);
        }
    }

    private static String objectUrl(String bucket, String cosPath) throws CosXmlClientException {
        String host = System.getProperty("tbt.api.host");
        if (TextUtils.isEmpty(host)) {
            throw new CosXmlClientException(10000, "tbt.api.host is not set");
        }
        String path = cosPath == null ? "" : cosPath;
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + "/cos/" + bucket + "/" + path;
    }

    private void checkCredentials() throws CosXmlClientException {
        if (credentialProvider == null) {
            return;
        }
        try {
            credentialProvider.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(10001, e);
        }
    }

    private byte[] readSource(PutObjectRequest request) throws CosXmlClientException {
        try {
            if (request.getData() != null) {
                return request.getData();
            }
            InputStream in;
            if (request.getSrcPath() != null) {
                in = new FileInputStream(request.getSrcPath());
            } else if (request.getInputStream() != null) {
                in = request.getInputStream();
            } else if (request.getUri() != null) {
                Uri uri = request.getUri();
                if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
                    in = new FileInputStream(uri.getPath());
                } else if (context != null) {
                    in = context.getContentResolver().openInputStream(uri);
                } else {
                    throw new CosXmlClientException(10000, "no context to read " + uri);
                }
            } else {
                throw new CosXmlClientException(10000, "no source to upload");
            }
            if (in == null) {
                throw new CosXmlClientException(10000, "cannot read the source");
            }
            try (InputStream source = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(source, out, -1, null);
                return out.toByteArray();
            }
        } catch (IOException e) {
            throw new CosXmlClientException(10000, e);
        }
    }

    private static void checkStatus(Response response) throws CosXmlClientException {
        if (!response.isSuccessful()) {
            throw new CosXmlClientException(40000, "HTTP " + response.code() + " " + response.message());
        }
    }

    private static void fill(CosXmlResult result, Response response, String url) {
        result.httpCode = response.code();
        result.httpMessage = response.message();
        result.accessUrl = url;
    }

    private static void copy(InputStream in, OutputStream out, long total, CosXmlProgressListener progress)
            throws IOException {
        byte[] buffer = new byte[CHUNK];
        long done = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            done += n;
            if (progress != null) {
                progress.onProgress(done, total);
            }
        }
    }

    /** The bytes, written in chunks with a progress report after each. */
    private static final class ProgressBody extends RequestBody {
        private final byte[] data;
        private final CosXmlProgressListener progress;

        ProgressBody(byte[] data, CosXmlProgressListener progress) {
            this.data = data;
            this.progress = progress;
        }

        @Override
        public MediaType contentType() {
            return MediaType.get("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return data.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            int offset = 0;
            do {
                int n = Math.min(CHUNK, data.length - offset);
                sink.write(data, offset, n);
                offset += n;
                if (progress != null) {
                    progress.onProgress(offset, data.length);
                }
            } while (offset < data.length);
        }
    }
}
