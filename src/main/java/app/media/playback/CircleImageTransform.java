/*
 * Picasso transformation that crops an image to its largest centred square and paints that square
 * as an anti-aliased circle on a new bitmap. The key "circle" lets Picasso cache the result apart
 * from untransformed loads of the same image.
 */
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
        int size = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (size > height) {
            size = height;
        }
        // The offsets centre the square: a 300x200 image gives size 200 and offsets (50, 0).
        Bitmap squared = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        // createBitmap can return the source itself when nothing is cropped, so the source is
        // recycled only when a separate square was made.
        if (squared != bitmap) {
            bitmap.recycle();
        }
        Bitmap output = Bitmap.createBitmap(size, size, bitmap.getConfig());
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // The shader fills the circle with the square's pixels; the circle fits inside the square,
        // so the CLAMP edges are never drawn.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float side = (float) size;
        canvas.drawCircle(side / 2, side / 2, side / 2, paint);
        squared.recycle();
        return output;
    }

    @Override
    public String key() {
        return "circle";
    }
}
