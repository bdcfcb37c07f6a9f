/*
 * Robolectric tests cover publishing through ShortVideoIssueActivity: a video post, a picture
 * post, replacing a picture, linking a product, the messages for missing fields and the topic
 * rules. Before any screen opens, each test starts the backend, logs in as 10001 and grants
 * storage and camera permissions. Helpers fill each tab through the gallery (tapPicker, then
 * chooseInGallery), the text fields and the category list. Confirm then uploads and saves, and the
 * tests wait for the page to finish. New posts are found by excluding the seeded ids. Uploaded
 * bytes are compared through FileRoutes.files(), keyed by the path part of each URL.
 */
package com.solbefen.taobuting.ui.short_live

import android.Manifest
import android.app.Activity
import android.content.Intent
import backend.FileRoutes
import backend.Store
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.short_live.issue.ShortVideoIssueActivity
import com.solbefen.taobuting.ui.short_live.issue.ShortVideoIssueSelectGoodsActivity
import com.solbefen.taobuting.ui.short_live.adapter.ShortVideoIssueSelectGoodsAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast
import testutil.chooseInGallery
import testutil.logIn
import testutil.clickShownText
import testutil.findShownText
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class ShortVideoIssueTest {

    /**
     * ISO_8859_1 turns each character into one byte, and 2048 zero bytes follow. The upload
     * assertion compares these exact bytes.
     */
    private val videoBytes = "\u0000\u0000\u0000\u0018ftypmp42 my clip".toByteArray(Charsets.ISO_8859_1) + ByteArray(2048)

    @Before
    fun setUp() {
        startBackend()
        logIn("10001")
        // The permissions are granted in advance so the pickers and the camera open without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    private fun open(topicId: String? = null): ShortVideoIssueActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShortVideoIssueActivity::class.java)
        // The TOPIC_ID extra is set only when a topic is given, so open() with no argument starts
        // with no topic.
        topicId?.let { intent.putExtra(ShortVideoIssueActivity.TOPIC_ID, it) }
        return Robolectric.buildActivity(ShortVideoIssueActivity::class.java, intent).setup().get()
    }

    private fun chooseCategory(activity: ShortVideoIssueActivity, name: String) {
        activity.mBinding.llSelectType.performClick()
        // The category list loads before its labels appear, so the test waits for the name before
        // tapping it.
        waitFor { activity.window.decorView.findShownText(name) != null }
        activity.clickShownText(name)
    }

    /** The posts saved since the seed. */
    private fun newPosts() = Store.table<Map<String, Any?>>("posts").values.filter { it["id"] !in listOf("4001", "4002", "4003", "4004", "4005") }

    /** Video tab filled in: the video, its cover, the title and a category. */
    private fun fillVideo(activity: ShortVideoIssueActivity, video: String) {
        tapPicker(activity.mBinding.imgAddVideo)
        chooseInGallery(video)
        tapPicker(activity.mBinding.imgAddPic)
        // The cover is picked separately from the video and saved as a 720x1280 PNG.
        chooseInGallery(mediaFile("cover.png", FileRoutes.png(720, 1280, 0x3366CC)))
        activity.mBinding.edtContent.setText("我的第一个视频")
        // The publish test expects this label to be saved as category skin.
        chooseCategory(activity, "护肤")
    }

    /** Picture tab filled in with [count] images, a title, a text and a category. */
    private fun fillPictures(activity: ShortVideoIssueActivity, count: Int) {
        activity.mBinding.llTitlePic.performClick()
        waitFor { activity.mBinding.recyclerViewPic.findViewHolderForAdapterPosition(0) != null }
        // The first cell of the picture grid holds the add control, which opens the gallery.
        tapPicker(activity.mBinding.recyclerViewPic.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_add))
        // All count images are chosen in one gallery pass, each 600x800. Their fill is 0x112233
        // times (index + 1), so image 0 uses 0x112233, the value publishPicturePost checks.
        chooseInGallery(*Array(count) { mediaFile("pic$it.png", FileRoutes.png(600, 800, 0x112233 * (it + 1))) })
        activity.mBinding.edtPicTitle.setText("今日穿搭")
        activity.mBinding.edtPicContent.setText("白T恤配牛仔裤")
        chooseCategory(activity, "服饰")
    }

    /** Job 40: a video with a chosen cover is uploaded to the VOD service and saved as a video post. */
    @Test
    fun publishShortVideo() {
        // Every clip reports 20000 as its duration, and the attachment's duration is expected to
        // match it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(20000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> // the decoder reports a portrait clip
            ReflectionHelpers.setField(shadow, "videoWidth", 720)
            ReflectionHelpers.setField(shadow, "videoHeight", 1280)
        }
        val activity = open()
        fillVideo(activity, mediaFile("clip.mp4", videoBytes))
        activity.mBinding.txtConfirm.performClick()
        // waitFor is passed 10000 here for the upload and save, unlike the shorter waits
        // elsewhere.
        waitFor(10000) { activity.isFinishing }
        assertEquals("发布成功，等待审核", ShadowToast.getTextOfLatestToast())
        val post = newPosts().single()
        assertEquals("0", post["topicType"])
        assertEquals("我的第一个视频", post["topic"])
        assertEquals("skin", post["category"])
        // The vodFiles row for the post's fileId holds the video and cover URLs that the post has
        // to reuse.
        val file = Store.table<Map<String, Any?>>("vodFiles")[post["fileId"]]!!
        val attachment = (post["attachments"] as List<*>)[0] as Map<*, *>
        val url = attachment["url"] as String
        assertEquals(file["videoURL"], url)
        // Width and height come from the shadow fields set above, and duration comes from the
        // media info provider.
        assertEquals(listOf(720, 1280, 20000), listOf(attachment["width"], attachment["height"], attachment["duration"]))
        assertEquals(file["coverURL"], post["cover"])
        // The key is the URL from /files/ onward, and the stored bytes must equal the bytes that
        // were picked.
        assertArrayEquals(videoBytes, FileRoutes.files()[url.substring(url.indexOf("/files/"))])
    }

    /** Job 41: the images go to COS in the order shown and are saved as a picture post with the first as cover. */
    @Test
    fun publishPicturePost() {
        val activity = open()
        fillPictures(activity, 2)
        activity.mBinding.txtConfirm.performClick()
        waitFor(10000) { activity.isFinishing }
        val post = newPosts().single()
        // Picture posts are saved with topicType 1, while the video test expects 0.
        assertEquals("1", post["topicType"])
        assertEquals("今日穿搭", post["topic"])
        assertEquals("白T恤配牛仔裤", post["content"])
        assertEquals("cloth", post["category"])
        val urls = (post["attachments"] as List<*>).map { (it as Map<*, *>)["url"] as String }
        assertEquals(2, urls.size)
        assertEquals(urls[0], post["cover"])
        // The first URL holds image 0's bytes, which shows that the upload kept the order shown on
        // screen.
        assertArrayEquals(FileRoutes.png(600, 800, 0x112233), FileRoutes.files()[urls[0].substring(urls[0].indexOf("/cos/"))])
    }

    /** Edit on a chosen picture puts the one picked again in the gallery (crop and compress) in its place. */
    @Test
    fun editReplacesAPicture() {
        val activity = open()
        fillPictures(activity, 2)
        // Tapping a chosen image opens its menu, and the edit entry then picks a replacement from
        // the gallery.
        tapPicker(activity.mBinding.recyclerViewPic.itemAt(0).findViewById(R.id.image_view))
        activity.clickShownText("编辑")
        chooseInGallery(mediaFile("new.png", FileRoutes.png(600, 800, 0x445566)))
        activity.mBinding.txtConfirm.performClick()
        waitFor(10000) { activity.isFinishing }
        val urls = (newPosts().single()["attachments"] as List<*>).map { (it as Map<*, *>)["url"] as String }
        // Slot 0 now holds the new picture's bytes instead of image 0's.
        assertArrayEquals(FileRoutes.png(600, 800, 0x445566), FileRoutes.files()[urls[0].substring(urls[0].indexOf("/cos/"))])
    }

    /** Job 42: a product is searched and chosen, shown on the publish screen, and linked to the new post. */
    @Test
    fun attachProductToPost() {
        val activity = open()
        activity.mBinding.llSelectGoods.performClick()
        // The picker is built from the recorded intent, so its result has to be handed back by
        // hand.
        val pick = shadowOf(activity).nextStartedActivity
        val select = Robolectric.buildActivity(ShortVideoIssueSelectGoodsActivity::class.java, pick).setup().get()
        val goods = select.mBinding.recyclerView.adapter as ShortVideoIssueSelectGoodsAdapter
        // More than one product is listed before the search, so the single match below shows that
        // the search filtered the list.
        waitFor { goods.dataLists.size > 1 }
        select.mBinding.edtSearch.setText("防晒")
        // The test also waits for the row to be laid out before tapping it.
        waitFor { goods.dataLists.size == 1 && select.mBinding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        select.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        select.mBinding.txtConfirm.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        // This delivers the picker's result intent to the publish screen as if the picker had
        // returned.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).resultIntent)
        assertEquals("轻薄防晒霜 SPF50", activity.mBinding.txtGoodsTitle.text.toString())
        fillPictures(activity, 1)
        activity.mBinding.txtConfirm.performClick()
        waitFor(10000) { activity.isFinishing }
        // Linked products are stored under SHORT_VIDIO/ plus the post id, as a list of product
        // ids.
        assertEquals(listOf("3002"), Store.table<List<String>>("injectGoods")["SHORT_VIDIO/" + newPosts().single()["id"]])
    }

    /** Confirm names the first missing field: video, cover, title, category; pictures, title, text. */
    @Test
    fun confirmTellsWhatIsMissing() {
        val activity = open()
        val confirm = activity.mBinding.txtConfirm
        // Each confirm names only the first missing field, so fields are filled one by one in the
        // order checked.
        confirm.performClick()
        assertEquals("请添加视频", ShadowToast.getTextOfLatestToast())
        tapPicker(activity.mBinding.imgAddVideo)
        chooseInGallery(mediaFile("clip.mp4", videoBytes))
        pauseBetweenTaps()
        confirm.performClick()
        assertEquals("请添加封面", ShadowToast.getTextOfLatestToast())
        tapPicker(activity.mBinding.imgAddPic)
        chooseInGallery(mediaFile("cover.png", FileRoutes.png(720, 1280, 0)))
        pauseBetweenTaps()
        confirm.performClick()
        assertEquals("请添加标题", ShadowToast.getTextOfLatestToast())
        activity.mBinding.edtContent.setText("标题")
        pauseBetweenTaps()
        confirm.performClick()
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast())
        // After switching to the picture tab, pictures are the first field checked.
        activity.mBinding.llTitlePic.performClick()
        pauseBetweenTaps()
        confirm.performClick()
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // None of these confirms saved a post.
        assertEquals(0, newPosts().size)
    }

    /** A topic's rules: a video shorter than its minimum length, or a video into a pictures-only topic, is refused. */
    @Test
    fun topicRulesRefuseTheVideo() {
        // Topic 2001 requires a duration of at least 15, while the provider below reports 5000, so
        // the video is too short.
        Store.table<MutableMap<String, Any>>("topics")["2001"]!!["minDuration"] = 15
        val video = mediaFile("short.mp4", videoBytes)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val activity = open("2001")
        waitFor { activity.mBinding.txtTopicTitle.text.toString() == "夏日护肤心得" }
        fillVideo(activity, video)
        activity.mBinding.txtConfirm.performClick()
        assertEquals("视频时长不能少于15秒", ShadowToast.getTextOfLatestToast())
        // Setting type 1 makes topic 2002 accept pictures only, so the same video is refused for a
        // different reason.
        Store.table<MutableMap<String, Any>>("topics")["2002"]!!["type"] = "1"
        val other = open("2002")
        waitFor { other.mBinding.txtTopicTitle.text.toString() == "今日穿搭" }
        fillVideo(other, video)
        other.mBinding.txtConfirm.performClick()
        assertEquals("只能发布图片", ShadowToast.getTextOfLatestToast())
        assertEquals(0, newPosts().size)
    }

    /** Confirming the product picker without a choice tells the user to choose one. */
    @Test
    fun productPickerNeedsAChoice() {
        // The picker is built without an intent, so nothing is chosen when confirm is tapped.
        val select = Robolectric.buildActivity(ShortVideoIssueSelectGoodsActivity::class.java).setup().get()
        waitFor { (select.mBinding.recyclerView.adapter as ShortVideoIssueSelectGoodsAdapter).dataLists.size > 1 }
        select.mBinding.txtConfirm.performClick()
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast())
        assertFalse(select.isFinishing)
    }
}
