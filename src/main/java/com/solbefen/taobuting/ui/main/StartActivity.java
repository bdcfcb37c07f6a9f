/*
 * Launch screen that runs before the main page. It first asks for privacy consent unless it was
 * accepted before, and stores the answer in MMKV. It then fetches a page configuration and shows a
 * splash image, but only if that image is already cached on disk. The splash stays for a
 * four-second countdown with a skip control; otherwise the main page opens at once. Tapping a
 * splash image that has a link opens the main page and then routes the link either to a native
 * screen or to an H5 page.
 */
package com.solbefen.taobuting.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.telrilor.live.LiveActivity;
import com.tencent.mmkv.MMKV;
import com.solbefen.taobuting.R;
import com.solbefen.taobuting.bean.AlertModal;
import com.solbefen.taobuting.bean.HomePost;
import com.solbefen.taobuting.bean.SplashBean;
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity;
import com.solbefen.taobuting.ui.short_live.ShortLivePagerActivity;
import com.solbefen.taobuting.ui.short_live.ShortVideoPicDetailActivity;
import com.solbefen.taobuting.ui.short_live.issue.ShortVideoIssueActivity;
import com.jalronex.library.constants.Const;
import com.jalronex.library.network.exception.ErrorInfo;
import com.jalronex.library.network.exception.OnError;
import com.jalronex.library.utils.UrlParamsUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import rxhttp.RxHttp;

