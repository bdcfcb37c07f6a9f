/*
 * Wraps the Tencent COS SDK for file transfers, using credentials fetched from the app's backend.
 * The constructor requests a bucket and credential description for a Category through RxHttp. On a
 * non-null reply it stores it, builds cosXmlService and calls initSuccess; otherwise it calls
 * initFailed. The public upload and download methods return without any callback until both
 * cosServiceBean and cosXmlService are set, so callers should start transfers from initSuccess.
 * Each transfer builds its own TransferManager over the shared cosXmlService and reports progress,
 * the final URL or an error text to a CosTransferListener.
 */
package com.jalronex.library.cos;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.jalronex.library.constants.Const;
import com.jalronex.library.cos.callback.CosTransferListener;
import com.jalronex.library.cos.callback.InitCosCallback;
import com.jalronex.library.network.exception.OnError;
import com.jalronex.library.utils.UrlParamsUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;

import rxhttp.RxHttp;

public class COSServiceObject {
    private final Context context;
    /**
     * Written from the request callback, possibly with null; the transfer methods test it before
     * use.
     */
    private CosServiceBean cosServiceBean;
    /**
     * Built by initService only after a non-null bean arrives; stays null after a failed init.
     */
    private CosXmlService cosXmlService;


    public COSServiceObject(Context context, InitCosCallback initCosCallback) {
        // Defaults to the public credential category.
        this(context, Category.readPublic, initCosCallback);
    }

    public COSServiceObject(Context context, Category category, InitCosCallback initCosCallback) {
        this.context = context;
        // %s is filled with category.value, so readPublic requests ".../sts/tencent/public". The
        // call is asynchronous: the constructor returns before either callback runs.
        RxHttp.get("/api/tbt-mall-front-api/sts/tencent/%s", category.value)
                .asClass(CosServiceBean.class)
                .subscribe(cosServiceBean -> {
                    // Assigned before the null check because initService reads the bean from this
                    // field, so this order is needed.
                    this.cosServiceBean = cosServiceBean;
                    if (cosServiceBean != null) {
                        initService();
                        if (initCosCallback != null){
                            // The listener receives this object, now ready for transfers.
                            initCosCallback.initSuccess(this);
                        }
                    }else {
                        if (initCosCallback != null){
                            // A reply that parses to null is reported with the fixed text
                            // "data==null".
                            initCosCallback.initFailed("data==null");
                        }
                    }
                }, (OnError) info -> {
                    // Network or parse errors arrive as an OnError whose message is passed on;
                    // initService does not run, so transfers stay disabled.
                    if (initCosCallback != null){
                        initCosCallback.initFailed(info.getErrorMsg());
                    }
                });
    }

    /**
     * Region comes from the fetched bean and requests use HTTPS; ServerCredentialProvider is
     * handed the same bean to supply the credentials.
     */
    private void initService() {
        // 创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(cosServiceBean.getRegion())
                .isHttps(true) // 使用 HTTPS 请求
                .builder();

        cosXmlService = new CosXmlService(context, serviceConfig, new ServerCredentialProvider(cosServiceBean));
    }

