// Stand-in for DivergeView (lib.homhomlib.view2): a view that sends pictures (the "likes" hearts)
// floating up from its bottom centre to the end point along a random curve, fading out on the way.
// startDiverges(obj) asks the provider for the picture of obj.
package lib.homhomlib.view2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class DivergeView extends View {

    /**
     * Gives the picture for an object passed to startDiverges. Implement either method: the view
     * calls provideBitmap, which by default asks getBitmap.
     */
    public interface DivergeViewProvider {
        default Bitmap provideBitmap(Object obj) {
            return getBitmap(obj);
        }

        default Bitmap getBitmap(Object obj) {
            return null;
        }
    }

    private static final long DURATION = 3000;

    private static final class Diverge {
        Bitmap bitmap;
        long start;
        PointF from;
        PointF control1;
        PointF control2;
    }

    private final List<Diverge> diverges = new ArrayList<>();
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private DivergeViewProvider provider;
    private PointF endPoint;

    public DivergeView(Context context) {
        super(context);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    public void startDiverges(Object obj) {
        Bitmap bitmap = provider == null ? null : provider.provideBitmap(obj);
        if (bitmap == null) {
            return;
        }
        Diverge d = new Diverge();
        d.bitmap = bitmap;
        d.start = SystemClock.uptimeMillis();
        int w = getWidth();
        int h = getHeight();
        d.from = new PointF(w / 2f, h - bitmap.getHeight() / 2f);
        d.control1 = new PointF(random.nextFloat() * w, h * (0.5f + random.nextFloat() * 0.5f));
        d.control2 = new PointF(random.nextFloat() * w, h * random.nextFloat() * 0.5f);
        diverges.add(d);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        PointF end = endPoint != null ? endPoint : new PointF(getWidth() / 2f, 0);
        Iterator<Diverge> it = diverges.iterator();
        while (it.hasNext()) {
            Diverge d = it.next();
            float t = (now - d.start) / (float) DURATION;
            if (t >= 1f) {
                it.remove();
                continue;
            }
            // Cubic Bezier from the bottom centre through the two random control points to the end.
            float u = 1 - t;
            float x = u * u * u * d.from.x + 3 * u * u * t * d.control1.x + 3 * u * t * t * d.control2.x + t * t * t * end.x;
            float y = u * u * u * d.from.y + 3 * u * u * t * d.control1.y + 3 * u * t * t * d.control2.y + t * t * t * end.y;
            paint.setAlpha((int) (255 * u));
            canvas.drawBitmap(d.bitmap, x - d.bitmap.getWidth() / 2f, y - d.bitmap.getHeight() / 2f, paint);
        }
        if (!diverges.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
