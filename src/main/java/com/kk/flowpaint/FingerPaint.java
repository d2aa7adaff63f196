/*
 * Main drawing screen. onCreate wires the tool buttons, builds one shared stroke Paint, adds a
 * DrawingView and applies the glow brush, then schedules a start message and loads ads. onClick
 * handles the buttons registered in onCreate. For utility buttons it first strips style, path
 * effect and mask filter. Then it reconfigures paint, and for glow styles a white glowPaint core,
 * for the chosen effect. selectTool replays those branches by index, so onColorPicked can re-apply
 * the current effect after a colour change.
 */
package com.kk.flowpaint;

import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FingerPaint extends BaseActivity implements OnClickListener,
		ColorPickedListener {

	/**
	 * Single stroke paint mutated in place by the tool branches; an effect a branch does not reset
	 * stays from earlier clicks.
	 */
	Paint paint;
	/**
	 * Rebuilt as a white, unblurred copy of paint by applyBrush and the flow and dash branches.
	 */
	Paint glowPaint;

	/**
	 * Receives message 0 that loadAds posts 40 s after start.
	 */
	Handler interstitialHandler = new InterstitialHandler(this);

	/**
	 * Passed to ColorPickerDialog so it opens in the same mode, and updated from its result in
	 * onColorPicked.
	 */
	boolean brushMode = true;

	ImageView wiperView;
	private ImageView brushButton, colorButton, rubberButton,
			saveButton, undoButton;
	ImageView wipeButton;
	private Button btnPlain, btnBlur, btnOuterGlow, btnEmbross, btnFlow, btnFill,
			btnTone, btnDash, btnClose;
	ImageView imgBrushView;
	TextView txtSize;

	private SeekBar penSizeBar;

	LinearLayout compoLayout;

	private MaskFilter mEmboss, mBlur;

	/**
	 * Index handed to selectTool when the brush or colour changes; 0 is the flow effect.
	 */
	int currentTool = 0;

	DrawingView drawingView;

	int penSize;
	/**
	 * Eraser width floor; the rubber branch only ever widens the stroke to this value.
	 */
	private int rubberSize = 40;

	AdView adView, adViewCenter;
	AdRequest centerAdRequest;
	private AdRequest interstitialRequest;

	boolean isAdmob = false;

	/**
	 * Set by the dash branch and cleared by the rubber branch.
	 */
	boolean isDash = false;

	// Whether glowPaint is drawn over each stroke; DrawingView.setGlow sets it.
	boolean glowOn = false;

	/**
	 * Sets up the default glow brush: a blurred coloured stroke (paint) under a thinner white core
	 * (glowPaint). The blur radius is penSize + 2 up to pen 8, then a fixed 12. For example, pen
	 * 7 gives radius 9.
	 */
	private void applyBrush() {

		if (penSize > 8) {
			mBlur = new BlurMaskFilter(12, Blur.NORMAL);
		} else {
			mBlur = new BlurMaskFilter(penSize + 2, Blur.NORMAL);
		}

		paint.setMaskFilter(mBlur);

		// The copy is taken after the blur is set, so the next lines strip blur, dash and blend
		// mode from it.
		glowPaint = new Paint(paint);
		glowPaint.setPathEffect(null);
		glowPaint.setXfermode(null);

		glowPaint.setMaskFilter(null);
		glowPaint.setColor(Color.WHITE);

		// The white core is narrower than the coloured stroke: pen 7 gives 5, pen 3 gives 2, pen 1
		// gives 0.
		if (penSize > 3) {
			glowPaint.setStrokeWidth(penSize - 2);
		} else {
			glowPaint.setStrokeWidth(penSize - 1);
		}

		drawingView.setGlow(true);

		imgBrushView.setImageResource(R.drawable.flow_brush);

	}

	/**
	 * Replays the onClick branch for a tool index so its effect is rebuilt on paint. For example,
	 * 0 runs the flow branch and 3 the emboss branch. Indexes outside 0–7 do nothing.
	 */
	final void selectTool(int mode) {
		switch (mode) {
		case 0:
			onClick(btnFlow);
			break;

		case 1:
			onClick(btnPlain);
			break;

		case 2:
			onClick(btnBlur);
			break;
		case 3:
			onClick(btnEmbross);
			break;
		case 4:
			onClick(btnOuterGlow);
			break;
		case 5:
			onClick(btnFill);
			break;
		case 6:
			onClick(btnTone);
			break;
		case 7:
			onClick(btnDash);
			break;

		}
	}

	/**
	 * One listener object handles the Rate Now, Later and More Apps buttons.
	 */
	private void showRateDialog() {
		RateDialogListener dialogClickListener = new RateDialogListener(this);

		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				FingerPaint.this);
		builder.setTitle("Rate for Application");
		builder.setMessage("Please rate this app.")
				.setPositiveButton("Rate Now", dialogClickListener)
				.setNegativeButton("Later", dialogClickListener)
				.setNeutralButton("More Apps", dialogClickListener).show();

	}

	/**
	 * One listener handles both YES and NO; the dialog itself does not save.
	 */
	private void showSaveDialog() {
		SaveDialogListener dialogClickListener = new SaveDialogListener(this);

		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				FingerPaint.this);
		builder.setTitle("Alert");
		builder.setMessage("Do you want to Save this painting?")
				.setPositiveButton("YES", dialogClickListener)
				.setNegativeButton("NO", dialogClickListener).show();

	}

	private InterstitialAd interstitial;

	/**
	 * Starts an interstitial load, queues the delayed interstitial message, and loads two banners
	 * whose containers start hidden. Their visibility is left to the attached ad listeners.
	 */
	private void loadAds() {

		interstitialRequest = new AdRequest.Builder().build();

		// Prepare an Interstitial Ad
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.interstitial_id));
		// Call load Ad with the AdRequest
		interstitial.loadAd(interstitialRequest);

		interstitial.setAdListener(new AdClosedHandlerListener(this));

		// Posts message 0 to interstitialHandler after 40,000 ms.
		interstitialHandler.sendEmptyMessageDelayed(0, 1000 * 40);

		adView = (AdView) findViewById(R.id.adView);
		((LinearLayout) adView.getParent()).setVisibility(View.GONE);
		adViewCenter = (AdView) findViewById(R.id.adViewCenter);
		((RelativeLayout) adViewCenter.getParent()).setVisibility(View.GONE);
		centerAdRequest = new AdRequest.Builder().build();

		adViewCenter.loadAd(centerAdRequest);
		adView.loadAd(new AdRequest.Builder().build());

		adViewCenter.setAdListener(new AdLoadedReloadListener(this));

		adView.setAdListener(new AdShowListener(this));

		findViewById(R.id.add_closeButton).setOnClickListener(
				new AdButtonListener(this));

	}

	/**
	 * Shows the interstitial only if it has finished loading, then starts a fresh load with the
	 * stored request and a reload listener. If no interstitial exists yet, it creates and loads
	 * one with a retry listener and shows nothing this time.
	 */
	final void showInterstitial() {
		if (interstitial != null) {
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
			// Reload the Interstitial Ad
			interstitial.loadAd(interstitialRequest);
			interstitial.setAdListener(new AdClosedReloadListener(this));
		} else {

			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getResources().getString(
					R.string.interstitial_id));
			interstitial.loadAd(interstitialRequest);

			interstitial.setAdListener(new AdClosedRetryListener(this));
		}

	}

	/**
	 * Clicking the colour button ran the utility reset in onClick, which stripped style, dash and
	 * mask filter. selectTool rebuilds the current effect on top of the new colour.
	 */
	@Override
	public void onColorPicked(int color, boolean brush) {
		paint.setColor(color);
		brushMode = brush;

		selectTool(currentTool);
	}

	/**
	 * Does not call super, so back never finishes the activity here; it only opens the rating
	 * prompt.
	 */
	@Override
	public void onBackPressed() {
		showRateDialog();
	}

	@Override
	public void onClick(View v) {
		// The pattern picker is opened without the reset below, so the current paint effects stay.
		if (v == imgBrushView) {

			new PatternPickerDialog(FingerPaint.this, FingerPaint.this).show();

		} else {
			// Utility buttons drop fill style, dash and mask filter back to a plain stroke. Blend
			// mode and alpha are left for the individual branches.
			if (v == saveButton || v == undoButton || v == rubberButton
					|| v == colorButton || v == wipeButton || v == btnClose) {
				paint.setStyle(Style.STROKE);
				paint.setPathEffect(null);
				paint.setMaskFilter(null);
			}

			// Clears blur and blend mode but keeps style, alpha and any path effect already on
			// paint.
			if (v == btnPlain) {

				paint.setMaskFilter(null);
				paint.setXfermode(null);

			} else if (v == brushButton) {

				// Returning from the eraser restores normal blending and the pen width. It then
				// re-applies the current tool and shows the effect panel.
				paint.setXfermode(null);
				paint.setPathEffect(null);
				paint.setMaskFilter(null);
				paint.setStrokeWidth(penSize);
				selectTool(currentTool);
				compoLayout.setVisibility(View.VISIBLE);

			} else if (v == colorButton) {

				// The current colour and brushMode are passed so the dialog opens in the matching
				// mode.
				new ColorPickerDialog(FingerPaint.this, FingerPaint.this,
						paint.getColor(), brushMode).show();

			} else if (v == rubberButton) {
				// Widens only: pen 7 becomes 40, while pen 45 stays 45.
				if (penSize < rubberSize)
					paint.setStrokeWidth(rubberSize);

				drawingView.setGlow(false);

				isDash = false;
				// Full opacity undoes the alpha of 90 that the tone branch leaves.
				paint.setAlpha(255);
				compoLayout.setVisibility(View.GONE);
				paint.setMaskFilter(null);
				// CLEAR turns each stroke into erasure until a later branch sets the xfermode back
				// to null.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

			} else if (v == wipeButton) {

				wiperView.setVisibility(View.VISIBLE);

				// Starts one wiper width off-screen to the left and slides to its resting place.
				Animation slide = new TranslateAnimation(
						-wiperView.getWidth(), 0, 0, 0);

				// 300 ms in, then one reversed repeat of 300 ms back out, 600 ms in all.
				slide.setDuration(300);
				slide.setRepeatCount(1);
				slide.setRepeatMode(Animation.REVERSE);
				// Disabled while the slide runs; ResetAnimationListener receives the animation
				// events.
				wipeButton.setEnabled(false);
				slide.setAnimationListener(new ResetAnimationListener(this));
				wiperView.startAnimation(slide);

			} else if (v == saveButton) {
				showSaveDialog();

			} else if (v == undoButton) {

				drawingView.undo();
			} else if (v == btnBlur) {
				paint.setXfermode(null);
				// Radius is half the pen by integer division, capped at 8 above pen 8: pen 7 gives
				// 3, pen 12 gives 8.
				if (penSize > 8) {
					mBlur = new BlurMaskFilter(8, Blur.NORMAL);
				} else {
					mBlur = new BlurMaskFilter(penSize / 2, Blur.NORMAL);
				}

				paint.setMaskFilter(mBlur);
			} else if (v == btnOuterGlow) {
				paint.setXfermode(null);
				// Outer glow uses a fixed radius of 9 whatever the pen size.
				mBlur = new BlurMaskFilter(9, Blur.OUTER);
				paint.setMaskFilter(mBlur);

			} else if (v == btnEmbross) {
				paint.setXfermode(null);
				paint.setMaskFilter(mEmboss);

			} else if (v == btnFlow) {
				// Built the same way as applyBrush, except the blur cap above pen 8 is 15 instead
				// of 12.
				drawingView.setGlow(true);

				if (penSize > 8) {
					mBlur = new BlurMaskFilter(15, Blur.NORMAL);
				} else {
					mBlur = new BlurMaskFilter(penSize + 2, Blur.NORMAL);
				}
				paint.setMaskFilter(mBlur);

				// Copied after the blur is set, then stripped of dash, blend mode and blur.
				glowPaint = new Paint(paint);
				glowPaint.setPathEffect(null);
				glowPaint.setXfermode(null);

				glowPaint.setMaskFilter(null);
				glowPaint.setColor(Color.WHITE);

				if (penSize > 3) {
					glowPaint.setStrokeWidth(penSize - 2);
				} else {
					glowPaint.setStrokeWidth(penSize - 1);
				}
				drawingView.setGlow(true);

			} else if (v == btnFill) {
				// Fills closed paths instead of stroking them; blur and blend effects already set
				// remain.
				paint.setStyle(Style.FILL);
			} else if (v == btnTone) {
				// SRC_ATOP paints only over existing pixels, at alpha 90 of 255.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
				paint.setAlpha(90);
			} else if (v == btnDash) {
				// Like btnFlow, but the white core is dashed and narrows by 2 only above pen 5.
				isDash = true;

				if (penSize > 8) {
					mBlur = new BlurMaskFilter(15, Blur.NORMAL);
				} else {
					mBlur = new BlurMaskFilter(penSize + 2, Blur.NORMAL);
				}
				paint.setMaskFilter(mBlur);

				glowPaint = new Paint(paint);
				glowPaint.setXfermode(null);

				glowPaint.setMaskFilter(null);
				glowPaint.setColor(Color.WHITE);

				if (penSize > 5) {
					glowPaint.setStrokeWidth(penSize - 2);
				} else {
					glowPaint.setStrokeWidth(penSize - 1);
				}

				// Dash pattern is penSize on and penSize + 1 off: pen 7 gives 7 on and 8 off,
				// starting at phase 0.
				glowPaint.setPathEffect(new DashPathEffect(new float[] {
						penSize, penSize + 1 }, 0));
				drawingView.setGlow(true);

			}

		}
	}

	/**
	 * Receives message 0 that onCreate posts 300 ms after setup.
	 */
	Handler startHandler = new AnimHandler(this);

	Handler centerAdHandler = new AdShowHandler(this);

	/**
	 * Order matters. drawingView, paint, penSize and imgBrushView must all exist before applyBrush
	 * runs, because it uses each of them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		LinearLayout paintLayout = (LinearLayout) findViewById(R.id.frame);

		wiperView = (ImageView) findViewById(R.id.imgWiper);
		brushButton = (ImageView) findViewById(R.id.btnBrush);
		colorButton = (ImageView) findViewById(R.id.btnColor);
		rubberButton = (ImageView) findViewById(R.id.btnRubber);
		wipeButton = (ImageView) findViewById(R.id.btnWipe);
		saveButton = (ImageView) findViewById(R.id.btnSave);
		undoButton = (ImageView) findViewById(R.id.btnUndo);
		btnPlain = (Button) findViewById(R.id.btnPlain);
		btnBlur = (Button) findViewById(R.id.btnBlur);
		btnOuterGlow = (Button) findViewById(R.id.btnOuterGlow);
		btnEmbross = (Button) findViewById(R.id.btnEmbross);
		btnFlow = (Button) findViewById(R.id.btnsd1);
		btnFill = (Button) findViewById(R.id.btnsd2);
		btnTone = (Button) findViewById(R.id.btnTone);
		btnClose = (Button) findViewById(R.id.btnClose);
		imgBrushView = (ImageView) findViewById(R.id.imgBrushView);
		txtSize = (TextView) findViewById(R.id.textView1);
		penSizeBar = (SeekBar) findViewById(R.id.seekBar1);

		btnPlain.setOnClickListener(this);
		brushButton.setOnClickListener(this);
		colorButton.setOnClickListener(this);
		rubberButton.setOnClickListener(this);
		wipeButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		undoButton.setOnClickListener(this);
		btnBlur.setOnClickListener(this);
		btnOuterGlow.setOnClickListener(this);
		btnEmbross.setOnClickListener(this);
		btnFlow.setOnClickListener(this);
		btnFill.setOnClickListener(this);
		btnTone.setOnClickListener(this);
		imgBrushView.setOnClickListener(this);
		// btnClose reports to its own listener rather than to this activity's onClick.
		btnClose.setOnClickListener(new HideViewListener(this));
		compoLayout = (LinearLayout) findViewById(R.id.layout_compo);
		compoLayout.setVisibility(View.GONE);

		drawingView = new DrawingView(this, this);
		paintLayout.addView(drawingView);

		// Default pen width, shared by the stroke, the seek bar, its label and applyBrush.
		penSize = 7;

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(penSize);

		// Light comes from direction (1, 1, 1), with ambient 0.4, specular 6 and blur radius 3.5.
		mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6,
				3.5f);

		// Placeholder blur; applyBrush replaces it below.
		mBlur = new BlurMaskFilter(8, Blur.NORMAL);

		penSizeBar.setOnSeekBarChangeListener(new StrokeWidthListener(this));

		// Pen sizes range from 0 to 50 on the seek bar.
		penSizeBar.setMax(50);
		penSizeBar.setProgress(penSize);
		txtSize.setText(penSize + "  :Px");
		imgBrushView.setImageResource(R.drawable.simple_brush);
		wiperView.setVisibility(View.INVISIBLE);
		applyBrush();

		// The start message is posted only after the drawing setup is complete.
		startHandler.sendEmptyMessageDelayed(0, 300);

		loadAds();

	}

	@Override
	protected void onDestroy() {
		try {
			// Any exception during ad teardown is swallowed, so super.onDestroy is still reached.
			adView.destroy();
			adViewCenter.destroy();
			interstitial = null;
		} catch (Exception e) {
		}
		super.onDestroy();
	}

}
