/*
 * Drawable that shows a bitmap clipped to a circle by painting the circle with a bitmap shader.
 * The diameter is the bitmap's shorter side, which it also reports as both intrinsic sizes.
 */
package com.elrara.libs.image.display;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable{

	private int size;
	private Paint paint;
	
	public CircleDrawable(Bitmap bitmap) {
		// For example, a 300x200 bitmap gives size 200, so the circle covers the left 200x200
		// region, drawn from the canvas origin.
		this.size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		
		// CLAMP repeats edge pixels beyond the bitmap, though the circle never reaches past its
		// shorter side.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(shader);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawCircle(size/2, size/2, size/2, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		// Translucent because the pixels outside the circle stay transparent.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public int getIntrinsicHeight() {
		return size;
	}

	@Override
	public int getIntrinsicWidth() {
		return size;
	}
}