    /**
     * 上传服务
     * @param cosFolder 模块名
     * @param uploadFilePath 上传本地文件路径
     * @param cosTransferListener 回调接口
     */
    public void transferUploadFile(CosFolder cosFolder, String uploadFilePath, final CosTransferListener cosTransferListener) {
        // Before init succeeds this returns silently, and no listener method is called.
        if (null == cosServiceBean || null == cosXmlService) return;
        // 初始化 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);


        String suffix = FileUtils.getFileExtension(uploadFilePath);
        // The object name is the current time in milliseconds plus the local file's extension,
        // e.g. "/x/a.jpg" at 1700000000000 gives "app_android_1700000000000.jpg".
        String requestKey = "app_android_" + System.currentTimeMillis() + "." + suffix;

        // 上传对象
        COSXMLUploadTask cosxmlUploadTask = null;
        // 按环境选择模块目录
        String finalRequestKey = "";
        // Environments 1, 2 and 3 pick the test, dev and pre folders; 0 and any other value use
        // the release folder. Example: CosFolder.user at environment 1 gives
        // "user-test/app_android_1700000000000.jpg".
        if (Const._evn ==1) {
            finalRequestKey = cosFolder.valueTest + "/" + requestKey;
        } else if (Const._evn ==2) {
            finalRequestKey = cosFolder.valueDev + "/" + requestKey;
        }else if (Const._evn ==3) {
            finalRequestKey = cosFolder.valuePre + "/" + requestKey;
        }else {
            finalRequestKey = cosFolder.valueRelease + "/" + requestKey;
        }
        // A non-empty bean folder is prepended to the key, e.g. folder "f" gives
        // "f/user-test/app_android_1700000000000.jpg"; the local file path is the upload source.
        cosxmlUploadTask = transferManager.upload(cosServiceBean.getBucket(), (cosServiceBean.getFolder()==null || TextUtils.isEmpty(cosServiceBean.getFolder())) ? finalRequestKey : cosServiceBean.getFolder() + "/" + finalRequestKey, uploadFilePath, null);

        //设置上传进度回调
        cosxmlUploadTask.setCosXmlProgressListener((complete, target) -> {
            // Forwards the completed and total counts exactly as the SDK reports them.
            if (cosTransferListener != null) {
                cosTransferListener.progress(complete, target);
            }
        });
        // 设置返回结果回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // Success is reported only when the SDK supplies accessUrl; with a null accessUrl
                // the listener gets no call at all.
                if (cosTransferListener != null && result.accessUrl != null) {
                    LogUtils.i("2coscoscos", result.accessUrl);
                    // 有自定义域名时，用它替换访问地址的域名和端口
                    if (cosServiceBean.getDomainName() != null && !TextUtils.isEmpty(cosServiceBean.getDomainName())){
                        String replaceUrlByDomain = UrlParamsUtils.INSTANCE.replaceDomainAndPort(cosServiceBean.getDomainName(), null, result.accessUrl);
                        if (!TextUtils.isEmpty(replaceUrlByDomain)) {
                            cosTransferListener.success(replaceUrlByDomain);
                        } else {
                            cosTransferListener.success(result.accessUrl);
                        }
                    }else {
                        cosTransferListener.success(result.accessUrl);
                    }

                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // A client-side exception takes precedence; otherwise the service exception's text
                // is forwarded.
                if (clientException != null) {
                    // 请求失败
                    LogUtils.e("4coscoscos", clientException.toString());
                    if (cosTransferListener != null) {
                        cosTransferListener.failed(clientException.toString());
                    }
                } else {
                    LogUtils.e("5coscoscos", serviceException.toString());
                    if (cosTransferListener != null) {
                        cosTransferListener.failed(serviceException.toString());
                    }
                }
            }
        });
        //设置任务状态回调, 可以查看任务过程
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // State changes are only logged and never reach the listener.
                LogUtils.i("3coscoscos", state);
            }
        });
    }

    /**
     * 下载服务
     * @param downloadFilePath 下载文件路径
     * @param cosTransferListener 回调接口
     */
    public void transferDownloadFile(String downloadFilePath, final CosTransferListener cosTransferListener) {
        // Uses the same init guard as uploads: it returns with no callback until init has
        // succeeded.
        if (null == cosServiceBean || null == cosXmlService) return;
        // 初始化 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);



        // Only the file name of the given path is used, e.g. folder "f" and "x/y/a.png" give
        // "f/a.png". A null or empty folder leaves just the file name as the key.
        String cosPath = (cosServiceBean.getFolder()==null || TextUtils.isEmpty(cosServiceBean.getFolder())) ? FileUtils.getFileName(downloadFilePath) : cosServiceBean.getFolder() + File.separator + FileUtils.getFileName(downloadFilePath); //对象在存储桶中的位置，即对象键.
        File externalCacheDir = context.getExternalCacheDir();
        // Without an external cache directory there is nowhere to save, so the listener is told
        // and no task starts.
        if (externalCacheDir == null) {
            if (cosTransferListener != null) {
                cosTransferListener.failed("external cache dir unavailable");
            }
            return;
        }
        // Downloaded files are saved under the external cache directory.
        String savePath = externalCacheDir.toString(); //本地文件夹.
        String savedFileName = null; //保存的文件名
        String bucket = cosServiceBean.getBucket(); //存储桶, 格式：BucketName-APPID
        // 下载对象
        COSXMLDownloadTask cosxmlTask = transferManager.download(context.getApplicationContext(), bucket, cosPath, savePath, savedFileName);

        //设置下载进度回调
        cosxmlTask.setCosXmlProgressListener((complete, target) -> {
            if (cosTransferListener != null) {
                cosTransferListener.progress(complete, target);
            }
        });
        // 设置返回结果回调
        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // Reports accessUrl as is, without the null check or domain rewrite that uploads
                // apply.
                if (cosTransferListener != null) {
                    cosTransferListener.success(result.accessUrl);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (clientException != null) {
                    // 请求失败
                    LogUtils.e("4coscoscos", clientException.toString());
                    if (cosTransferListener != null) {
                        cosTransferListener.failed(clientException.toString());
                    }
                } else {
                    LogUtils.e("5coscoscos", serviceException.toString());
                    if (cosTransferListener != null) {
                        cosTransferListener.failed(serviceException.toString());
                    }
                }
            }
        });
        //设置任务状态回调, 可以查看任务过程
        cosxmlTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // Download state changes are only logged, under their own tag.
                LogUtils.i("30coscoscos", state);
            }
        });
    }

    /**
     *	文件大小大于阈值则使用分块上传，否则使用简单上传。
     */
    private void transferUploadThreshold() {
        // 初始化 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().
                setDivisionForUpload(2 * 1024 * 1024).// 设置大于等于 2M 的文件使用分块上传
                build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService,
                transferConfig);


    }

    /**
     *   分块上传 byte[]
     */
    private void transferUploadBytes() {
        // 初始化 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService,
                transferConfig);

        // 上传 COS, 以下存储桶、对象键只作为示例，请替换成真实可用的存储桶、对象键(Object Key)
        byte[] bytes = "this is a test".getBytes(Charset.forName("UTF-8"));
        // Unlike the public transfer methods, this one targets a fixed literal bucket and key
        // instead of the fetched bean. It uploads the 14 UTF-8 bytes of the string directly from
        // memory.
        String bucket = "examplebucket-1250000000"; //存储桶，格式：BucketName-APPID
        String cosPath = "exampleobject"; //对象在存储桶中的位置标识符，即称对象键
        // 上传对象
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, bytes);


        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult)result;
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Failures in this method are only printed; no listener is involved.
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
            }
        });
    }

    /**
     * Performs the same upload as transferUploadBytes, but wraps the bytes in a
     * ByteArrayInputStream so the SDK reads them as a stream.
     */
    private void transferUploadStream() {
        // 初始化 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService,
                transferConfig);

        // 上传 COS, 以下存储桶、对象键只作为示例，请替换成真实可用的存储桶、对象键(Object Key)
        InputStream inputStream = new ByteArrayInputStream("this is a test".getBytes(Charset.forName("UTF-8")));
        String bucket = "examplebucket-1250000000"; //存储桶，格式：BucketName-APPID
        String cosPath = "exampleobject"; //对象在存储桶中的位置标识符，即称对象键
        // 上传对象
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, inputStream);

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult)result;
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
            }
        });
    }

    //分块上传Uri
    private void transferUploadUri() {
        // 初始化 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService,
                transferConfig);

        // 上传 COS, 以下存储桶、对象键只作为示例，请替换成真实可用的存储桶、对象键(Object Key)
        Uri uri = Uri.parse("exampleObject");
        // Uses the upload overload that takes a Uri as the source instead of a file path.
        String bucket = "examplebucket-1250000000"; //存储桶，格式：BucketName-APPID
        String cosPath = "exampleobject"; //对象在存储桶中的位置标识符，即称对象键
        // 上传对象
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, uri,
                null);

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult)result;
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts an upload of cacheDir/exampleobject, then tries pauseSafely. The task is resumed only
     * when that returns true, and cancel is called afterwards in either case.
     */
    private void transferUploadInteract() {
        // 初始化 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService,
                transferConfig);

        // 上传 COS, 以下存储桶、对象键只作为示例，请替换成真实可用的存储桶、对象键(Object Key)
        File file = new File(context.getCacheDir(), "exampleobject");
        String uploadPath = file.toString();
        String bucket = "examplebucket-1250000000"; //存储桶，格式：BucketName-APPID
        String cosPath = "exampleobject"; //对象在存储桶中的位置标识符，即称对象键
        // 上传对象
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, uploadPath,
                null);

        //当返回true时，任务将暂停并在返回时回调
        if(cosxmlUploadTask.pauseSafely()){
            // 暂停成功后，恢复任务
            cosxmlUploadTask.resume();
        }

        //取消任务
        cosxmlUploadTask.cancel();
    }


    private void transferBatchUploadObjects() {
        // 初始化 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService,
                transferConfig);

        // Reads bucket and folder from cosServiceBean, so it needs a finished init; called
        // earlier, it throws NullPointerException.
        String bucket = cosServiceBean.getBucket(); // 存储桶，格式：BucketName-APPID
        String cosPath = cosServiceBean.getFolder(); // 存储桶内的目录
        File directory = new File(context.getCacheDir(), "exampleDirectory");
        File[] files = directory.listFiles();
        for (File localfile: files){
            // 上传对象
            COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, localfile.getAbsolutePath(),
                    null);

            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult)result;
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    if (clientException != null) {
                        clientException.printStackTrace();
                    } else {
                        serviceException.printStackTrace();
                    }
                }
            });
        }
    }

    // 设置上传的流量限制
    private void uploadObjectTrafficLimit() {
        // 初始化 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService,
                transferConfig);

        // 上传 COS, 以下存储桶、对象键只作为示例，请替换成真实可用的存储桶、对象键
        File file = new File(context.getCacheDir(), "exampleobject");
        String uploadPath = file.toString();
        String bucket = "examplebucket-1250000000"; // 存储桶，格式：BucketName-APPID
        String cosPath = "exampleobject"; // 存储桶内的路径，对象键
        // 构建对象
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, cosPath, uploadPath);
        // 设置限流
        putObjectRequest.setTrafficLimit(8 * 1024 * 1024);
        // 上传对象
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(putObjectRequest,
                null);
        // The progress and state listeners are attached with empty bodies, so they react to
        // nothing.
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
            }
        });

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult)result;
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
            }
        });

        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
            }
        });
    }
// 创建目录

    private void createDirectory() {
        // 上传 COS, 以下存储桶、对象键只作为示例，请替换成真实可用的存储桶、对象键
        String bucket = "examplebucket-1250000000"; // 存储桶，格式：BucketName-APPID
        // The trailing slash together with the zero-length body below creates an empty object that
        // stands for a folder.
        String cosPath = "exampleobject/"; // 存储桶内的目录名称，即folder/
        // 创建对象
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, cosPath, new byte[0]);
        // Sent straight through cosXmlService.putObjectAsync rather than a TransferManager; it
        // dereferences cosXmlService, so it also needs a finished init.
        cosXmlService.putObjectAsync(putObjectRequest, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                PutObjectResult putObjectResult = (PutObjectResult)result;
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
            }
        });

    }
}
