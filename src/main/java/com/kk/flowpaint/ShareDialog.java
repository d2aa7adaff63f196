package com.kk.flowpaint;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class ShareDialog extends Dialog implements View.OnClickListener {

	Context context;
	Button cancelButton, shareButton;
	Bitmap image;
	ImageView imageView;
	String imagePath;

	public ShareDialog(Context context, Bitmap image, String imgPath) {
		// The full-screen no-title theme gives the preview the whole screen.
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.context = context;
		this.image = image;
		this.imagePath = imgPath;
		setContentView(R.layout.share_dialog);
		cancelButton = (Button) findViewById(R.id.button1);
		shareButton = (Button) findViewById(R.id.button2);
		cancelButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		imageView = (ImageView) findViewById(R.id.imageFinal);
		// The preview shows the in-memory bitmap, not the file read back from storage.
		imageView.setImageDrawable(new BitmapDrawable(image));

	}

	@Override
	public void onClick(View view) {
		if (view == cancelButton) {
			cancel();
		} else if (view == shareButton) {

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/jpg");
			shareIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.parse("file://" + imagePath));

			context.startActivity(Intent.createChooser(shareIntent,
					"Share Image"));

		}
	}

}