public class StartActivity extends AppCompatActivity {
    /**
     * Set only while the consent dialog exists; the dismiss listener clears it, so the null check
     * in showPrivatePolicyDialog lets a later call build a fresh dialog.
     */
    private AlertDialog dialog_private;
    private Banner banner;
    private View llSkip;
    private TextView txtSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).init();

        // Resets the stored main-page tab to the home tab on every launch; the index-page branch
        // of gotoWebPage may overwrite this same key later.
        MMKV.defaultMMKV().encode("sp_main_page_check_item", "sp_page_mall_home");

        setContentView(R.layout.activity_start);
        banner = findViewById(R.id.banner);
        llSkip = findViewById(R.id.ll_skip);
        txtSkip = findViewById(R.id.txt_skip);
        // Skip goes straight to the main page; it does not cancel mTimer, and onDestroy is relied
        // on for that.
        llSkip.setOnClickListener(v -> openMainPage());
        // The flag is "1" only after the agree button has been tapped; until then every launch
        // shows the dialog, and the config request waits for agreement.
        if(!"1".equals(MMKV.defaultMMKV().decodeString("privatePolicy"))) {
            showPrivatePolicyDialog(this::requestConfig);
        }else{
            requestConfig();
        }
    }

    private void openMainPage() {
        Intent intent = new Intent();
        intent.setClass(StartActivity.this, MainPageActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a non-cancelable consent dialog: agree stores the flag and runs okBlock, decline
     * kills the process, so the splash request never starts without consent.
     */
    public void showPrivatePolicyDialog(AlertModal.BtnClick okBlock){
        if(dialog_private == null){
            dialog_private = new AlertDialog.Builder(this, R.style.testDlg).create();
            Window window = dialog_private.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // With centre gravity, a negative y offset moves the dialog 100 pixels up from the
            // centre.
            wlp.y = -100;
            window.setAttributes(wlp);
            dialog_private.show();
            dialog_private.setCancelable(false);
            dialog_private.setCanceledOnTouchOutside(false);
            // The custom layout is set after show(), and the findViewById calls below expect this
            // layout to be in place.
            dialog_private.setContentView(R.layout.private_policy_modal);

            dialog_private.setOnDismissListener(v -> dialog_private = null);

            TextView textView = dialog_private.findViewById(R.id.content_text);
            textViewAppend(textView);

            LinearLayout llCancel = dialog_private.findViewById(R.id.llCancel);
            if(llCancel != null) {
                llCancel.setOnClickListener(v -> {
                    try {
                        dialog_private.dismiss();
                        // Declining ends the whole process, so no further screen runs and the flag
                        // stays unset for the next launch.
                        System.exit(0);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
            }
            LinearLayout llAgree = dialog_private.findViewById(R.id.llAgree);
            if(llAgree != null) {
                llAgree.setOnClickListener(v -> {
                    try {
                        dialog_private.dismiss();
                        // The flag is written before okBlock runs, so consent is remembered even
                        // if the config request that follows fails.
                        MMKV.defaultMMKV().encode("privatePolicy", "1");
                        if (okBlock != null) {
                            okBlock.onClick();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Joins five string resources into one line; the second and fourth are clickable and open the
     * service agreement and the privacy agreement in MallH5Activity.
     */
    private void textViewAppend(TextView textView) {
        try {
            SpannableString spannableString1 = new SpannableString(getString(R.string.string_private_policy_start));
            SpannableString spannableString2 = new SpannableString(getString(R.string.string_private_policy_start_service));
            spannableString2.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(StartActivity.this, MallH5Activity.class);
                    intent.putExtra("load_url", "https://app.example/h5/app-protocol.html?navigator=1");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    try {
                        super.updateDrawState(ds);
                        // Link segments are drawn in red1 with no underline instead of the default
                        // link style.
                        ds.setColor(getResources().getColor(R.color.red1));
                        ds.setUnderlineText(false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            SpannableString spannableString3 = new SpannableString(getString(R.string.string_private_policy_start_and));
            SpannableString spannableString4 = new SpannableString(getString(R.string.string_private_policy_start_yinsi));

            spannableString4.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(StartActivity.this, MallH5Activity.class);
                    intent.putExtra("load_url", "https://app.example/h5/appPrivacyAgreement.html?navigator=1");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    try {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.red1));
                        ds.setUnderlineText(false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 0, spannableString4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString spannableString5 = new SpannableString(getString(R.string.string_private_policy_end));


            // ClickableSpan only gets taps when LinkMovementMethod is set on the TextView.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.append(spannableString1);
            textView.append(spannableString2);
            textView.append(spannableString3);
            textView.append(spannableString4);
            textView.append(spannableString5);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Used as the consent callback and as the direct path when consent already exists.
     */
    private void requestConfig(){
        requestSplashAD();
    }

    /**
     * Created only when a splash is shown; the skip button, the banner click and onDestroy may all
     * reach an activity that never set it.
     */
    private CountDownTimer mTimer;
    /**
     * Kept so onDestroy can dispose the request, and no callback then touches views of a closed
     * activity.
     */
    private Disposable mConfigDisposable;

    private void requestSplashAD(){
        // Results are observed on the main thread because both the success and the error paths
        // update views or start activities.
        mConfigDisposable = RxHttp.get("api/tbt-mall-front-api/miro-page/home")
                .addQuery("pageType", "21")
                .addQuery("storeId", "0")
                .asClass(SplashBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(splashBean -> {
                    SplashBean.PageConfigDTO.DataFieldDTO dataFieldDTO = null;
                    String imagePath = null;
                    // A null or empty response leaves dataFieldDTO null, which falls through to
                    // opening the main page.
                    if(splashBean != null && splashBean.getPageConfig() != null && splashBean.getPageConfig().size() > 0){
                        for (SplashBean.PageConfigDTO pageConfigDTO: splashBean.getPageConfig()) {
                            // Only the first entry of type image_carousel_fill that has a
                            // non-empty image list is used; the break below stops the scan after
                            // it, whether or not its image is cached.
                            if(pageConfigDTO.getType() != null && pageConfigDTO.getType().equals("image_carousel_fill") &&
                                    pageConfigDTO.getDataField() != null &&
                                    pageConfigDTO.getDataField().getImageList() != null &&
                                    pageConfigDTO.getDataField().getImageList().size() > 0){
                                SplashBean.PageConfigDTO.DataFieldDTO.ImageListDTO imageListDTO = pageConfigDTO.getDataField().getImageList().get(0);
                                // The cache file is named after the last path part of the image
                                // URL, so two URLs with the same file name share one cached file.
                                String fileName = FileUtils.getFileName(imageListDTO.getUrl());
                                String path = getExternalFilesDir("assets").getAbsolutePath();
                                if(!path.isEmpty()){
                                    imagePath = path + File.separator + fileName;
                                    // Only a cached image is shown; otherwise it is downloaded for the next launch
                                    if(!new File(imagePath).exists()){
                                        // The image is downloaded to a .tmp file and renamed only
                                        // on success, so a partial download never passes the
                                        // exists check; on failure the temp file is deleted. This
                                        // subscription is not stored, so the download can finish
                                        // after this activity closes.
                                        String tempPath = imagePath + ".tmp";
                                        String targetPath = imagePath;
                                        RxHttp.get(imageListDTO.getUrl())
                                                .asDownload(tempPath)
                                                .subscribe(p -> new File(p).renameTo(new File(targetPath)),
                                                        e -> new File(tempPath).delete());
                                    }else{
                                        // dataFieldDTO is set only on this path, so whenever a
                                        // splash is shown, imagePath points to an existing local
                                        // file.
                                        dataFieldDTO = pageConfigDTO.getDataField();
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // With no cached splash or no banner view, the main page opens at once and no
                    // timer is created.
                    if(dataFieldDTO == null || banner == null){
                        openMainPage();
                    }else{
                        // Runs four seconds with one-second ticks; onFinish opens the main page
                        // unless the timer was cancelled first.
                        mTimer = new CountDownTimer(4000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Adding 1000 before dividing makes the label round up, so the
                                // countdown reads 4, 3, 2, 1: for example, 3999 ms left gives 4999
                                // / 1000 = 4.
                                txtSkip.setText((millisUntilFinished+1000)/1000 + "s " + getString(R.string.string_skip));
                            }

                            @Override
                            public void onFinish() {
                                openMainPage();
                            }
                        }.start();

                        banner.setVisibility(View.VISIBLE);
                        llSkip.setVisibility(View.VISIBLE);
                        String finalImagePath = imagePath;
                        // Only the first image is shown, matching the single file that was checked
                        // and cached; with one item, the 5000 ms loop time never comes into play
                        // within the four-second timer.
                        banner.setAdapter(new BannerImageAdapter<SplashBean.PageConfigDTO.DataFieldDTO.ImageListDTO>(dataFieldDTO.getImageList().subList(0,1)) {
                            @Override
                            public void onBindView(BannerImageHolder holder, SplashBean.PageConfigDTO.DataFieldDTO.ImageListDTO data, int position, int size) {
                                if(finalImagePath != null && !finalImagePath.isEmpty()){
                                    // Loads the cached local file; the URL branch is used only
                                    // when no local path is present.
                                    Glide.with(holder.itemView).load(finalImagePath).into(holder.imageView);
                                }else {
                                    Glide.with(holder.itemView).load(data.getUrl()).into(holder.imageView);
                                }
                            }

                            @NonNull
                            @Override
                            public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                                ImageView imageView = new ImageView(parent.getContext());
                                // -1 is MATCH_PARENT for both width and height, so the image fills
                                // the banner.
                                imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                                return new BannerImageHolder(imageView);
                            }
                        }).setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                if(data instanceof SplashBean.PageConfigDTO.DataFieldDTO.ImageListDTO){
                                    String link = ((SplashBean.PageConfigDTO.DataFieldDTO.ImageListDTO)data).getLink();
                                    // Images with no link ignore taps, and the countdown keeps
                                    // running.
                                    if(link != null && !TextUtils.isEmpty(link)) {
                                        // Cancelling first stops onFinish from opening the main
                                        // page a second time after this tap.
                                        mTimer.cancel();
                                        openMainPage();
                                        // The main page is started before the target, so the
                                        // target screen sits on top of it; openMainPage has
                                        // already called finish(), and this call still starts the
                                        // next screen.
                                        gotoWebPage(link);
                                    }
                                }
                            }
                        })
                                .addBannerLifecycleObserver(StartActivity.this)
                                .setIndicator(new CircleIndicator(StartActivity.this))
                                .setLoopTime(5000)
                                .start();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // Any request failure skips the splash and goes to the main page.
                        openMainPage();
                    }
                });
    }

    /**
     * Routes a link by substring checks in order, so the first matching pattern wins. Live,
     * short-video, picture-detail, publish and main-index links open native screens and return
     * early; the rest become H5 URLs opened in MallH5Activity.
     */
    private void gotoWebPage(String link) {
        String loadUrl;
        if(link.contains("live/live")){//直播间
            Map<String, String> paramsMap = UrlParamsUtils.INSTANCE.urlRequest(link);
            // Without a number parameter nothing is opened here; the caller has already started
            // the main page.
            if(paramsMap.containsKey("number")){
                LiveActivity.startActivity(this,paramsMap.get("number"));
            }
            return;
        } else if(link.contains("pages-video/detail/detail")){//短视频类
            Map<String, String> paramsMap = UrlParamsUtils.INSTANCE.urlRequest(link);
            if(paramsMap.containsKey("id")){
                // The pager gets a one-item list that holds only the post id, and it starts at
                // index 0.
                ArrayList<HomePost> postList = new ArrayList<>();
                HomePost homePost = new HomePost();
                homePost.setId(paramsMap.get("id"));
                postList.add(homePost);
                ShortLivePagerActivity.start(this,postList, 0);
            }
            return;
        }else if(link.contains("pages-video/detail-picture/detail-picture")){//应该打开视频图文详情
            Map<String, String> paramsMap = UrlParamsUtils.INSTANCE.urlRequest(link);
            if(paramsMap.containsKey("id")){
                Intent intent = new Intent(this, ShortVideoPicDetailActivity.class);
                intent.putExtra("short_video_id", paramsMap.get("id"));
                startActivity(intent);
            }
            return;
        }else if(link.contains("pages-video/add/add")){
            // The publish screen opens even without parameters; reference is passed on as is and
            // also parsed again with the same helper to pull out topicId.
            Map<String, String> paramsMap = UrlParamsUtils.INSTANCE.urlRequest(link);
            Intent intent = new Intent(this, ShortVideoIssueActivity.class);
            if(paramsMap.containsKey("reference")){
                String reference = paramsMap.get("reference");
                if(reference != null) {
                    intent.putExtra("reference", reference);
                    Map<String, String> paramsMap2 = UrlParamsUtils.INSTANCE.urlRequest(reference);
                    if (paramsMap2.containsKey("topicId")) {
                        String topicId = paramsMap2.get("topicId");
                        if(topicId != null) {
                            intent.putExtra("topicId", topicId);
                        }
                    }
                }
            }
            startActivity(intent);
            return;
        }else if(link.contains("pages-main/index/index")){
            Map<String, String> paramsMap = UrlParamsUtils.INSTANCE.urlRequest(link);
            if(paramsMap.containsKey("type")) {
                String type = paramsMap.get("type");
                if(type != null) {
                    // Types 3 and 4 both select the short-video tab, and unknown types leave the
                    // stored tab unchanged. This branch starts no screen itself; it only writes
                    // the tab key and finishes.
                    switch (type) {
                        case "1":
                            MMKV.defaultMMKV().encode("sp_main_page_check_item", "sp_page_mall_tmm");
                            break;
                        case "2":
                            MMKV.defaultMMKV().encode("sp_main_page_check_item", "sp_page_mall_tbt");
                            break;
                        case "3":
                            MMKV.defaultMMKV().encode("sp_main_page_check_item", "sp_page_main_short_video");
                            break;
                        case "4":
                            MMKV.defaultMMKV().encode("sp_main_page_check_item", "sp_page_main_short_video");
                            break;
                        case "5":
                            MMKV.defaultMMKV().encode("sp_main_page_check_item", "sp_page_main_mine");
                            break;
                        default:
                            break;
                    }
                    finish();
                }
            }
            return;
        } else if(link.contains("goods/detail") || link.contains("product-detail/product-detail")){
            // Example: "/pages/goods/detail?id=7" becomes "/product-detail.html?id=7", which the
            // http check below turns into Const.hostH5 + "/h5/product-detail.html?id=7".
            loadUrl = urlDeal(link, "/product-detail.html");
        }else if(link.contains("public/public")){
            loadUrl = urlDeal(link, "/custom.html");
        }else if(link.contains("custom/custom")){
            loadUrl = urlDeal(link, "/custom.html");
        }else if(link.contains("classify/classify")){
            loadUrl = urlDeal(link, "/classify.html");
        }else if(link.contains("product-list/product-list")){
            loadUrl = urlDeal(link, "/product-list.html");
        }else if(link.contains("pages-video/detail/detail")){
            loadUrl = urlDeal(link, "/video.html");
        }else {
            loadUrl = link;
        }
        // The prefix check also matches https, so full URLs are used unchanged and only relative
        // paths get the H5 host.
        if(!loadUrl.startsWith("http")){
            loadUrl = Const.hostH5 + "/h5" + loadUrl;
        }
        Intent intent = new Intent(this, MallH5Activity.class);
        intent.putExtra("load_url", loadUrl);
        startActivity(intent);
    }

    /**
     * Carries the query over to the new path: "a?b=1" with "/x.html" gives "/x.html?b=1", and a
     * link with no '?' returns the new path bare. Only the text between the first and second '?'
     * is kept, so "a?b=1?c=2" yields "?b=1".
     */
    private String urlDeal(String loadUrl, String newUrlStr){
        if (loadUrl.split("\\?").length > 1) {
            newUrlStr += "?" + loadUrl.split("\\?")[1];
        }
        return newUrlStr;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from opening the main page after this screen has
        // already been left, for example through skip.
        if(mTimer != null)
            mTimer.cancel();
        if(mConfigDisposable != null)
            mConfigDisposable.dispose();
        super.onDestroy();
    }
}
