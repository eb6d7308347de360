package app.media.playback;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class CircleImageTransform implements Transformation {
    // Crops the source to a centred square and draws it as a circle
    @Override
    public Bitmap transform(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The side becomes the shorter dimension. For example, 400x300 gives a 300 square cut at
        // offset (50, 0).
        if (width > height) {
            width = height;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - width) / 2, width, width);
        // createBitmap can return the source itself. Recycling it in that case would destroy the
        // crop.
        if (createBitmap != bitmap) {
            bitmap.recycle();
        }
        Bitmap createBitmap2 = Bitmap.createBitmap(width, width, bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap2);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(createBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float f = (float) width;
        float f2 = (float) 2;
        canvas.drawCircle(f / f2, f / f2, f / f2, paint);
        createBitmap.recycle();
        return createBitmap2;
    }

    @Override
    public String key() {
        // Picasso caches results by this key, so it must change whenever the drawing changes.
        return "circle";
    }
}
